/*
 * A flat reply with no nested list: Gson maps the gateway id, name, merchant id, merchant key and
 * salt key onto fields of this class beside CommonResponse's status and message, returned
 * unchanged as strings.
 */
package com.lordaza.vendor.responses;

import com.google.gson.annotations.SerializedName;

/** The payment gateway to pay an amount through (getMerchantDetails). */
public class PaymentGatewayResponse extends CommonResponse {
    /**
     * Mapping rests on the SerializedName strings, which spell "getway"; renaming a Java field is
     * harmless, but editing a string breaks that field's mapping.
     */
    @SerializedName("society_payment_getway_id")
    private String societyPaymentGetwayId;
    @SerializedName("payment_getway_name")
    private String paymentGetwayName;
    @SerializedName("merchant_id")
    private String merchantId;
    @SerializedName("merchant_key")
    private String merchantKey;
    @SerializedName("salt_key")
    private String saltKey;

    public String getSocietyPaymentGetwayId() {
        return societyPaymentGetwayId;
    }

    public String getPaymentGetwayName() {
        return paymentGetwayName;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantKey() {
        return merchantKey;
    }

    public String getSaltKey() {
        return saltKey;
    }
}
