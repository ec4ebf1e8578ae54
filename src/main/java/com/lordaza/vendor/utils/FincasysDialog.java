/*
 * Builds a small dialog in code, with no layout file: a vertical LinearLayout holding a title
 * TextView and one Button. Callers set the texts and a confirm listener after construction. The
 * button reads that listener at click time and passes it this dialog, so the listener can dismiss
 * it.
 */
package com.lordaza.vendor.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A small alert: a title text and one confirm button whose listener gets the dialog. Every type is
 * drawn alike.
 */
public class FincasysDialog extends Dialog {
    public interface OnFincasysDialogClickListener {
        void onClick(FincasysDialog dialog);
    }

    private final TextView titleView;
    private final Button confirmButton;
    private OnFincasysDialogClickListener confirmListener;

    public FincasysDialog(Context context, int type) {
        super(context);
        // Must come before setContentView; Android rejects window feature requests once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16 dp turned into pixels and used as padding on all four sides; at density 2.0 that is
        // 32 px.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        titleView = new TextView(context);
        titleView.setTextSize(17);
        confirmButton = new Button(context);
        // The listener is read at tap time, so it can be set after construction but must be set
        // before the button is pressed.
        confirmButton.setOnClickListener(v -> confirmListener.onClick(this));
        root.addView(titleView);
        root.addView(confirmButton);
        setContentView(root);
    }

    public void setTitleText(String text) {
        titleView.setText(text);
    }

    public void setConfirmText(String text) {
        confirmButton.setText(text);
    }

    public void setConfirmClickListener(OnFincasysDialogClickListener listener) {
        confirmListener = listener;
    }
}
