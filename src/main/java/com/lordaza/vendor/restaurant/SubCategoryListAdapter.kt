/*
 * Binds restaurant subcategories to rows of the product row layout, reusing
 * ProductListAdapter.ItemHolder. Each holder hides the price, variant and veg lines when it is
 * created, and each bind sets the name and the active switch and wires the delete icon and row.
 * Changes go through the OnAdapterItemClick given by SetUp, which has to update the data itself.
 */
package com.lordaza.vendor.restaurant

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lordaza.vendor.R
import com.lordaza.vendor.responses.ProductSubCategoryListResponse

/**
 * One row per subcategory: its name, a switch for its active state and a delete button. A tap on
 * the row opens it for editing. Shares the product row's layout without the product lines.
 */
class SubCategoryListAdapter(
    private val context: Context,
    private val subCategories: List<ProductSubCategoryListResponse.RestaurantSubCategory>
) : RecyclerView.Adapter<ProductListAdapter.ItemHolder>() {
    /**
     * Null until SetUp, so earlier taps and toggles go nowhere.
     */
    private var onAdapterItemClick: OnAdapterItemClick? = null

    /**
     * Same shape as the product callbacks, but each method receives a subcategory.
     */
    interface OnAdapterItemClick {
        fun onClick(position: Int, workReport: ProductSubCategoryListResponse.RestaurantSubCategory)
        fun onDelete(position: Int, workReport: ProductSubCategoryListResponse.RestaurantSubCategory)
        fun onActiveDeactive(status: String, workReport: ProductSubCategoryListResponse.RestaurantSubCategory)
    }

    fun SetUp(onAdapterItemClick: OnAdapterItemClick) {
        this.onAdapterItemClick = onAdapterItemClick
    }

    /**
     * Product-only lines are hidden once, at creation: these holders are only ever bound here, so
     * nothing turns them back on.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductListAdapter.ItemHolder {
        val holder = ProductListAdapter.ItemHolder(
            LayoutInflater.from(context).inflate(R.layout.raw_restaurant_item, parent, false)
        )
        holder.tvPrice.visibility = View.GONE
        holder.tvVariant.visibility = View.GONE
        holder.tvVeg.visibility = View.GONE
        return holder
    }

    override fun onBindViewHolder(holder: ProductListAdapter.ItemHolder, position: Int) {
        val subCategory = subCategories[position]
        holder.tvName.text = subCategory.restaurantProductSubCategoryName
        // The old listener is cleared so that setting the recycled switch does not fire a toggle
        // for the row's previous subcategory.
        holder.switchActive.setOnCheckedChangeListener(null)
        holder.switchActive.isChecked = subCategory.restaurantProductSubCategoryStatus == "1"
        holder.switchActive.setOnCheckedChangeListener { _, checked ->
            onAdapterItemClick?.onActiveDeactive(if (checked) "1" else "0", subCategory)
        }
        // The position is taken at tap time and can be -1 once the row has left the list.
        holder.imgDelete.setOnClickListener { onAdapterItemClick?.onDelete(holder.adapterPosition, subCategory) }
        holder.itemView.setOnClickListener { onAdapterItemClick?.onClick(holder.adapterPosition, subCategory) }
    }

    override fun getItemCount(): Int = subCategories.size
}
