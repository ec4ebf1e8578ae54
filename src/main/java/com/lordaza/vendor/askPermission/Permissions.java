/*
 * check splits the requested permissions into held and missing, and with none missing it calls
 * onGranted synchronously. Otherwise it stores the handler in the static pendingHandler and starts
 * PermissionsActivity with only the missing permissions; that activity later takes and clears the
 * field to report back.
 */
package com.lordaza.vendor.askPermission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * Checks runtime permissions: reports onGranted at once when all are held, else asks for the
 * missing ones through PermissionsActivity, which reports the answer.
 */
public class Permissions {
    /**
     * This field holds one handler at a time, so a later check that has to ask replaces the
     * handler stored before it.
     */
    static PermissionHandler pendingHandler;

    public static void check(Context context, String[] permissions, String rationale, Object options, PermissionHandler handler) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            handler.onGranted();
            return;
        }
        pendingHandler = handler;
        Intent intent = new Intent(context, PermissionsActivity.class)
                .putExtra(PermissionsActivity.EXTRA_PERMISSIONS, missing.toArray(new String[0]));
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
