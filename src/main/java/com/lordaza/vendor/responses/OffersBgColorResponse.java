package com.lordaza.vendor.responses;

/**
 * An empty subclass reading just status and message from the reply.
 */
public class OffersBgColorResponse extends CommonResponse {
}
