package com.lordaza.vendor.newTheme.myTeam.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.lordaza.vendor.R
import com.lordaza.vendor.network.RestCall
import com.lordaza.vendor.network.RestClient
import com.lordaza.vendor.newTheme.myTeam.Response.AddMemberListResponse
import com.lordaza.vendor.utils.PreferenceManager
import com.lordaza.vendor.utils.Tools
import com.lordaza.vendor.utils.VariableBag
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import rx.Subscriber
import rx.schedulers.Schedulers

/**
 * Adds a team member: name, country code (the vendor's by default), phone and email. On success
 * it calls dataClick() and closes; the reply's message is shown either way.
 */
class AddTeamMemberDialogFragment : DialogFragment() {
    private var dataClick: DataClick? = null

    // Called right after show(), before the view exists, so it only stores the callback.
    fun setupInterface(dataClick: DataClick) {
        this.dataClick = dataClick
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_add_team_member, container, false)
        val etName: EditText = view.findViewById(R.id.etMemberName)
        val etCountryCode: EditText = view.findViewById(R.id.etMemberCountryCode)
        val etPhone: EditText = view.findViewById(R.id.etMemberPhone)
        val etEmail: EditText = view.findViewById(R.id.etMemberEmail)
        val preferenceManager = PreferenceManager(requireContext())
        etCountryCode.setText(preferenceManager.getKeyValueString(VariableBag.VENDOR_COUNTRY_CODE))
        view.findViewById<View>(R.id.btnCancelMember).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.btnSaveMember).setOnClickListener {
            when {
                text(etName).isEmpty() -> etName.error = getString(R.string.team_enter_name)
                text(etPhone).isEmpty() -> etPhone.error = getString(R.string.team_enter_phone)
                else -> addMember(preferenceManager, text(etName), text(etCountryCode), text(etPhone), text(etEmail))
            }
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun text(editText: EditText): String = editText.text.toString().trim()

    private fun part(value: String): RequestBody = RequestBody.create(MediaType.parse("text/plain"), value)

    private fun addMember(preferenceManager: PreferenceManager, name: String, countryCode: String, phone: String, email: String) {
        val activity = requireActivity()
        val tools = Tools(activity)
        tools.showLoading()
        val restCall = RestClient.createService(RestCall::class.java, preferenceManager.getBaseUrl()!!)
        restCall.AddTeamMemberSp(
            part("addTeamMemberSp"),
            part(preferenceManager.getRegisteredUserId()!!),
            part(name),
            part(phone),
            part(countryCode),
            part(email),
            // No picture is chosen here, so the profile part goes empty.
            MultipartBody.Part.createFormData("team_member_profile", "")
        ).subscribeOn(Schedulers.io())
            .observeOn(Schedulers.newThread())
            .subscribe(object : Subscriber<AddMemberListResponse>() {
                override fun onCompleted() {}
                override fun onError(e: Throwable) {
                    activity.runOnUiThread {
                        tools.stopLoading()
                        Log.e("API Error", "Error: " + e.localizedMessage)
                        Tools.toast(activity, activity.getString(R.string.no_internet_connection), 1)
                    }
                }

                override fun onNext(response: AddMemberListResponse) {
                    activity.runOnUiThread {
                        tools.stopLoading()
                        Tools.toast(activity, response.message, 1)
                        if (response.status == VariableBag.SUCSESS_CODE) {
                            dataClick?.dataClick()
                            dismiss()
                        }
                    }
                }
            })
    }

    interface DataClick {
        fun dataClick()
    }
}
