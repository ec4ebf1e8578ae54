/*
 * Builds the launcher at run time: each label and intent pair becomes one button, added to the
 * homeEntries layout in list order, so the screen shows them in the order of the list. Each button
 * starts its own prepared intent, and the Members entry also carries a "title" extra of "Members".
 */
package com.lordaza.vendor

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.lordaza.vendor.MemberDetails.AllMembers.NewViewAllMembersActivity
import com.lordaza.vendor.bannerPlan.BannerPlanActivity
import com.lordaza.vendor.festivalPopUp.FestivalPopUpPlanActivity
import com.lordaza.vendor.newTheme.myTeam.MyTeamMemberActivity
import com.lordaza.vendor.restaurant.AddEditProductActivity
import com.lordaza.vendor.restaurant.AddViewSubCategoryActivity
import com.lordaza.vendor.restaurant.RestaurantOrderActivity

/**
 * The launcher: one entry per screen of the app.
 */
class HomeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        // The intents are built once, in onCreate, and the same object is started on every tap, so
        // an extra added to one applies to every launch from this screen.
        val entries = listOf(
            "Orders" to Intent(this, RestaurantOrderActivity::class.java),
            "Products" to Intent(this, AddEditProductActivity::class.java),
            "Subcategories" to Intent(this, AddViewSubCategoryActivity::class.java),
            "Banner plans" to Intent(this, BannerPlanActivity::class.java),
            "Festival pop-up plans" to Intent(this, FestivalPopUpPlanActivity::class.java),
            "My team" to Intent(this, MyTeamMemberActivity::class.java),
            "Members" to Intent(this, NewViewAllMembersActivity::class.java).putExtra("title", "Members")
        )
        val list = findViewById<LinearLayout>(R.id.homeEntries)
        for ((name, intent) in entries) {
            val button = Button(this)
            button.text = name
            button.setOnClickListener { startActivity(intent) }
            list.addView(button)
        }
    }
}
