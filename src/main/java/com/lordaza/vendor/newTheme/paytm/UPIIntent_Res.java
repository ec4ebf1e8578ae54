/*
 * Carries nothing beyond the status and message from CommonResponse.
 */
package com.lordaza.vendor.newTheme.paytm;

import com.lordaza.vendor.responses.CommonResponse;

public class UPIIntent_Res extends CommonResponse {
}
