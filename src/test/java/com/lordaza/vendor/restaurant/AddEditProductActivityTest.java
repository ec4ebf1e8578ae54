/*
 * Tests the product screen against a local VendorBackend. The category and subcategory spinners
 * choose which products the recyTopCat list shows, a save dialog adds or edits a product, a
 * confirmation removes one, and a row switch turns one off. Each test reads the list through the
 * Rows helper and idles the main looper after actions whose effect is posted, so the checks see
 * the settled screen. The add dialog is found by the tag showDialog and the edit dialog by
 * editDialog. tearDown resets the scheduler hooks and stops the backend.
 */
package com.lordaza.vendor.restaurant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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
import java.util.Arrays;
import java.util.Collections;

import backend.VendorBackend;
import rx.plugins.RxJavaHooks;

@RunWith(RobolectricTestRunner.class)
public class AddEditProductActivityTest {
    private VendorBackend backend;
    private AddEditProductActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws IOException {
        Rows.callsInLine();
        backend = TestApp.signIn();
        activity = Robolectric.buildActivity(AddEditProductActivity.class).setup().get();
        // Idling here lets the first load finish, so every test starts with the first
        // subcategory's two products in the list.
        shadowOf(Looper.getMainLooper()).idle();
        list = activity.findViewById(R.id.recyTopCat);
    }

    @After
    public void tearDown() {
        RxJavaHooks.reset();
        backend.stop();
    }

    private View dialog(String tag) {
        // requireView throws if no dialog was shown under this tag or it has no view yet.
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).requireView();
    }

    private static void type(View dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    @Test
    public void eachPickedSubcategoryListsItsProducts() {
        // A row's texts are the name, the price after "Price: ", the variant, and Veg or Non-veg.
        assertEquals(Arrays.asList("Tomato Soup", "Price: 120", "Bowl", "Veg"), TestApp.texts(Rows.of(list).get(0)));
        assertEquals(Arrays.asList("Chicken Soup", "Price: 150", "Bowl", "Non-veg"), TestApp.texts(Rows.of(list).get(1)));

        // The second subcategory of the first category holds only one product.
        pick(R.id.spinnerSubCat, 1);
        assertEquals(Collections.singletonList("Greek Salad"), Rows.names(list));
        pick(R.id.spinnerCat, 1);
        // The second category's default subcategory has no products, so the no-data layout
        // replaces the list.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutNoData).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        pick(R.id.spinnerCat, 0);
        assertEquals(View.VISIBLE, list.getVisibility());
        // Returning to the first category shows its list and its first subcategory's products
        // again.
        assertEquals(Arrays.asList("Tomato Soup", "Chicken Soup"), Rows.names(list));
    }

    private void pick(int spinner, int position) {
        ((Spinner) activity.findViewById(spinner)).setSelection(position);
        // Selection listeners and the loads they start are posted, so the looper is idled before
        // the list is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void saveRefusesAnEmptyNameThenAddsTheProduct() {
        Rows.tap(activity.findViewById(R.id.fabAddCat));
        View dialog = dialog("showDialog");
        type(dialog, R.id.etPrice, "220");
        Rows.tap(dialog.findViewById(R.id.btnSave));
        // With no name, the save is refused with a toast and the list keeps its two rows; the
        // dialog stays open, so the same view is typed into next.
        assertEquals("Please enter the product name", ShadowToast.getTextOfLatestToast());
        assertEquals(2, list.getAdapter().getItemCount());

        type(dialog, R.id.etName, "Sweet Corn Soup");
        type(dialog, R.id.etVariant, "Cup");
        Rows.tap(dialog.findViewById(R.id.cbVeg));
        Rows.tap(dialog.findViewById(R.id.btnSave));
        // The price typed before the refusal is kept: the new row, at index 2, shows 220.
        assertEquals(Arrays.asList("Sweet Corn Soup", "Price: 220", "Cup", "Veg"), TestApp.texts(Rows.of(list).get(2)));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("showDialog"));
    }

    @Test
    public void tappingARowEditsThatProduct() {
        Rows.tap(Rows.of(list).get(1));
        View dialog = dialog("editDialog");
        assertEquals("Chicken Soup", ((EditText) dialog.findViewById(R.id.etName)).getText().toString());
        type(dialog, R.id.etPrice, "165");
        Rows.tap(dialog.findViewById(R.id.btnSave));
        // Only the price changes; the row keeps its place at index 1 and its other texts.
        assertEquals(Arrays.asList("Chicken Soup", "Price: 165", "Bowl", "Non-veg"), TestApp.texts(Rows.of(list).get(1)));
    }

    @Test
    public void deleteAsksThenRemovesTheProduct() {
        Rows.tap(Rows.of(list).get(0).findViewById(R.id.imgDelete));
        assertTrue(Rows.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete"));
        assertEquals("Product deleted", ShadowToast.getTextOfLatestToast());
        // After confirming, a toast reports the deletion and only the second product remains.
        assertEquals(Collections.singletonList("Chicken Soup"), Rows.names(list));
    }

    @Test
    public void theSwitchTurnsTheProductOff() {
        Rows.tap(Rows.of(list).get(0).findViewById(R.id.switchActive));
        // The first product starts active, so one tap leaves its switch unchecked.
        assertFalse(((CompoundButton) Rows.of(list).get(0).findViewById(R.id.switchActive)).isChecked());
    }
}
