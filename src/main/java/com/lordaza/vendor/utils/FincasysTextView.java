/*
 * A TextView subclass adding one method that shows text as an endlessly scrolling single line.
 */
package com.lordaza.vendor.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The app's TextView; setTextWithMarquee shows the text on one scrolling line. */
public class FincasysTextView extends AppCompatTextView {
    public FincasysTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A repeat limit of -1 makes the marquee loop forever, and setSelected(true) is what starts
     * the scrolling.
     */
    public void setTextWithMarquee(String text) {
        setText(text);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
        setSelected(true);
    }
}
