package com.lordaza.vendor;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lordaza.vendor.utils.PreferenceManager;
import com.lordaza.vendor.utils.VariableBag;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.VendorBackend;

/**
 * What the tests and the start share: a backend stand-in with the seeded vendor signed in, as the
 * missing sign-in would store it, and waiting for the screen while replies arrive on other threads.
 */
public final class TestApp {
    private TestApp() {
    }

    /** Starts the backend stand-in on a free loopback port and stores the vendor's values. */
    public static VendorBackend signIn() throws IOException {
        VendorBackend backend = VendorBackend.start(0);
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager preferences = new PreferenceManager(context);
        preferences.setKeyValueString(PreferenceManager.KEY_BASE_URL, backend.baseUrl());
        preferences.setKeyValueString(PreferenceManager.KEY_REGISTERED_USER_ID, VendorBackend.VENDOR_USER_ID);
        preferences.setKeyValueString(PreferenceManager.KEY_LANGUAGE_ID, VendorBackend.LANGUAGE_ID);
        preferences.setKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID, VendorBackend.VENDOR_PARENT_ID);
        preferences.setKeyValueString(VariableBag.VENDOR_MOBILE, "9876543210");
        preferences.setKeyValueString(VariableBag.VENDOR_COUNTRY_CODE, "+91");
        preferences.setKeyValueString("username", "Spice Route Kitchen");
        preferences.setKeyValueString(VariableBag.VENDOR_EMAIL, "owner@spiceroute.test");
        return backend;
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the screen");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The texts of the shown TextViews under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts.addAll(texts(group.getChildAt(i)));
            }
        }
        return texts;
    }
}
