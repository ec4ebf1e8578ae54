/*
 * Requests the permissions named in its intent extra once, on first creation. When the answer
 * comes, it works out the denied set, takes and clears Permissions.pendingHandler, finishes
 * itself, and then reports through that handler.
 */
package com.lordaza.vendor.askPermission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.Arrays;

/** A see-through screen that asks for the given permissions and reports the answer. */
public class PermissionsActivity extends Activity {
    static final String EXTRA_PERMISSIONS = "permissions";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated instance does not ask again, because the answer to the first request is
        // still delivered to it.
        if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, getIntent().getStringArrayExtra(EXTRA_PERMISSIONS), 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A cancelled request answers with empty arrays: all asked for count as denied.
        ArrayList<String> denied = new ArrayList<>(Arrays.asList(getIntent().getStringArrayExtra(EXTRA_PERMISSIONS)));
        // The denied set starts with every permission asked and loses each granted one. If CAMERA
        // is granted and RECORD_AUDIO is refused, only RECORD_AUDIO remains.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                denied.remove(permissions[i]);
            }
        }
        PermissionHandler handler = Permissions.pendingHandler;
        Permissions.pendingHandler = null;
        finish();
        // Without a stored handler, the answer is dropped once the screen has closed.
        if (handler == null) {
            return;
        }
        if (denied.isEmpty()) {
            handler.onGranted();
        } else {
            handler.onDenied(this, denied);
        }
    }
}
