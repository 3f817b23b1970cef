/*
 * Keeps at most one WebView, held by a single shared instance. setWebParams first destroys any
 * earlier view through onDestory, then builds a new one that fills the container and keeps link
 * navigation inside itself. It forwards page start, finish and error events to the optional
 * listener, then attaches the view and loads the url. getWebView returns the current view, or null
 * once onDestory has run.
 */
package com.calrodex.library.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

/**
 * Builds a WebView into a container, loads a page in it and reports the page's progress.
 * Call {@link #onDestory()} when the screen goes away.
 */
public class ZSLWebViewUtil {

    /**
     * Created lazily by getInstance under the class lock, so every caller shares this one
     * mWebView.
     */
    private static ZSLWebViewUtil sInstance;
    private WebView mWebView;

    public static synchronized ZSLWebViewUtil getInstance() {
        if (sInstance == null) {
            sInstance = new ZSLWebViewUtil();
        }
        return sInstance;
    }

    /**
     * Adds a new WebView filling container and loads url in it; links open in the same view.
     */
    public void setWebParams(Context context, FrameLayout container, String url, final WZPWebViewLoadListener listener) {
        // Clearing any earlier view first means a second call does not leave the old WebView
        // attached or alive.
        onDestory();
        mWebView = new WebView(context);
        mWebView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every requested link loads in this same view; returning true keeps the system
                // from handing the url to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (listener != null) {
                    listener.onPageStarted(view, url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (listener != null) {
                    listener.onPageFinished(view);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (listener != null) {
                    listener.onReceivedError(view, request, error);
                }
            }
        });
        container.addView(mWebView);
        mWebView.loadUrl(url);
    }

    public WebView getWebView() {
        return mWebView;
    }

    /** Takes the WebView out of its container and destroys it. */
    public void onDestory() {
        if (mWebView == null) {
            return;
        }
        // The parent check lets this run when the view was never added or was already removed by
        // its container.
        if (mWebView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
        }
        mWebView.destroy();
        // Nulling the field makes a later onDestory return early and getWebView return null.
        mWebView = null;
    }

    public interface WZPWebViewLoadListener {
        void onPageStarted(WebView view, String url, Bitmap favicon);

        void onPageFinished(WebView view);

        void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error);
    }
}
