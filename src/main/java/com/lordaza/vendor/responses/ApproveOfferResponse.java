/*
 * An empty subclass reading just status and message from the reply.
 */
package com.lordaza.vendor.responses;

public class ApproveOfferResponse extends CommonResponse {
}
