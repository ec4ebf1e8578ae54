/*
 * A reply type carrying only what CommonResponse holds, adding no fields.
 */
package com.lordaza.vendor.responses;

public class RatingResponse extends CommonResponse {
}
