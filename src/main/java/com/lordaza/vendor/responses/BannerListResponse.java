/*
 * Gson maps the banner_plan_list array onto BannerPlan holders with getters only; each carries one
 * plan's id, name, description, amount and currency symbol as strings.
 */
package com.lordaza.vendor.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The banner plans on offer (getBannerPlanList). */
public class BannerListResponse extends CommonResponse {
    /**
     * Null when the reply has no banner_plan_list key.
     */
    @SerializedName("banner_plan_list")
    private List<BannerPlan> bannerPlanList;

    public List<BannerPlan> getBannerPlanList() {
        return bannerPlanList;
    }

    public static class BannerPlan {
        @SerializedName("banner_plan_id")
        private String bannerPlanId;
        @SerializedName("plan_name")
        private String planName;
        @SerializedName("plan_desc")
        private String planDesc;
        /**
         * Kept as a string with the currency symbol in its own field; any arithmetic must parse it
         * first.
         */
        @SerializedName("plan_amount")
        private String planAmount;
        @SerializedName("currency_symbol")
        private String currencySymbol;

        public String getBannerPlanId() {
            return bannerPlanId;
        }

        public String getPlanName() {
            return planName;
        }

        public String getPlanDesc() {
            return planDesc;
        }

        public String getPlanAmount() {
            return planAmount;
        }

        public String getCurrencySymbol() {
            return currencySymbol;
        }
    }
}
