/*
 * No fields of its own; the reply yields status and message only.
 */
package com.lordaza.vendor.responses;

public class GetTimeSlotResponse extends CommonResponse {
}
