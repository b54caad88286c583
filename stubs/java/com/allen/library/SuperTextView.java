/*
 * Lays out one horizontal row of two TextViews: the left one takes the spare width and the right
 * one is end-aligned. From XML this stub reads only android:text, which goes to the left text.
 */
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Small working replacement for SuperTextView (com.allen.library): a row with a left and a right text. */
public class SuperTextView extends LinearLayout {

    public interface OnLeftTvClickListener {
        void onClickListener();
    }

    private final TextView leftTv;
    private final TextView rightTv;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float d = getResources().getDisplayMetrics().density;
        setPadding((int) (12 * d), (int) (14 * d), (int) (12 * d), (int) (14 * d));
        leftTv = new TextView(context);
        rightTv = new TextView(context);
        rightTv.setGravity(Gravity.END);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            CharSequence text = a.getText(0);
            a.recycle();
            if (text != null) {
                leftTv.setText(text);
            }
        }
        addView(leftTv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(rightTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public SuperTextView setLeftString(String s) {
        leftTv.setText(s);
        return this;
    }

    public SuperTextView setRightString(String s) {
        rightTv.setText(s);
        return this;
    }

    public SuperTextView setRightTextColor(int color) {
        rightTv.setTextColor(color);
        return this;
    }

    public SuperTextView setLeftTvClickListener(final OnLeftTvClickListener l) {
        leftTv.setOnClickListener(l == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                l.onClickListener();
            }
        });
        return this;
    }
}
