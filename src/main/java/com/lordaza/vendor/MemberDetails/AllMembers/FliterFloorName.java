package com.lordaza.vendor.MemberDetails.AllMembers;

import com.google.gson.annotations.SerializedName;

/** A floor of the listed block, as the filter offers it. */
public class FliterFloorName {
    @SerializedName("floor_id")
    private String floorId;
    @SerializedName("floor_name")
    private String floorName;

    public String getFloorId() {
        return floorId;
    }

    public String getFloorName() {
        return floorName;
    }
}
