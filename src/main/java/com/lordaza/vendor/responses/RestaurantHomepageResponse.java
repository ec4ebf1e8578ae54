/*
 * A reply type that adds nothing to the fields of CommonResponse.
 */
package com.lordaza.vendor.responses;

public class RestaurantHomepageResponse extends CommonResponse {
}
