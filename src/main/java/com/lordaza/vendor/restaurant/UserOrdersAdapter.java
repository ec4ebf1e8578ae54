/*
 * Binds restaurant orders to rows showing number, status, customer, items, total and date. The
 * status string is parsed to an index into STATUS_NAMES and NEXT_ACTIONS, and that index decides
 * which buttons appear and which callback the next button calls. All actions go to the
 * OnAdapterItemClick set through SetUp, which does the request and refreshes the list.
 */
package com.lordaza.vendor.restaurant;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lordaza.vendor.R;
import com.lordaza.vendor.responses.RestaurantOrderListResponse.OrderHistory;

import java.util.List;

/**
 * One row per restaurant order, with only the actions its status allows: a new order can be
 * accepted or rejected, then it is prepared, dispatched and delivered, one step at a time.
 */
public class UserOrdersAdapter extends RecyclerView.Adapter<UserOrdersAdapter.OrderHolder> {
    /**
     * Indexed by status number 0 to 5; the position of each name is its status value.
     */
    private static final String[] STATUS_NAMES = {"New", "Accepted", "Preparing", "Dispatched", "Delivered", "Rejected"};
    /**
     * Indexed by status. Only statuses 0 to 3 have a next step, and 4 and 5 have none.
     */
    private static final String[] NEXT_ACTIONS = {"Accept", "Prepare", "Dispatch", "Deliver"};

    private final Context context;
    private final List<OrderHistory> orders;
    /**
     * SetUp must be called before any row is tapped, because the click lambdas call this without a
     * null check.
     */
    private OnAdapterItemClick onAdapterItemClick;

    public UserOrdersAdapter(Context context, List<OrderHistory> orders) {
        this.context = context;
        this.orders = orders;
    }

    public void SetUp(OnAdapterItemClick onAdapterItemClick) {
        this.onAdapterItemClick = onAdapterItemClick;
    }

    @NonNull
    @Override
    public OrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OrderHolder(LayoutInflater.from(context).inflate(R.layout.raw_restaurant_order, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OrderHolder holder, int position) {
        OrderHistory order = orders.get(position);
        // order_status must be a whole number from 0 to 5. Other text throws
        // NumberFormatException, and a number above 5 throws ArrayIndexOutOfBoundsException when
        // the name is read.
        int status = Integer.parseInt(order.getOrderStatus());
        holder.tvOrderNo.setText("Order #" + order.getOrderNo());
        holder.tvStatus.setText(STATUS_NAMES[status]);
        holder.tvCustomerName.setText(order.getCustomerName());
        holder.tvItems.setText(order.getOrderItems());
        holder.tvTotal.setText("Total: " + order.getOrderTotal());
        holder.tvDate.setText(order.getOrderDate());
        // Reject is offered only for a new order, status 0.
        holder.btnReject.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
        // For example, status 2 shows "Dispatch"; status 4 or 5 hides the button.
        holder.btnNext.setVisibility(status < NEXT_ACTIONS.length ? View.VISIBLE : View.GONE);
        if (status < NEXT_ACTIONS.length) {
            holder.btnNext.setText(NEXT_ACTIONS[status]);
        }
        holder.btnReject.setOnClickListener(v -> onAdapterItemClick.reject(order));
        // status is captured at bind time. The last branch is reached only for status 3, because
        // the button is hidden for 4 and 5.
        holder.btnNext.setOnClickListener(v -> {
            if (status == 0) {
                onAdapterItemClick.accept(order);
            } else if (status == 1) {
                onAdapterItemClick.prepare(order);
            } else if (status == 2) {
                onAdapterItemClick.dispatch(order);
            } else {
                onAdapterItemClick.deliver(order);
            }
        });
        // A tap on the row itself passes the order on, separate from the status buttons.
        holder.itemView.setOnClickListener(v -> onAdapterItemClick.onClick(order));
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    public interface OnAdapterItemClick {
        void reject(OrderHistory orderHistory);

        void accept(OrderHistory orderHistory);

        void prepare(OrderHistory orderHistory);

        void dispatch(OrderHistory orderHistory);

        void deliver(OrderHistory orderHistory);

        void onClick(OrderHistory orderHistory);
    }

    /**
     * Holds the row's views, found once per holder.
     */
    static class OrderHolder extends RecyclerView.ViewHolder {
        final TextView tvOrderNo, tvStatus, tvCustomerName, tvItems, tvTotal, tvDate;
        final Button btnReject, btnNext;

        OrderHolder(View view) {
            super(view);
            tvOrderNo = view.findViewById(R.id.tvOrderNo);
            tvStatus = view.findViewById(R.id.tvStatus);
            tvCustomerName = view.findViewById(R.id.tvCustomerName);
            tvItems = view.findViewById(R.id.tvItems);
            tvTotal = view.findViewById(R.id.tvTotal);
            tvDate = view.findViewById(R.id.tvDate);
            btnReject = view.findViewById(R.id.btnReject);
            btnNext = view.findViewById(R.id.btnNext);
        }
    }
}
