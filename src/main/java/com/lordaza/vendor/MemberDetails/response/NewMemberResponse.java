/*
 * Gson reads one member's profile fields from the reply as strings, and the status that callers
 * compare with the success code is inherited from CommonResponse.
 */
package com.lordaza.vendor.MemberDetails.response;

import com.google.gson.annotations.SerializedName;
import com.lordaza.vendor.responses.CommonResponse;

/** One member's profile. */
public class NewMemberResponse extends CommonResponse {
    @SerializedName("user_full_name")
    private String userFullName;
    @SerializedName("block_name")
    private String blockName;
    @SerializedName("unit_name")
    private String unitName;
    @SerializedName("user_mobile")
    private String userMobile;
    /**
     * NewMemberDetailsActivity treats "1" here as a private number and shows the localised private
     * text in place of user_mobile.
     */
    @SerializedName("public_mobile")
    private String publicMobile;
    /**
     * An empty value is shown as the localised not-available text.
     */
    @SerializedName("user_email")
    private String userEmail;
    @SerializedName("blood_group")
    private String bloodGroup;
    @SerializedName("professional_type")
    private String professionalType;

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

    public String getPublicMobile() {
        return publicMobile;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getBloodGroup() {
        return bloodGroup;
    }

    public String getProfessionalType() {
        return professionalType;
    }
}
