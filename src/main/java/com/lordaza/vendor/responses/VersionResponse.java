/*
 * Declares no fields of its own; any reply parsed into it keeps only status and message.
 */
package com.lordaza.vendor.responses;

public class VersionResponse extends CommonResponse {
}
