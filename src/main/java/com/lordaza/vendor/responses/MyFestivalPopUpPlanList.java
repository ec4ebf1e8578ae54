/*
 * Gson maps festival_pop_up_plan_list onto FestivalPopUpPlan holders, each one purchase with three
 * ids, plan name, currency symbol, transaction amount and start and end dates, all strings. Unlike
 * MyBannerPlanListResponse it carries ids but no invoice link.
 */
package com.lordaza.vendor.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The vendor's festival pop-up plan purchases (getMyFestivalPopUpPlan). */
public class MyFestivalPopUpPlanList extends CommonResponse {
    /**
     * Null when the reply lacks festival_pop_up_plan_list.
     */
    @SerializedName("festival_pop_up_plan_list")
    private List<FestivalPopUpPlan> festivalPopUpPlanList;

    public List<FestivalPopUpPlan> getFestivalPopUpPlanList() {
        return festivalPopUpPlanList;
    }

    public static class FestivalPopUpPlan {
        /**
         * Read from the same key as FestivalPopUpListResponse.FestivalPlan's id.
         */
        @SerializedName("festival_pop_up_plan_id")
        private String festivalPopUpPlanId;
        /**
         * This and the next id each come from their own key; neither is interpreted here.
         */
        @SerializedName("local_service_provider_transaction_id")
        private String localServiceProviderTransactionId;
        @SerializedName("local_service_provider_festival_pop_up_id")
        private String localServiceProviderFestivalPopUpId;
        @SerializedName("plan_name")
        private String planName;
        @SerializedName("currency_symbol")
        private String currencySymbol;
        @SerializedName("transaction_amount")
        private String transactionAmount;
        /**
         * Start and end dates are raw strings; no parsing or ordering is done.
         */
        @SerializedName("start_date")
        private String startDate;
        @SerializedName("end_date")
        private String endDate;

        public String getFestivalPopUpPlanId() {
            return festivalPopUpPlanId;
        }

        public String getLocalServiceProviderTransactionId() {
            return localServiceProviderTransactionId;
        }

        public String getLocalServiceProviderFestivalPopUpId() {
            return localServiceProviderFestivalPopUpId;
        }

        public String getPlanName() {
            return planName;
        }

        public String getCurrencySymbol() {
            return currencySymbol;
        }

        public String getTransactionAmount() {
            return transactionAmount;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }
    }
}
