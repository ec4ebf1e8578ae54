/*
 * Drives the payment screen end to end against a local VendorBackend. pay builds the screen from a
 * PaymentPayload and taps Pay. The tests then read the toast, whether the screen finishes, and the
 * vendor's plans fetched straight from the backend through RestCall.
 * PaymentGateway.setPaidForTests decides the outcome, and null means unpaid. tearDown clears that
 * value along with the scheduler hooks and stops the backend, so each test starts unpaid with a
 * freshly signed-in backend. setUp must sign in before the REST service is built, because the
 * service takes the backend's base URL.
 */
package com.lordaza.vendor.newTheme.RegistarationPlan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lordaza.vendor.R;
import com.lordaza.vendor.TestApp;
import com.lordaza.vendor.bannerPlan.BannerPlanActivity;
import com.lordaza.vendor.network.RestCall;
import com.lordaza.vendor.network.RestClient;
import com.lordaza.vendor.responses.PaymentPayload;
import com.lordaza.vendor.utils.VariableBag;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import backend.VendorBackend;
import paymentgateway.PaymentGateway;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class PaymentFatchDataActivityTest {
    private VendorBackend backend;
    private RestCall restCall;

    @Before
    public void setUp() throws IOException {
        // Calls run in line, so whatever Pay sent has been answered by the next line.
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        // The new-thread scheduler is replaced as well as the IO one, so work on either runs on
        // the calling thread.
        RxJavaHooks.setOnNewThreadScheduler(s -> Schedulers.immediate());
        backend = TestApp.signIn();
        restCall = RestClient.createService(RestCall.class, backend.baseUrl());
    }

    @After
    public void tearDown() {
        RxJavaHooks.reset();
        // Without this, a paid reference set by one test would make the next test's payment
        // succeed too.
        PaymentGateway.setPaidForTests(null);
        backend.stop();
    }

    /** The payment screen for plan 3 of the type, after a tap on Pay. */
    private PaymentFatchDataActivity pay(String type, String planName, String amount) {
        PaymentPayload payload = new PaymentPayload(type, "3", "9876543210", "+91", "", "Spice Route Kitchen", "",
                "owner@spiceroute.test", amount, planName, "", "₹", "", "", "", "", "");
        // The payload travels in the launch Intent under the paymentPayload extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentFatchDataActivity.class)
                .putExtra("paymentPayload", payload);
        PaymentFatchDataActivity activity = Robolectric.buildActivity(PaymentFatchDataActivity.class, intent).setup().get();
        // With immediate schedulers, the whole payment round trip has finished before this click
        // returns.
        activity.findViewById(R.id.btnPay).performClick();
        return activity;
    }

    private int myBannerPlans() {
        // Counts the vendor's banner plans as the backend stores them, without going through any
        // screen; the seeded vendor starts with two.
        return restCall.getMyBannerPlan("getMyBannerPlan", VendorBackend.VENDOR_USER_ID, VendorBackend.VENDOR_PARENT_ID)
                .toBlocking().value().getBannerPlanList().size();
    }

    @Test
    public void anUnpaidPaymentSaysSoStaysAndRecordsNoPurchase() {
        PaymentFatchDataActivity activity = pay(VariableBag.PAYMENT_FOR_TYPE_BANNER_PLANS, "Monthly Banner", "1499.00");
        // No paid reference was set, so the gateway reports unpaid: a failure toast appears, the
        // screen stays open and the count is still the seeded two.
        assertEquals("Payment failed", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals(2, myBannerPlans());
    }

    @Test
    public void aPaidBannerPlanIsRecordedAndMyPlanListsIt() {
        PaymentGateway.setPaidForTests("PG-REF-77");
        PaymentFatchDataActivity activity = pay(VariableBag.PAYMENT_FOR_TYPE_BANNER_PLANS, "Monthly Banner", "1499.00");
        assertTrue(activity.isFinishing());
        assertEquals("Plan purchased successfully", ShadowToast.getTextOfLatestToast());

        // Real schedulers are restored so the plan list screen loads as it does in the app, which
        // is why its rows are awaited rather than read at once.
        RxJavaHooks.reset();
        BannerPlanActivity plans = Robolectric.buildActivity(BannerPlanActivity.class).setup().get();
        RecyclerView list = plans.findViewById(R.id.ListBannerPlan);
        TestApp.waitFor(() -> list.getChildCount() == 3);
        // The bought plan is appended after the two seeded ones, at index 2, with its name as the
        // row's first text.
        assertEquals("Monthly Banner", TestApp.texts(list.getChildAt(2)).get(0));
    }

    @Test
    public void aPaidFestivalPlanBuysAFestivalPopUp() {
        PaymentGateway.setPaidForTests("PG-REF-78");
        assertTrue(pay(VariableBag.PAYMENT_FOR_TYPE_FESTIVAL_POP_UP_PLANS, "Monthly Festival Pop-Up", "1499.00").isFinishing());
        assertEquals(3, restCall.getMyFestivalPopUpPlan("getMyFestivalPopUpPlan", VendorBackend.VENDOR_USER_ID,
                VendorBackend.VENDOR_PARENT_ID).toBlocking().value().getFestivalPopUpPlanList().size());
        // A festival purchase adds a third festival plan and leaves the banner plans at two, so
        // each purchase is recorded under its own plan type.
        assertEquals(2, myBannerPlans());
    }
}
