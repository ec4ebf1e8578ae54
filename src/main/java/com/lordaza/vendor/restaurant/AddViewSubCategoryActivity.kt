/*
 * Shows a restaurant vendor's product subcategories one category at a time, and lets the vendor
 * add, edit, delete and activate or deactivate them. onCreate puts the screen into a loading state
 * and asks for the approved categories. When that request succeeds it fills the spinner, selects
 * the first category and loads its subcategories. Each spinner pick updates currentCatId and
 * currentCatName and loads again. Network replies arrive on a background thread and are posted to
 * the UI thread before views change. currentCatId is the shared selection that dialogs, deletes
 * and the stale-reply check all read.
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
import com.lordaza.vendor.responses.ProductSubCategoryListResponse
import com.lordaza.vendor.utils.BaseActivityClass
import com.lordaza.vendor.utils.FincasysTextView
import com.lordaza.vendor.utils.OnSingleClickListener
import com.lordaza.vendor.utils.Tools
import com.lordaza.vendor.utils.VariableBag
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton

import rx.schedulers.Schedulers

/**
 * Screen for subcategories. The list of categories and the selected category both come from the
 * server before anything else can be done.
 */
class AddViewSubCategoryActivity : BaseActivityClass() {
    /**
     * View references start null and are bound in onCreate. All later code unwraps them with !!,
     * so they must be bound before any request or listener uses them.
     */
    var layoutNoData: LinearLayout? = null
    var tvNoData: FincasysTextView? = null
    var recyTopCat: RecyclerView? = null
    var shimmer: ShimmerFrameLayout? = null
    var fabAddCat: FloatingActionButton? = null
    var back: ImageView? = null
    var tv_title: FincasysTextView? = null
    var spinnerCat: Spinner? = null
    /**
     * Stays empty until the category reply sets it. The add button is hidden until then, so the
     * add dialog is never opened with an empty id.
     */
    var currentCatId: String = ""
    /**
     * Stays null until the first category is chosen. It is passed to the add and edit dialogs
     * together with currentCatId.
     */
    var currentCatName: String? = null

    /**
     * Returns the layout whose views onCreate then looks up by id.
     */
    override fun getContentView(): Int {
        return R.layout.activity_add_view_sub_category
    }

