/*
 * Dialog form whose save button checks the trimmed name and phone, then sends an addTeamMemberSp
 * multipart request holding them, the country code, the email, the stored user id and an empty
 * profile file part. The country field is prefilled from preferences, and email and country code
 * are sent as typed, even when empty. The only path back to the caller is the DataClick stored by
 * setupInterface, run from the callback handed to sendAndClose.
 */
package com.lordaza.vendor.newTheme.myTeam.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.lordaza.vendor.R
import com.lordaza.vendor.network.RestCall
import com.lordaza.vendor.network.RestClient
import com.lordaza.vendor.utils.PreferenceManager
import com.lordaza.vendor.utils.VariableBag
import com.lordaza.vendor.utils.emptyFilePart
import com.lordaza.vendor.utils.sendAndClose
import com.lordaza.vendor.utils.textBody

/**
 * Adds a team member: name, country code (the vendor's by default), phone and email. On success
 * it calls dataClick() and closes; the reply's message is shown either way.
 */
class AddTeamMemberDialogFragment : DialogFragment() {
    /**
     * Null until setupInterface runs; it is not kept across fragment recreation, so a rebuilt
     * dialog has no callback.
     */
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
        // Only a default: whatever the field holds at save time is what gets sent.
        etCountryCode.setText(preferenceManager.getKeyValueString(VariableBag.VENDOR_COUNTRY_CODE))
        view.findViewById<View>(R.id.btnCancelMember).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.btnSaveMember).setOnClickListener {
            // Checks run in order and stop at the first failure, so with name and phone both blank
            // only the name shows an error; email is never checked.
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
        // Full width and content height; dialog is null when the fragment is not shown as a
        // dialog, and the ?. calls then skip this.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Trimming makes a field of only spaces count as empty in the save checks.
     */
    private fun text(editText: EditText): String = editText.text.toString().trim()

    private fun addMember(preferenceManager: PreferenceManager, name: String, countryCode: String, phone: String, email: String) {
        val restCall = RestClient.createService(RestCall::class.java, preferenceManager.getBaseUrl()!!)
        // Arguments are positional parts, so their order must match the AddTeamMemberSp
        // parameters; here phone comes before country code. The !! calls throw if no user id or
        // base URL is stored.
        val call = restCall.AddTeamMemberSp(
            textBody("addTeamMemberSp"),
            textBody(preferenceManager.getRegisteredUserId()!!),
            textBody(name),
            textBody(phone),
            textBody(countryCode),
            textBody(email),
            // No picture is chosen here, so the profile part goes empty.
            emptyFilePart("team_member_profile")
        )
        // dataClick is read when the callback runs, so with none set nothing is called.
        sendAndClose(this, call) { dataClick?.dataClick() }
    }

    interface DataClick {
        fun dataClick()
    }
}
