/*
 * Adds nothing to CommonResponse; Gson maps just the status and message of the reply.
 */
package com.lordaza.vendor.responses;

public class TableBookingListResponse extends CommonResponse {
}
