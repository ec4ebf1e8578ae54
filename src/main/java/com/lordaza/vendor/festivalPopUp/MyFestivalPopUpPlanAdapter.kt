/*
 * Binds the vendor's MyFestivalPopUpPlanList.FestivalPopUpPlan items to raw_plan rows, each
 * showing the plan name, its date range and the transaction amount, with a view label. A button
 * tap goes to the optional OnAdapterItemClick listener with the row's position and plan. That
 * listener is read only when the tap happens.
 */
package com.lordaza.vendor.festivalPopUp

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lordaza.vendor.R
import com.lordaza.vendor.responses.MyFestivalPopUpPlanList

/** Rows of the vendor's festival pop-up plans: name, amount and dates; view opens the history. */
class MyFestivalPopUpPlanAdapter(
    private val planList: List<MyFestivalPopUpPlanList.FestivalPopUpPlan>
) : RecyclerView.Adapter<MyFestivalPopUpPlanAdapter.ViewHolder>() {

    /**
     * Null means taps are ignored; the fragment sets it right after attaching the adapter.
     */
    private var onAdapterItemClick: OnAdapterItemClick? = null

    /**
     * Holds the raw_plan views shared with the plans-on-offer rows.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val txtPlanName: TextView = itemView.findViewById(R.id.txtPlanName)
        internal val txtPlanDesc: TextView = itemView.findViewById(R.id.txtPlanDesc)
        internal val txtPlanAmount: TextView = itemView.findViewById(R.id.txtPlanAmount)
        internal val btnPlanAction: Button = itemView.findViewById(R.id.btnPlanAction)
    }

    /**
     * The row is inflated unattached because RecyclerView adds it to the list itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.raw_plan, parent, false))

    fun setOnAdapterItemsClickListener(onAdapterItemClick: OnAdapterItemClick?) {
        this.onAdapterItemClick = onAdapterItemClick
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val plan = planList[position]
        holder.txtPlanName.text = plan.planName
        // The description slot carries the dates as "<start> - <end>", taken straight from the
        // response.
        holder.txtPlanDesc.text = "${plan.startDate} - ${plan.endDate}"
        // The transaction amount is shown rather than a list price.
        holder.txtPlanAmount.text = plan.currencySymbol + plan.transactionAmount
        holder.btnPlanAction.setText(R.string.plan_view)
        // Passing the plan lets the caller read its ids for the history screen.
        holder.btnPlanAction.setOnClickListener { onAdapterItemClick?.onViewMoreClick(position, plan) }
    }

    override fun getItemCount(): Int = planList.size

    interface OnAdapterItemClick {
        fun onViewMoreClick(position: Int, plan: MyFestivalPopUpPlanList.FestivalPopUpPlan)
    }
}
