/*
 * Forwards SwipeRefreshLayout's pull gesture to the listener set by setOnRefreshListener.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Small working replacement for SmartRefreshLayout, built on the support SwipeRefreshLayout. */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (refreshListener != null) {
                    refreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
    }

    /** No-op: SwipeRefreshLayout's spinner never moves the content, so there is nothing to change. */
    public SmartRefreshLayout setEnableHeaderTranslationContent(boolean enable) {
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener l) {
        this.refreshListener = l;
        return this;
    }

    @Override
    public SmartRefreshLayout autoRefresh() {
        // autoRefresh shows the spinner and calls the listener at once, inside the call.
        setRefreshing(true);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        setRefreshing(false);
        return this;
    }
}
