/*
 * Hosts the restaurant's order lists in a ViewPager2 linked to a TabLayout. ViewPagerAdapter
 * creates one fragment per tab, and TITLES both names the tabs and sets how many pages there are.
 * Back moves one tab left before leaving the screen, while the top-bar back icon closes it at
 * once.
 */
package com.lordaza.vendor.restaurant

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

/**
 * The restaurant's orders in three tabs: new, current and history.
 */
class RestaurantOrderActivity : AppCompatActivity() {
    /**
     * Sets up the pager, tabs and back icon once, when the activity is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_restaurant_order)

        // The adapter must be set before TabLayoutMediator.attach.
        findViewById<ViewPager2>(R.id.tabs_restaurant_order_viewPager).adapter = ViewPagerAdapter(this)
        // The mediator names each tab from TITLES by position and keeps the tab selection and the
        // pager page in step.
        TabLayoutMediator(
            findViewById(R.id.tabs_restaurant_order),
            findViewById(R.id.tabs_restaurant_order_viewPager)
        ) { tab: TabLayout.Tab, position: Int ->
            tab.text = TITLES[position]
        }.attach()

        findViewById<ImageView>(R.id.imgBack).setOnClickListener {
            finish()
        }
    }

    override fun onBackPressed() {
        val viewPager = findViewById<ViewPager2>(R.id.tabs_restaurant_order_viewPager)
        // Back steps to the previous tab first. It closes the screen only from the first tab.
        if (viewPager.currentItem == 0) {
            super.onBackPressed()
        } else {
            viewPager.currentItem = viewPager.currentItem - 1
        }
    }

    /**
     * Its page count is TITLES.size, so the number of tabs and the number of pages cannot differ.
     */
    class ViewPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
        override fun getItemCount(): Int = TITLES.size

        /**
         * Position 0, and any position not listed, gives the new-orders page.
         */
        override fun createFragment(position: Int): Fragment = when (position) {
            1 -> CurrentOrderFragment()
            2 -> HistoryOrderFragment()
            else -> NewOrderFragment()
        }
    }

    companion object {
        /**
         * Must stay in the same order as the cases in createFragment, since the tab at index i
         * shows page i.
         */
        private val TITLES = arrayOf("New", "Current", "History")
    }
}
