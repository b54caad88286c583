/*
 * Wraps the children inflated from XML and adds three state views over them: a centered
 * ProgressBar and two full-size texts. Each show method calls show(View). With null it makes every
 * content child visible; otherwise it makes exactly that one state view visible, and everything
 * else is hidden. The state views are created in onFinishInflate, so that step must run before any
 * show method is called.
 */
package com.zenvarix.sjsy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenvarix.sjsy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows either its children (the content) or one of three states over them: loading, nothing to
 * show, or a network error whose tap retries.
 */
public class ProgressLayout extends FrameLayout {
    /**
     * Holds only the children present when inflation finished; views added later are never shown
     * or hidden by show.
     */
    private final List<View> mContentViews = new ArrayList<>();
    private View mLoadingView;
    private TextView mNoneView;
    private TextView mErrorView;

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Content is collected before the state views are added; otherwise they would be counted
        // as content too.
        for (int i = 0; i < getChildCount(); i++) {
            mContentViews.add(getChildAt(i));
        }
        mLoadingView = new ProgressBar(getContext());
        // Added after the content, so each state view draws above it.
        addView(mLoadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mNoneView = addStateText(R.string.state_none);
        mErrorView = addStateText(R.string.state_net_error);
        // Starts on the content, with every state view hidden.
        showContent();
    }

    private TextView addStateText(int textId) {
        TextView textView = new TextView(getContext());
        textView.setText(textId);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return textView;
    }

    public void showLoading() {
        show(mLoadingView);
    }

    public void showContent() {
        show(null);
    }

    public void showNone() {
        show(mNoneView);
    }

    public void showNetError(OnClickListener retryListener) {
        // Replaces any earlier retry listener, so only the latest caller's retry runs on a tap.
        mErrorView.setOnClickListener(retryListener);
        show(mErrorView);
    }

    private void show(View state) {
        for (View view : mContentViews) {
            // A non-null state hides every content child, so only one of the four kinds of view
            // shows at a time.
            view.setVisibility(state == null ? VISIBLE : GONE);
        }
        mLoadingView.setVisibility(state == mLoadingView ? VISIBLE : GONE);
        mNoneView.setVisibility(state == mNoneView ? VISIBLE : GONE);
        mErrorView.setVisibility(state == mErrorView ? VISIBLE : GONE);
    }
}
