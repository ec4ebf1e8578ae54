/*
 * Shows a form for one restaurant product and saves it with a single multipart call. The primary
 * constructor takes an existing product and an edit flag, and the short one opens an empty form
 * for adding. onViewCreated fills the fields from the product, checks name and price on Save,
 * builds the call from stored ids and form values, and hands it to sendAndClose. The caller passes
 * its refresh step through setUp, and that step runs only after a successful save.
 */
package com.lordaza.vendor.restaurant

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
import com.lordaza.vendor.responses.ProductListResponse
import com.lordaza.vendor.utils.PreferenceManager
import com.lordaza.vendor.utils.Tools
import com.lordaza.vendor.utils.VariableBag
import com.lordaza.vendor.utils.emptyFilePart
import com.lordaza.vendor.utils.sendAndClose
import com.lordaza.vendor.utils.textBody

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
    /**
     * Add mode: isEdit is false and there is no product, so the id and image parts go out as empty
     * strings.
     */
    constructor(catId: String, subCatId: String, catName: String?, subCatName: String?) :
            this(false, null, catId, subCatId, catName, subCatName)

    /**
     * Stays null until setUp is called; a save that succeeds before then still closes the dialog
     * but notifies no one.
     */
    private var onSaved: (() -> Unit)? = null

    fun setUp(onSaved: () -> Unit) {
        this.onSaved = onSaved
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_add_product, container, false)

    override fun onStart() {
        super.onStart()
        // Makes the dialog as wide as the screen and only as tall as its content; it runs after
        // super.onStart, so the dialog and its window already exist.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val etName = view.findViewById<EditText>(R.id.etName)
        val etPrice = view.findViewById<EditText>(R.id.etPrice)
        val etVariant = view.findViewById<EditText>(R.id.etVariant)
        val etDesc = view.findViewById<EditText>(R.id.etDesc)
        val cbVeg = view.findViewById<CheckBox>(R.id.cbVeg)
        // Joins the names that are not null, so "Soups" with a null subcategory shows "Soups", and
        // both names give "Soups › Clear".
        view.findViewById<TextView>(R.id.tvCatName).text = listOfNotNull(catName, subCatName).joinToString(" › ")
        // Pre-fills the form only when a product is given; the veg box is checked only when isVeg
        // is exactly "1".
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
            // Both fields are required; when both are empty, the name message is the one shown.
            if (name.isEmpty() || price.isEmpty()) {
                Tools.toast(requireContext(), if (name.isEmpty()) "Please enter the product name" else "Please enter the price", Toast.LENGTH_SHORT)
                return@setOnClickListener
            }
            // The service is built on each save from the stored base URL, so it uses the URL saved
            // at the moment of tapping.
            val preferenceManager = PreferenceManager(requireContext())
            val restCall = RestClient.createService(RestCall::class.java, preferenceManager.baseUrl)
            // Arguments are positional and follow addEditRestaurantProduct's parameters. The old
            // image name travels as text while the file part stays empty, and the edit and veg
            // flags go as "1" or "0".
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
            // sendAndClose shows the loader and toasts the reply. Only on a success status does it
            // run onSaved and dismiss, so a failure leaves the form open to try again.
            sendAndClose(this, call) { onSaved?.invoke() }
        }
    }
}
