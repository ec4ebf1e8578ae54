/*
 * No own fields, so any extra reply keys are dropped.
 */
package com.lordaza.vendor.responses;

public class CommentResponse extends CommonResponse {
}