    /**
     * Overrides the two-argument onCreate that BaseActivityClass declares. It binds the views,
     * sets the loading state and starts the category request.
     */
    override fun onCreate(savedInstanceState: Bundle?, intent: Intent) {
        super.onCreate(savedInstanceState, intent)
        layoutNoData = findViewById(R.id.layoutNoData)
        tvNoData = findViewById(R.id.tvNoData)
        recyTopCat = findViewById(R.id.recyTopCat)
        shimmer = findViewById(R.id.shimmer)
        fabAddCat = findViewById(R.id.fabAddCat)
        back = findViewById(R.id.back)
        tv_title = findViewById(R.id.titleName)
        spinnerCat = findViewById(R.id.spinnerCat)
        // Starting state: the list and the empty view are hidden and the shimmer runs. The add
        // button stays hidden until at least one category exists.
        layoutNoData!!.setVisibility(View.GONE)
        recyTopCat!!.setVisibility(View.GONE)
        shimmer!!.setVisibility(View.VISIBLE)
        shimmer!!.startShimmer()
        fabAddCat!!.hide()
        // Categories are loaded first; subcategories are fetched for the selected category
        callApiGetCategory()
        // Opens the add dialog for the selected category. The listener is attached after show, and
        // its onDone reloads the list so the new subcategory appears.
        fabAddCat!!.setOnClickListener(View.OnClickListener {
            val sd = AddSubCatDialogFragment(currentCatId, currentCatName)
            sd.show(supportFragmentManager, "showDialog")
            sd.setUp(object : AddSubCatDialogFragment.OnDialogActionDone {
                override fun onDone() {
                    callApiGetSubCategory()
                }
            })
        })
        back!!.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                finish()
            }
        })
        tv_title!!.setText("Subcategory")
    }

    /**
     * Reloads the subcategories of currentCatId. It first puts the screen back into the loading
     * state, then fills the list or shows the empty view when the reply arrives. For example, if
     * the user picks category A and then B, A's reply still carries catId A. Since currentCatId is
     * now B, that reply is dropped and the shimmer waits for B's reply. Both the parent service
     * provider id and the registered user id are sent with the request.
     */
    fun callApiGetSubCategory() {
        layoutNoData!!.setVisibility(View.GONE)
        recyTopCat!!.setVisibility(View.GONE)
        shimmer!!.setVisibility(View.VISIBLE)
        shimmer!!.startShimmer()
        // A reply for a category that is no longer selected is dropped.
        val catId = currentCatId
        val getRestaurantProductSubCategory =
            restCall.getRestaurantProductSubCategory(
                "getRestaurantProductSubCategory",
                preferenceManager.registeredUserId,
                currentCatId, preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID)
            )
        // The request runs on the io scheduler, and the callbacks run on a new thread. That is why
        // every callback wraps its view changes in runOnUiThread.
        getRestaurantProductSubCategory!!.subscribeOn(Schedulers.io())
            .observeOn(Schedulers.newThread())
            .subscribe(object : rx.Subscriber<ProductSubCategoryListResponse>() {
                override fun onCompleted() {}
                // On failure the empty view is shown and the shimmer stops. The text of tvNoData
                // is not changed here.
                override fun onError(e: Throwable) {
                    runOnUiThread(Runnable {
                        if (catId != currentCatId) return@Runnable
                        layoutNoData!!.setVisibility(View.VISIBLE)
                        recyTopCat!!.setVisibility(View.GONE)
                        shimmer!!.setVisibility(View.GONE)
                        shimmer!!.stopShimmer()
                    })
                }

                override fun onNext(productSubCategoryListResponse: ProductSubCategoryListResponse?) {
                    runOnUiThread {
                        if (catId != currentCatId) return@runOnUiThread
                        // The list is shown only when the response, its list and at least one
                        // entry are all present. A null response or an empty list goes to the
                        // empty view in the else branch.
                        if (productSubCategoryListResponse != null && productSubCategoryListResponse.restaurantSubCategoryList != null && productSubCategoryListResponse.restaurantSubCategoryList.size > 0) {
                            layoutNoData!!.setVisibility(View.GONE)
                            recyTopCat!!.setVisibility(View.VISIBLE)
                            shimmer!!.setVisibility(View.GONE)
                            shimmer!!.stopShimmer()
                            // A new layout manager and a new adapter are set on every reload.
                            // These replace the previous ones, so callbacks from the old adapter
                            // no longer reach the screen.
                            recyTopCat!!.setLayoutManager(LinearLayoutManager(this@AddViewSubCategoryActivity))
                            val subCategoryListAdapter = SubCategoryListAdapter(
                                this@AddViewSubCategoryActivity, productSubCategoryListResponse.restaurantSubCategoryList
                            )
                            recyTopCat!!.setAdapter(subCategoryListAdapter)
                            // These adapter callbacks decide what happens for edit, delete and
                            // status toggle on a row.
                            subCategoryListAdapter.SetUp(object : SubCategoryListAdapter.OnAdapterItemClick {
                                override fun onClick(
                                    position: Int,
                                    subCategory: ProductSubCategoryListResponse.RestaurantSubCategory
                                ) {
                                    // The true flag and the subCategory passed here open the
                                    // dialog in edit mode. The current category is passed with it,
                                    // and onDone below reloads the list.
                                    val sd = AddSubCatDialogFragment(
                                        true,
                                        subCategory,
                                        currentCatId, currentCatName
                                    )
                                    sd.show(supportFragmentManager, "editDialog")
                                    sd.setUp(object : AddSubCatDialogFragment.OnDialogActionDone {
                                        override fun onDone() {
                                            callApiGetSubCategory()
                                        }
                                    })
                                }

                                override fun onDelete(
                                    position: Int,
                                    subCategory: ProductSubCategoryListResponse.RestaurantSubCategory
                                ) {
                                    // No confirmation dialog is built if the activity is already
                                    // finishing.
                                    if (isFinishing) return
                                    // Asks for confirmation. Only the Delete button calls
                                    // callApiDelete, and the No button does nothing.
                                    AwesomeDialog.build(this@AddViewSubCategoryActivity)
                                        .title("Delete Alert")
                                        .body("Are you sure want to delete this?")
                                        .icon(R.drawable.alert_delete)
                                        .position(AwesomeDialog.POSITIONS.CENTER)
                                        .onPositive("Delete") {
                                            callApiDelete(subCategory)
                                        }
                                        .onNegative(resources.getString(R.string.no)) {}
                                }

                                override fun onActiveDeactive(
                                    status: String,
                                    subCategory: ProductSubCategoryListResponse.RestaurantSubCategory
                                ) {
                                    // The status string from the adapter is sent as given. Its
                                    // values are not checked here.
                                    callApiActive(status, subCategory)
                                }
                            })
                        } else {
                            layoutNoData!!.setVisibility(View.VISIBLE)
                            recyTopCat!!.setVisibility(View.GONE)
                            shimmer!!.setVisibility(View.GONE)
                            shimmer!!.stopShimmer()
                        }
                    }
                }
            })
    }

    /**
     * Sends the new active state for one subcategory while a loading indicator is shown. On both
     * success and error it hides the indicator and reloads the list, so the row shows the server's
     * state either way. The reply content is not inspected.
     */
    fun callApiActive(
        status: String,
        subCategory: ProductSubCategoryListResponse.RestaurantSubCategory,
    ) {
        tools.showLoading()
        val activeDeactiveSubCategory = restCall.activeDeactiveSubCategory("ActiveDeactiveSubCategory", preferenceManager.registeredUserId, subCategory.restaurantProductSubCategoryId, status)
        activeDeactiveSubCategory.subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread())
            .subscribe(object : rx.Subscriber<CommonResponse>() {
                override fun onCompleted() {}
                override fun onError(e: Throwable) {
                    runOnUiThread(Runnable {
                        tools.stopLoading()
                        callApiGetSubCategory()
                    })
                }

                override fun onNext(commonResponse: CommonResponse?) {
                    runOnUiThread(Runnable {
                        tools.stopLoading()
                        callApiGetSubCategory()
                    })
                }
            })
    }

    /**
     * Deletes one subcategory under currentCatId, showing a loading indicator while the request
     * runs. The list is reloaded only when the server reports success.
     */
    fun callApiDelete(subCategory: ProductSubCategoryListResponse.RestaurantSubCategory) {
        tools.showLoading()
        val deleteRestaurantProductSubCategory =
            restCall.deleteRestaurantProductSubCategory(
                "DeleteRestaurantProductSubCategory",
                preferenceManager.registeredUserId,
                currentCatId,
                subCategory.restaurantProductSubCategoryId
            )
        deleteRestaurantProductSubCategory.subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread())
            .subscribe(object : rx.Subscriber<CommonResponse>() {
                override fun onCompleted() {}
                // On error only the loading indicator is removed. No message is shown and the list
                // stays as it was.
                override fun onError(e: Throwable) {
                    runOnUiThread(Runnable {
                        tools.stopLoading()
                    })
                }

                override fun onNext(commonResponse: CommonResponse?) {
                    runOnUiThread {
                        tools.stopLoading()
                        // The status is compared to VariableBag.SUCSESS_CODE ignoring case. Either
                        // way the server message is shown as a toast, but only a match triggers a
                        // reload.
                        if (commonResponse!!.status.equals(VariableBag.SUCSESS_CODE, ignoreCase = true)) {
                            Tools.toast(
                                this@AddViewSubCategoryActivity,
                                commonResponse.message!!,
                                Toast.LENGTH_LONG
                            )
                            callApiGetSubCategory()
                        } else {
                            Tools.toast(
                                this@AddViewSubCategoryActivity,
                                commonResponse.message!!,
                                Toast.LENGTH_LONG
                            )
                        }
                    }
                }
            })
    }

    /**
     * Loads the approved categories that fill the spinner. Failure, a null reply or an empty list
     * all lead to the same state: the empty view reads "Add Some Category First", the add button
     * stays hidden, and the spinner is not made visible. Nothing else on the screen works until at
     * least one category arrives.
     */
    private fun callApiGetCategory() {
        val getRestaurantProductCategory =
            restCall.getApproveRestaurantProductCategory(
                "getApproveRestaurantProductCategory",
                preferenceManager.registeredUserId, preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID)
            )
        getRestaurantProductCategory.subscribeOn(Schedulers.io())
            .observeOn(Schedulers.newThread())
            .subscribe(object : rx.Subscriber<ProductCategoryListResponse>() {
                override fun onCompleted() {}
                override fun onError(e: Throwable) {
                    runOnUiThread(Runnable {
                        layoutNoData!!.setVisibility(View.VISIBLE)
                        recyTopCat!!.setVisibility(View.GONE)
                        shimmer!!.setVisibility(View.GONE)
                        shimmer!!.stopShimmer()
                        fabAddCat!!.hide()
                        tvNoData!!.setText("Add Some Category First")
                    })
                }

                override fun onNext(productCategoryListResponse: ProductCategoryListResponse?) {
                    runOnUiThread {
                        if (productCategoryListResponse != null && productCategoryListResponse.restaurantCategoryList != null && productCategoryListResponse.restaurantCategoryList.size > 0) {
                            fabAddCat!!.show()
                            // catList holds the names in the same order as restaurantCategoryList.
                            // This lets the spinner position index straight into the response list
                            // at the selection listener below.
                            val catList: MutableList<String> = ArrayList()
                            for (category in productCategoryListResponse.restaurantCategoryList) {
                                catList.add(category.restaurantProductCategoryName)
                            }
                            // The first category becomes the default selection. This sets
                            // currentCatId before the add button can be used and before the first
                            // subcategory fetch.
                            currentCatId = productCategoryListResponse.restaurantCategoryList[0].restaurantProductCategoryId
                            currentCatName =productCategoryListResponse.restaurantCategoryList[0].restaurantProductCategoryName
                            val catAdapter = ArrayAdapter(this@AddViewSubCategoryActivity, android.R.layout.simple_spinner_item, catList)
                            catAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            spinnerCat!!.setAdapter(catAdapter)
                            spinnerCat!!.setVisibility(View.VISIBLE)
                            spinnerCat!!.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                                override fun onItemSelected(
                                    parent: AdapterView<*>?,
                                    view: View?,
                                    position: Int,
                                    id: Long,
                                ) {
                                    // The position selects from the response list captured by this
                                    // closure. For example, position 2 picks the third category's
                                    // id and name, which matches the third spinner entry.
                                    currentCatId = productCategoryListResponse.restaurantCategoryList[position].restaurantProductCategoryId

                                    currentCatName=productCategoryListResponse.restaurantCategoryList[position].restaurantProductCategoryName
                                    // currentCatId is updated before this call. Any reply still
                                    // pending for the previous category then fails the catId check
                                    // in callApiGetSubCategory and is ignored.
                                    callApiGetSubCategory()
                                }

                                override fun onNothingSelected(parent: AdapterView<*>?) {}
                            })
                            // Loads the subcategories of the default first category right after
                            // the spinner is set up.
                            callApiGetSubCategory()
                        } else {
                            layoutNoData!!.setVisibility(View.VISIBLE)
                            recyTopCat!!.setVisibility(View.GONE)
                            shimmer!!.setVisibility(View.GONE)
                            shimmer!!.stopShimmer()
                            fabAddCat!!.hide()
                            tvNoData!!.setText("Add Some Category First")
                        }
                    }
                }
            })
    }
}
