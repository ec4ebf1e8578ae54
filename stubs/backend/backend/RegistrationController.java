/*
 * Stand-in for serviceProviderRegistrationController.php of the vendor backend: the banner and
 * festival pop-up plans on offer, the vendor's purchases of them (a banner purchase's invoice is a
 * page served here), the pop-ups' history and the payment gateway record, in memory; a purchase
 * adds to the data. Each call acts only on the vendor it names (local_service_provider_id, parent_id).
 */
package backend;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;

final class RegistrationController {
    private static final String PATH = "serviceProviderRegistrationController.php";
    private static final String VENDOR = "local_service_provider_id";
    private static final String PARENT = "parent_id";
    private static final String BANNER = "banner_plan_id";
    private static final String FESTIVAL = "festival_pop_up_plan_id";
    private static final String TXN = "local_service_provider_transaction_id";
    private static final String POP_UP = "local_service_provider_festival_pop_up_id";
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);
    private static final Map<String, String> GATEWAY = VendorBackend.row("society_payment_getway_id", "3",
            "payment_getway_name", "Stand-in Gateway", "merchant_id", "MID-STANDIN-01",
            "merchant_key", "mk_test_01", "salt_key", "salt_test_01");

    private final VendorBackend backend;
    private final List<Map<String, String>> bannerPlans = new ArrayList<>();
    private final List<Map<String, String>> festivalPlans = new ArrayList<>();
    private final List<Map<String, String>> bannerPurchases = new ArrayList<>();
    private final List<Map<String, String>> festivalPurchases = new ArrayList<>();
    private final List<Map<String, String>> history = new ArrayList<>();
    private int nextId = 4500;

    private RegistrationController(VendorBackend backend) {
        this.backend = backend;
    }

    static void install(VendorBackend b) {
        RegistrationController c = new RegistrationController(b);
        c.seed();
        b.on(PATH, "getBannerPlanList", r -> VendorBackend.list("banner_plan_list", c.bannerPlans, "No plan found"));
        b.on(PATH, "getFestivalPlanList", r -> VendorBackend.list("festival_plan_list", c.festivalPlans, "No plan found"));
        b.on(PATH, "getMyBannerPlan", r -> VendorBackend.list("banner_plan_list", mine(c.bannerPurchases, r),
                "No plan purchased"));
        b.on(PATH, "getMyFestivalPopUpPlan", r -> VendorBackend.list("festival_pop_up_plan_list",
                mine(c.festivalPurchases, r), "No plan purchased"));
        b.on(PATH, "getFestivalPopUpHistory", c::popUpHistory);
        b.on(PATH, "getMerchantDetails", RegistrationController::gateway);
        b.on(PATH, "BuyBannerPlan", r -> c.buy(r, c.bannerPlans, BANNER, c.bannerPurchases));
        b.on(PATH, "BuyFestivalPopUpPlan", r -> c.buy(r, c.festivalPlans, FESTIVAL, c.festivalPurchases));
    }

    private void seed() {
        String[][] plans = {{"1", "Starter", "0.00", "7"}, {"2", "Weekly", "499.00", "7"}, {"3", "Monthly", "1499.00", "30"}};
        for (String[] p : plans) {
            bannerPlans.add(VendorBackend.row(BANNER, p[0], "plan_name", p[1] + " Banner", "plan_desc",
                    "Your banner on the home page for " + p[3] + " days", "plan_amount", p[2],
                    "currency_symbol", "₹", "plan_days", p[3]));
            festivalPlans.add(VendorBackend.row(FESTIVAL, p[0], "plan_name", p[1] + " Festival Pop-Up", "plan_desc",
                    "Your pop-up on festival days for " + p[3] + " days", "plan_amount", p[2],
                    "currency_symbol", "₹", "plan_days", p[3]));
        }
        String me = VendorBackend.VENDOR_USER_ID;
        String parent = VendorBackend.VENDOR_PARENT_ID;
        record(bannerPlans.get(0), BANNER, bannerPurchases, me, parent, "REF-2024-0301", LocalDate.of(2024, 3, 1));
        record(bannerPlans.get(1), BANNER, bannerPurchases, me, parent, "REF-2024-0310", LocalDate.of(2024, 3, 10));
        record(bannerPlans.get(2), BANNER, bannerPurchases, "102", parent, "REF-2024-0402", LocalDate.of(2024, 4, 2));
        String diwali = record(festivalPlans.get(1), FESTIVAL, festivalPurchases, me, parent, "REF-2024-1025",
                LocalDate.of(2024, 10, 25)).get(POP_UP);
        String holi = record(festivalPlans.get(0), FESTIVAL, festivalPurchases, me, parent, "REF-2025-0310",
                LocalDate.of(2025, 3, 10)).get(POP_UP);
        history.add(VendorBackend.row(POP_UP, diwali, "title", "Diwali Thali Offer", "desc", "20% off every thali",
                "youtube_url", "https://youtube.test/spice-route-diwali", "page_url", "https://spiceroute.test/diwali",
                "mobile_number", "9876543210", "image_url", "", "created_date", "28 Oct 2024", "history_status", "Approved"));
        history.add(VendorBackend.row(POP_UP, diwali, "title", "Diwali Sweets Box", "desc", "", "youtube_url", "",
                "page_url", "https://spiceroute.test/sweets", "mobile_number", "", "image_url", "",
                "created_date", "30 Oct 2024", "history_status", "Pending"));
        history.add(VendorBackend.row(POP_UP, holi, "title", "", "desc", "Free dessert with every meal on Holi", "youtube_url", "",
                "page_url", "", "mobile_number", "9876543210", "image_url", "", "created_date", "12 Mar 2025",
                "history_status", "Approved"));
    }

    /** Adds a purchase of the plan; a banner purchase gets an invoice page, a festival one a pop-up id. */
    private Map<String, String> record(Map<String, String> plan, String planKey, List<Map<String, String>> purchases,
                                       String vendor, String parent, String refNo, LocalDate start) {
        String txn = String.valueOf(nextId++);
        Map<String, String> purchase = VendorBackend.row(VENDOR, vendor, PARENT, parent, planKey, plan.get(planKey), TXN, txn,
                "plan_name", plan.get("plan_name"), "currency_symbol", plan.get("currency_symbol"),
                "transaction_amount", plan.get("plan_amount"), "payment_ref_no", refNo,
                "start_date", start.format(DATE),
                "end_date", start.plusDays(Long.parseLong(plan.get("plan_days"))).format(DATE));
        if (planKey.equals(BANNER)) {
            String page = "invoice/" + txn + ".html";
            backend.page(page, "<html><body><h1>Invoice " + txn + "</h1><p>" + plan.get("plan_name") + "</p><p>Amount: "
                    + plan.get("currency_symbol") + plan.get("plan_amount") + "</p><p>Payment reference: " + refNo
                    + "</p></body></html>");
            purchase.put("invoice_url", backend.baseUrl() + page);
        } else {
            purchase.put(POP_UP, String.valueOf(nextId++));
        }
        purchases.add(purchase);
        return purchase;
    }

    private Object buy(VendorBackend.Request r, List<Map<String, String>> plans, String planKey,
                       List<Map<String, String>> purchases) {
        Optional<Map<String, String>> plan = plans.stream().filter(p -> p.get(planKey).equals(r.text(planKey))).findFirst();
        if (plan.isEmpty()) {
            return VendorBackend.fail("Unknown plan");
        }
        if (!plan.get().get("plan_amount").equals(r.text("transaction_amount"))) {
            return VendorBackend.fail("The amount does not match the plan");
        }
        if (!"success".equals(r.text("payment_status")) || r.text("payment_ref_no").isEmpty()) {
            return VendorBackend.fail("Payment not completed");
        }
        for (String key : List.of("society_payment_getway_id", "merchant_id", "merchant_key", "salt_key")) {
            if (!GATEWAY.get(key).equals(r.text(key))) {
                return VendorBackend.fail("Unknown payment gateway");
            }
        }
        record(plan.get(), planKey, purchases, r.text(VENDOR), r.text(PARENT), r.text("payment_ref_no"), LocalDate.now());
        return VendorBackend.ok("Plan purchased successfully");
    }

    private Object popUpHistory(VendorBackend.Request r) {
        boolean owned = festivalPurchases.stream().anyMatch(p -> p.get(VENDOR).equals(r.text(VENDOR))
                && p.get(FESTIVAL).equals(r.text(FESTIVAL)) && p.get(TXN).equals(r.text(TXN))
                && p.get(POP_UP).equals(r.text(POP_UP)));
        if (!owned) {
            return VendorBackend.fail("Unknown pop-up");
        }
        return VendorBackend.list("history_list",
                history.stream().filter(h -> h.get(POP_UP).equals(r.text(POP_UP))).toList(), "No history found");
    }

    private static Object gateway(VendorBackend.Request r) {
        try {
            if (Double.parseDouble(r.text("transaction_amount")) <= 0) {
                return VendorBackend.fail("Nothing to pay");
            }
        } catch (NumberFormatException e) {
            return VendorBackend.fail("Invalid amount");
        }
        Map<String, Object> reply = VendorBackend.ok("Success");
        reply.putAll(GATEWAY);
        return reply;
    }

    private static List<Map<String, String>> mine(List<Map<String, String>> purchases, VendorBackend.Request r) {
        return purchases.stream().filter(p -> p.get(VENDOR).equals(r.text(VENDOR))
                && p.get(PARENT).equals(r.text(PARENT))).toList();
    }
}
