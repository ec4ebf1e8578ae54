/*
 * Hosts the festival pop-up plan screen as two swipeable tabs, the user's current plan and a page
 * to buy one. setupViewPager gives the ViewPager2 a two-page FragmentStateAdapter, and
 * setupTabLayout then links the TabLayout to it with titles; that order matters because
 * TabLayoutMediator.attach fails when the pager has no adapter yet. Back moves to the previous tab
 * and only closes the screen from the first.
 */
package com.lordaza.vendor.festivalPopUp

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.lordaza.vendor.R
import com.lordaza.vendor.utils.PreferenceManager
import com.lordaza.vendor.utils.Tools
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class FestivalPopUpPlanActivity : AppCompatActivity() {
    var tools: Tools? = null
    private lateinit var preferenceManager: PreferenceManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_festival_pop_up_plan)

        val context: Context = this
        tools = Tools(context)
        preferenceManager = PreferenceManager(context)

        // View Pager
        setupViewPager()

        //Tab Layout
        setupTabLayout()

        // Back
        findViewById<ImageView>(R.id.imgBack).setOnClickListener {
            finish()
        }
    }

    private fun setupTabLayout() {
        TabLayoutMediator(
            findViewById(R.id.tabs_festivalPopUp_plan),
            findViewById(R.id.tabs_festivalPopUp_plan_fragment_viewPager)
        ) { tab: TabLayout.Tab, position: Int ->
            if (position == 0) {
                tab.setText("My Plan")
            } else {
                tab.setText("Buy Plan")
            }
        }.attach()
    }

    private fun setupViewPager() {
        val viewPagerAdapter =
            ViewPagerAdapter(this, 2)
        findViewById<ViewPager2>(R.id.tabs_festivalPopUp_plan_fragment_viewPager).adapter =
            viewPagerAdapter
    }

    override fun onBackPressed() {
        val viewPager =
            findViewById<ViewPager2>(R.id.tabs_festivalPopUp_plan_fragment_viewPager)
        // From the second tab, back returns to the first instead of closing, so on page 1 it sets
        // currentItem to 0.
        if (viewPager.currentItem == 0) {
            super.onBackPressed()
        } else {
            viewPager.currentItem = viewPager.currentItem - 1
        }
    }

    /**
     * totalCount sets how many pages the pager shows; the activity passes 2.
     */
    class ViewPagerAdapter(
        fragmentActivity: FragmentActivity, private var totalCount: Int
    ) : FragmentStateAdapter(
        fragmentActivity
    ) {
        override fun getItemCount(): Int {
            return totalCount
        }

        override fun createFragment(position: Int): Fragment {
            // Any position other than 0 or 1 falls back to a new MyFestivalPopUpPlanFragment, so
            // the method never returns null.
            var fragment: Fragment? = null
            when (position) {
                0 -> {
                    fragment = MyFestivalPopUpPlanFragment()
                }

                1 -> {
                    fragment = SelectFestivalPopUpFragment()
                }
            }
            return fragment ?: MyFestivalPopUpPlanFragment()
        }

    }
}
