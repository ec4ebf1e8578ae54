package com.lordaza.vendor.askPermission;

import android.content.Context;

import java.util.ArrayList;

/** What Permissions.check reports to: all granted, or the list of those denied. */
public abstract class PermissionHandler {
    public abstract void onGranted();

    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
    }
}
