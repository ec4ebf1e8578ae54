/*
 * Shows the festival pop-up history for one plan, transaction and pop-up record whose ids arrive
 * in the launching intent's extras. onCreate builds the REST service from the stored base URL,
 * reads the three ids into the lateinit fields and only then calls CallFestivalPopUpHistory, which
 * needs them set. That method fetches the history off the main thread and, on the success status,
 * puts a new FestivalPopUpHistoryAdapter on the list; any other status shows the no-data layout
 * instead. The progress bar is shown when the request starts and hidden on both a result and an
 * error.
 */
package com.lordaza.vendor.festivalPopUp

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lordaza.vendor.R
import com.lordaza.vendor.network.RestCall
import com.lordaza.vendor.network.RestClient
import com.lordaza.vendor.responses.HistoryListResponse
import com.lordaza.vendor.utils.PreferenceManager
import com.lordaza.vendor.utils.Tools
import com.lordaza.vendor.utils.VariableBag
import rx.Single
import rx.Subscriber
import rx.schedulers.Schedulers

class FestivalPopUpHistoryActivity : AppCompatActivity() {

    var tools: Tools? = null
    private lateinit var preferenceManager: PreferenceManager
    private lateinit var restCall: RestCall
    /**
     * These three ids are set from the intent extras in onCreate; reading any of them before that
     * throws, since they are lateinit.
     */
    lateinit var festival_pop_up_plan_id: String
    lateinit var local_service_provider_transaction_id: String
    lateinit var local_service_provider_festival_pop_up_id: String
    lateinit var festivalPopUpHistoryAdapter: FestivalPopUpHistoryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_festival_pop_up_history)

        val context: Context = this
        tools = Tools(context)
        preferenceManager = PreferenceManager(context)
        // The base URL comes from saved preferences, and the !! throws if none has been stored
        // yet.
        val baseUrl: String = preferenceManager.baseUrl!!
        restCall = RestClient.createService(RestCall::class.java, baseUrl)
        findViewById<RecyclerView>(R.id.ListFestivalPopUpHistory).layoutManager =
            LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.ListFestivalPopUpHistory).setHasFixedSize(true)
        val bundle: Bundle? = intent.extras
        // Without extras the ids stay unset and no request is made, so the screen keeps its
        // initial layout.
        if (bundle != null) {
            // getString returns null for a missing key, and toString turns that into the text
            // "null", which is then sent as the id.
            festival_pop_up_plan_id = bundle.getString("festival_pop_up_plan_id").toString()
            local_service_provider_transaction_id =
                bundle.getString("local_service_provider_transaction_id").toString()
            local_service_provider_festival_pop_up_id =
                bundle.getString("local_service_provider_festival_pop_up_id").toString()
            CallFestivalPopUpHistory()
        }

        // Back
        findViewById<ImageView>(R.id.imgBack).setOnClickListener {
            finish()
        }
    }

    fun CallFestivalPopUpHistory() {
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
        // The first argument names the server action; the user id comes from preferences and the
        // other three values from the extras.
        val single: Single<HistoryListResponse>? = restCall.getFestivalPopUpHistory(
            "getFestivalPopUpHistory",
            preferenceManager.getRegisteredUserId(),
            festival_pop_up_plan_id,
            local_service_provider_transaction_id,
            local_service_provider_festival_pop_up_id
        )
        // Results are delivered on a new background thread, not the main thread, so each callback
        // below wraps its view changes in runOnUiThread.
        single?.subscribeOn(Schedulers.io())?.observeOn(Schedulers.newThread())
            ?.subscribe(object : Subscriber<HistoryListResponse>() {
                override fun onCompleted() {
                }

                // On failure only the spinner is hidden; the list and no-data views keep whatever
                // visibility they already had.
                override fun onError(e: Throwable) {
                    runOnUiThread {
                        findViewById<ProgressBar>(R.id.progress_bar).visibility =
                            View.GONE
                    }
                }

                override fun onNext(response: HistoryListResponse?) {
                    runOnUiThread {
                        findViewById<ProgressBar>(R.id.progress_bar).visibility =
                            View.GONE
                        // Only the exact success code shows the list; any other status shows the
                        // no-data layout, even if historyList has items.
                        if (response!!.status == VariableBag.SUCSESS_CODE) {
                            findViewById<LinearLayout>(R.id.linLayNoData).visibility = View.GONE
                            findViewById<RecyclerView>(R.id.ListFestivalPopUpHistory).visibility =
                                View.VISIBLE
                            festivalPopUpHistoryAdapter = FestivalPopUpHistoryAdapter(
                                this@FestivalPopUpHistoryActivity, response.historyList
                            )
                            findViewById<RecyclerView>(R.id.ListFestivalPopUpHistory)
                                .adapter = festivalPopUpHistoryAdapter

                        } else {
                            findViewById<LinearLayout>(R.id.linLayNoData).visibility = View.VISIBLE
                            findViewById<RecyclerView>(R.id.ListFestivalPopUpHistory).visibility =
                                View.GONE
                        }
                    }
                }
            })
    }

}
