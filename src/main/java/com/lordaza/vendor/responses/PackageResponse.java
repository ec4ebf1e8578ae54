package com.lordaza.vendor.responses;

/**
 * No fields of its own; the reply yields status and message only.
 */
public class PackageResponse extends CommonResponse {
}
