/*
 * Carries only the inherited CommonResponse values; it declares nothing of its own.
 */
package com.lordaza.vendor.responses;

public class RegistrationResponse extends CommonResponse {
}
