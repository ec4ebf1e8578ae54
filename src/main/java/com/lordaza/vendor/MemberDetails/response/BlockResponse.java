/*
 * Block is read from JSON by Gson: id, name and population as strings, plus a selection flag that
 * only code sets.
 */
package com.lordaza.vendor.MemberDetails.response;

import com.google.gson.annotations.SerializedName;
import com.lordaza.vendor.responses.CommonResponse;

public class BlockResponse extends CommonResponse {

    public static class Block {
        @SerializedName("block_id")
        private String blockId;
        @SerializedName("block_name")
        private String blockName;
        @SerializedName("total_population")
        private String total_population;
        /**
         * Because the field is transient, Gson neither reads nor writes it, so a parsed block
         * starts inactive until BlockNameAdapter marks it.
         */
        private transient boolean active;

        public String getBlockId() {
            return blockId;
        }

        public String getBlockName() {
            return blockName;
        }

        public String getTotal_population() {
            return total_population;
        }

        /**
         * This setter lets the shown population be replaced after parsing, as SetActive does.
         */
        public void setTotal_population(String total_population) {
            this.total_population = total_population;
        }

        public boolean isActive() {
            return active;
        }

        public void setActive(boolean active) {
            this.active = active;
        }
    }
}
