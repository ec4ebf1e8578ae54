/*
 * Binds shownList, which starts as the full memberList and is replaced by search with a filtered
 * copy or the full list again. Deletion is not done here: each row's delete icon passes its member
 * to the MemberInterface registered through setUpMemberInterface, and before one is registered a
 * tap does nothing.
 */
package com.lordaza.vendor.newTheme.myTeam.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.lordaza.vendor.R
import com.lordaza.vendor.newTheme.myTeam.Response.GetMemberListResponse
import com.lordaza.vendor.utils.FincasysTextView

/**
 * One row per team member: name, phone with country code, email and a delete control that hands
 * the member to the callback. search narrows the shown rows.
 */
class TeamAdapter(
    context: Context, private val memberList: List<GetMemberListResponse.TeamMember>
) : RecyclerView.Adapter<TeamAdapter.ViewHolder>() {

    /**
     * This class never alters memberList, so each search filters the full list instead of
     * narrowing the previous result; typing "an" and then "a" widens the rows again.
     */
    private var shownList: List<GetMemberListResponse.TeamMember> = memberList
    private var memberInterface: MemberInterface? = null

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val tvMemberName: FincasysTextView = itemView.findViewById(R.id.tvMemberName)
        internal val tvMemberPhone: FincasysTextView = itemView.findViewById(R.id.tvMemberPhone)
        internal val tvMemberEmail: FincasysTextView = itemView.findViewById(R.id.tvMemberEmail)
        internal val ivDeleteMember: ImageView = itemView.findViewById(R.id.ivDeleteMember)
    }

    fun setUpMemberInterface(memberInterface: MemberInterface) {
        this.memberInterface = memberInterface
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v: View = LayoutInflater.from(parent.context).inflate(R.layout.item_team_member, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val member = shownList[position]
        holder.tvMemberName.text = member.teamMemberName
        holder.tvMemberPhone.text = member.teamMemberCountryCode + " " + member.teamMemberPhone
        holder.tvMemberEmail.text = member.teamMemberEmail
        // Set on every bind because holders are recycled; the lambda captures this position's
        // member, so a reused holder deletes the member it now shows.
        holder.ivDeleteMember.setOnClickListener { memberInterface?.onDelete(member) }
    }

    override fun getItemCount(): Int {
        return shownList.size
    }

    /**
     * Keeps the members whose name, phone or email contains the text, ignoring case; empty text
     * shows them all. With none left, noData shows and the list hides.
     */
    fun search(text: CharSequence, noData: RelativeLayout?, list: RecyclerView?) {
        // Example: text "an" keeps a member named "Dana" or one whose email holds "AN", but drops
        // one that matches only on country code, since that field is not searched.
        shownList = if (text.isEmpty()) memberList else memberList.filter { member ->
            listOf(member.teamMemberName, member.teamMemberPhone, member.teamMemberEmail)
                .any { it.contains(text, ignoreCase = true) }
        }
        // Both views are nullable; a null one is skipped while the other still updates.
        noData?.visibility = if (shownList.isEmpty()) View.VISIBLE else View.GONE
        list?.visibility = if (shownList.isEmpty()) View.GONE else View.VISIBLE
        // Full refresh, since filtering can change rows at any position.
        notifyDataSetChanged()
    }

    /**
     * As a fun interface it accepts a Kotlin lambda in setUpMemberInterface.
     */
    fun interface MemberInterface {
        fun onDelete(member: GetMemberListResponse.TeamMember)
    }
}
