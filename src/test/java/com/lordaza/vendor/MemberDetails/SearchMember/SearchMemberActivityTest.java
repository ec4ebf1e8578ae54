/*
 * Checks the member search screen and the member profile it opens, against a local VendorBackend
 * that setUp signs into and tearDown stops. Typing into the search field filters the already
 * loaded list at once, which the assertions right after each setText rely on. profile builds a
 * profile screen from an intent and waits for its progress bar to hide, the sign that the member's
 * reply has been handled.
 */
package com.lordaza.vendor.MemberDetails.SearchMember;

import static com.lordaza.vendor.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lordaza.vendor.MemberDetails.MemberFullDetails.NewMemberDetailsActivity;
import com.lordaza.vendor.R;
import com.lordaza.vendor.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.VendorBackend;

@RunWith(RobolectricTestRunner.class)
public class SearchMemberActivityTest {
    private VendorBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.signIn();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static View row(RecyclerView list, int position) {
        // Binding a new holder reads any position, not only rows that are laid out.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter()).bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static NewMemberDetailsActivity profile(Intent intent) {
        NewMemberDetailsActivity activity = Robolectric.buildActivity(NewMemberDetailsActivity.class, intent).setup().get();
        waitFor(() -> activity.findViewById(R.id.ps_bar).getVisibility() == View.GONE);
        return activity;
    }

    @Test
    public void typingNarrowsTheMembersAndATapOpensThatMembersProfile() {
        SearchMemberActivity search = Robolectric.buildActivity(SearchMemberActivity.class).setup().get();
        RecyclerView list = search.findViewById(R.id.rv_members);
        // All seven members must arrive before typing, or the filter would run on an empty list.
        waitFor(() -> list.getAdapter().getItemCount() == 7);
        EditText query = search.findViewById(R.id.et_search);
        // Matching ignores case: "b-" finds the two B units.
        query.setText("b-");
        assertEquals(List.of("Anil Kumar", "B-101"), TestApp.texts(row(list, 0)));
        assertEquals(2, list.getAdapter().getItemCount());
        // Mobile numbers are searched too, leaving a single member.
        query.setText("9825000201");
        assertEquals(List.of("Karan Desai", "A-201"), TestApp.texts(row(list, 0)));
        assertEquals(1, list.getAdapter().getItemCount());
        query.setText("nobody");
        // A query with no match shows the no-data text.
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_no_data).getVisibility());
        query.setText("karan");

        // Tapping the only remaining row starts the profile screen for that member.
        row(list, 0).performClick();
        NewMemberDetailsActivity details = profile(shadowOf(search).getNextStartedActivity());
        // The profile lists the title, then label and value pairs; a missing email reads "Not
        // available".
        assertEquals(List.of("Karan Desai", "Name", "Karan Desai", "Unit", "A-201", "Mobile", "9825000201", "Email",
                        "Not available", "Blood group", "A+", "Professional type", "Engineer"),
                TestApp.texts(details.findViewById(android.R.id.content)));
    }

    @Test
    public void aProfileHidesAPrivateNumberAndAnUnknownMemberShowsNoData() {
        // The profile is opened straight from these two extras; this member's private number shows
        // a message in place of the number.
        NewMemberDetailsActivity meena = profile(new Intent().putExtra("recidentId", "202").putExtra("recidentName", "Meena Patel"));
        assertEquals(List.of("Meena Patel", "Name", "Meena Patel", "Unit", "A-102", "Mobile", "This mobile number is private",
                        "Email", "meena@members.test", "Blood group", "B+", "Professional type", "Lawyer"),
                TestApp.texts(meena.findViewById(android.R.id.content)));

        NewMemberDetailsActivity unknown = profile(new Intent().putExtra("recidentId", "999").putExtra("recidentName", "Gone"));
        // An id the backend does not know leaves only the name from the extras and the no-members
        // text.
        assertEquals(List.of("Gone", "No members found"), TestApp.texts(unknown.findViewById(android.R.id.content)));
    }
}
