/*
 * Only CommonResponse's status and message are mapped for this reply.
 */
package com.lordaza.vendor.responses;

public class MyFestivalPopUpDetailsResponse extends CommonResponse {
}
