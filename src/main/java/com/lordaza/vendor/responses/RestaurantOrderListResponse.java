/*
 * Maps the JSON reply that lists restaurant orders. Gson fills orderHistory from the
 * "order_history" array, and each element becomes an OrderHistory whose fields are matched to the
 * snake_case keys by @SerializedName. Every field stays a string, even the total, date and status,
 * and UserOrdersAdapter turns the status into a number itself.
 */
package com.lordaza.vendor.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The vendor's restaurant orders for one list selector (new, current or history).
 */
public class RestaurantOrderListResponse extends CommonResponse {
    /**
     * Stays null if the reply has no "order_history" key, since Gson then leaves the field unset.
     */
    @SerializedName("order_history")
    private List<OrderHistory> orderHistory;

    public List<OrderHistory> getOrderHistory() {
        return orderHistory;
    }

    /**
     * One order row. The fields are only ever read, through the getters below.
     */
    public static class OrderHistory {
        @SerializedName("restaurant_order_id")
        private String restaurantOrderId;
        @SerializedName("order_no")
        private String orderNo;
        @SerializedName("customer_name")
        private String customerName;
        @SerializedName("order_items")
        private String orderItems;
        @SerializedName("order_total")
        private String orderTotal;
        @SerializedName("order_date")
        private String orderDate;
        /** 0 new, 1 accepted, 2 preparing, 3 dispatched, 4 delivered, 5 rejected. */
        @SerializedName("order_status")
        private String orderStatus;

        public String getRestaurantOrderId() {
            return restaurantOrderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getOrderItems() {
            return orderItems;
        }

        public String getOrderTotal() {
            return orderTotal;
        }

        public String getOrderDate() {
            return orderDate;
        }

        /**
         * A digit string that UserOrdersAdapter parses with Integer.parseInt and uses as an index
         * into its status and action tables, so it must hold a whole number.
         */
        public String getOrderStatus() {
            return orderStatus;
        }
    }
}
