package com.lordaza.vendor.responses;

/**
 * Reply keys other than status and message have no field here.
 */
public class NotificationResponse extends CommonResponse {
}
