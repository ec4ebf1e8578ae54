/*
 * Exercises the team screen against a local VendorBackend seeded with three members. The tests
 * cover listing, search filtering, adding through AddTeamMemberDialogFragment, refusing an
 * incomplete add, and deleting after a confirmation dialog. Network work is forced onto the
 * calling thread, and rows idles the main looper and lays the RecyclerView out before reading its
 * children, so every assertion sees the list as it stands after the last action. The add dialog is
 * found by its fragment tag "#tag", whose presence tells whether it is still open. tearDown resets
 * the hooks and stops the backend so nothing leaks into the next test.
 */
package com.lordaza.vendor.newTheme.myTeam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lordaza.vendor.R;
import com.lordaza.vendor.TestApp;
import com.lordaza.vendor.newTheme.myTeam.fragment.AddTeamMemberDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.VendorBackend;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class MyTeamMemberActivityTest {
    private VendorBackend backend;
    private MyTeamMemberActivity activity;

    @Before
    public void setUp() throws IOException {
        // Calls run in line, so whatever the screen sent has been answered by the next line.
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        RxJavaHooks.setOnNewThreadScheduler(s -> Schedulers.immediate());
        backend = TestApp.signIn();
        // setup() takes the activity through create, start and resume, which loads the team list
        // before any test body runs.
        activity = Robolectric.buildActivity(MyTeamMemberActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        RxJavaHooks.reset();
        backend.stop();
    }

    @Test
    public void listsTheSeededTeam() {
        // Each row is its texts joined with " | ": the name, the country code with the phone, then
        // the email, in the backend's order.
        assertEquals(Arrays.asList(
                "Asha Verma | +91 9876500001 | asha@spiceroute.test",
                "Rahul Mehta | +91 9876500002 | rahul@spiceroute.test",
                "Neha Kapoor | +91 9876500003 | neha@spiceroute.test"), rows());
    }

    @Test
    public void searchNarrowsByNameOrPhoneAndShowsNoDataWhenNoneMatches() {
        EditText search = activity.findViewById(R.id.etSearchMember);
        View noData = activity.findViewById(R.id.relativeNoDataFound);
        // Upper-case text still matches, so the filter ignores case; here only one name matches.
        search.setText("RAHUL");
        assertEquals(Arrays.asList("Rahul Mehta | +91 9876500002 | rahul@spiceroute.test"), rows());
        // Part of a phone number is enough: 500003 matches only the third member.
        search.setText("500003");
        assertEquals(Arrays.asList("Neha Kapoor | +91 9876500003 | neha@spiceroute.test"), rows());
        // With no match, the no-data layout is shown and the list itself is hidden.
        search.setText("nobody");
        assertEquals(View.VISIBLE, noData.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rcvTeamMember).getVisibility());
        // Clearing the search restores all three rows and hides the no-data layout again.
        search.setText("");
        assertEquals(View.GONE, noData.getVisibility());
        assertEquals(3, rows().size());
    }

    @Test
    public void addingAMemberListsIt() {
        AddTeamMemberDialogFragment dialog = openAddDialog();
        View view = dialog.requireView();
        // The country code field starts filled with +91.
        assertEquals("+91", text(view, R.id.etMemberCountryCode));
        ((EditText) view.findViewById(R.id.etMemberName)).setText("Vikram Rao");
        ((EditText) view.findViewById(R.id.etMemberPhone)).setText("9876500004");
        ((EditText) view.findViewById(R.id.etMemberEmail)).setText("vikram@spiceroute.test");
        view.findViewById(R.id.btnSaveMember).performClick();
        // Idling lets the work posted after saving, the toast and the dismissal, run before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Team member added", ShadowToast.getTextOfLatestToast());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("#tag"));
        // The new member is appended as the fourth row, index 3, after the three seeded ones.
        assertEquals("Vikram Rao | +91 9876500004 | vikram@spiceroute.test", rows().get(3));
    }

    @Test
    public void saveWithAnEmptyNameOrPhoneSendsNothing() {
        View view = openAddDialog().requireView();
        EditText name = view.findViewById(R.id.etMemberName);
        EditText phone = view.findViewById(R.id.etMemberPhone);
        name.setText("Vikram Rao");
        view.findViewById(R.id.btnSaveMember).performClick();
        // With a name but no phone, the phone field gets an error.
        assertNotNull(phone.getError());
        name.setText("");
        phone.setText("9876500004");
        view.findViewById(R.id.btnSaveMember).performClick();
        // The reverse case puts the error on the name field.
        assertNotNull(name.getError());
        assertNull(ShadowToast.getTextOfLatestToast());
        // No toast was shown and the dialog is still open, so neither save went through.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("#tag"));
        // Reloading from the backend and still seeing three rows shows that nothing reached the
        // server.
        activity.GetTeamMemberSpCall();
        assertEquals(3, rows().size());
    }

    @Test
    public void deletingAMemberAfterTheQuestionRemovesIt() {
        RecyclerView list = activity.findViewById(R.id.rcvTeamMember);
        // The first row only exists as a child view after rows() has run measure and layout.
        rows();
        list.getChildAt(0).findViewById(R.id.ivDeleteMember).performClick();
        // findButton returns null when the confirmation dialog has no Delete button, which would
        // fail here with a NullPointerException.
        findButton(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete").performClick();
        List<String> rows = rows();
        assertEquals(2, rows.size());
        assertFalse(rows.toString().contains("Asha Verma"));
    }

    private AddTeamMemberDialogFragment openAddDialog() {
        activity.findViewById(R.id.fabAddMember).performClick();
        // The fab shows the dialog through a fragment transaction, which only commits once the
        // main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        return (AddTeamMemberDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("#tag");
    }

    private static String text(View view, int id) {
        return ((EditText) view.findViewById(id)).getText().toString();
    }

    /** The shown rows' texts, each joined with " | ", after laying the list out. */
    private List<String> rows() {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.rcvTeamMember);
        // Exact bounds of 1080 by 4000 pixels give the list a size to lay out into; only rows that
        // fit are created as children and counted.
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(String.join(" | ", TestApp.texts(list.getChildAt(i))));
        }
        return rows;
    }

    private static Button findButton(View view, String text) {
        // contentEquals compares against the CharSequence from getText without converting it to a
        // String.
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            // The search is depth-first in child order and returns the first matching button, or
            // null once the whole tree is checked.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = findButton(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
