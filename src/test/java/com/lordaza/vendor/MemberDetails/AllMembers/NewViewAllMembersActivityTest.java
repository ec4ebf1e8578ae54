/*
 * Drives the all-members screen against a local VendorBackend: setUp signs in first so the
 * screen's requests reach it, then waits until the first block's four members are listed. Rows are
 * read by binding fresh view holders through the adapter, so assertions can see any item whether
 * or not it is laid out. The filter tests open the filter dialog through the menu icon, pick
 * spinner items, apply or remove, then wait for the list to match, because replies arrive on other
 * threads and reach the screen through the main looper.
 */
package com.lordaza.vendor.MemberDetails.AllMembers;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static com.lordaza.vendor.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lordaza.vendor.R;
import com.lordaza.vendor.TestApp;
import com.lordaza.vendor.askPermission.PermissionsActivity;
import com.lordaza.vendor.utils.FincasysDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.VendorBackend;

@RunWith(RobolectricTestRunner.class)
public class NewViewAllMembersActivityTest {
    /**
     * Granted together for the radius and blood group tests, and passed back with two denials in
     * the denial test.
     */
    private static final String[] LOCATION = {ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION};
    /**
     * What the unit list shows when the screen opens, and again after a filter is removed.
     */
    private static final List<String> BLOCK_A = List.of("Ravi Shah", "Meena Patel", "Karan Desai", "Sonal Joshi");
    private VendorBackend backend;
    private NewViewAllMembersActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.signIn();
        activity = Robolectric.buildActivity(NewViewAllMembersActivity.class,
                new Intent().putExtra("title", "Members")).setup().get();
        // Every test starts from this state, so later waits compare against a fully loaded first
        // block.
        waitFor(() -> names().equals(BLOCK_A));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** A freshly bound row of the list. */
    private View row(int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // A new holder of view type 0 bound at position works for rows that are not laid out and
        // gives a fresh view each call, so a click on it runs the listeners bound for that
        // position.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter()).bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The member names the unit list shows. */
    private List<String> names() {
        RecyclerView list = activity.findViewById(R.id.FloorUnitList);
        List<String> names = new ArrayList<>();
        // The loop stops at once when the list is hidden or has no adapter, giving an empty list,
        // so waits on names keep polling until data is shown.
        for (int i = 0; list.getVisibility() == View.VISIBLE && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) row(R.id.FloorUnitList, i).findViewById(R.id.tvMemberName)).getText().toString());
        }
        return names;
    }

    /** Taps the filter icon (past the double-tap guard) and returns the filter once shown. */
    private NewFilterFragment openFilter() {
        // The looper's clock is simulated and only moves when idled, so without this second a
        // later opening in the same test would fall inside the guard and be ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.menu_filter).performClick();
        return shownFilter();
    }

    private NewFilterFragment shownFilter() {
        NewFilterFragment[] filter = new NewFilterFragment[1];
        // The one-element array lets the lambda hand back the fragment it found; the wait also
        // needs the fragment's view, since the dialog's widgets exist only once it is created.
        waitFor(() -> (filter[0] = (NewFilterFragment) activity.getSupportFragmentManager().findFragmentByTag("dialogFilter")) != null
                && filter[0].getView() != null);
        return filter[0];
    }

    private static void choose(NewFilterFragment filter, int spinnerId, String item) {
        Spinner spinner = filter.requireView().findViewById(spinnerId);
        // Selects by the displayed item; if the item is absent nothing changes and the assert
        // below fails.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(item)) {
                spinner.setSelection(i);
            }
        }
        assertEquals(item, spinner.getSelectedItem());
    }

    @Test
    public void theFirstBlockIsListedAndATapOnAnotherListsItsUnits() {
        // Row 0 of the unit list shows its floor and unit names along with the member.
        assertEquals("Ground floor", ((TextView) row(R.id.FloorUnitList, 0).findViewById(R.id.tvFloorName)).getText().toString());
        assertEquals("A-101", ((TextView) row(R.id.FloorUnitList, 0).findViewById(R.id.tvUnitName)).getText().toString());
        // A block row shows its name and member count; row 1 reads B with a count of two.
        assertEquals(List.of("B", "(2)"), TestApp.texts(row(R.id.listBlockName, 1)));
        // The tap reloads the unit list for that block, replacing the first block's four.
        row(R.id.listBlockName, 1).performClick();
        waitFor(() -> names().equals(List.of("Anil Kumar", "Pooja Nair")));
    }

    @Test
    public void aBloodGroupFilterNarrowsTheUnitsAndRemovingItRestoresThem() {
        // With location held no permission screen is involved, and the filter shows its radius
        // row.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        NewFilterFragment filter = openFilter();
        assertEquals(View.VISIBLE, filter.requireView().findViewById(R.id.layRadius).getVisibility());
        choose(filter, R.id.spBloodGroup, "A+");
        filter.requireView().findViewById(R.id.btnApply).performClick();
        // Only two of the first block's four members match the blood group.
        waitFor(() -> names().equals(List.of("Ravi Shah", "Karan Desai")));

        filter = openFilter();
        // Reopening shows the last applied choice, so the filter keeps its state between openings.
        assertEquals("A+", ((Spinner) filter.requireView().findViewById(R.id.spBloodGroup)).getSelectedItem());
        filter.requireView().findViewById(R.id.btnRemove).performClick();
        // Remove lists the whole block again; the block tap and the "All" check below show the
        // removal also resets the spinner for the next opening.
        waitFor(() -> names().equals(BLOCK_A));
        row(R.id.listBlockName, 1).performClick();
        waitFor(() -> names().equals(List.of("Anil Kumar", "Pooja Nair")));
        assertEquals("All", ((Spinner) openFilter().requireView().findViewById(R.id.spBloodGroup)).getSelectedItem());
    }

    @Test
    public void withLocationDeniedTheChosenProfessionalTypeIsSentAndKeptForABlockTap() {
        // Location is not granted here, so the tap first starts the permission screen instead of
        // showing the filter.
        activity.findViewById(R.id.menu_filter).performClick();
        Intent ask = shadowOf(activity).getNextStartedActivity();
        // The permission screen is built from the intent the tap recorded, and both permissions
        // come back denied; the filter still appears afterwards, only without its radius row.
        Robolectric.buildActivity(PermissionsActivity.class, ask).setup().get()
                .onRequestPermissionsResult(1, LOCATION, new int[]{PERMISSION_DENIED, PERMISSION_DENIED});
        NewFilterFragment filter = shownFilter();
        assertEquals(View.GONE, filter.requireView().findViewById(R.id.layRadius).getVisibility());
        choose(filter, R.id.spProfessionalType, "Engineer");
        filter.requireView().findViewById(R.id.btnApply).performClick();
        // One member of the first block matches the professional type.
        waitFor(() -> names().equals(List.of("Karan Desai")));

        // The chosen type stays applied across a block tap, so the second block also shows just
        // its one match.
        row(R.id.listBlockName, 1).performClick();
        waitFor(() -> names().equals(List.of("Pooja Nair")));
    }

    @Test
    public void aRadiusKeepsOnlyTheUnitsWithinItAndRemovingItRestoresThem() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(23.0225);
        here.setLongitude(72.5714);
        // Robolectric's location manager returns this fix as the last known GPS location, the
        // point the radius is measured from.
        shadowOf(activity.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        NewFilterFragment filter = openFilter();
        choose(filter, R.id.spRadius, "2 km");
        filter.requireView().findViewById(R.id.btnApply).performClick();
        // Only two units of the first block lie within 2 km of that point.
        waitFor(() -> names().equals(List.of("Ravi Shah", "Meena Patel")));
        // The block row's count follows the filter: two shown, not the block's four.
        assertEquals(List.of("A", "(2)"), TestApp.texts(row(R.id.listBlockName, 0)));

        openFilter().requireView().findViewById(R.id.btnRemove).performClick();
        waitFor(() -> names().equals(BLOCK_A));
    }

    @Test
    public void callAndEmailFollowTheMembersNumberAndAddress() {
        row(R.id.FloorUnitList, 1).findViewById(R.id.btnCall).performClick();
        // Row 1's member has a private number, so the call button shows a dialog with that message
        // and starts nothing.
        assertTrue(ShadowDialog.getLatestDialog() instanceof FincasysDialog);
        assertTrue(TestApp.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("This mobile number is private"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        row(R.id.FloorUnitList, 0).findViewById(R.id.btnCall).performClick();
        // Row 0's member has a public number, which goes to the dialer as a tel: URI.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9825000101", dial.getDataString());

        row(R.id.FloorUnitList, 2).findViewById(R.id.btnEmail).performClick();
        // Row 2's member has no email, so a toast reports it and no screen starts.
        assertEquals("Not available", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
