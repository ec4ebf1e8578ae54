/*
 * Reply keys other than status and message have no field here.
 */
package com.lordaza.vendor.responses;

public class EmojiResponse extends CommonResponse {
}
