/*
 * Loads a list of restaurant orders from the server using list filter "1" and lets the vendor
 * change an order's status from its row. onViewCreated builds the RestCall service from the stored
 * base URL and binds the list, spinner and empty-state views. Every onResume then calls
 * getCallOrders, which runs the request on an IO thread and posts each view change back to the UI
 * thread. An action on a row calls callChangeStatus, and a successful change calls getCallOrders
 * again so the row shows its new status.
 */
package com.lordaza.vendor.restaurant;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lordaza.vendor.AppLevel;
import com.lordaza.vendor.R;
import com.lordaza.vendor.network.RestCall;
import com.lordaza.vendor.network.RestClient;
import com.lordaza.vendor.responses.CommonResponse;
import com.lordaza.vendor.responses.RestaurantOrderListResponse;
import com.lordaza.vendor.utils.PreferenceManager;
import com.lordaza.vendor.utils.Tools;
import com.lordaza.vendor.utils.VariableBag;

import java.util.Objects;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class CurrentOrderFragment extends Fragment {
/**
 * Only one of the list, the spinner and the empty-state block is meant to show at a time, so each
 * branch below sets all three together.
 */
RecyclerView recyTopCat;
    ProgressBar psBar;
    LinearLayout layoutNoData;

    public PreferenceManager preferenceManager;
    /**
     * Assigned in onViewCreated, so getCallOrders and callChangeStatus must not run before the
     * view has been created.
     */
    public RestCall restCall;
    public Tools tools;

    /**
     * Sent to getRestaurantOrderList as the list filter, and this value sets which orders this
     * screen lists.
     */
    String position="1";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_user_order, container, false);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        preferenceManager = new PreferenceManager(AppLevel.getInstence());
        String baseUrl = preferenceManager.getBaseUrl();
        // Throws NullPointerException at once when no base URL is stored, instead of building the
        // service with a null address.
        Objects.requireNonNull(baseUrl);
        restCall = RestClient.createService(RestCall.class, baseUrl);
        tools=new Tools(requireActivity());
        recyTopCat=view.findViewById(R.id.recyTopCat);
        layoutNoData=view.findViewById(R.id.layoutNoData);
        psBar=view.findViewById(R.id.psBar);
        recyTopCat.setLayoutManager(new LinearLayoutManager(requireActivity()));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Fetching here, not once in onViewCreated, means the list is loaded again each time the
        // screen comes back into view.
        getCallOrders();
    }

    public void getCallOrders() {
        // While the request is in flight only the spinner shows; a callback then replaces it with
        // the list or the empty-state block.
        psBar.setVisibility(View.VISIBLE);
        layoutNoData.setVisibility(View.GONE);
        recyTopCat.setVisibility(View.GONE);
        // The user id, filter, language id and parent service provider id come from preferences.
        // Results arrive on a new worker thread, so the callbacks post view changes through
        // runOnUiThread.
        restCall.getRestaurantOrderList("getRestaurantOrderList",  preferenceManager.getRegisteredUserId(),position,preferenceManager.getLanguageId(),
                        preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<RestaurantOrderListResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request is shown the same way as an empty list. The visibility
                        // check skips the update when the fragment is hidden or detached, because
                        // requireActivity throws when no activity is attached.
                        if (CurrentOrderFragment.this.isVisible()) {
                            CurrentOrderFragment.this.requireActivity().runOnUiThread(() -> {
                                psBar.setVisibility(View.GONE);
                                layoutNoData.setVisibility(View.VISIBLE);
                                recyTopCat.setVisibility(View.GONE);
                            });
                        }
                    }

                    @Override
                    public void onNext(final RestaurantOrderListResponse response) {
                        if (CurrentOrderFragment.this.isVisible()) {
                            CurrentOrderFragment.this.requireActivity().runOnUiThread(() -> {
                                // Only a non-null response with at least one order shows the list.
                                // A null response, a null list or an empty list all fall through
                                // to the empty-state block.
                                if (response != null && response.getOrderHistory() != null && response.getOrderHistory().size() > 0) {
                                    psBar.setVisibility(View.GONE);
                                    layoutNoData.setVisibility(View.GONE);
                                    recyTopCat.setVisibility(View.VISIBLE);


                                    // A new adapter is built for each response, so the listener
                                    // below is attached again on every reload.
                                    UserOrdersAdapter userOrdersAdapter = new UserOrdersAdapter(CurrentOrderFragment.this.requireActivity(),
                                            response.getOrderHistory());
                                    recyTopCat.setAdapter(userOrdersAdapter);
                                    userOrdersAdapter.SetUp(new UserOrdersAdapter.OnAdapterItemClick() {
                                        @Override
                                        public void reject(RestaurantOrderListResponse.OrderHistory orderHistory) {
                                            // Each action sends a fixed target code with the row's
                                            // order id and its status as shown: reject "5", accept
                                            // "1", prepare "2", dispatch "3", deliver "4".
                                            callChangeStatus("5",orderHistory.getRestaurantOrderId(),orderHistory.getOrderStatus());

                                        }

                                        @Override
                                        public void accept(RestaurantOrderListResponse.OrderHistory orderHistory) {
                                            callChangeStatus("1",orderHistory.getRestaurantOrderId(),orderHistory.getOrderStatus());

                                        }

                                        @Override
                                        public void prepare(RestaurantOrderListResponse.OrderHistory orderHistory) {
                                            callChangeStatus("2",orderHistory.getRestaurantOrderId(),orderHistory.getOrderStatus());

                                        }

                                        @Override
                                        public void dispatch(RestaurantOrderListResponse.OrderHistory orderHistory) {
                                            callChangeStatus("3",orderHistory.getRestaurantOrderId(),orderHistory.getOrderStatus());

                                        }

                                        @Override
                                        public void deliver(RestaurantOrderListResponse.OrderHistory orderHistory) {
                                            callChangeStatus("4",orderHistory.getRestaurantOrderId(),orderHistory.getOrderStatus());

                                        }

                                        @Override
                                        public void onClick(RestaurantOrderListResponse.OrderHistory orderHistory) {

                                        }
                                    });



                                } else {
                                    psBar.setVisibility(View.GONE);
                                    layoutNoData.setVisibility(View.VISIBLE);
                                    recyTopCat.setVisibility(View.GONE);
                                }
                            });
                        }
                    }
                });
    }


    /**
     * status is the target code, and OrderStatus is the order's status as it was when the row was
     * shown.
     */
    private void callChangeStatus(String status,String orderId,String OrderStatus){
        // The loading indicator stays up until onError or onNext stops it, and onCompleted does
        // nothing.
        tools.showLoading();
        restCall.changeOrderStatus("changeOrderStatus",
                        preferenceManager.getRegisteredUserId(),
                        orderId, status, OrderStatus,
                        preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isAdded()) return;
                        // On failure only the indicator is stopped, and the list keeps the old
                        // status.
                        requireActivity().runOnUiThread(() -> tools.stopLoading());
                    }

                    @Override
                    public void onNext(CommonResponse commonResponse) {
                        if (!isAdded()) return;
                        requireActivity().runOnUiThread(() -> {
                                    tools.stopLoading();
                                    // After a successful change the list is fetched again so the
                                    // row shows its new status. The response body itself is not
                                    // read.
                                    getCallOrders();
                                }
                        );
                    }
                });
    }
}
