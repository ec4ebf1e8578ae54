/*
 * Binds a list of restaurant products to rows of the raw_restaurant_item layout. Each bind fills
 * the texts, sets the switch from the product's status, and wires the switch, delete icon and row
 * to the one OnAdapterItemClick given by SetUp. The adapter only reports taps and toggles; the
 * listener must change the data and refresh the list. ItemHolder is also used by
 * SubCategoryListAdapter.
 */
package com.lordaza.vendor.restaurant

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.lordaza.vendor.R
import com.lordaza.vendor.responses.ProductListResponse

/**
 * One row per product: name, price, variant, a veg mark, a switch for its active state and a
 * delete button. A tap on the row opens it for editing.
 */
class ProductListAdapter(
    private val context: Context,
    private val products: List<ProductListResponse.RestaurantProduct>
) : RecyclerView.Adapter<ProductListAdapter.ItemHolder>() {
    /**
     * Null until SetUp; taps and toggles are dropped by the safe calls until then.
     */
    private var onAdapterItemClick: OnAdapterItemClick? = null

    /**
     * Each method receives the bound product; onActiveDeactive also gets the switch's new state as
     * "1" or "0".
     */
    interface OnAdapterItemClick {
        fun onClick(position: Int, workReport: ProductListResponse.RestaurantProduct)
        fun onDelete(position: Int, workReport: ProductListResponse.RestaurantProduct)
        fun onActiveDeactive(status: String, workReport: ProductListResponse.RestaurantProduct)
    }

    fun SetUp(onAdapterItemClick: OnAdapterItemClick) {
        this.onAdapterItemClick = onAdapterItemClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
        ItemHolder(LayoutInflater.from(context).inflate(R.layout.raw_restaurant_item, parent, false))

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val product = products[position]
        // Only the exact string "1" counts as veg, so null or any other value shows "Non-veg" in
        // red.
        val veg = product.isVeg == "1"
        holder.tvName.text = product.restaurantProductName
        holder.tvPrice.text = "Price: " + product.restaurantProductPrice
        holder.tvVariant.text = product.restaurantProductVariant
        // The variant line collapses when there is no variant, so the row does not keep an empty
        // gap.
        holder.tvVariant.visibility = if (product.restaurantProductVariant.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.tvVeg.text = if (veg) "Veg" else "Non-veg"
        holder.tvVeg.setTextColor(if (veg) Color.parseColor("#2E7D32") else Color.parseColor("#C62828"))
        // A recycled holder still has the previous product's listener; it is cleared first so
        // setting isChecked does not report a toggle for that other product.
        holder.switchActive.setOnCheckedChangeListener(null)
        holder.switchActive.isChecked = product.restaurantProductStatus == "1"
        // Reports the new state only. The product's status field is left as it was until the
        // listener reloads it.
        holder.switchActive.setOnCheckedChangeListener { _, checked ->
            onAdapterItemClick?.onActiveDeactive(if (checked) "1" else "0", product)
        }
        // adapterPosition is read at tap time, so it follows moves made after binding and is -1 if
        // the row has been removed.
        holder.imgDelete.setOnClickListener { onAdapterItemClick?.onDelete(holder.adapterPosition, product) }
        holder.itemView.setOnClickListener { onAdapterItemClick?.onClick(holder.adapterPosition, product) }
    }

    /**
     * The list is read as given, so the adapter only sees changes when notified.
     */
    override fun getItemCount(): Int = products.size

    /**
     * Looks up the row's views once per holder; SubCategoryListAdapter reuses it and hides the
     * product-only lines.
     */
    class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvName: TextView = view.findViewById(R.id.tvName)
        val tvPrice: TextView = view.findViewById(R.id.tvPrice)
        val tvVariant: TextView = view.findViewById(R.id.tvVariant)
        val tvVeg: TextView = view.findViewById(R.id.tvVeg)
        val switchActive: SwitchCompat = view.findViewById(R.id.switchActive)
        val imgDelete: ImageView = view.findViewById(R.id.imgDelete)
    }
}
