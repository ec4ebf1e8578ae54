/*
 * Shows the vendor's purchased banner plans in a vertical list and opens a plan's invoice in a
 * dialog when it is tapped. onCreateView inflates the binding, builds the REST service from the
 * stored base URL and starts the fetch, and onResume starts it again, so the list reloads each
 * time the fragment returns to the foreground. The fetch hides the list and shows the spinner,
 * runs the request on an io thread, and posts the result back through runOnUiThread. There, a
 * success status fills a new adapter, while any other status or an error shows the no-data layout.
 */
package com.lordaza.vendor.bannerPlan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.lordaza.vendor.databinding.FragmentMyBannerPlanBinding
import com.lordaza.vendor.invoice.InvoiceFragment
import com.lordaza.vendor.network.RestCall
import com.lordaza.vendor.network.RestClient
import com.lordaza.vendor.responses.MyBannerPlanListResponse
import com.lordaza.vendor.responses.PaymentPayload
import com.lordaza.vendor.utils.PreferenceManager
import com.lordaza.vendor.utils.VariableBag
import rx.Single
import rx.Subscriber
import rx.schedulers.Schedulers

class MyBannerPlanFragment : Fragment() {
    lateinit var binding: FragmentMyBannerPlanBinding
    private lateinit var preferenceManager: PreferenceManager
    private lateinit var restCall: RestCall
    lateinit var myBannerPlanAdapter: MyBannerPlanAdapter
    var viewdata: View? = null
    var paymentPayload: PaymentPayload? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyBannerPlanBinding.inflate(inflater, container, false)
        preferenceManager= PreferenceManager(requireContext())
        // The !! throws if no base URL is stored, so preferences must hold one before this screen
        // is created.
        val base_url:String =preferenceManager.baseUrl!!
        restCall=RestClient.createService(RestCall::class.java, base_url)
        binding.ListBannerPlan.layoutManager = LinearLayoutManager(requireContext())
        binding.ListBannerPlan.setHasFixedSize(true)
        CallMyBannerPan()
        return binding.root
    }


    fun CallMyBannerPan() {
        // Hiding the list first keeps the previous result out of sight while a reload is in
        // flight.
        binding.ListBannerPlan.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
        val regId = preferenceManager.getRegisteredUserId()
        // Throws through !! if the parent service-provider id was never stored.
        val service_provider_id:String=preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID)!!
        val call: Single<MyBannerPlanListResponse>? =
            restCall.getMyBannerPlan("getMyBannerPlan", regId, service_provider_id)

        // If getMyBannerPlan returns null, the safe-call chain skips the subscription and the
        // spinner stays shown.
        call?.subscribeOn(Schedulers.io())
            ?.observeOn(Schedulers.newThread())
            ?.subscribe(object : Subscriber<MyBannerPlanListResponse>() {
                override fun onCompleted() {}
                override fun onError(e: Throwable) {
                    // isVisible is false once the view is gone or hidden, so a result that arrives
                    // after the user leaves is dropped instead of touching the binding.
                    if (isVisible){
                    activity!!.runOnUiThread {
                        binding.progressBar.visibility = View.GONE
                        binding.linLayNoData.visibility = View.VISIBLE
                    }}
                }

                override fun onNext(response: MyBannerPlanListResponse?) {
                    if (isVisible){
                        activity!!.runOnUiThread {
                            // Checked again because the fragment can leave the screen between
                            // posting this block and running it.
                            if (!isVisible) return@runOnUiThread
                            if (response!!.status == VariableBag.SUCSESS_CODE) {
                                binding.progressBar.visibility = View.GONE
                                binding.linLayNoData.visibility = View.GONE
                                binding.ListBannerPlan.visibility = View.VISIBLE
                                // A fresh adapter is built on every successful load, so the click
                                // listener has to be attached again each time, as done below.
                                myBannerPlanAdapter =MyBannerPlanAdapter(
                                    requireContext(),
                                    response.bannerPlanList
                                )
                                binding.ListBannerPlan.adapter = myBannerPlanAdapter
                                myBannerPlanAdapter.setOnAdapterItemsClickListener(object :
                                    MyBannerPlanAdapter.OnAdapterItemClick {
                                    override fun onViewMoreClick(
                                        position: Int,
                                        plan: MyBannerPlanListResponse.BannerPlan
                                    ) {
                                        // The tapped plan's invoice URL is handed to the dialog,
                                        // and the "invoiceDialog" tag identifies it in the
                                        // activity's support fragment manager.
                                        val invoiceFragment = InvoiceFragment(plan.invoiceUrl)
                                        invoiceFragment.show(
                                            (this@MyBannerPlanFragment.requireContext() as AppCompatActivity).supportFragmentManager,
                                            "invoiceDialog"
                                        )

                                    }
                                })
                            }
                            else {
                                // With a non-success status the list stays hidden from the start
                                // of the call, and only the no-data layout appears.
                                binding.progressBar.visibility = View.GONE
                                binding.linLayNoData.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            })
    }

    override fun onResume() {
        super.onResume()
        CallMyBannerPan()
    }


}
