/*
 * Adds no fields; Gson reads only the inherited status and message.
 */
package com.lordaza.vendor.newTheme.paytm;

import com.lordaza.vendor.responses.CommonResponse;

public class FULL_Res extends CommonResponse {
}
