/*
 * Reads the PaymentPayload from the intent and shows its plan name, description and price. It then
 * asks the server for payment gateway details for the transaction amount. Only a success response
 * is stored in gateway and enables Pay. pay hands the amount to PaymentGateway.pay, and when that
 * returns a reference, it sends a buy request whose endpoint depends on the payload's payment
 * type. Server callbacks arrive on a new thread and are posted back with runOnUiThread; a success
 * status on the buy closes the screen.
 */
package com.lordaza.vendor.newTheme.RegistarationPlan

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.lordaza.vendor.R
import com.lordaza.vendor.network.RestCall
import com.lordaza.vendor.network.RestClient
import com.lordaza.vendor.responses.PaymentGatewayResponse
import com.lordaza.vendor.responses.PaymentPayload
import com.lordaza.vendor.responses.RegistrationResponse
import com.lordaza.vendor.utils.PreferenceManager
import com.lordaza.vendor.utils.Tools
import com.lordaza.vendor.utils.VariableBag
import paymentgateway.PaymentGateway
import rx.Single
import rx.Subscriber
import rx.schedulers.Schedulers

/**
 * The payment screen: shows the plan from the "paymentPayload" extra, fetches the payment gateway
 * for its amount, and on Pay takes the payment; only a paid payment buys the plan.
 */
class PaymentFatchDataActivity : AppCompatActivity() {
    private lateinit var tools: Tools
    private lateinit var preferenceManager: PreferenceManager
    private lateinit var restCall: RestCall
    private lateinit var paymentPayload: PaymentPayload
    /**
     * Stays null until the gateway request succeeds, and pay returns early while it is null.
     */
    private var gateway: PaymentGatewayResponse? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_fatch_data)
        tools = Tools(this)
        preferenceManager = PreferenceManager(this)
        restCall = RestClient.createService(RestCall::class.java, preferenceManager.baseUrl!!)
        // The cast fails if the extra is missing or holds another type.
        paymentPayload = intent.getSerializableExtra("paymentPayload") as PaymentPayload

        findViewById<TextView>(R.id.txtPlanName).text = paymentPayload.planName
        findViewById<TextView>(R.id.txtPlanDesc).text = paymentPayload.planDesc
        // Symbol and amount are joined with no space, the same way the plan rows show them.
        findViewById<TextView>(R.id.txtPlanAmount).text =
            paymentPayload.currencySymbol + paymentPayload.transaction_amount
        findViewById<ImageView>(R.id.imgBack).setOnClickListener { finish() }
        // A tap before the gateway arrives does nothing, because pay returns while gateway is
        // null.
        findViewById<Button>(R.id.btnPay).setOnClickListener { pay() }
        callMerchantDetails()
    }

    /** Pay stays disabled until the gateway for this amount has arrived. */
    private fun callMerchantDetails() {
        tools.showLoading()
        // The amount and the literal platform "android" are sent. The loading indicator stays up
        // until one of the callbacks stops it.
        restCall.getMerchantDetails("getMerchantDetails", paymentPayload.transaction_amount, "android")
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.newThread())
            .subscribe(object : Subscriber<PaymentGatewayResponse>() {
                override fun onCompleted() {}
                // On error the toast appears and Pay keeps whatever state it had; nothing retries.
                override fun onError(e: Throwable) {
                    runOnUiThread {
                        tools.stopLoading()
                        Tools.toast(this@PaymentFatchDataActivity, getString(R.string.not_available), Toast.LENGTH_LONG)
                    }
                }

                override fun onNext(response: PaymentGatewayResponse) {
                    runOnUiThread {
                        tools.stopLoading()
                        // Any other status shows the server's message and leaves gateway null.
                        if (response.status == VariableBag.SUCSESS_CODE) {
                            gateway = response
                            findViewById<Button>(R.id.btnPay).isEnabled = true
                        } else {
                            Tools.toast(this@PaymentFatchDataActivity, response.message, Toast.LENGTH_LONG)
                        }
                    }
                }
            })
    }

    private fun pay() {
        // The local copy shadows the property so that it is non-null below.
        val gateway = gateway ?: return
        val paymentRefNo = PaymentGateway.pay(paymentPayload.transaction_amount)
        // A null reference from PaymentGateway.pay means no payment was taken, so no buy request
        // is made.
        if (paymentRefNo == null) {
            Tools.toast(this, getString(R.string.plan_payment_failed), Toast.LENGTH_LONG)
            return
        }
        val userId = preferenceManager.getRegisteredUserId()
        // May be null, and is passed to the server as it is.
        val parentId = preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID)
        // The festival constant, as set by SelectFestivalPopUpFragment, selects
        // BuyFestivalPopUpPlan; any other payment type goes to BuyBannerPlan.
        val buy: Single<RegistrationResponse> =
            if (paymentPayload.paymentForType == VariableBag.PAYMENT_FOR_TYPE_FESTIVAL_POP_UP_PLANS) {
                // Both branches send the status "success", two empty strings, the stored gateway
                // fields and the payment reference in the same order.
                restCall.BuyFestivalPopUpPlan(
                    "BuyFestivalPopUpPlan", userId, paymentPayload.local_service_providers_plan_id,
                    "success", paymentPayload.transaction_amount, gateway.paymentGetwayName, "", "",
                    gateway.societyPaymentGetwayId, gateway.merchantId, gateway.merchantKey,
                    gateway.saltKey, paymentRefNo, parentId
                )
            } else {
                restCall.BuyBannerPlan(
                    "BuyBannerPlan", userId, paymentPayload.local_service_providers_plan_id,
                    "success", paymentPayload.transaction_amount, gateway.paymentGetwayName, "", "",
                    gateway.societyPaymentGetwayId, gateway.merchantId, gateway.merchantKey,
                    gateway.saltKey, paymentRefNo, parentId
                )
            }
        // Loading is shown once the request is built, and subscribing below sends it.
        tools.showLoading()
        buy.subscribeOn(Schedulers.io())
            .observeOn(Schedulers.newThread())
            .subscribe(object : Subscriber<RegistrationResponse>() {
                override fun onCompleted() {}
                // A failed buy request keeps the screen open, with the not-available toast.
                override fun onError(e: Throwable) {
                    runOnUiThread {
                        tools.stopLoading()
                        Tools.toast(this@PaymentFatchDataActivity, getString(R.string.not_available), Toast.LENGTH_LONG)
                    }
                }

                override fun onNext(response: RegistrationResponse) {
                    runOnUiThread {
                        tools.stopLoading()
                        // The server's message is shown whatever the status, and only SUCSESS_CODE
                        // closes the screen.
                        Tools.toast(this@PaymentFatchDataActivity, response.message, Toast.LENGTH_LONG)
                        if (response.status == VariableBag.SUCSESS_CODE) {
                            finish()
                        }
                    }
                }
            })
    }
}
