/*
 * Shows a web page in an embedded WebView under a title. startActivity packs both into Intent
 * extras, initView reads the title back and loadData reads the url and loads it.
 */
package com.zenvarix.sjsy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.base.BaseActivity;

/**
 * A web page under a title.
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.web_view)
    WebView mWebView;

    /**
     * The keys "title" and "url" must match the reads in initView and loadData; a missing extra
     * reads back as null.
     */
    public static void startActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleTxt(getIntent().getStringExtra("title"));
        // With a WebViewClient set, links the page follows load inside this view rather than being
        // handed to another app.
        mWebView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void loadData() {
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }
}
