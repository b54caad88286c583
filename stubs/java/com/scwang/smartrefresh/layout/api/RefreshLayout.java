package com.scwang.smartrefresh.layout.api;

/** Stand-in for SmartRefreshLayout's RefreshLayout interface (only what the app uses). */
public interface RefreshLayout {
    RefreshLayout autoRefresh();

    RefreshLayout finishRefresh();
}
