/*
 * Drives the festival pop-up plan screen the way BannerPlanActivityTest drives banners, reusing
 * its tab helper, so this screen's tab lists share the ListBannerPlan id. It follows a purchase's
 * View through the intent it starts into the history screen, checks that a paid plan hands the
 * payment screen a serialized PaymentPayload, and checks how back moves through the tabs.
 */
package com.lordaza.vendor.festivalPopUp;

import static com.lordaza.vendor.bannerPlan.BannerPlanActivityTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lordaza.vendor.R;
import com.lordaza.vendor.TestApp;
import com.lordaza.vendor.newTheme.RegistarationPlan.PaymentFatchDataActivity;
import com.lordaza.vendor.responses.PaymentPayload;
import com.lordaza.vendor.utils.VariableBag;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Arrays;

import backend.VendorBackend;

@RunWith(RobolectricTestRunner.class)
public class FestivalPopUpPlanActivityTest {
    private VendorBackend backend;
    private FestivalPopUpPlanActivity activity;

    @Before
    public void setUp() throws IOException {
        backend = TestApp.signIn();
        activity = Robolectric.buildActivity(FestivalPopUpPlanActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void myPlanViewOpensThatPurchasesHistoryWhoseEmptyFieldsAreHidden() {
        RecyclerView plans = tab(activity, R.id.tabs_festivalPopUp_plan_fragment_viewPager, 0);
        assertEquals(2, plans.getAdapter().getItemCount());
        plans.getChildAt(0).findViewById(R.id.btnPlanAction).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // View on row 0 passes three ids as string extras: the plan, the transaction and the
        // festival pop-up.
        assertEquals(Arrays.asList("2", "4503", "4504"), Arrays.asList(intent.getStringExtra("festival_pop_up_plan_id"),
                intent.getStringExtra("local_service_provider_transaction_id"),
                intent.getStringExtra("local_service_provider_festival_pop_up_id")));

        // The history screen is built from that same intent, so it loads the history those ids
        // select.
        FestivalPopUpHistoryActivity history = Robolectric.buildActivity(FestivalPopUpHistoryActivity.class, intent).setup().get();
        RecyclerView rows = history.findViewById(R.id.ListFestivalPopUpHistory);
        // Waits for both rows to be laid out, since texts reads the child views.
        TestApp.waitFor(() -> rows.getChildCount() == 2);
        assertEquals(Arrays.asList("Diwali Thali Offer", "20% off every thali", "https://youtube.test/spice-route-diwali",
                "https://spiceroute.test/diwali", "9876543210", "28 Oct 2024", "Approved"), TestApp.texts(rows.getChildAt(0)));
        // texts skips empty and hidden views, so the second row's shorter list shows that its
        // empty fields are hidden rather than shown blank.
        assertEquals(Arrays.asList("Diwali Sweets Box", "https://spiceroute.test/sweets",
                "30 Oct 2024", "Pending"), TestApp.texts(rows.getChildAt(1)));
    }

    @Test
    public void buyPlansPaidPlanOpensThePaymentScreenWithTheFestivalPayload() {
        RecyclerView plans = tab(activity, R.id.tabs_festivalPopUp_plan_fragment_viewPager, 1);
        // Row 1 of the buy tab is a paid plan.
        plans.getChildAt(1).findViewById(R.id.btnPlanAction).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentFatchDataActivity.class.getName(), intent.getComponent().getClassName());
        // The payload travels as a Serializable extra.
        PaymentPayload payload = (PaymentPayload) intent.getSerializableExtra("paymentPayload");
        // The type is the festival one, not the banner one, and the amount is plain text without a
        // currency sign.
        assertEquals(Arrays.asList(VariableBag.PAYMENT_FOR_TYPE_FESTIVAL_POP_UP_PLANS, "2", "Weekly Festival Pop-Up", "499.00"),
                Arrays.asList(payload.getPaymentForType(), payload.getLocal_service_providers_plan_id(),
                        payload.getPlanName(), payload.getTransaction_amount()));
    }

    @Test
    public void backOnBuyPlanStepsToMyPlanBeforeClosing() {
        ViewPager2 pager = activity.findViewById(R.id.tabs_festivalPopUp_plan_fragment_viewPager);
        pager.setCurrentItem(1, false);
        // Back on the buy tab returns to the first tab and leaves the screen open.
        activity.onBackPressed();
        assertEquals(0, pager.getCurrentItem());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        // Back on the first tab finishes the screen.
        assertTrue(activity.isFinishing());
    }
}
