/*
 * Empty subclass: the reply keeps just CommonResponse's status and message.
 */
package com.lordaza.vendor.newTheme.paytm;

import com.lordaza.vendor.responses.CommonResponse;

public class Status_Res extends CommonResponse {
}
