package com.lordaza.vendor.utils

import android.app.Activity
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.lordaza.vendor.R
import com.lordaza.vendor.responses.CommonResponse
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import rx.Single
import rx.Subscriber
import rx.schedulers.Schedulers

/** A text part of a multipart save call. */
internal fun textBody(value: String): RequestBody = RequestBody.create(MediaType.parse("text/plain"), value)

/** The image part the multipart calls require, empty as no picture is chosen. */
internal fun emptyFilePart(name: String): MultipartBody.Part =
    MultipartBody.Part.createFormData(name, "", RequestBody.create(MediaType.parse("image/*"), ByteArray(0)))

/**
 * Sends a save call with the loader shown, then shows the reply's message; on status 200 it runs
 * onDone and closes the dialog.
 */
internal fun sendAndClose(dialog: DialogFragment, call: Single<out CommonResponse>, onDone: () -> Unit) {
    val activity: Activity = dialog.requireActivity()
    val tools = Tools(activity)
    tools.showLoading()
    call.subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread())
        .subscribe(object : Subscriber<CommonResponse>() {
            override fun onCompleted() {}
            override fun onError(e: Throwable) {
                activity.runOnUiThread {
                    tools.stopLoading()
                    Tools.toast(activity, activity.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT)
                }
            }

            override fun onNext(response: CommonResponse) {
                activity.runOnUiThread {
                    tools.stopLoading()
                    Tools.toast(activity, response.message, Toast.LENGTH_SHORT)
                    if (response.status == VariableBag.SUCSESS_CODE) {
                        onDone()
                        dialog.dismiss()
                    }
                }
            }
        })
}
