/*
 * Stand-in for restaurant_controller.php of the vendor backend: the vendor's restaurant orders,
 * approved product categories, their subcategories and products, in memory and changed by every
 * write. Each call acts only on the rows of the vendor it names (local_service_provider_id).
 */
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class RestaurantController {
    private static final String PATH = "restaurant_controller.php";
    private static final String VENDOR = "local_service_provider_id";
    private static final String CAT = "restaurant_product_category_id";
    private static final String SUB = "restaurant_product_sub_category_id";
    private static final String PRODUCT = "restaurant_product_id";
    private static final String ORDER = "restaurant_order_id";

    private final List<Map<String, String>> orders = new ArrayList<>();
    private final List<Map<String, String>> categories = new ArrayList<>();
    private final List<Map<String, String>> subCategories = new ArrayList<>();
    private final List<Map<String, String>> products = new ArrayList<>();
    private int nextId = 900;

    static void install(VendorBackend b) {
        RestaurantController c = new RestaurantController();
        c.seed();
        b.on(PATH, "getRestaurantOrderList", c::orderList);
        b.on(PATH, "changeOrderStatus", r -> c.update(c.orders, ORDER, r, "order_status", "Order status changed"));
        b.on(PATH, "getApproveRestaurantProductCategory", r -> VendorBackend.list("restaurant_category_list",
                c.select(c.categories, r, row -> "1".equals(row.get("is_approved"))), "No category found"));
        b.on(PATH, "getApproveRestaurantSubCategory", r -> VendorBackend.list("restaurant_sub_category_list",
                c.select(c.subCategories, r, row -> row.get(CAT).equals(r.text(CAT))
                        && "1".equals(row.get("restaurant_product_sub_category_status"))), "No subcategory found"));
        b.on(PATH, "getRestaurantProductSubCategory", r -> VendorBackend.list("restaurant_sub_category_list",
                c.select(c.subCategories, r, row -> row.get(CAT).equals(r.text(CAT))), "No subcategory found"));
        b.on(PATH, "getRestaurantProduct", r -> VendorBackend.list("restaurant_product_list",
                c.select(c.products, r, row -> row.get(CAT).equals(r.text(CAT)) && row.get(SUB).equals(r.text(SUB))),
                "No product found"));
        b.on(PATH, "AddEditRestaurantProduct", r -> c.save(c.products, PRODUCT, r, "Product",
                "restaurant_product_name", "restaurant_product_price", "restaurant_product_variant",
                "restaurant_product_desc", "is_veg", CAT, SUB));
        b.on(PATH, "ActiveDeactiveProduct", r -> c.update(c.products, PRODUCT, r,
                "restaurant_product_status", "Product status changed"));
        b.on(PATH, "DeleteProduct", r -> c.delete(c.products, PRODUCT, r, "Product deleted"));
        b.on(PATH, "AddEditRestaurantSubProductCategory", r -> c.save(c.subCategories, SUB, r, "Subcategory",
                "restaurant_product_sub_category_name", CAT));
        b.on(PATH, "ActiveDeactiveSubCategory", r -> c.update(c.subCategories, SUB, r,
                "restaurant_product_sub_category_status", "Subcategory status changed"));
        b.on(PATH, "DeleteRestaurantProductSubCategory", r -> c.delete(c.subCategories, SUB, r, "Subcategory deleted"));
    }

    private void seed() {
        String[][] orderRows = {
                {"1001", "Asha Rao", "2 x Tomato Soup", "240.00", "0"},
                {"1002", "Vikram Shah", "1 x Paneer Butter Masala, 2 x Butter Naan", "330.00", "0"},
                {"1003", "Meera Iyer", "1 x Greek Salad", "180.00", "0"},
                {"1004", "Rahul Nair", "1 x Chicken Soup", "150.00", "1"},
                {"1005", "Sara Khan", "3 x Butter Naan", "120.00", "2"},
                {"1006", "John D'Souza", "1 x Dal Makhani", "210.00", "3"},
                {"1007", "Priya Menon", "2 x Greek Salad", "360.00", "4"},
                {"1008", "Arjun Das", "1 x Tomato Soup", "120.00", "5"},
        };
        for (String[] o : orderRows) {
            orders.add(VendorBackend.row(VENDOR, VendorBackend.VENDOR_USER_ID, ORDER, o[0], "order_no", o[0],
                    "customer_name", o[1], "order_items", o[2], "order_total", o[3],
                    "order_date", "12 Mar 2024 " + o[0].substring(2) + ":30", "order_status", o[4]));
        }
        orders.add(VendorBackend.row(VENDOR, "102", ORDER, "2001", "order_no", "2001", "customer_name", "Other Shop Customer",
                "order_items", "1 x Tea", "order_total", "20.00", "order_date", "12 Mar 2024", "order_status", "0"));
        String[][] categoryRows = {{"1", "Starters", "1"}, {"2", "Main Course", "1"}, {"3", "Desserts", "0"}};
        for (String[] c : categoryRows) {
            categories.add(VendorBackend.row(VENDOR, VendorBackend.VENDOR_USER_ID, CAT, c[0], "restaurant_product_category_name", c[1],
                    "is_approved", c[2]));
        }
        String[][] subRows = {{"11", "1", "Soups"}, {"12", "1", "Salads"}, {"21", "2", "Curries"}, {"22", "2", "Breads"}};
        for (String[] s : subRows) {
            subCategories.add(VendorBackend.row(VENDOR, VendorBackend.VENDOR_USER_ID, SUB, s[0], CAT, s[1],
                    "restaurant_product_sub_category_name", s[2], "restaurant_product_sub_category_status", "1",
                    "restaurant_product_sub_category_image", ""));
        }
        String[][] productRows = {
                {"111", "11", "Tomato Soup", "120", "Bowl", "1"},
                {"112", "11", "Chicken Soup", "150", "Bowl", "0"},
                {"121", "12", "Greek Salad", "180", "Plate", "1"},
        };
        for (String[] p : productRows) {
            products.add(VendorBackend.row(VENDOR, VendorBackend.VENDOR_USER_ID, PRODUCT, p[0], CAT, "1", SUB, p[1],
                    "restaurant_product_name", p[2], "restaurant_product_price", p[3], "restaurant_product_variant", p[4],
                    "restaurant_product_desc", "", "is_veg", p[5], "restaurant_product_status", "1",
                    "restaurant_product_image", ""));
        }
    }

    /** "0" new orders; "1" accepted, preparing or dispatched; "2" delivered or rejected. */
    private Object orderList(VendorBackend.Request r) {
        String statuses = Map.of("0", "0", "1", "123", "2", "45").getOrDefault(r.text("order_status_type"), "");
        return VendorBackend.list("order_history",
                select(orders, r, row -> statuses.contains(row.get("order_status"))), "No orders found");
    }

    private List<Map<String, String>> select(List<Map<String, String>> rows, VendorBackend.Request r,
                                             Predicate<Map<String, String>> matches) {
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> row : rows) {
            if (row.get(VENDOR).equals(r.text(VENDOR)) && matches.test(row)) {
                found.add(row);
            }
        }
        return found;
    }

    private Map<String, String> find(List<Map<String, String>> rows, String idKey, VendorBackend.Request r) {
        List<Map<String, String>> found = select(rows, r, row -> row.get(idKey).equals(r.text(idKey)));
        return found.isEmpty() ? null : found.get(0);
    }

    private Object update(List<Map<String, String>> rows, String idKey, VendorBackend.Request r,
                          String key, String message) {
        Map<String, String> row = find(rows, idKey, r);
        if (row == null) {
            return VendorBackend.fail("Not found");
        }
        row.put(key, r.text(key));
        return VendorBackend.ok(message);
    }

    private Object delete(List<Map<String, String>> rows, String idKey, VendorBackend.Request r, String message) {
        Map<String, String> row = find(rows, idKey, r);
        if (row == null) {
            return VendorBackend.fail("Not found");
        }
        rows.remove(row);
        return VendorBackend.ok(message);
    }

    /** is_edit "1" changes the vendor's row with the id given; else adds an active row with a new id. */
    private Object save(List<Map<String, String>> rows, String idKey, VendorBackend.Request r, String what,
                        String... keys) {
        Map<String, String> row;
        if ("1".equals(r.text("is_edit"))) {
            row = find(rows, idKey, r);
            if (row == null) {
                return VendorBackend.fail(what + " not found");
            }
        } else {
            String prefix = idKey.replace("_id", "");
            row = VendorBackend.row(VENDOR, r.text(VENDOR), idKey, String.valueOf(nextId++), prefix + "_status", "1",
                    prefix + "_image", "");
            rows.add(row);
        }
        for (String key : keys) {
            row.put(key, r.text(key));
        }
        return VendorBackend.ok(what + ("1".equals(r.text("is_edit")) ? " updated" : " added"));
    }
}
