/*
 * Carries nothing beyond the status and message from CommonResponse.
 */
package com.lordaza.vendor.responses;

public class ContactUsResponse extends CommonResponse {
}
