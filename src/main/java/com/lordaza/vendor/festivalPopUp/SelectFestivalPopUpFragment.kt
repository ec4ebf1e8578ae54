/*
 * Lists the festival pop-up plans on offer and prepares a purchase for them. onCreateView builds a
 * PaymentPayload from the vendor's stored mobile number, country code, user name and email, then
 * requests the plans. Tapping a plan copies its id, price, name, description and symbol into that
 * one payload, then opens PaymentFatchDataActivity with it unless the price text is zero.
 * Responses arrive on a new thread and are applied on the UI thread only while the fragment is
 * visible.
 */
package com.lordaza.vendor.festivalPopUp

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.lordaza.vendor.databinding.FragmentSelectBannerPlanBinding
import com.lordaza.vendor.network.RestCall
import com.lordaza.vendor.network.RestClient
import com.lordaza.vendor.newTheme.RegistarationPlan.PaymentFatchDataActivity
import com.lordaza.vendor.responses.FestivalPopUpListResponse
import com.lordaza.vendor.responses.PaymentPayload
import com.lordaza.vendor.utils.PreferenceManager
import com.lordaza.vendor.utils.VariableBag
import rx.Single
import rx.Subscriber
import rx.schedulers.Schedulers

/**
 * Lists the festival pop-up plans on offer. Tapping a paid plan fills the payment payload and
 * opens PaymentFatchDataActivity. Uses the layout of the banner Buy Plan tab.
 */
class SelectFestivalPopUpFragment : Fragment() {
    /**
     * Reuses the banner Buy Plan binding, because both screens share fragment_select_banner_plan.
     */
    lateinit var binding: FragmentSelectBannerPlanBinding
    private lateinit var preferenceManager: PreferenceManager
    private lateinit var restCall: RestCall
    /**
     * Replaced with a new instance on each successful load.
     */
    lateinit var festivalPopUpPlanAdapter: FestivalPopUpPlanAdapter
    /**
     * Created once per view, and each tap overwrites its plan fields with the tapped plan's.
     */
    var paymentPayload: PaymentPayload? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSelectBannerPlanBinding.inflate(inflater, container, false)
        preferenceManager = PreferenceManager(requireContext())
        // Throws a NullPointerException if no base URL is stored.
        val base_url: String = preferenceManager.baseUrl!!
        restCall = RestClient.createService(RestCall::class.java, base_url)
        binding.ListBannerPlan.layoutManager = LinearLayoutManager(requireContext())
        binding.ListBannerPlan.setHasFixedSize(true)
        // Marks the payload as a festival pop-up purchase, which is what PaymentFatchDataActivity
        // uses to choose BuyFestivalPopUpPlan.
        val payment_for_type: String = VariableBag.PAYMENT_FOR_TYPE_FESTIVAL_POP_UP_PLANS
        // Each of these four reads throws if its key is missing; "username" is a literal key.
        val mobileNumber: String = preferenceManager.getKeyValueString(VariableBag.VENDOR_MOBILE)!!
        val countryCode: String = preferenceManager.getKeyValueString(VariableBag.VENDOR_COUNTRY_CODE)!!
        val userName: String = preferenceManager.getKeyValueString("username")!!
        val email: String = preferenceManager.getKeyValueString(VariableBag.VENDOR_EMAIL)!!

        // Positional arguments: the payment type comes first, mobile third, country code fourth,
        // user name sixth and email eighth. The other slots start empty, and the plan fields are
        // filled through setters on tap.
        paymentPayload = PaymentPayload(
            payment_for_type, "", mobileNumber, countryCode, "", userName, "", email,
            "", "", "", "", "", "", "", "", ""
        )

        CallFestivalPlan()

        return binding.root
    }

    fun CallFestivalPlan() {
        // Unlike the My Plan fragment, this neither hides the list nor resets the no-data panel
        // before loading.
        binding.progressBar.visibility = View.VISIBLE
        // A null call subscribes nothing, which leaves the progress bar showing.
        val call: Single<FestivalPopUpListResponse>? = restCall.getFestivalPlanList("getFestivalPlanList")

        call?.subscribeOn(Schedulers.io())
            ?.observeOn(Schedulers.newThread())
            ?.subscribe(object : Subscriber<FestivalPopUpListResponse>() {
                override fun onCompleted() {}
                // An error hides only the progress bar; the list and the no-data panel keep their
                // states.
                override fun onError(e: Throwable) {
                    if (isVisible) {
                        activity!!.runOnUiThread { binding.progressBar.visibility = View.GONE }
                    }
                }

                override fun onNext(response: FestivalPopUpListResponse?) {
                    if (isVisible) {
                        activity!!.runOnUiThread {
                            binding.progressBar.visibility = View.GONE
                            // On a non-success status, the list is hidden and the no-data panel is
                            // shown.
                            if (response!!.status == VariableBag.SUCSESS_CODE) {
                                binding.linLayNoData.visibility = View.GONE
                                binding.ListBannerPlan.visibility = View.VISIBLE
                                festivalPopUpPlanAdapter =
                                    FestivalPopUpPlanAdapter(response.festivalPlanList)
                                binding.ListBannerPlan.adapter = festivalPopUpPlanAdapter
                                festivalPopUpPlanAdapter.setOnAdapterItemsClickListener(object :
                                    FestivalPopUpPlanAdapter.OnAdapterItemClick {
                                    override fun onViewMoreClick(
                                        position: Int,
                                        plan: FestivalPopUpListResponse.FestivalPlan
                                    ) {
                                        // The festival plan id goes into the same field a banner
                                        // purchase uses for its plan id.
                                        paymentPayload?.setLocal_service_providers_plan_id(plan.festivalPopUpPlanId)
                                        paymentPayload?.setTransaction_amount(plan.planAmount)
                                        paymentPayload?.setPlanName(plan.planName)
                                        paymentPayload?.setPlanDesc(plan.planDesc)
                                        paymentPayload?.setCurrencySymbol(plan.currencySymbol)
                                        // The type is set again on every tap, so the payload stays
                                        // marked for festival pop-up plans.
                                        paymentPayload?.setPaymentForType(VariableBag.PAYMENT_FOR_TYPE_FESTIVAL_POP_UP_PLANS)
                                        // free plans need no payment screen
                                        if (plan.planAmount != "0.00" && plan.planAmount != "0") {
                                            val intent = Intent(requireContext(), PaymentFatchDataActivity::class.java)
                                            // The payload is sent as an extra, and the payment
                                            // screen reads it back with getSerializableExtra.
                                            intent.putExtra("paymentPayload", paymentPayload)
                                            startActivity(intent)
                                        }
                                    }
                                })
                            } else {
                                binding.linLayNoData.visibility = View.VISIBLE
                                binding.ListBannerPlan.visibility = View.GONE
                            }
                        }
                    }
                }
            })
    }
}
