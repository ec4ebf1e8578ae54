/*
 * Tests the subcategory screen against a local VendorBackend. The category spinner picks which
 * subcategories the list shows, a dialog adds one after refusing an empty name, a confirmation
 * deletes one, and a switch turns one off. One test holds back replies to check that a reply for a
 * category already left behind does not overwrite the current list. Each test starts with the
 * first category shown, and tearDown resets the scheduler hooks and stops the backend.
 */
package com.lordaza.vendor.restaurant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lordaza.vendor.R;
import com.lordaza.vendor.TestApp;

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
import java.util.Collections;
import java.util.List;

import backend.VendorBackend;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class AddViewSubCategoryActivityTest {
    private VendorBackend backend;
    private AddViewSubCategoryActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws IOException {
        Rows.callsInLine();
        backend = TestApp.signIn();
        activity = Robolectric.buildActivity(AddViewSubCategoryActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        list = activity.findViewById(R.id.recyTopCat);
    }

    @After
    public void tearDown() {
        RxJavaHooks.reset();
        backend.stop();
    }

    @Test
    public void eachCategoryListsItsOwnSubcategories() {
        // The first category holds these two subcategories; the second category holds two others.
        assertEquals(Arrays.asList("Soups", "Salads"), Rows.names(list));
        ((Spinner) activity.findViewById(R.id.spinnerCat)).setSelection(1);
        // The selection listener's load is posted, so the looper is idled before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Curries", "Breads"), Rows.names(list));
    }

    @Test
    public void aLateReplyForTheCategoryLeftBehindIsDropped() {
        List<Runnable> replies = new ArrayList<>();
        // Work scheduled on the new-thread scheduler is queued in replies instead of run, so the
        // test chooses the order the replies land in. The first load ran before this hook and is
        // not queued.
        RxJavaHooks.setOnNewThreadScheduler(s -> Schedulers.from(replies::add));
        Spinner spinner = activity.findViewById(R.id.spinnerCat);
        spinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        spinner.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        // The reply for the current category lands first, and the reply for the category left
        // behind, index 0, lands last; the list must still show the first category's
        // subcategories.
        replies.get(1).run();
        replies.get(0).run();
        assertEquals(Arrays.asList("Soups", "Salads"), Rows.names(list));
    }

    @Test
    public void saveRefusesAnEmptyNameThenAddsTheSubcategory() {
        Rows.tap(activity.findViewById(R.id.fabAddCat));
        View dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("showDialog")).requireView();
        // The dialog's only texts are Starters and the two button labels, so the name field starts
        // empty.
        assertEquals(Arrays.asList("Starters", "Cancel", "Save"), TestApp.texts(dialog));
        Rows.tap(dialog.findViewById(R.id.btnSave));
        assertEquals("Please enter the subcategory name", ShadowToast.getTextOfLatestToast());
        // The refused save changes nothing and leaves the dialog open.
        assertEquals(2, list.getAdapter().getItemCount());

        ((EditText) dialog.findViewById(R.id.etName)).setText("Kebabs");
        Rows.tap(dialog.findViewById(R.id.btnSave));
        // The new subcategory is appended after the existing two.
        assertEquals(Arrays.asList("Soups", "Salads", "Kebabs"), Rows.names(list));
    }

    @Test
    public void deleteAsksThenRemovesTheSubcategory() {
        Rows.tap(Rows.of(list).get(0).findViewById(R.id.imgDelete));
        assertTrue(Rows.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete"));
        assertEquals("Subcategory deleted", ShadowToast.getTextOfLatestToast());
        // Confirming removes the first row and leaves one.
        assertEquals(Collections.singletonList("Salads"), Rows.names(list));
    }

    @Test
    public void theSwitchTurnsTheSubcategoryOff() {
        Rows.tap(Rows.of(list).get(0).findViewById(R.id.switchActive));
        // The first subcategory starts active, so one tap turns its switch off.
        assertFalse(((CompoundButton) Rows.of(list).get(0).findViewById(R.id.switchActive)).isChecked());
    }
}
