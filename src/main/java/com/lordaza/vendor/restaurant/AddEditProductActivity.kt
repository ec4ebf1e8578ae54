/*
 * Shows a restaurant's products filtered by a category and subcategory picked from two spinners,
 * and lets the user add, edit, delete or toggle each product. Loading runs as a chain: categories
 * fill spinnerCat and pick the first one, that category's subcategories fill spinnerSubCat and
 * pick the first one, and that pair then loads the product list into recyTopCat. The chosen ids
 * and names live in the four current* fields, which each request reads when it is sent. Replies
 * are checked against those fields so that late answers for an old choice are ignored. Network
 * calls run on the RxJava io scheduler and their callbacks on a new thread, so every view change
 * goes through runOnUiThread.
 */
package com.lordaza.vendor.restaurant

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lordaza.vendor.R
import com.lordaza.vendor.dialog.AwesomeDialog
import com.lordaza.vendor.dialog.body
import com.lordaza.vendor.dialog.icon
import com.lordaza.vendor.dialog.onNegative
import com.lordaza.vendor.dialog.onPositive
import com.lordaza.vendor.dialog.position
import com.lordaza.vendor.dialog.title
import com.lordaza.vendor.responses.CommonResponse
import com.lordaza.vendor.responses.ProductCategoryListResponse
import com.lordaza.vendor.responses.ProductListResponse
import com.lordaza.vendor.responses.ProductSubCategoryListResponse
import com.lordaza.vendor.utils.BaseActivityClass
import com.lordaza.vendor.utils.FincasysTextView
import com.lordaza.vendor.utils.OnSingleClickListener
import com.lordaza.vendor.utils.Tools
import com.lordaza.vendor.utils.VariableBag
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import rx.Subscriber
import rx.schedulers.Schedulers

class AddEditProductActivity : BaseActivityClass() {
    var layoutNoData: LinearLayout? = null
    var shimmer: ShimmerFrameLayout? = null
    var recyTopCat: RecyclerView? = null
    var tvNoData: TextView? = null
    var fabAddCat: FloatingActionButton? = null
    var imgBack: ImageView? = null
    var tv_title: FincasysTextView? = null
    var spinnerCat: Spinner? = null
    var spinnerSubCat: Spinner? = null
    /**
     * Stays empty until the first category reply arrives. It is then sent with every subcategory
     * and product request and passed to the add and edit dialogs.
     */
    var currentCatId: String = ""
    var currentCatName: String? = null
    /**
     * Set to empty whenever the category changes, and filled again only when that category's
     * subcategories load.
     */
    var currentSubCatId: String = ""
    var currentSubCatName: String? = null
    override fun getContentView(): Int {
        return R.layout.activity_add_edit_product
    }

