/*
 * Gson maps restaurant_product_list onto RestaurantProduct holders of eight strings: id, name,
 * price, variant, description, veg flag, status flag and image. The two flags stay as "1"/"0" text
 * and the price stays unparsed, so callers compare and convert them.
 */
package com.lordaza.vendor.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The restaurant products of one category and subcategory.
 */
public class ProductListResponse extends CommonResponse {
    /**
     * Null when restaurant_product_list is absent.
     */
    @SerializedName("restaurant_product_list")
    private List<RestaurantProduct> restaurantProductList;

    public List<RestaurantProduct> getRestaurantProductList() {
        return restaurantProductList;
    }

    public static class RestaurantProduct {
        @SerializedName("restaurant_product_id")
        private String restaurantProductId;
        @SerializedName("restaurant_product_name")
        private String restaurantProductName;
        /**
         * Price as a string, with no currency field in this class.
         */
        @SerializedName("restaurant_product_price")
        private String restaurantProductPrice;
        /**
         * Variant is a single string, not a list.
         */
        @SerializedName("restaurant_product_variant")
        private String restaurantProductVariant;
        @SerializedName("restaurant_product_desc")
        private String restaurantProductDesc;
        /** "1" veg, "0" not. */
        @SerializedName("is_veg")
        private String isVeg;
        /** "1" active, "0" not. */
        @SerializedName("restaurant_product_status")
        private String restaurantProductStatus;
        /**
         * The image is a string value; nothing here loads or checks it.
         */
        @SerializedName("restaurant_product_image")
        private String restaurantProductImage;

        public String getRestaurantProductId() {
            return restaurantProductId;
        }

        public String getRestaurantProductName() {
            return restaurantProductName;
        }

        public String getRestaurantProductPrice() {
            return restaurantProductPrice;
        }

        public String getRestaurantProductVariant() {
            return restaurantProductVariant;
        }

        public String getRestaurantProductDesc() {
            return restaurantProductDesc;
        }

        /**
         * Returns the raw flag, so a test such as "1".equals(getIsVeg()) treats null or any other
         * value as not veg.
         */
        public String getIsVeg() {
            return isVeg;
        }

        public String getRestaurantProductStatus() {
            return restaurantProductStatus;
        }

        public String getRestaurantProductImage() {
            return restaurantProductImage;
        }
    }
}
