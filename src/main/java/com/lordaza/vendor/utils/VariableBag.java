/*
 * Holds only string constants; the tests use the preference keys to store the signed-in vendor's
 * values and the payment types to check what a payment payload carries.
 */
package com.lordaza.vendor.utils;

/**
 * Constants shared by the screens: preference keys, the success status and payment types.
 */
public class VariableBag {
    /**
     * Kept as text, so a status must be compared as the string "200", not as a number.
     */
    public static final String SUCSESS_CODE = "200";

    public static final String PARENT_SERVICE_PROVIDER_ID = "parent_service_provider_id";
    public static final String VENDOR_MOBILE = "vendor_mobile";
    public static final String VENDOR_COUNTRY_CODE = "vendor_country_code";
    public static final String VENDOR_EMAIL = "vendor_email";
    public static final String MENU_CHAT = "menu_chat";

    public static final String PAYMENT_FOR_TYPE_BANNER_PLANS = "banner_plan";
    public static final String PAYMENT_FOR_TYPE_FESTIVAL_POP_UP_PLANS = "festival_pop_up_plan";
}
