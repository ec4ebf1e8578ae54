package com.lordaza.vendor.utils;

import android.os.SystemClock;
import android.view.View;

/** A click listener that ignores a tap coming within 600 ms of the last accepted one. */
public abstract class OnSingleClickListener implements View.OnClickListener {
    private static final long INTERVAL = 600;
    private long lastClickTime = -INTERVAL;

    public abstract void onSingleClick(View v);

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < INTERVAL) {
            return;
        }
        lastClickTime = now;
        onSingleClick(v);
    }
}
