/*
 * Declares nothing beyond CommonResponse; a reply parsed into it keeps only status and message.
 */
package com.lordaza.vendor.responses;

public class ServiceProviderRestaurantMenuResponse extends CommonResponse {
}
