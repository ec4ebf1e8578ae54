/*
 * Gson maps the reply's team_member_list array onto TeamMember objects that expose getters only,
 * so their values come solely from the JSON. Each member's id, name, country code, phone and email
 * stay strings. TeamAdapter binds these getters to rows and searches the name, phone and email;
 * status and message come from CommonResponse.
 */
package com.lordaza.vendor.newTheme.myTeam.Response;

import com.google.gson.annotations.SerializedName;
import com.lordaza.vendor.responses.CommonResponse;

import java.util.List;

/**
 * The vendor's team members, as getTeamMemberSp answers them.
 */
public class GetMemberListResponse extends CommonResponse {
    /**
     * Gson leaves this null when the reply has no team_member_list key.
     */
    @SerializedName("team_member_list")
    private List<TeamMember> teamMemberlist;

    public List<TeamMember> getTeamMemberlist() {
        return teamMemberlist;
    }

    public static class TeamMember {
        @SerializedName("service_provider_users_id")
        private String serviceProviderUsersId;
        @SerializedName("team_member_name")
        private String teamMemberName;
        /**
         * Kept apart from the phone; TeamAdapter shows the two joined by a space.
         */
        @SerializedName("team_member_country_code")
        private String teamMemberCountryCode;
        @SerializedName("team_member_phone")
        private String teamMemberPhone;
        @SerializedName("team_member_email")
        private String teamMemberEmail;

        public String getServiceProviderUsersId() {
            return serviceProviderUsersId;
        }

        public String getTeamMemberName() {
            return teamMemberName;
        }

        public String getTeamMemberCountryCode() {
            return teamMemberCountryCode;
        }

        public String getTeamMemberPhone() {
            return teamMemberPhone;
        }

        public String getTeamMemberEmail() {
            return teamMemberEmail;
        }
    }
}
