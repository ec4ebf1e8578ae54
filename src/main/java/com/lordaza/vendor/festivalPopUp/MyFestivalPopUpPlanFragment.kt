/*
 * Fetches the vendor's festival pop-up plans through RestCall and shows them in the list,
 * switching between the progress bar, the list and a no-data panel. onCreateView builds the
 * binding, the service from the stored base URL and the layout manager, then starts a request.
 * onResume starts another request, so the first showing sends two. Responses arrive on a new
 * thread and are applied on the UI thread only while the fragment is visible. Each successful
 * response builds a fresh adapter whose button opens FestivalPopUpHistoryActivity with the plan's
 * three ids.
 */
package com.lordaza.vendor.festivalPopUp

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.lordaza.vendor.databinding.FragmentMyBannerPlanBinding
import com.lordaza.vendor.network.RestCall
import com.lordaza.vendor.network.RestClient
import com.lordaza.vendor.responses.MyFestivalPopUpPlanList
import com.lordaza.vendor.utils.PreferenceManager
import com.lordaza.vendor.utils.VariableBag
import rx.Single
import rx.Subscriber
import rx.schedulers.Schedulers

/**
 * Shows the vendor's own festival pop-up plans; a plan's view opens its history. Uses the layout
 * of the banner My Plan tab.
 */
class MyFestivalPopUpPlanFragment : Fragment() {
    /**
     * Reuses the banner My Plan binding, because both screens share fragment_my_banner_plan.
     */
    lateinit var binding: FragmentMyBannerPlanBinding
    private lateinit var preferenceManager: PreferenceManager
    private lateinit var restCall: RestCall
    /**
     * Replaced by a new instance on every successful load.
     */
    lateinit var myFestivalPopUpPlanAdapter: MyFestivalPopUpPlanAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated detached; the fragment manager attaches the returned root.
        binding = FragmentMyBannerPlanBinding.inflate(inflater, container, false)
        preferenceManager = PreferenceManager(requireContext())
        // Throws a NullPointerException if no base URL is stored.
        val base_url: String = preferenceManager.baseUrl!!
        restCall = RestClient.createService(RestCall::class.java, base_url)
        binding.ListBannerPlan.layoutManager = LinearLayoutManager(requireContext())
        // The list's size does not depend on its contents, so RecyclerView can skip relayout when
        // items change.
        binding.ListBannerPlan.setHasFixedSize(true)
        CallMyFestivalPopUpPlan()
        return binding.root
    }

    /**
     * Hides the list and shows the progress bar. The no-data panel is left as it is until a
     * success response hides it.
     */
    fun CallMyFestivalPopUpPlan() {
        binding.ListBannerPlan.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
        val regId = preferenceManager.getRegisteredUserId()
        // Throws if the parent provider id is not stored.
        val service_provider_id: String =
            preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID)!!
        // The first argument names the server action. If the call is null, nothing subscribes and
        // the progress bar stays visible.
        val call: Single<MyFestivalPopUpPlanList>? =
            restCall.getMyFestivalPopUpPlan("getMyFestivalPopUpPlan", regId, service_provider_id)

        // The request runs on the io scheduler and the callbacks on a new thread, so every view
        // change below is posted with runOnUiThread.
        call?.subscribeOn(Schedulers.io())
            ?.observeOn(Schedulers.newThread())
            ?.subscribe(object : Subscriber<MyFestivalPopUpPlanList>() {
                override fun onCompleted() {}
                // On failure the list stays hidden and the no-data panel takes the progress bar's
                // place.
                override fun onError(e: Throwable) {
                    // isVisible is false once the fragment is off screen, so a late result is
                    // dropped rather than touching the views.
                    if (isVisible) {
                        activity!!.runOnUiThread {
                            binding.progressBar.visibility = View.GONE
                            binding.linLayNoData.visibility = View.VISIBLE
                        }
                    }
                }

                override fun onNext(response: MyFestivalPopUpPlanList?) {
                    if (isVisible) {
                        activity!!.runOnUiThread {
                            binding.progressBar.visibility = View.GONE
                            // Any status other than SUCSESS_CODE ends with only the no-data panel
                            // showing, since the list was hidden when loading began.
                            if (response!!.status == VariableBag.SUCSESS_CODE) {
                                binding.linLayNoData.visibility = View.GONE
                                binding.ListBannerPlan.visibility = View.VISIBLE
                                // A new adapter is built per response. The listener is attached
                                // afterwards, which works because it is read at tap time.
                                myFestivalPopUpPlanAdapter = MyFestivalPopUpPlanAdapter(response.festivalPopUpPlanList)
                                binding.ListBannerPlan.adapter = myFestivalPopUpPlanAdapter
                                myFestivalPopUpPlanAdapter.setOnAdapterItemsClickListener(object :
                                    MyFestivalPopUpPlanAdapter.OnAdapterItemClick {
                                    override fun onViewMoreClick(
                                        position: Int,
                                        plan: MyFestivalPopUpPlanList.FestivalPopUpPlan
                                    ) {
                                        val intent = Intent(
                                            requireContext(),
                                            FestivalPopUpHistoryActivity::class.java
                                        )
                                        // The history screen receives the plan id, the transaction
                                        // id and the provider's festival pop-up id under these
                                        // three keys.
                                        intent.putExtra("festival_pop_up_plan_id", plan.festivalPopUpPlanId)
                                        intent.putExtra(
                                            "local_service_provider_transaction_id",
                                            plan.localServiceProviderTransactionId
                                        )
                                        intent.putExtra(
                                            "local_service_provider_festival_pop_up_id",
                                            plan.localServiceProviderFestivalPopUpId
                                        )
                                        startActivity(intent)
                                    }
                                })
                            } else {
                                binding.linLayNoData.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // Reloading here refreshes the list when the user returns, for example from the history
        // screen.
        CallMyFestivalPopUpPlan()
    }
}
