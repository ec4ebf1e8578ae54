/*
 * Shows a one-field form that adds or renames a restaurant subcategory under a given category.
 * onViewCreated puts the category name in the header, pre-fills the name when editing, and on Save
 * checks that the name is not empty. It then builds addEditRestaurantSubProductCategory from
 * stored ids and the form, and passes it to sendAndClose. The caller's OnDialogActionDone, given
 * through setUp, is told after a successful save.
 */
package com.lordaza.vendor.restaurant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.lordaza.vendor.R
import com.lordaza.vendor.network.RestCall
import com.lordaza.vendor.network.RestClient
import com.lordaza.vendor.responses.ProductSubCategoryListResponse
import com.lordaza.vendor.utils.PreferenceManager
import com.lordaza.vendor.utils.Tools
import com.lordaza.vendor.utils.VariableBag
import com.lordaza.vendor.utils.emptyFilePart
import com.lordaza.vendor.utils.sendAndClose
import com.lordaza.vendor.utils.textBody

/**
 * Adds a subcategory to the given category, or renames the subcategory given. Save sends
 * addEditRestaurantSubProductCategory; on success it calls onDone and closes.
 */
class AddSubCatDialogFragment(
    private val isEdit: Boolean,
    private val subCategory: ProductSubCategoryListResponse.RestaurantSubCategory?,
    private val catId: String,
    private val catName: String?
) : DialogFragment() {
    /**
     * Add mode: no subcategory, so its id and image are sent as empty strings and the edit flag as
     * "0".
     */
    constructor(catId: String, catName: String?) : this(false, null, catId, catName)

    /**
     * The callback that lets the opener refresh its list after a save succeeds.
     */
    interface OnDialogActionDone {
        fun onDone()
    }

    /**
     * Null until setUp runs; the safe call at save time then does nothing.
     */
    private var onDialogActionDone: OnDialogActionDone? = null

    fun setUp(onDialogActionDone: OnDialogActionDone) {
        this.onDialogActionDone = onDialogActionDone
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_add_sub_category, container, false)

    override fun onStart() {
        super.onStart()
        // Full screen width, content height, set once the dialog's window exists.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val etName = view.findViewById<EditText>(R.id.etName)
        // A null catName leaves the header empty.
        view.findViewById<TextView>(R.id.tvCatName).text = catName
        if (subCategory != null) {
            etName.setText(subCategory.restaurantProductSubCategoryName)
        }
        view.findViewById<View>(R.id.btnCancel).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.btnSave).setOnClickListener {
            val name = etName.text.toString().trim()
            // A blank or whitespace-only name is refused here, before any request goes out.
            if (name.isEmpty()) {
                Tools.toast(requireContext(), "Please enter the subcategory name", Toast.LENGTH_SHORT)
                return@setOnClickListener
            }
            val preferenceManager = PreferenceManager(requireContext())
            val restCall = RestClient.createService(RestCall::class.java, preferenceManager.baseUrl)
            // Positional arguments in the service's order, which differs from the product call:
            // category id before subcategory id, and the empty file part last.
            val call = restCall.addEditRestaurantSubProductCategory(
                textBody("AddEditRestaurantSubProductCategory"),
                textBody(preferenceManager.registeredUserId),
                textBody(name),
                textBody(subCategory?.restaurantProductSubCategoryImage ?: ""),
                textBody(catId),
                textBody(subCategory?.restaurantProductSubCategoryId ?: ""),
                textBody(if (isEdit) "1" else "0"),
                textBody(preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID)),
                emptyFilePart("restaurant_product_sub_category_image")
            )
            // Notifies the opener and closes only when the reply has the success status; otherwise
            // the dialog stays open.
            sendAndClose(this, call) { onDialogActionDone?.onDone() }
        }
    }
}
