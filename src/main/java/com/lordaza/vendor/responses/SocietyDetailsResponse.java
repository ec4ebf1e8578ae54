/*
 * Extends CommonResponse with no fields of its own, so only status and message are read.
 */
package com.lordaza.vendor.responses;

public class SocietyDetailsResponse extends CommonResponse {
}
