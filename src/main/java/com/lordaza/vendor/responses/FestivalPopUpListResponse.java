/*
 * Same shape as BannerListResponse but read from festival_plan_list: each FestivalPlan holds one
 * plan's id, name, description, amount and currency symbol as strings, through getters only.
 */
package com.lordaza.vendor.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The festival pop-up plans on offer (getFestivalPlanList). */
public class FestivalPopUpListResponse extends CommonResponse {
    /**
     * Null when the reply lacks festival_plan_list.
     */
    @SerializedName("festival_plan_list")
    private List<FestivalPlan> festivalPlanList;

    public List<FestivalPlan> getFestivalPlanList() {
        return festivalPlanList;
    }

    public static class FestivalPlan {
        /**
         * The id key is festival_pop_up_plan_id, while the other four keys match those of
         * BannerListResponse.BannerPlan.
         */
        @SerializedName("festival_pop_up_plan_id")
        private String festivalPopUpPlanId;
        @SerializedName("plan_name")
        private String planName;
        @SerializedName("plan_desc")
        private String planDesc;
        @SerializedName("plan_amount")
        private String planAmount;
        @SerializedName("currency_symbol")
        private String currencySymbol;

        public String getFestivalPopUpPlanId() {
            return festivalPopUpPlanId;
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
