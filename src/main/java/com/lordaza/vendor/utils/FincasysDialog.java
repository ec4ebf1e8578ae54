package com.lordaza.vendor.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lordaza.vendor.R;

/** A small alert: a title text and one confirm button whose listener gets the dialog. */
public class FincasysDialog extends Dialog {
    public static final int NORMAL_TYPE = 0;
    public static final int ERROR_TYPE = 1;
    public static final int SUCCESS_TYPE = 2;
    public static final int WARNING_TYPE = 3;

    public interface OnFincasysDialogClickListener {
        void onClick(FincasysDialog dialog);
    }

    private final TextView titleView;
    private final Button confirmButton;
    private OnFincasysDialogClickListener confirmListener;

    public FincasysDialog(Context context, int type) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        titleView = new TextView(context);
        titleView.setTextSize(17);
        titleView.setTextColor(ContextCompat.getColor(context,
                type == ERROR_TYPE || type == WARNING_TYPE ? R.color.colorAccent : R.color.textDark));
        confirmButton = new Button(context);
        confirmButton.setText(R.string.ok);
        confirmButton.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onClick(this);
            } else {
                dismiss();
            }
        });
        root.addView(titleView);
        root.addView(confirmButton);
        setContentView(root);
    }

    public FincasysDialog setTitleText(String text) {
        titleView.setText(text);
        return this;
    }

    public FincasysDialog setConfirmText(String text) {
        confirmButton.setText(text);
        return this;
    }

    public FincasysDialog setConfirmClickListener(OnFincasysDialogClickListener listener) {
        confirmListener = listener;
        return this;
    }
}
