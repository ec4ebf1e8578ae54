/*
 * Builds the home screen and taps each entry of its entries layout in turn, checking which
 * activity each tap starts. Robolectric records started intents instead of launching them, so the
 * test reads each one back with getNextStartedActivity right after its tap.
 */
package com.lordaza.vendor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;

import com.lordaza.vendor.MemberDetails.AllMembers.NewViewAllMembersActivity;
import com.lordaza.vendor.bannerPlan.BannerPlanActivity;
import com.lordaza.vendor.festivalPopUp.FestivalPopUpPlanActivity;
import com.lordaza.vendor.newTheme.myTeam.MyTeamMemberActivity;
import com.lordaza.vendor.restaurant.AddEditProductActivity;
import com.lordaza.vendor.restaurant.AddViewSubCategoryActivity;
import com.lordaza.vendor.restaurant.RestaurantOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Test
    public void eachEntryOpensItsScreen() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        LinearLayout entries = home.findViewById(R.id.homeEntries);
        Class<?>[] screens = {RestaurantOrderActivity.class, AddEditProductActivity.class,
                AddViewSubCategoryActivity.class, BannerPlanActivity.class, FestivalPopUpPlanActivity.class,
                MyTeamMemberActivity.class, NewViewAllMembersActivity.class};
        // The layout has one child more than there are screens; child 0 is not an entry, so child
        // i+1 maps to screens[i].
        assertEquals(screens.length + 1, entries.getChildCount());
        Intent opened = null;
        for (int i = 0; i < screens.length; i++) {
            entries.getChildAt(i + 1).performClick();
            // A tap that starts nothing leaves opened null, and the next line then fails.
            opened = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
        }
        // After the loop opened holds the last entry's intent, for the all-members screen, which
        // must carry the title that screen's own test builds it with.
        assertEquals("Members", opened.getStringExtra("title"));
    }
}
