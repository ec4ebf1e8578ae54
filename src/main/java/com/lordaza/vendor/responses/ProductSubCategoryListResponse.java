/*
 * Gson maps restaurant_sub_category_list onto RestaurantSubCategory holders of id, name, status
 * flag and image, all strings behind getters. The status stays "1"/"0" text rather than a boolean.
 */
package com.lordaza.vendor.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The subcategories of one restaurant product category.
 */
public class ProductSubCategoryListResponse extends CommonResponse {
    /**
     * Null when the reply lacks restaurant_sub_category_list.
     */
    @SerializedName("restaurant_sub_category_list")
    private List<RestaurantSubCategory> restaurantSubCategoryList;

    public List<RestaurantSubCategory> getRestaurantSubCategoryList() {
        return restaurantSubCategoryList;
    }

    public static class RestaurantSubCategory {
        @SerializedName("restaurant_product_sub_category_id")
        private String restaurantProductSubCategoryId;
        /**
         * Field keys say product_sub_category while the list key says sub_category; each string
         * must match the reply exactly for Gson to fill its field.
         */
        @SerializedName("restaurant_product_sub_category_name")
        private String restaurantProductSubCategoryName;
        /** "1" active, "0" not. */
        @SerializedName("restaurant_product_sub_category_status")
        private String restaurantProductSubCategoryStatus;
        @SerializedName("restaurant_product_sub_category_image")
        private String restaurantProductSubCategoryImage;

        public String getRestaurantProductSubCategoryId() {
            return restaurantProductSubCategoryId;
        }

        public String getRestaurantProductSubCategoryName() {
            return restaurantProductSubCategoryName;
        }

        /**
         * Raw status string; "1".equals(...) treats null or any other value as not active.
         */
        public String getRestaurantProductSubCategoryStatus() {
            return restaurantProductSubCategoryStatus;
        }

        public String getRestaurantProductSubCategoryImage() {
            return restaurantProductSubCategoryImage;
        }
    }
}
