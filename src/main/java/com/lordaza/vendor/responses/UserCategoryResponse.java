/*
 * Has no fields beyond CommonResponse, so a parsed reply yields only status and message.
 */
package com.lordaza.vendor.responses;

public class UserCategoryResponse extends CommonResponse {
}
