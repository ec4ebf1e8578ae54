/*
 * An EditText subclass with only the constructor that layout inflation calls.
 */
package com.lordaza.vendor.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** The app's EditText. */
public class FincasysEditText extends AppCompatEditText {
    /**
     * The two-argument form that XML inflation uses.
     */
    public FincasysEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
