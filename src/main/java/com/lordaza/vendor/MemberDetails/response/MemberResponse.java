/*
 * Unit is the Gson model of one unit row and its resident: ids for the unit, floor, block and
 * user, the unit and floor names, and the member's name, mobile, mobile-privacy flag, email and
 * distance, all kept as strings. The outer class adds nothing to CommonResponse beyond nesting
 * Unit.
 */
package com.lordaza.vendor.MemberDetails.response;

import com.google.gson.annotations.SerializedName;
import com.lordaza.vendor.responses.CommonResponse;

public class MemberResponse extends CommonResponse {

    /** A unit and its member; floor_name is set on the first unit of each floor only. */
    public static class Unit {
        @SerializedName("unit_id")
        private String unitId;
        @SerializedName("unit_name")
        private String unitName;
        @SerializedName("floor_id")
        private String floorId;
        /**
         * HalfRightSwipeAdapter shows this value as a header above the row and hides the header
         * when the value is empty, so it marks where a floor begins in the list.
         */
        @SerializedName("floor_name")
        private String floor_name;
        @SerializedName("user_block_id")
        private String userBlockId;
        @SerializedName("user_id")
        private String userId;
        @SerializedName("user_full_name")
        private String userFullName;
        @SerializedName("user_mobile")
        private String userMobile;
        @SerializedName("public_mobile")
        private String publicMobile;
        @SerializedName("user_email")
        private String userEmail;
        @SerializedName("radius_distance")
        private String radiusDistance;

        public String getUnitId() {
            return unitId;
        }

        public String getUnitName() {
            return unitName;
        }

        public String getFloorId() {
            return floorId;
        }

        public String getFloor_name() {
            return floor_name;
        }

        /**
         * This is the only setter, so floor_name is the one field that can change after parsing,
         * which changes the header the unit's row shows.
         */
        public void setFloor_name(String floor_name) {
            this.floor_name = floor_name;
        }

        public String getUserBlockId() {
            return userBlockId;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserFullName() {
            return userFullName;
        }

        public String getUserMobile() {
            return userMobile;
        }

        public String getPublicMobile() {
            return publicMobile;
        }

        public String getUserEmail() {
            return userEmail;
        }

        public String getRadiusDistance() {
            return radiusDistance;
        }
    }
}
