/*
 * Only CommonResponse's status and message are mapped for this reply.
 */
package com.lordaza.vendor.newTheme.paytm;

import com.lordaza.vendor.responses.CommonResponse;

public class UPI_Res extends CommonResponse {
}
