/*
 * Gson fills members from the reply's "members" key. Each Member carries the id used to open a
 * profile, along with the name, block, unit and mobile that the search screen matches and shows.
 */
package com.lordaza.vendor.MemberDetails.response;

import com.google.gson.annotations.SerializedName;
import com.lordaza.vendor.responses.CommonResponse;

import java.util.List;

public class MemberListResponse extends CommonResponse {
    @SerializedName("members")
    private List<Member> members;

    public List<Member> getMembers() {
        return members;
    }

    /**
     * Member has only getters, so its fields keep their parsed values.
     */
    public static class Member {
        @SerializedName("user_id")
        private String userId;
        @SerializedName("user_full_name")
        private String userFullName;
        @SerializedName("block_name")
        private String blockName;
        @SerializedName("unit_name")
        private String unitName;
        @SerializedName("user_mobile")
        private String userMobile;

        public String getUserId() {
            return userId;
        }

        public String getUserFullName() {
            return userFullName;
        }

        public String getBlockName() {
            return blockName;
        }

        public String getUnitName() {
            return unitName;
        }

        public String getUserMobile() {
            return userMobile;
        }
    }
}
