/*
 * Extends CommonResponse without additions, so Gson reads only status and message.
 */
package com.lordaza.vendor.responses;

public class WalletResponse extends CommonResponse {
}
