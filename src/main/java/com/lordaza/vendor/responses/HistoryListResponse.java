/*
 * Gson maps the history_list array onto History holders of eight string fields: title,
 * description, YouTube and page links, mobile number, image link, creation date and status.
 * Nothing is parsed or checked here, so dates and links stay as the reply gave them.
 */
package com.lordaza.vendor.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The history entries of one purchased plan (getFestivalPopUpHistory). */
public class HistoryListResponse extends CommonResponse {
    /**
     * Null when history_list is missing from the reply.
     */
    @SerializedName("history_list")
    private List<History> historyList;

    public List<History> getHistoryList() {
        return historyList;
    }

    public static class History {
        @SerializedName("title")
        private String title;
        @SerializedName("desc")
        private String desc;
        /**
         * Links are plain strings, not URI objects; opening or checking one is left to the caller.
         */
        @SerializedName("youtube_url")
        private String youtubeUrl;
        @SerializedName("page_url")
        private String pageUrl;
        @SerializedName("mobile_number")
        private String mobileNumber;
        @SerializedName("image_url")
        private String imageUrl;
        /**
         * A raw date string; no format is fixed or parsed here.
         */
        @SerializedName("created_date")
        private String createdDate;
        @SerializedName("history_status")
        private String historyStatus;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getYoutubeUrl() {
            return youtubeUrl;
        }

        public String getPageUrl() {
            return pageUrl;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public String getHistoryStatus() {
            return historyStatus;
        }
    }
}
