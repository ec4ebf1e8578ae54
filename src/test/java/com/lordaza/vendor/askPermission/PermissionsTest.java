/*
 * Exercises Permissions.check with a handler that records each report as a string, so a test sees
 * both which callback ran and how often. askForFineLocation sets up the partial case, one
 * permission held and one missing, and returns the permission screen that check starts; the tests
 * then feed that screen a grant or a denial through onRequestPermissionsResult, as the system
 * would after its prompt.
 */
package com.lordaza.vendor.askPermission;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionsTest {
    private static final String[] LOCATION = {ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION};
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> reports = new ArrayList<>();
    /**
     * Reports are appended in order, so an exact list match also proves no second callback fired.
     */
    private final PermissionHandler handler = new PermissionHandler() {
        @Override
        public void onGranted() {
            reports.add("granted");
        }

        @Override
        public void onDenied(Context context, ArrayList<String> deniedPermissions) {
            reports.add("denied " + deniedPermissions);
        }
    };

    /** Checks with coarse location held and fine missing; returns the asking screen. */
    private PermissionsActivity askForFineLocation() {
        shadowOf(app).grantPermissions(ACCESS_COARSE_LOCATION);
        Permissions.check(app, LOCATION, "Location is needed", null, handler);
        // With a permission missing, check reports nothing yet and leaves the answer to the
        // permission screen.
        assertTrue(reports.isEmpty());
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionsActivity.class.getName(), intent.getComponent().getClassName());
        PermissionsActivity activity = Robolectric.buildActivity(PermissionsActivity.class, intent).setup().get();
        // Only the missing fine permission is requested; the held coarse one is left out.
        assertArrayEquals(new String[]{ACCESS_FINE_LOCATION}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        return activity;
    }

    @Test
    public void allGrantedReportsAtOnceWithoutAsking() {
        shadowOf(app).grantPermissions(LOCATION);
        // With every permission held the handler hears before check returns.
        Permissions.check(app, LOCATION, "Location is needed", null, handler);
        assertEquals(List.of("granted"), reports);
        // Nothing needs asking, so no screen is started.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theMissingOnesAreAskedForAndAGrantReportsOnGranted() {
        PermissionsActivity activity = askForFineLocation();
        activity.onRequestPermissionsResult(1, new String[]{ACCESS_FINE_LOCATION}, new int[]{PERMISSION_GRANTED});
        assertEquals(List.of("granted"), reports);
        // The permission screen finishes once it has reported.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aDenialReportsTheDeniedList() {
        PermissionsActivity activity = askForFineLocation();
        activity.onRequestPermissionsResult(1, new String[]{ACCESS_FINE_LOCATION}, new int[]{PERMISSION_DENIED});
        // The denied list holds just the refused permission, shown in the list's bracketed form.
        assertEquals(List.of("denied [" + ACCESS_FINE_LOCATION + "]"), reports);
        assertTrue(activity.isFinishing());
    }
}
