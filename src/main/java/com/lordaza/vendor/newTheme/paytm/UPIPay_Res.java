/*
 * No own fields, so any extra reply keys are dropped.
 */
package com.lordaza.vendor.newTheme.paytm;

import com.lordaza.vendor.responses.CommonResponse;

public class UPIPay_Res extends CommonResponse {
}
