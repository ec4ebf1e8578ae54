/*
 * Adds nothing to CommonResponse, so only status and message map.
 */
package com.lordaza.vendor.responses;

public class MyAppNotificationDetailsResponse extends CommonResponse {
}
