/*
 * A single-line TextView; next() animates whatever text it holds at that moment upward into place
 * over 500 ms.
 */
package com.zenvarix.sjsy.switcher;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

/**
 * One line of text; next() rolls the line that is set next in from below.
 */
public class AutoVerticalScrollTextView extends TextView {

    public AutoVerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public void next() {
        // Y runs from 1 to 0 of the view's own height and X stays at 0. With a single line and an
        // end ellipsis that height is one line, so the text enters from exactly one line below.
        Animation roll = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        roll.setDuration(500);
        startAnimation(roll);
    }
}
