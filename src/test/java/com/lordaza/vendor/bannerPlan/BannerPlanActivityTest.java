/*
 * Covers the banner plan screen's two pager tabs, purchased plans and plans to buy, against a
 * local VendorBackend, and replies that arrive after the screen is destroyed. tab is shared with
 * the festival pop-up test: it switches the pager and waits for the tab's fragment and its first
 * rows. The last test swaps RxJava's schedulers through RxJavaHooks to decide when replies run,
 * and tearDown resets them so the hooks do not carry into later tests.
 */
package com.lordaza.vendor.bannerPlan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lordaza.vendor.R;
import com.lordaza.vendor.TestApp;
import com.lordaza.vendor.newTheme.RegistarationPlan.PaymentFatchDataActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import backend.VendorBackend;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class BannerPlanActivityTest {
    private VendorBackend backend;
    private BannerPlanActivity activity;

    @Before
    public void setUp() throws IOException {
        backend = TestApp.signIn();
        activity = Robolectric.buildActivity(BannerPlanActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        RxJavaHooks.reset();
        backend.stop();
    }

    /** The list of the tab at position, once its rows are laid out. */
    public static RecyclerView tab(androidx.fragment.app.FragmentActivity activity, int pager, int position) {
        ((ViewPager2) activity.findViewById(pager)).setCurrentItem(position, false);
        // ViewPager2's FragmentStateAdapter tags each fragment "f" plus its item id, which is the
        // position by default, so this tag finds the tab's fragment once it is added.
        TestApp.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("f" + position) != null);
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("f" + position);
        // Every tab list this helper reads, here and on the festival screen, must use the
        // ListBannerPlan id.
        RecyclerView list = fragment.requireView().findViewById(R.id.ListBannerPlan);
        // Waits for laid-out children, not adapter items, because the tests click child views
        // directly.
        TestApp.waitFor(() -> list.getChildCount() > 0);
        return list;
    }

    @Test
    public void myPlanListsThePurchasesAndViewOpensThatRowsInvoice() throws IOException {
        RecyclerView list = tab(activity, R.id.tabs_banner_plan_fragment_viewPager, 0);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("Weekly Banner", "10 Mar 2024 - 17 Mar 2024", "₹499.00", "View"),
                TestApp.texts(list.getChildAt(1)));
        // View on row 1 opens the invoice as a dialog fragment tagged "invoiceDialog".
        list.getChildAt(1).findViewById(R.id.btnPlanAction).performClick();
        TestApp.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("invoiceDialog") != null);
        Fragment invoice = activity.getSupportFragmentManager().findFragmentByTag("invoiceDialog");
        // The URL the web view was given is opened directly with URL.openStream, and the returned
        // page is checked for the plan name and reference.
        String url = shadowOf((WebView) invoice.requireView().findViewById(R.id.webInvoice)).getLastLoadedUrl();
        String page = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(true, page.contains("Weekly Banner") && page.contains("REF-2024-0310"));
    }

    @Test
    public void buyPlanOpensThePaymentScreenForAPaidPlanOnly() {
        RecyclerView list = tab(activity, R.id.tabs_banner_plan_fragment_viewPager, 1);
        // The first plan to buy costs ₹0.00.
        assertEquals(Arrays.asList("Starter Banner", "Your banner on the home page for 7 days", "₹0.00", "Buy"),
                TestApp.texts(list.getChildAt(0)));
        list.getChildAt(0).findViewById(R.id.btnPlanAction).performClick();
        // A free plan opens no payment screen.
        assertNull(shadowOf(activity).getNextStartedActivity());

        list.getChildAt(2).findViewById(R.id.btnPlanAction).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // A paid plan starts the payment screen, built here from the recorded intent to check it
        // shows that plan.
        PaymentFatchDataActivity payment = Robolectric.buildActivity(PaymentFatchDataActivity.class, intent).setup().get();
        assertEquals(Arrays.asList("Payment", "Monthly Banner", "Your banner on the home page for 30 days", "₹1499.00", "Pay"),
                TestApp.texts(payment.findViewById(android.R.id.content)));
    }

    @Test
    public void aPlanListThatArrivesAsTheScreenClosesIsDropped() throws InterruptedException {
        // I/O work now runs on the calling thread, and the new-thread scheduler below only queues
        // its tasks, so the test chooses when replies run.
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        for (int position = 0; position < 2; position++) {
            List<Runnable> replies = Collections.synchronizedList(new ArrayList<>());
            // Schedulers.from takes replies::add as its executor, so each task lands in the list
            // instead of running; the list is synchronized because it is filled on the main thread
            // and drained on another.
            RxJavaHooks.setOnNewThreadScheduler(s -> Schedulers.from(replies::add));
            ActivityController<BannerPlanActivity> screen = Robolectric.buildActivity(BannerPlanActivity.class).setup();
            ((ViewPager2) screen.get().findViewById(R.id.tabs_banner_plan_fragment_viewPager)).setCurrentItem(position, false);
            // Idling lets the tab's fragment start its request, which queues the reply work.
            shadowOf(Looper.getMainLooper()).idle();
            Thread reply = new Thread(() -> replies.forEach(Runnable::run));
            reply.start();
            // The queued work runs to completion on another thread, while anything it posts to the
            // main looper waits there.
            reply.join();
            screen.destroy();
            // This idle runs what the replies posted against the destroyed screen; the test passes
            // when nothing throws, for both tabs in turn.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
