/*
 * Tests the order screen, whose ViewPager2 tabs each hold a page with a recyTopCat list of orders
 * loaded from a local VendorBackend. The tests check that accepting moves an order between tabs,
 * that a status reply after the screen is destroyed causes no crash, that an empty tab shows its
 * no-data layout, and that UserOrdersAdapter offers only the actions an order's status allows. No
 * scheduler hooks are set by default, so loads run on real threads, and page and list poll with
 * TestApp.waitFor instead of reading at once. The last test drives the adapter alone, with
 * hand-built orders and no screen.
 */
package com.lordaza.vendor.restaurant;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.lordaza.vendor.R;
import com.lordaza.vendor.TestApp;
import com.lordaza.vendor.responses.RestaurantOrderListResponse.OrderHistory;
import com.lordaza.vendor.utils.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import backend.VendorBackend;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class RestaurantOrderActivityTest {
    private VendorBackend backend;

    @Before
    public void setUp() throws IOException {
        backend = TestApp.signIn();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The page of the tab at position, once it is shown. */
    private static View page(RestaurantOrderActivity activity, int position) {
        ((ViewPager2) activity.findViewById(R.id.tabs_restaurant_order_viewPager)).setCurrentItem(position, false);
        // ViewPager2's fragment adapter tags each page fragment "f" followed by its item id, here
        // the position, and only adds the fragment once its page is shown.
        TestApp.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("f" + position) != null);
        return activity.getSupportFragmentManager().findFragmentByTag("f" + position).requireView();
    }

    /** The tab's list once a list other than old has loaded. */
    private static RecyclerView list(RestaurantOrderActivity activity, int position, RecyclerView.Adapter<?> old) {
        RecyclerView list = page(activity, position).findViewById(R.id.recyTopCat);
        // A reload swaps in a new adapter, so passing the adapter already seen makes the wait skip
        // the stale list; with null, any set adapter counts.
        TestApp.waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter() != old);
        return list;
    }

    @Test
    public void acceptMovesANewOrderFromTheNewTabToTheCurrentTab() {
        RestaurantOrderActivity activity = Robolectric.buildActivity(RestaurantOrderActivity.class).setup().get();
        RecyclerView fresh = list(activity, 0, null);
        assertEquals(Arrays.asList("Order #1001", "Order #1002", "Order #1003"), Rows.names(fresh));
        View first = Rows.of(fresh).get(0);
        // A new order's row reads the order number, status, customer, items, total and time, then
        // its Reject and Accept buttons.
        assertEquals(Arrays.asList("Order #1001", "New", "Asha Rao", "2 x Tomato Soup", "Total: 240.00",
                "12 Mar 2024 01:30", "Reject", "Accept"), TestApp.texts(first));

        // On a new order, btnNext is the Accept button.
        first.findViewById(R.id.btnNext).performClick();
        // The accepted order leaves the first tab and heads the second tab's list, ahead of orders
        // 1004 to 1006.
        assertEquals(Arrays.asList("Order #1002", "Order #1003"), Rows.names(list(activity, 0, fresh.getAdapter())));
        assertEquals(Arrays.asList("Order #1001", "Order #1004", "Order #1005", "Order #1006"),
                Rows.names(list(activity, 1, null)));
    }

    @Test
    public void aStatusReplyThatArrivesAfterTheScreenClosesIsDropped() throws InterruptedException {
        List<Throwable> crashes = Collections.synchronizedList(new ArrayList<>());
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Crashes on any thread, including the reply thread below, are collected instead of ending
        // the run.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            // The loop runs once for the first tab and once for the second, so each tab's status
            // call is checked.
            for (int position = 0; position < 2; position++) {
                ActivityController<RestaurantOrderActivity> screen = Robolectric.buildActivity(RestaurantOrderActivity.class).setup();
                View first = Rows.of(list(screen.get(), position, null)).get(0);
                List<Runnable> replies = Collections.synchronizedList(new ArrayList<>());
                // The hook is installed after the list has loaded, so only the status call from
                // the click below is queued.
                RxJavaHooks.setOnNewThreadScheduler(s -> Schedulers.from(replies::add));
                first.findViewById(R.id.btnNext).performClick();
                TestApp.waitFor(() -> !replies.isEmpty());
                // The screen is destroyed while its reply is still queued, so the reply arrives at
                // a finished screen.
                screen.destroy();
                // The queued work runs on its own thread and is joined, so any crash it causes is
                // recorded before the check.
                Thread reply = new Thread(() -> replies.forEach(Runnable::run));
                reply.start();
                reply.join();
                // Hooks are reset on each pass so the next screen loads its list normally.
                RxJavaHooks.reset();
            }
        } finally {
            // The original handler and hooks are restored even when the loop throws.
            Thread.setDefaultUncaughtExceptionHandler(handler);
            RxJavaHooks.reset();
        }
        assertEquals(Collections.emptyList(), crashes);
    }

    @Test
    public void aTabWithNoOrdersShowsTheNoDataLayout() {
        // With a user id the backend has no orders for, the first tab loads an empty result.
        new PreferenceManager(RuntimeEnvironment.getApplication())
                .setKeyValueString(PreferenceManager.KEY_REGISTERED_USER_ID, "999");
        RestaurantOrderActivity activity = Robolectric.buildActivity(RestaurantOrderActivity.class).setup().get();
        View page = page(activity, 0);
        TestApp.waitFor(() -> page.findViewById(R.id.layoutNoData).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.recyTopCat).getVisibility());
    }

    @Test
    public void aRowOffersOnlyTheActionsItsStatusAllows() {
        List<OrderHistory> orders = new ArrayList<>();
        for (int status = 0; status <= 5; status++) {
            // Each order's id equals its status, 0 through 5, so a recorded call names the status
            // that produced it.
            orders.add(new Gson().fromJson("{\"restaurant_order_id\":\"" + status + "\",\"order_status\":\"" + status + "\"}",
                    OrderHistory.class));
        }
        UserOrdersAdapter adapter = new UserOrdersAdapter(RuntimeEnvironment.getApplication(), orders);
        List<String> calls = new ArrayList<>();
        adapter.SetUp(new UserOrdersAdapter.OnAdapterItemClick() {
            public void reject(OrderHistory o) { calls.add("reject " + o.getRestaurantOrderId()); }
            public void accept(OrderHistory o) { calls.add("accept " + o.getRestaurantOrderId()); }
            public void prepare(OrderHistory o) { calls.add("prepare " + o.getRestaurantOrderId()); }
            public void dispatch(OrderHistory o) { calls.add("dispatch " + o.getRestaurantOrderId()); }
            public void deliver(OrderHistory o) { calls.add("deliver " + o.getRestaurantOrderId()); }
            public void onClick(OrderHistory o) { calls.add("open " + o.getRestaurantOrderId()); }
        });
        List<List<String>> actions = new ArrayList<>();
        for (int i = 0; i < orders.size(); i++) {
            // Each row binds into its own new holder, so nothing shown for one order carries over
            // to the next.
            UserOrdersAdapter.OrderHolder holder = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
            adapter.onBindViewHolder(holder, i);
            List<String> shown = new ArrayList<>();
            // Buttons are checked reject first, then next, so labels and calls come out in that
            // order.
            for (View button : Arrays.asList(holder.btnReject, holder.btnNext)) {
                if (button.getVisibility() == View.VISIBLE) {
                    shown.add(TestApp.texts(button).get(0));
                    button.performClick();
                }
            }
            actions.add(shown);
        }
        // Status 0 offers Reject and Accept, statuses 1 to 3 offer one forward step each, and
        // statuses 4 and 5 offer no action; for example, status 2 shows only Dispatch.
        assertEquals(Arrays.asList(Arrays.asList("Reject", "Accept"), Collections.singletonList("Prepare"),
                Collections.singletonList("Dispatch"), Collections.singletonList("Deliver"),
                Collections.emptyList(), Collections.emptyList()), actions);
        // Each click reaches the listener method for its status, so status 2's button calls
        // dispatch and records "dispatch 2"; the row itself is never clicked, so no "open" call
        // appears.
        assertEquals(Arrays.asList("reject 0", "accept 0", "prepare 1", "dispatch 2", "deliver 3"), calls);
    }
}
