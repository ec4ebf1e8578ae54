/*
 * Hosts two pages in a ViewPager2, with page 0 showing MyBannerPlanFragment and page 1 showing
 * SelectBannerPlanFragment. TabLayoutMediator keeps the tab strip in step with the pager. The
 * pager's adapter must be set before attach(), because the mediator builds its tabs from that
 * adapter's item count. The back image and the system back key behave differently: the key steps
 * back one page at a time, while the image closes at once.
 */
package com.lordaza.vendor.bannerPlan

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lordaza.vendor.R

/** Banner plans: the vendor's own plans and the plans on offer, as two tabs. */
class BannerPlanActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the findViewById lookups below, or they find nothing.
        setContentView(R.layout.activity_banner_plan)

        // View Pager
        findViewById<ViewPager2>(R.id.tabs_banner_plan_fragment_viewPager).adapter =
            ViewPagerAdapter(this, 2)

        //Tab Layout
        TabLayoutMediator(
            findViewById(R.id.tabs_banner_plan),
            findViewById(R.id.tabs_banner_plan_fragment_viewPager)
        ) { tab: TabLayout.Tab, position: Int ->
            tab.text = if (position == 0) "My Plan" else "Buy Plan"
        }.attach()

        // Back
        findViewById<ImageView>(R.id.imgBack).setOnClickListener {
            // The image skips the page stepping of onBackPressed and closes the screen from either
            // tab.
            finish()
        }
    }

    override fun onBackPressed() {
        val viewPager = findViewById<ViewPager2>(R.id.tabs_banner_plan_fragment_viewPager)
        // On Buy Plan (item 1), the first back press shows My Plan (item 0), and only the second
        // one leaves the activity.
        if (viewPager.currentItem == 0) {
            super.onBackPressed()
        } else {
            viewPager.currentItem = viewPager.currentItem - 1
        }
    }

    /**
     * The page count comes from the caller. createFragment sends position 0 to the vendor's plans
     * and every other position to the plans on offer.
     */
    class ViewPagerAdapter(
        fragmentActivity: FragmentActivity, private var totalCount: Int
    ) : FragmentStateAdapter(fragmentActivity) {
        override fun getItemCount(): Int = totalCount

        /**
         * FragmentStateAdapter asks for a new fragment each time a page is created, so a new
         * instance is returned on every call.
         */
        override fun createFragment(position: Int): Fragment =
            if (position == 0) MyBannerPlanFragment() else SelectBannerPlanFragment()
    }
}
