/*
 * Binds each festival pop-up history record to a card row. Each row's views are looked up once in
 * ViewHolder when onCreateViewHolder inflates the layout, and onBindViewHolder then fills them
 * from the record at that position. Five optional fields each have their own row, hidden when the
 * value is an empty string, while the image, date and status are set for every record. A click
 * listener can be stored through setOnAdapterItemsClickListener.
 */
package com.lordaza.vendor.festivalPopUp

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.lordaza.vendor.R
import com.lordaza.vendor.responses.HistoryListResponse
import com.lordaza.vendor.utils.FincasysTextView
import com.lordaza.vendor.utils.Tools

class FestivalPopUpHistoryAdapter(
    var context: Context, var historyList: MutableList<HistoryListResponse.History>
) : RecyclerView.Adapter<FestivalPopUpHistoryAdapter.ViewHolder>() {

    /**
     * Stays null until setOnAdapterItemsClickListener is called.
     */
    private var onAdapterItemClick: OnAdapterItemClick? = null;

    /**
     * Holds the row's views so binding does not search the layout again each time a row is reused.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val cardImageView: ImageView = itemView.findViewById(R.id.cardImageView)
        internal val lytTitle: LinearLayout = itemView.findViewById(R.id.lytTitle)
        internal val txtTitle: FincasysTextView = itemView.findViewById(R.id.txtTitle)
        internal val lytDesc: LinearLayout = itemView.findViewById(R.id.lytDesc)
        internal val txtDesc: FincasysTextView = itemView.findViewById(R.id.txtDesc)
        internal val lytYouTube: LinearLayout = itemView.findViewById(R.id.lytYouTube)
        internal val txtYoutubeUrl: FincasysTextView = itemView.findViewById(R.id.txtYoutubeUrl)
        internal val lytPage: LinearLayout = itemView.findViewById(R.id.lytPage)
        internal val txtPageUrl: FincasysTextView = itemView.findViewById(R.id.txtPageUrl)
        internal val lytMobile: LinearLayout = itemView.findViewById(R.id.lytMobile)
        internal val txtMobileNumber: FincasysTextView = itemView.findViewById(R.id.txtMobileNumber)
        internal val txtDate: FincasysTextView = itemView.findViewById(R.id.txtDate)
        internal val txtStatus: FincasysTextView = itemView.findViewById(R.id.txtStatus)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the row's layout params are resolved against it.
        val v: View =
            LayoutInflater.from(parent.context).inflate(R.layout.raw_history_festival_plan, parent, false)
        return ViewHolder(v)
    }

    fun setOnAdapterItemsClickListener(onAdapterItemClick: OnAdapterItemClick?) {
        this.onAdapterItemClick = onAdapterItemClick
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Every field sets visibility in both branches because holders are recycled: if item 0 has
        // an empty title its lytTitle is hidden, and when that holder is later bound to an item
        // with a title the else branch must make it visible again.
        if (historyList[position].title == ""){
            holder.lytTitle.visibility = View.GONE
        }else{
            holder.lytTitle.visibility = View.VISIBLE
            holder.txtTitle.text = historyList[position].title
        }
        if (historyList[position].desc == ""){
            holder.lytDesc.visibility = View.GONE
        }else{
            holder.lytDesc.visibility = View.VISIBLE
            holder.txtDesc.text = historyList[position].desc
        }
        if (historyList[position].youtubeUrl == ""){
            holder.lytYouTube.visibility = View.GONE
        }else{
            holder.lytYouTube.visibility = View.VISIBLE
            holder.txtYoutubeUrl.text = historyList[position].youtubeUrl
        }
        if (historyList[position].pageUrl == ""){
            holder.lytPage.visibility = View.GONE
        }else{
            holder.lytPage.visibility = View.VISIBLE
            holder.txtPageUrl.text = historyList[position].pageUrl
        }
        if (historyList[position].mobileNumber == ""){
            holder.lytMobile.visibility = View.GONE
        }else{
            holder.lytMobile.visibility = View.VISIBLE
            holder.txtMobileNumber.text = historyList[position].mobileNumber
        }

        // imageUrl is passed as it is, without the empty check the text fields above get.
        Tools.displayImage(
            context, holder.cardImageView,
            historyList[position].imageUrl
        )

        holder.txtDate.text = historyList[position].createdDate
        holder.txtStatus.text = historyList[position].historyStatus
    }

    /**
     * The count reads the list the adapter was built with, so it follows that same list object.
     */
    override fun getItemCount(): Int {
        return historyList.size
    }

    /**
     * Callback for a row action, carrying the position and the record there, which may be null.
     */
    interface OnAdapterItemClick {
        fun onViewMoreClick(position: Int, plan: HistoryListResponse.History?)
    }

}
