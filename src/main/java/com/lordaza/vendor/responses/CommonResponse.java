package com.lordaza.vendor.responses;

import com.google.gson.annotations.SerializedName;

/**
 * The status and message every backend reply carries; "200" is success.
 */
public class CommonResponse {
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
