/*
 * This class adds no fields, so a reply of this type carries only what CommonResponse holds.
 */
package com.lordaza.vendor.RegistredDevice;

import com.lordaza.vendor.responses.CommonResponse;

public class RegisteredDeviceListResponse extends CommonResponse {
}
