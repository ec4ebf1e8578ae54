/*
 * Reads the same banner_plan_list key as BannerListResponse but into a different nested
 * BannerPlan: purchase records with plan name, currency symbol, transaction amount, start and end
 * dates and an invoice link, and no plan id or description. The two BannerPlan classes share a
 * simple name, so the import decides which one a caller gets.
 */
package com.lordaza.vendor.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The vendor's banner plan purchases (getMyBannerPlan). */
public class MyBannerPlanListResponse extends CommonResponse {
    @SerializedName("banner_plan_list")
    private List<BannerPlan> bannerPlanList;

    public List<BannerPlan> getBannerPlanList() {
        return bannerPlanList;
    }

    public static class BannerPlan {
        @SerializedName("plan_name")
        private String planName;
        @SerializedName("currency_symbol")
        private String currencySymbol;
        /**
         * Read from transaction_amount, whereas the plan list's amount comes from plan_amount.
         */
        @SerializedName("transaction_amount")
        private String transactionAmount;
        /**
         * Start and end dates are raw strings, unparsed.
         */
        @SerializedName("start_date")
        private String startDate;
        @SerializedName("end_date")
        private String endDate;
        @SerializedName("invoice_url")
        private String invoiceUrl;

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

        public String getInvoiceUrl() {
            return invoiceUrl;
        }
    }
}
