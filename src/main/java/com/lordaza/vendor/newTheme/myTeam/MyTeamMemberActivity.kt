/*
 * Shows the signed-in user's team members in a list and lets the user search, add and delete them.
 * Each load calls the REST service with the registered user id on the io scheduler, then hops to
 * the UI thread to bind a fresh TeamAdapter or show the empty state. Adding through
 * AddTeamMemberDialogFragment and deleting after a confirmation dialog both end by calling the
 * same load again. onCreate must set restCall, tools and preferenceManager before any request
 * runs, because every call dereferences them with !!, and teamAdapter stays null until the first
 * successful load.
 */
package com.lordaza.vendor.newTheme.myTeam

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lordaza.vendor.R
import com.lordaza.vendor.dialog.AwesomeDialog
import com.lordaza.vendor.dialog.body
import com.lordaza.vendor.dialog.icon
import com.lordaza.vendor.dialog.onNegative
import com.lordaza.vendor.dialog.onPositive
import com.lordaza.vendor.dialog.position
import com.lordaza.vendor.dialog.title
import com.lordaza.vendor.network.RestCall
import com.lordaza.vendor.network.RestClient
import com.lordaza.vendor.newTheme.myTeam.Response.GetMemberListResponse
import com.lordaza.vendor.newTheme.myTeam.Response.MemberDeleteListResponse
import com.lordaza.vendor.newTheme.myTeam.adapter.TeamAdapter
import com.lordaza.vendor.newTheme.myTeam.fragment.AddTeamMemberDialogFragment
import com.lordaza.vendor.utils.FincasysEditText
import com.lordaza.vendor.utils.FincasysTextView
import com.lordaza.vendor.utils.PreferenceManager
import com.lordaza.vendor.utils.Tools
import com.lordaza.vendor.utils.VariableBag
import com.google.android.material.floatingactionbutton.FloatingActionButton
import rx.Single
import rx.Subscriber
import rx.schedulers.Schedulers

