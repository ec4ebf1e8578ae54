package com.lordaza.vendor.restaurant

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.lordaza.vendor.R
import com.lordaza.vendor.network.RestCall
import com.lordaza.vendor.network.RestClient
import com.lordaza.vendor.responses.CommonResponse
import com.lordaza.vendor.responses.ProductListResponse
import com.lordaza.vendor.utils.PreferenceManager
import com.lordaza.vendor.utils.Tools
import com.lordaza.vendor.utils.VariableBag
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import rx.Single
import rx.Subscriber
import rx.schedulers.Schedulers

/**
 * Adds a product to the given category and subcategory, or edits the product given. Save sends
 * addEditRestaurantProduct; on success it runs the setUp callback and closes.
 */
class AddProductDialogFragment(
    private val isEdit: Boolean,
    private val product: ProductListResponse.RestaurantProduct?,
    private val catId: String,
    private val subCatId: String,
    private val catName: String?,
    private val subCatName: String?
) : DialogFragment() {
    constructor(catId: String, subCatId: String, catName: String?, subCatName: String?) :
            this(false, null, catId, subCatId, catName, subCatName)

    private var onSaved: (() -> Unit)? = null

    fun setUp(onSaved: () -> Unit) {
        this.onSaved = onSaved
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_add_product, container, false)

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val etName = view.findViewById<EditText>(R.id.etName)
        val etPrice = view.findViewById<EditText>(R.id.etPrice)
        val etVariant = view.findViewById<EditText>(R.id.etVariant)
        val etDesc = view.findViewById<EditText>(R.id.etDesc)
        val cbVeg = view.findViewById<CheckBox>(R.id.cbVeg)
        view.findViewById<TextView>(R.id.tvCatName).text = listOfNotNull(catName, subCatName).joinToString(" › ")
        if (product != null) {
            etName.setText(product.restaurantProductName)
            etPrice.setText(product.restaurantProductPrice)
            etVariant.setText(product.restaurantProductVariant)
            etDesc.setText(product.restaurantProductDesc)
            cbVeg.isChecked = product.isVeg == "1"
        }
        view.findViewById<View>(R.id.btnCancel).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.btnSave).setOnClickListener {
            val name = etName.text.toString().trim()
            val price = etPrice.text.toString().trim()
            if (name.isEmpty() || price.isEmpty()) {
                Tools.toast(requireContext(), if (name.isEmpty()) "Please enter the product name" else "Please enter the price", Toast.LENGTH_SHORT)
                return@setOnClickListener
            }
            val preferenceManager = PreferenceManager(requireContext())
            val restCall = RestClient.createService(RestCall::class.java, preferenceManager.baseUrl)
            val call = restCall.addEditRestaurantProduct(
                textBody("AddEditRestaurantProduct"),
                textBody(preferenceManager.registeredUserId),
                textBody(product?.restaurantProductId ?: ""),
                textBody(name),
                textBody(price),
                textBody(etVariant.text.toString().trim()),
                textBody(etDesc.text.toString().trim()),
                textBody(product?.restaurantProductImage ?: ""),
                textBody(catId),
                textBody(subCatId),
                textBody(if (isEdit) "1" else "0"),
                textBody(if (cbVeg.isChecked) "1" else "0"),
                emptyFilePart("restaurant_product_image"),
                textBody(preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID))
            )
            sendAndClose(this, call) { onSaved?.invoke() }
        }
    }
}

internal fun textBody(value: String): RequestBody = RequestBody.create(MediaType.parse("text/plain"), value)

/** The image part the multipart calls require, empty as no picture is chosen. */
internal fun emptyFilePart(name: String): MultipartBody.Part =
    MultipartBody.Part.createFormData(name, "", RequestBody.create(MediaType.parse("image/*"), ByteArray(0)))

/**
 * Sends a save call with the loader shown, then shows the reply's message; on status 200 it runs
 * onDone and closes the dialog.
 */
internal fun sendAndClose(dialog: DialogFragment, call: Single<CommonResponse>, onDone: () -> Unit) {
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
