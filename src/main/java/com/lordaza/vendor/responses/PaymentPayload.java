/*
 * Serializable value object built by a plan screen and read by the payment screen through getters;
 * six string fields hold the plan type, plan id, amount, name, description and currency symbol.
 * The setters let either side replace a value after construction.
 */
package com.lordaza.vendor.responses;

import java.io.Serializable;

/**
 * What a plan screen hands to PaymentFatchDataActivity: which plan, for how much, and whether it is
 * a banner or a festival pop-up plan. The payer's details and the payment fields the plan screens
 * pass are not read by the payment screen, so they are not kept.
 */
public class PaymentPayload implements Serializable {
    private String paymentForType;
    private String local_service_providers_plan_id;
    /**
     * The amount is a string, passed on without parsing or rounding.
     */
    private String transaction_amount;
    private String planName;
    private String planDesc;
    private String currencySymbol;

    /**
     * All seventeen parameters are positional Strings, so a shifted argument still compiles and
     * stores the wrong value; the stored ones are the 1st, 2nd, 9th, 10th, 11th and 12th.
     */
    public PaymentPayload(String paymentForType, String local_service_providers_plan_id, String userMobile,
                          String countryCode, String localServiceProviderId, String userName, String companyName,
                          String userEmail, String transaction_amount, String planName, String planDesc,
                          String currencySymbol, String orderId, String paymentMode, String bankName,
                          String upiId, String paymentRefNo) {
        // Null arguments are stored as given; no field is checked or defaulted.
        this.paymentForType = paymentForType;
        this.local_service_providers_plan_id = local_service_providers_plan_id;
        this.transaction_amount = transaction_amount;
        this.planName = planName;
        this.planDesc = planDesc;
        this.currencySymbol = currencySymbol;
    }

    public String getPaymentForType() {
        return paymentForType;
    }

    public void setPaymentForType(String paymentForType) {
        this.paymentForType = paymentForType;
    }

    public String getLocal_service_providers_plan_id() {
        return local_service_providers_plan_id;
    }

    public void setLocal_service_providers_plan_id(String local_service_providers_plan_id) {
        this.local_service_providers_plan_id = local_service_providers_plan_id;
    }

    public String getTransaction_amount() {
        return transaction_amount;
    }

    public void setTransaction_amount(String transaction_amount) {
        this.transaction_amount = transaction_amount;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getPlanDesc() {
        return planDesc;
    }

    public void setPlanDesc(String planDesc) {
        this.planDesc = planDesc;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }
}
