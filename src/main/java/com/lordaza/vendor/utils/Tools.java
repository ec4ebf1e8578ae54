/*
 * Wraps a context to drive one loading dialog per instance, and offers static one-call helpers for
 * toasts, image loading, the dialer and the keyboard, each taking the context or activity it acts
 * on. The instance helpers share the loading field: showLoading builds the dialog on first use and
 * stopLoading dismisses it, so later shows on the same object reuse that dialog.
 */
package com.lordaza.vendor.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.bumptech.glide.Glide;

/**
 * Small helpers the screens share: a modal loading dialog, toasts, image loading, the dialer and
 * hiding the keyboard.
 */
public class Tools {
    private final Context context;
    /**
     * Null until the first showLoading; after that it is kept and reused, never cleared.
     */
    private Dialog loading;

    public Tools(Context context) {
        this.context = context;
    }

    /** Shows one modal, non-cancelable progress dialog until stopLoading. */
    public void showLoading() {
        if (loading == null) {
            loading = new Dialog(context);
            loading.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loading.setContentView(new ProgressBar(context));
            // Back or a tap outside cannot close it, so only stopLoading does.
            loading.setCancelable(false);
        }
        loading.show();
    }

    public void stopLoading() {
        // Does nothing when showLoading was never called on this instance.
        if (loading != null) {
            loading.dismiss();
        }
    }

    public static void toast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    public static void displayImage(Context context, ImageView view, String url) {
        Glide.with(context).load(url).into(view);
    }

    public static void callDialer(Context context, String number) {
        // ACTION_DIAL only opens the dialer with the number filled in; for example 12345 becomes
        // the data tel:12345.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The decor view's window token names the activity's window, so the keyboard is hidden
        // whichever field had focus.
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }
}
