/*
 * Empty subclass: the reply keeps just CommonResponse's status and message.
 */
package com.lordaza.vendor.responses;

public class ClientResponse extends CommonResponse {
}
