/*
 * Declares no fields; Gson fills only the inherited status and message.
 */
package com.lordaza.vendor.responses;

public class LoginResponse extends CommonResponse {
}