class MyTeamMemberActivity : AppCompatActivity() {
    var rcvTeamMember: RecyclerView? = null
    var refreshMember: SwipeRefreshLayout? = null
    var imgMemberBack: ImageView? = null
    /**
     * lateinit because the field is only assigned in onCreate; reading it earlier throws.
     */
    private lateinit var etSearchMember: FincasysEditText
    var preferenceManager: PreferenceManager? = null
    var restCall: RestCall? = null
    var tools: Tools? = null
    var teamAdapter: TeamAdapter? = null
    private var tvNoDataFound: FincasysTextView? = null
    var relativeNoDataFound: RelativeLayout? = null
    var imgSearchBar: ImageView? = null
    var imgCloseSearch: ImageView? = null
    var llSearchbar: RelativeLayout? = null
    var fabAddMember: FloatingActionButton? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_team_member)
        rcvTeamMember = findViewById(R.id.rcvTeamMember)
        imgMemberBack = findViewById(R.id.imgMemberBack)
        etSearchMember = findViewById(R.id.etSearchMember)
        relativeNoDataFound = findViewById(R.id.relativeNoDataFound)
        imgSearchBar = findViewById(R.id.imgSearchBar)
        imgCloseSearch = findViewById(R.id.imgCloseSearch)
        llSearchbar = findViewById(R.id.llSearchbar)
        fabAddMember = findViewById(R.id.fabAddMember)
        refreshMember = findViewById(R.id.refreshMember)
        tools = Tools(this)
        preferenceManager = PreferenceManager(this)
        // Both !! operators throw if the preferences hold no base URL, so the activity cannot
        // start without one.
        val baseURL: String = preferenceManager!!.getBaseUrl()!!
        restCall = RestClient.createService(RestCall::class.java, baseURL)
        // The first load runs before the listeners are attached; its results arrive later on the
        // UI thread.
        GetTeamMemberSpCall()
        imgMemberBack!!.setOnClickListener { finish() }
        refreshMember!!.setOnRefreshListener {
            GetTeamMemberSpCall()
            // The swipe spinner is stopped right after the request starts, not when it finishes;
            // the Tools loading indicator covers the request itself.
            refreshMember!!.setRefreshing(false)
        }
        etSearchMember.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Until a load has succeeded there is no adapter, so typing changes only the text
                // and icons, not the list.
                if (teamAdapter != null) {
                    imgCloseSearch!!.visibility = View.VISIBLE
                    imgSearchBar!!.visibility = View.GONE
                    teamAdapter!!.search(
                        s,
                        relativeNoDataFound,
                        rcvTeamMember
                    )
                }
                // count is the number of characters inserted by this change, so any edit that only
                // removes text, such as one backspace on "ab", gives 0 and brings back the search
                // icon even though "a" remains.
                if (count < 1) {
                    imgCloseSearch!!.visibility = View.GONE
                    imgSearchBar!!.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        imgCloseSearch!!.setOnClickListener {
            // Clearing the text fires onTextChanged with empty text, which passes "" to the
            // adapter search and resets the icons through the count check.
            etSearchMember.setText("")
            imgCloseSearch!!.visibility = View.GONE
            Tools.hideSoftKeyboard(this)
        }
        fabAddMember!!.setOnClickListener {
            val fm: FragmentManager = supportFragmentManager
            val ft = fm.beginTransaction()
            val memberDialogFragment = AddTeamMemberDialogFragment()
            memberDialogFragment.show(ft, "#tag")
            // isCancelable is set after show() but before the fragment's dialog is normally
            // created, and it keeps the user from dismissing the form by tapping outside or
            // pressing back.
            memberDialogFragment.isCancelable = false
            // The fragment calls dataClick to report a change, and the activity answers by
            // reloading the whole list from the server.
            memberDialogFragment.setupInterface(object :
                    AddTeamMemberDialogFragment.DataClick {

                override fun dataClick() {
                    GetTeamMemberSpCall()
                }
            })
        }
        // Hide the add button while the list scrolls and show it again once scrolling stops
        rcvTeamMember!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // && binds tighter than ||, so this reads dy > 0 || (dy < 0 && isShown): scrolling
                // down (dy = 5) always hides, and scrolling up (dy = -5) hides only while the
                // button is showing.
                if (dy > 0 || dy < 0 && fabAddMember!!.isShown) {
                    fabAddMember!!.hide()
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The button comes back only when the list stops moving, so a fling keeps it
                // hidden until it settles.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    fabAddMember!!.show()
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
    }

    /**
     * Called from the adapter's member callback with that member's id; only the positive button
     * starts the delete, and the negative button just closes.
     */
    fun getDialogDelete(member_id: String) {
        AwesomeDialog.build(this)
            .title(resources.getString(R.string.delete))
            .body(resources.getString(R.string.delete_single_message_member))
            .icon(R.drawable.ic_baseline_delete_24)
            .position(AwesomeDialog.POSITIONS.CENTER)
            .onPositive(resources.getString(R.string.delete), R.drawable.layout_rounded_red) {
                DeleteTeamMemberSpCall(member_id)
            }
            .onNegative(resources.getString(R.string.cancel)) {
            }
    }

    /**
     * Uses the "getTeamMemberSp" action with the registered user id; results are observed on a new
     * thread, so each callback must post to the UI thread before touching views.
     */
    fun GetTeamMemberSpCall() {
        tools!!.showLoading()
        val responseCall: Single<GetMemberListResponse> = restCall!!
            .GetTeamMemberSp(
                "getTeamMemberSp",
                    preferenceManager!!.registeredUserId
            )
        responseCall.subscribeOn(Schedulers.io())
            .observeOn(Schedulers.newThread())
            .subscribe(object : Subscriber<GetMemberListResponse?>() {
                override fun onCompleted() {}
                // On failure the loader is stopped and the error is logged, but the views keep
                // whatever they showed before.
                override fun onError(e: Throwable) {
                    runOnUiThread {
                        tools!!.stopLoading()
                        Log.e("API Error", "Error: " + e.localizedMessage)
                    }
                }

                override fun onNext(getMemberListResponse: GetMemberListResponse?) {
                    runOnUiThread {
                        tools!!.stopLoading()
                        // A null response or a null status throws here on the UI thread.
                        val response: GetMemberListResponse = getMemberListResponse!!
                        val status: String = response.getStatus()!!
                        // The status is compared to VariableBag.SUCSESS_CODE ignoring case; any
                        // other value, or a success with an empty list, is handled by the branches
                        // below.
                        if (status.equals(VariableBag.SUCSESS_CODE, ignoreCase = true)) {
                            rcvTeamMember!!.visibility = View.VISIBLE
                            relativeNoDataFound!!.visibility = View.GONE
                            llSearchbar!!.visibility = View.VISIBLE
                            val layoutManager: LinearLayoutManager =
                                LinearLayoutManager(
                                    this@MyTeamMemberActivity,
                                    LinearLayoutManager.VERTICAL,
                                    false
                                )
                            rcvTeamMember!!.layoutManager = layoutManager
                            // Each successful load builds a new layout manager and adapter,
                            // dropping the previous adapter and any filter it held.
                            teamAdapter = TeamAdapter(
                                this@MyTeamMemberActivity,
                                response.getTeamMemberlist()
                            )
                            rcvTeamMember!!.adapter = teamAdapter
                            // The delete callback is registered on every new adapter, so rows
                            // always open the dialog in this activity.
                            teamAdapter!!
                                .setUpMemberInterface { member ->
                                    val member_id = member.getServiceProviderUsersId()
                                    // Throws if the member has no service provider user id, so no
                                    // dialog is shown for such a row.
                                    getDialogDelete(member_id!!)
                                }
                        } else {
                            // Non-success hides both the list and the search bar, leaving only the
                            // no-data view.
                            relativeNoDataFound!!.visibility = View.VISIBLE
                            llSearchbar!!.visibility = View.GONE
                            rcvTeamMember!!.visibility = View.GONE
                        }
                    }
                }
            })
    }

    /**
     * Unlike the load, the delete shows no loading indicator and sends the registered user id
     * together with the chosen member id.
     */
    private fun DeleteTeamMemberSpCall(member_id: String) {
        val responseCall: Single<MemberDeleteListResponse> =
            restCall!!.DeleteTeamMemberSp(
                "deleteTeamMemberSp",
                    preferenceManager!!.registeredUserId,
                member_id
            )
        responseCall.subscribeOn(Schedulers.io())
            .observeOn(Schedulers.newThread())
            .subscribe(object : Subscriber<MemberDeleteListResponse?>() {
                override fun onCompleted() {}
                override fun onError(e: Throwable) {
                    // A failed delete is only logged: the list is not reloaded, so the member
                    // stays visible.
                    runOnUiThread { Log.e("API Error", "Error: " + e.localizedMessage) }
                }

                override fun onNext(memberDeleteListResponse: MemberDeleteListResponse?) {
                    runOnUiThread {
                        val response: MemberDeleteListResponse = memberDeleteListResponse!!
                        // The status value is not used, but !! still throws if it is null, which
                        // skips the reload.
                        response.getStatus()!!
                        // The list is reloaded whatever status the server returns
                        GetTeamMemberSpCall()
                    }
                }
            })
    }
}
