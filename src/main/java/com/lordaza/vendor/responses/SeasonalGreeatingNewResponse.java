/*
 * Adds no fields to CommonResponse, so Gson fills only status and message.
 */
package com.lordaza.vendor.responses;

public class SeasonalGreeatingNewResponse extends CommonResponse {
}
