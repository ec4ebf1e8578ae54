/*
 * A reply type with no fields beyond those of CommonResponse.
 */
package com.lordaza.vendor.responses;

public class RegistrationPlanresponse extends CommonResponse {
}