    override fun onCreate(savedInstanceState: Bundle?, intent: Intent) {
        super.onCreate(savedInstanceState, intent)

        layoutNoData = findViewById(R.id.layoutNoData)
        tvNoData = findViewById(R.id.tvNoData)
        recyTopCat = findViewById(R.id.recyTopCat)
        shimmer = findViewById(R.id.shimmer)
        fabAddCat = findViewById(R.id.fabAddCat)
        imgBack = findViewById(R.id.imgBack)
        tv_title = findViewById(R.id.titleName)
        spinnerCat = findViewById(R.id.spinnerCat)
        spinnerSubCat = findViewById(R.id.spinnerSubCat)

        // Starting state: the shimmer placeholder shows while the list and the empty layout are
        // hidden. The add button stays hidden until a subcategory is known, because a new product
        // needs both ids.
        layoutNoData!!.visibility = View.GONE
        recyTopCat!!.visibility = View.GONE
        shimmer!!.visibility = View.VISIBLE
        shimmer!!.startShimmer()
        fabAddCat!!.hide()
        callApiGetCategory()

        // The dialog gets the ids and names as they stand at click time. The setUp callback
        // reloads the product list for the current selection, and AddProductDialogFragment decides
        // when to invoke it.
        fabAddCat!!.setOnClickListener {
            val productDialogFragment =
                AddProductDialogFragment(
                    currentCatId,
                    currentSubCatId,
                    currentCatName,
                    currentSubCatName
                )
            productDialogFragment.show(supportFragmentManager, "showDialog")
            productDialogFragment.setUp {
                callApiGetProduct()
            }
        }

        imgBack!!.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                finish()
            }
        })
        tv_title!!.text = "Products"
    }

    /**
     * Runs only once, from onCreate, and starts the chain that leads to the subcategory and
     * product loads.
     */
    private fun callApiGetCategory() {
        val call = restCall.getApproveRestaurantProductCategory(
            "getApproveRestaurantProductCategory",
            preferenceManager.registeredUserId,
            preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID)
        )

        // observeOn(newThread) delivers callbacks off the main thread, so each handler below moves
        // its view work into runOnUiThread.
        call!!.subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread())
            .subscribe(object : Subscriber<ProductCategoryListResponse>() {
                override fun onCompleted() {}

                // A failed request is shown the same way as an empty category list: the empty
                // layout with a prompt to add a category.
                override fun onError(e: Throwable) {
                    runOnUiThread {
                        layoutNoData!!.visibility = View.VISIBLE
                        recyTopCat!!.visibility = View.GONE
                        shimmer!!.visibility = View.GONE
                        shimmer!!.stopShimmer()
                        fabAddCat!!.hide()
                        tvNoData!!.text = "Add Some Category First"
                    }
                }

                override fun onNext(productCategoryListResponse: ProductCategoryListResponse?) {
                    runOnUiThread {
                        // The reply must be non-null and hold a non-empty list, or the else branch
                        // shows the empty state. Names are added in response order, so a spinner
                        // position is also an index into restaurantCategoryList.
                        if (productCategoryListResponse != null && productCategoryListResponse.restaurantCategoryList != null && productCategoryListResponse.restaurantCategoryList.size > 0) {
                            val lstCategory = ArrayList<String>()
                            for (category in productCategoryListResponse.restaurantCategoryList) {
                                lstCategory.add(category.restaurantProductCategoryName)
                            }
                            //By default first category is selected
                            currentCatId =
                                productCategoryListResponse.restaurantCategoryList[0].restaurantProductCategoryId
                            currentCatName =
                                productCategoryListResponse.restaurantCategoryList[0].restaurantProductCategoryName
                            val adapter = ArrayAdapter(
                                this@AddEditProductActivity,
                                android.R.layout.simple_spinner_item,
                                lstCategory
                            )
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            spinnerCat!!.adapter = adapter
                            spinnerCat!!.visibility = View.VISIBLE
                            // Android spinners usually report their initial selection as well, so
                            // this can also run for position 0 right after the adapter is set.
                            // Each run resets the subcategory state and asks for subcategories
                            // again.
                            spinnerCat!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                                override fun onItemSelected(
                                    parent: AdapterView<*>?,
                                    view: View?,
                                    position: Int,
                                    id: Long
                                ) {
                                    // position indexes the list held by this reply's closure, so
                                    // it matches the names given to the adapter.
                                    currentCatId =
                                        productCategoryListResponse.restaurantCategoryList[position].restaurantProductCategoryId
                                    currentCatName =
                                        productCategoryListResponse.restaurantCategoryList[position].restaurantProductCategoryName
                                    // Clear the subcategory choice and hide its spinner and the add
                                    // button until the new category's subcategories have loaded.
                                    currentSubCatId = ""
                                    currentSubCatName = ""
                                    spinnerSubCat!!.visibility = View.GONE
                                    fabAddCat!!.hide()
                                    callApiGetSubCategory()
                                }

                                override fun onNothingSelected(parent: AdapterView<*>?) {}
                            }
                            // Loads the subcategories for the default first category straight
                            // away, without waiting for a spinner event.
                            callApiGetSubCategory()
                        } else {
                            // A null reply, a null list or an empty list all end here.
                            layoutNoData!!.visibility = View.VISIBLE
                            recyTopCat!!.visibility = View.GONE
                            shimmer!!.visibility = View.GONE
                            shimmer!!.stopShimmer()
                            fabAddCat!!.hide()
                            tvNoData!!.text = "Add Some Category First"
                        }
                    }
                }
            })
    }

    /**
     * Hides the list and the empty layout and shows the shimmer, then asks for the subcategories
     * of the category selected at call time.
     */
    private fun callApiGetSubCategory() {
        layoutNoData!!.visibility = View.GONE
        recyTopCat!!.visibility = View.GONE
        shimmer!!.visibility = View.VISIBLE
        shimmer!!.startShimmer()
        // A reply for a category that is no longer selected is dropped.
        val catId = currentCatId

        // Sends currentCatId as it is now, which is the same value saved in catId for the
        // staleness checks below.
        val call = restCall.getApproveRestaurantSubCategory(
            "getApproveRestaurantSubCategory",
            preferenceManager.registeredUserId,
            currentCatId,
            preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID)
        )

        // Callbacks run on a new thread, so the reply handlers switch to the UI thread before
        // touching views or the current* fields.
        call!!.subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread())
            .subscribe(object : Subscriber<ProductSubCategoryListResponse>() {
                override fun onCompleted() {}

                override fun onError(e: Throwable) {
                    runOnUiThread {
                        // The ids are compared by string value. For example, if the user picks
                        // category "A", then "B", and A's failure arrives late, "A" != "B" and the
                        // reply is dropped, so the views B is loading stay as they are.
                        if (catId != currentCatId) return@runOnUiThread
                        layoutNoData!!.visibility = View.VISIBLE
                        recyTopCat!!.visibility = View.GONE
                        shimmer!!.visibility = View.GONE
                        shimmer!!.stopShimmer()
                        fabAddCat!!.hide()
                        tvNoData!!.text = "Add Some Subcategory First"
                    }
                }

                override fun onNext(productSubCategoryListResponse: ProductSubCategoryListResponse?) {
                    runOnUiThread {
                        if (catId != currentCatId) return@runOnUiThread
                        // The add button appears only here, because both ids are now set from this
                        // category's list. The name list follows response order, so spinner
                        // positions index restaurantSubCategoryList.
                        if (productSubCategoryListResponse != null && productSubCategoryListResponse.restaurantSubCategoryList != null && productSubCategoryListResponse.restaurantSubCategoryList.size > 0) {
                            fabAddCat!!.show()
                            val lstSubCategory = ArrayList<String>()
                            for (subCategory in productSubCategoryListResponse.restaurantSubCategoryList) {
                                lstSubCategory.add(subCategory.restaurantProductSubCategoryName)
                            }
                            //By default first sub category is selected
                            currentSubCatId =
                                productSubCategoryListResponse.restaurantSubCategoryList[0].restaurantProductSubCategoryId
                            currentSubCatName =
                                productSubCategoryListResponse.restaurantSubCategoryList[0].restaurantProductSubCategoryName
                            val adapter = ArrayAdapter(
                                this@AddEditProductActivity,
                                android.R.layout.simple_spinner_item,
                                lstSubCategory
                            )
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            spinnerSubCat!!.adapter = adapter
                            spinnerSubCat!!.visibility = View.VISIBLE
                            // Choosing a subcategory stores its id and name and reloads the
                            // products for the new pair. The category fields are left unchanged.
                            spinnerSubCat!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                                override fun onItemSelected(
                                    parent: AdapterView<*>?,
                                    view: View?,
                                    position: Int,
                                    id: Long
                                ) {
                                    currentSubCatId =
                                        productSubCategoryListResponse.restaurantSubCategoryList[position].restaurantProductSubCategoryId
                                    currentSubCatName =
                                        productSubCategoryListResponse.restaurantSubCategoryList[position].restaurantProductSubCategoryName
                                    callApiGetProduct()
                                }

                                override fun onNothingSelected(parent: AdapterView<*>?) {}
                            }
                            // Loads products for the default first subcategory without waiting for
                            // a spinner event.
                            callApiGetProduct()
                        } else {
                            // No subcategories for this category: the add button stays hidden and
                            // the user is prompted to add a subcategory.
                            layoutNoData!!.visibility = View.VISIBLE
                            recyTopCat!!.visibility = View.GONE
                            shimmer!!.visibility = View.GONE
                            shimmer!!.stopShimmer()
                            fabAddCat!!.hide()
                            tvNoData!!.text = "Add Some Subcategory First"
                        }
                    }
                }
            })
    }

    /**
     * Loads the products for the current category and subcategory pair. It is called after
     * subcategories load, on a subcategory change, after the add or edit dialog callback, after a
     * status toggle, and after a successful delete.
     */
    private fun callApiGetProduct() {
        layoutNoData!!.visibility = View.GONE
        recyTopCat!!.visibility = View.GONE
        shimmer!!.visibility = View.VISIBLE
        shimmer!!.startShimmer()
        // A reply for a selection that has since changed is dropped.
        val catId = currentCatId
        // The subcategory id is saved too, so switching subcategory inside the same category also
        // counts as a change.
        val subCatId = currentSubCatId

        val call = restCall.getRestaurantProduct(
            "getRestaurantProduct",
            preferenceManager.registeredUserId,
            currentCatId,
            currentSubCatId,
            preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID)
        )

        // Products are fetched with both ids as they stand when this method runs.
        call.subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread())
            .subscribe(object : Subscriber<ProductListResponse>() {
                override fun onCompleted() {}

                override fun onError(e: Throwable) {
                    runOnUiThread {
                        // A failure shows the empty layout but leaves the add button as it is, so
                        // a product can still be added to the current subcategory.
                        if (catId != currentCatId || subCatId != currentSubCatId) return@runOnUiThread
                        layoutNoData!!.visibility = View.VISIBLE
                        recyTopCat!!.visibility = View.GONE
                        shimmer!!.visibility = View.GONE
                        shimmer!!.stopShimmer()
                    }
                }

                override fun onNext(productListResponse: ProductListResponse?) {
                    runOnUiThread {
                        // Both saved ids must still match. For example, a reply for subcategory
                        // "X" that arrives after the user moved to "Y" in the same category is
                        // ignored.
                        if (catId != currentCatId || subCatId != currentSubCatId) return@runOnUiThread
                        if (productListResponse != null && productListResponse.restaurantProductList != null && productListResponse.restaurantProductList.size > 0) {
                            layoutNoData!!.visibility = View.GONE
                            recyTopCat!!.visibility = View.VISIBLE
                            shimmer!!.visibility = View.GONE
                            shimmer!!.stopShimmer()

                            // A fresh adapter and layout manager are built on every load, which
                            // replaces the earlier list.
                            val adapter = ProductListAdapter(
                                this@AddEditProductActivity,
                                productListResponse.restaurantProductList
                            )
                            recyTopCat!!.layoutManager =
                                LinearLayoutManager(this@AddEditProductActivity)
                            recyTopCat!!.adapter = adapter

                            adapter.SetUp(object :
                                ProductListAdapter.OnAdapterItemClick {
                                override fun onClick(
                                    position: Int,
                                    product: ProductListResponse.RestaurantProduct
                                ) {
                                    // Opens the same dialog class as the add button, this time
                                    // with the tapped product and the current ids and names, and
                                    // reloads the list through setUp.
                                    val editProductDialogFragment =
                                        AddProductDialogFragment(
                                            true,
                                            product,
                                            currentCatId,
                                            currentSubCatId,
                                            currentCatName,
                                            currentSubCatName
                                        )
                                    editProductDialogFragment.show(
                                        supportFragmentManager,
                                        "editDialog"
                                    )
                                    editProductDialogFragment.setUp {
                                        callApiGetProduct()
                                    }
                                }

                                override fun onDelete(
                                    position: Int,
                                    product: ProductListResponse.RestaurantProduct
                                ) {
                                    // The confirmation dialog is built only while the activity is
                                    // not finishing. Only the positive button starts the delete
                                    // request; the negative handler does nothing.
                                    if (!isFinishing) {
                                        AwesomeDialog.build(this@AddEditProductActivity)
                                            .title("Delete Alert")
                                            .body("Are you sure want to delete this?")
                                            .icon(R.drawable.alert_delete)
                                            .position(AwesomeDialog.POSITIONS.CENTER)
                                            .onPositive(
                                                "Delete",
                                                buttonClickListener = {
                                                    callApiDelete(product)
                                                })
                                            .onNegative(resources.getString(R.string.no)) {
                                            }
                                    }
                                }

                                // Passes the status string from the adapter through unchanged to
                                // the toggle request.
                                override fun onActiveDeactive(
                                    status: String,
                                    product: ProductListResponse.RestaurantProduct
                                ) {
                                    callApiActive(status, product)
                                }
                            })
                        } else {
                            layoutNoData!!.visibility = View.VISIBLE
                            recyTopCat!!.visibility = View.GONE
                            shimmer!!.visibility = View.GONE
                            shimmer!!.stopShimmer()
                        }
                    }
                }
            })
    }

    /**
     * Shows a blocking loader and sends the product id with the new status. Both success and
     * failure stop the loader and reload the list, so the toggle shown always comes from the
     * server's data.
     */
    private fun callApiActive(
        status: String,
        product: ProductListResponse.RestaurantProduct
    ) {
        tools.showLoading()
        val call = restCall.activeDeactiveProduct(
            "ActiveDeactiveProduct",
            preferenceManager.registeredUserId,
            product.restaurantProductId,
            status

        )
        // The reply is not checked for success; any reply, and any error, leads to the same
        // reload.
        call.subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread())
            .subscribe(object : Subscriber<CommonResponse>() {
                override fun onCompleted() {}
                override fun onError(e: Throwable) {
                    runOnUiThread {
                        tools.stopLoading()
                        callApiGetProduct()
                    }
                }
                override fun onNext(commonResponse: CommonResponse?) {
                    runOnUiThread {
                        tools.stopLoading()
                        callApiGetProduct()
                    }
                }
            })
    }
    /**
     * Deletes one product by its id while the blocking loader is shown.
     */
    private fun callApiDelete(
        product: ProductListResponse.RestaurantProduct
    ) {
        tools.showLoading()
        val call = restCall.deleteProduct(
            "DeleteProduct",
            preferenceManager.registeredUserId,
            product.restaurantProductId
        )
        call.subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread())
            .subscribe(object : Subscriber<CommonResponse>() {
                override fun onCompleted() {}
                // A failed request only stops the loader, so the product stays in the list.
                override fun onError(e: Throwable) {
                    runOnUiThread {
                        tools.stopLoading()
                    }
                }
                override fun onNext(commonResponse: CommonResponse?) {
                    runOnUiThread {
                        tools.stopLoading()
                        // The toast and the status check both assume the reply and its message are
                        // non-null.
                        Tools.toast(this@AddEditProductActivity, commonResponse?.message!!, Toast.LENGTH_LONG)
                        // The list reloads only when the status matches VariableBag.SUCSESS_CODE,
                        // compared without regard to case. Any other status shows just the
                        // server's message.
                        if (commonResponse!!.status.equals(VariableBag.SUCSESS_CODE, ignoreCase = true)) {
                            callApiGetProduct()
                        }
                    }
                }
            })
    }
}
