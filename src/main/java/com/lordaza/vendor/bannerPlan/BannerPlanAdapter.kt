/*
 * Binds a fixed list of BannerListResponse.BannerPlan items to raw_plan rows and reports a tap on
 * a row's button through an OnAdapterItemClick listener. The listener is read at tap time rather
 * than at bind time, so it can be set after the list is attached. With no listener set, a tap does
 * nothing.
 */
package com.lordaza.vendor.bannerPlan

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lordaza.vendor.R
import com.lordaza.vendor.responses.BannerListResponse

/** Rows of the banner plans on offer: name, description and price; buy picks the plan. */
class BannerPlanAdapter(
    context: Context, private val planList: List<BannerListResponse.BannerPlan>
) : RecyclerView.Adapter<BannerPlanAdapter.ViewHolder>() {

    /**
     * Stays null until setOnAdapterItemsClickListener is called, and the safe call in the click
     * lambda copes with that.
     */
    private var onAdapterItemClick: OnAdapterItemClick? = null

    /**
     * Holds the four views of raw_plan so that binding a row needs no repeated lookups.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val txtPlanName: TextView = itemView.findViewById(R.id.txtPlanName)
        internal val txtPlanDesc: TextView = itemView.findViewById(R.id.txtPlanDesc)
        internal val txtPlanAmount: TextView = itemView.findViewById(R.id.txtPlanAmount)
        internal val btnPlanAction: Button = itemView.findViewById(R.id.btnPlanAction)
    }

    /**
     * attachToRoot is false because RecyclerView adds the row to its parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.raw_plan, parent, false))

    fun setOnAdapterItemsClickListener(onAdapterItemClick: OnAdapterItemClick?) {
        this.onAdapterItemClick = onAdapterItemClick
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val plan = planList[position]
        holder.txtPlanName.text = plan.planName
        holder.txtPlanDesc.text = plan.planDesc
        // Symbol and amount are joined with no space, so "$" and "499.00" show as "$499.00".
        holder.txtPlanAmount.text = plan.currencySymbol + plan.planAmount
        holder.btnPlanAction.setText(R.string.plan_buy)
        // The position and plan are captured when the row is bound, so the callback gets the plan
        // without indexing the list again.
        holder.btnPlanAction.setOnClickListener { onAdapterItemClick?.onViewMoreClick(position, plan) }
    }

    override fun getItemCount(): Int = planList.size

    interface OnAdapterItemClick {
        fun onViewMoreClick(position: Int, plan: BannerListResponse.BannerPlan)
    }
}
