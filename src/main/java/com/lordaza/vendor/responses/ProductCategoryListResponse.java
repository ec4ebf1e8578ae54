/*
 * Gson maps the restaurant_category_list array onto RestaurantCategory pairs of id and name, both
 * strings, readable only through getters.
 */
package com.lordaza.vendor.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The vendor's restaurant product categories.
 */
public class ProductCategoryListResponse extends CommonResponse {
    /**
     * Null when the reply has no restaurant_category_list key.
     */
    @SerializedName("restaurant_category_list")
    private List<RestaurantCategory> restaurantCategoryList;

    public List<RestaurantCategory> getRestaurantCategoryList() {
        return restaurantCategoryList;
    }

    public static class RestaurantCategory {
        /**
         * The id is a string, so matching it against other ids is by string value.
         */
        @SerializedName("restaurant_product_category_id")
        private String restaurantProductCategoryId;
        @SerializedName("restaurant_product_category_name")
        private String restaurantProductCategoryName;

        public String getRestaurantProductCategoryId() {
            return restaurantProductCategoryId;
        }

        public String getRestaurantProductCategoryName() {
            return restaurantProductCategoryName;
        }
    }
}
