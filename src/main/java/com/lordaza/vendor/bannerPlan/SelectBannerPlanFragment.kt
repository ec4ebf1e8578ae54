/*
 * Lists the banner plans available to buy and, when one is chosen, hands its details to
 * PaymentFatchDataActivity for payment. onCreateView builds the REST service, prepares a
 * PaymentPayload from the vendor's stored mobile number, country code, username and email, then
 * starts the fetch. The request runs on an io thread, and its result is posted to the UI thread,
 * where a success status fills the list with a new adapter. Tapping a plan writes that plan's id,
 * amount, name, description and currency symbol into the same payload object, so the payload holds
 * the most recently tapped plan when it is bundled into the intent.
 */
package com.lordaza.vendor.bannerPlan

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lordaza.vendor.R
import com.lordaza.vendor.databinding.FragmentSelectBannerPlanBinding
import com.lordaza.vendor.network.RestCall
import com.lordaza.vendor.network.RestClient
import com.lordaza.vendor.newTheme.RegistarationPlan.PaymentFatchDataActivity
import com.lordaza.vendor.responses.BannerListResponse
import com.lordaza.vendor.responses.PaymentPayload
import com.lordaza.vendor.utils.PreferenceManager
import com.lordaza.vendor.utils.VariableBag
import rx.Single
import rx.Subscriber
import rx.schedulers.Schedulers

class SelectBannerPlanFragment : Fragment() {
    lateinit var binding: FragmentSelectBannerPlanBinding
    private lateinit var preferenceManager: PreferenceManager
    private lateinit var restCall: RestCall
    lateinit var bannerPlanAdapter: BannerPlanAdapter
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
        binding = FragmentSelectBannerPlanBinding.inflate(inflater,container,false)
        preferenceManager= PreferenceManager(requireContext())
        val base_url:String =preferenceManager.baseUrl!!
        restCall=RestClient.createService(RestCall::class.java, base_url)
        binding.ListBannerPlan.layoutManager = LinearLayoutManager(requireContext())
        binding.ListBannerPlan.setHasFixedSize(true)
        val payment_for_type: String = VariableBag.PAYMENT_FOR_TYPE_BANNER_PLANS
        // Each of these four reads uses !!, so creating the view throws if any of them is missing
        // from preferences.
        val mobileNumber: String = preferenceManager.getKeyValueString(VariableBag.VENDOR_MOBILE)!!
        val countryCode: String = preferenceManager.getKeyValueString(VariableBag.VENDOR_COUNTRY_CODE)!!
        val userName: String = preferenceManager.getKeyValueString("username")!!
        val email: String =preferenceManager.getKeyValueString(VariableBag.VENDOR_EMAIL)!!

        // Only the payment type and vendor contact values are known at this point, and the other
        // positions are empty strings. The plan-specific values are set later through setters in
        // onViewMoreClick.
        paymentPayload = PaymentPayload(payment_for_type,
            ""
            , mobileNumber,
            countryCode,
            "",
            userName,
            "",
            email,
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            ""
        )

        // Loads once per view creation; unlike MyBannerPlanFragment, this fragment does not reload
        // in onResume.
        CallBannerPan()

        return binding.root
    }

    fun CallBannerPan(){
        binding.progressBar.visibility=View.VISIBLE
        // If this returns null, the safe-call chain below does nothing and the spinner stays
        // shown.
        val call : Single<BannerListResponse>?=restCall.getBannerPlanList("getBannerPlanList")

        call?.subscribeOn(Schedulers.io())
            ?.observeOn(Schedulers.newThread())
            ?.subscribe(object : Subscriber<BannerListResponse>() {
                override fun onCompleted() {}
                override fun onError(e: Throwable) {
                    // The first check skips posting once the fragment is off screen. The second
                    // check, inside the posted block, covers leaving the screen while that block
                    // waits on the UI thread.
                    if (isVisible){
                        activity!!.runOnUiThread {
                            if (!isVisible) return@runOnUiThread
                            // An error only hides the spinner, and the list and no-data layout
                            // keep whatever visibility they already had.
                            requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility=View.GONE
                        }}
                }
                override fun onNext(response: BannerListResponse?) {
                    if (isVisible){
                        activity!!.runOnUiThread {
                            if (!isVisible) return@runOnUiThread
                            requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility=View.GONE
                            // The spinner is hidden above for both outcomes, so this branch only
                            // decides between showing the list and showing the no-data layout.
                            if (response!!.status == VariableBag.SUCSESS_CODE) {
                                binding.linLayNoData.visibility=View.GONE
                               binding.ListBannerPlan.visibility=View.VISIBLE
                                // A new adapter and listener are created on every successful
                                // response, replacing any earlier ones.
                                bannerPlanAdapter=BannerPlanAdapter(requireContext(),response.bannerPlanList)
                                binding.ListBannerPlan.adapter=bannerPlanAdapter
                                bannerPlanAdapter.setOnAdapterItemsClickListener(object : BannerPlanAdapter.OnAdapterItemClick{
                                    override fun onViewMoreClick(position: Int, plan: BannerListResponse.BannerPlan) {
                                        // The payload object is shared across taps, so each tap
                                        // overwrites these plan fields while the contact values
                                        // set in onCreateView stay as they were.
                                        paymentPayload?.setLocal_service_providers_plan_id(plan.bannerPlanId.toString())
                                        paymentPayload?.setTransaction_amount(plan.planAmount.toString())
                                        paymentPayload?.setPlanName(plan.planName)
                                        paymentPayload?.setPlanDesc(plan.planDesc)
                                        paymentPayload?.setCurrencySymbol(plan.currencySymbol)
                                        paymentPayload?.setPaymentForType(VariableBag.PAYMENT_FOR_TYPE_BANNER_PLANS)
                                        // free plans need no payment screen
                                        if (plan.planAmount!="0.00"&&plan.planAmount!="0"){
                                            val bannerBundle = Bundle()
                                            // The payload is stored under the "paymentPayload"
                                            // key, so the receiving activity has to read it with
                                            // the same key.
                                            bannerBundle.putSerializable(
                                                "paymentPayload",
                                                paymentPayload
                                            )

                                            val intent = Intent(
                                                requireContext(),
                                                PaymentFatchDataActivity::class.java
                                            )
                                            intent.putExtras(bannerBundle)
                                            startActivity(intent)
                                        }
                                    }

                                })
                            }else{
                                // For a non-success status, the list is hidden and the no-data
                                // layout is shown, so an earlier list does not stay visible.
                                requireView().findViewById<LinearLayout>(R.id.linLayNoData).visibility=View.VISIBLE
                                requireView().findViewById<RecyclerView>(R.id.ListBannerPlan).visibility=View.GONE
                            }
                        }
                    }
                }
            })
    }
}
