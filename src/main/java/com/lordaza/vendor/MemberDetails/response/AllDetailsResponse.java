/*
 * Gson maps the directory reply's JSON keys onto these lists, on top of whatever CommonResponse
 * holds. blocks and list_blocks share the Block type but come from separate keys. floor holds
 * FliterFloorName entries, units holds MemberResponse.Unit rows, and business_categories holds
 * plain strings.
 */
package com.lordaza.vendor.MemberDetails.response;

import com.google.gson.annotations.SerializedName;
import com.lordaza.vendor.MemberDetails.AllMembers.FliterFloorName;
import com.lordaza.vendor.responses.CommonResponse;

import java.util.List;

/** The member directory: every block, the listed blocks, the chosen block's floors and units. */
public class AllDetailsResponse extends CommonResponse {
    @SerializedName("blocks")
    private List<BlockResponse.Block> blocks;
    @SerializedName("list_blocks")
    private List<BlockResponse.Block> list_blocks;
    @SerializedName("floor")
    private List<FliterFloorName> floor;
    @SerializedName("units")
    private List<MemberResponse.Unit> units;
    @SerializedName("business_categories")
    private List<String> businessCategories;

    public List<BlockResponse.Block> getBlocks() {
        return blocks;
    }

    public List<BlockResponse.Block> getList_blocks() {
        return list_blocks;
    }

    public List<FliterFloorName> getFloor() {
        return floor;
    }

    public List<MemberResponse.Unit> getUnits() {
        return units;
    }

    public List<String> getBusinessCategories() {
        return businessCategories;
    }
}
