/*
 * Shows a question-list web page chosen by the "pId" extra, with the "title" extra as the screen
 * title, inside the mDescWebView frame. ZSLWebViewUtil creates and loads the WebView, and its
 * listener shows a loading dialog when a page starts and dismisses it when the page finishes or
 * fails. The back action moves back through the web history before it closes the activity.
 * onDestroy dismisses a dialog that is still showing and then releases the WebView through the
 * same utility.
 */
package com.torvotra.gwt3.mine;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseUnProcessBackActivity;
import com.calrodex.library.util.ZSLWebViewUtil;
import com.calrodex.library.view.SHLoadingDialog;

public class SHRequestActivity extends SHBaseUnProcessBackActivity {

    FrameLayout mDescWebView;

    // webView 有关
    private WebView mWebView;
    private ZSLWebViewUtil mWebViewUtil;
    private SHLoadingDialog mLoadingDialog;

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"常见问题"});
        setContentView(R.layout.activity_request);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String pId = bundle.getString("pId");
            String title = bundle.getString("title");
            changeTitle(title);
            // The server base address plus a fixed page path. For example, pId "12" gives
            // <base>/vant-demo/index.html#/questionList?appType=1&pId=12.
            String url = mNetworkService.mResquestingIp + "/vant-demo/index.html#/questionList?appType=1&pId=" + pId;
            __setDesc(url);
        }
    }

    @Override
    public void onClick(View v) {

    }

    private void __setDesc(String url) {
        // The dialog is stored twice: in a final local that the listener callbacks use, and in
        // mLoadingDialog so onDestroy can reach it.
        final SHLoadingDialog mDialog = new SHLoadingDialog(this, R.style.MyDialogStyle);
        mLoadingDialog = mDialog;
        mWebViewUtil = ZSLWebViewUtil.getInstance();
        mWebViewUtil.setWebParams(getApplicationContext(), mDescWebView, url, new ZSLWebViewUtil.WZPWebViewLoadListener() {
            @Override
            public void onPageFinished(WebView view) {
                // Once the page has loaded, the WebView is resized to fill the frame's width and
                // to take its content's height.
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                view.setLayoutParams(lp);
                mDialog.dismiss();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                mDialog.dismiss();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mDialog.show();
            }
        });
        mWebView = mWebViewUtil.getWebView();
    }

    @Override
    public void leftFinish() {
        super.leftFinish();
        // mWebView is set only in __setDesc. Without extras it stays null, and this method then
        // adds nothing after super.leftFinish.
        if (mWebView != null) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Dismisses a dialog that is still showing, for example when the activity closes while a
        // page is loading.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        super.onDestroy();
        mWebViewUtil.onDestory();
    }
}
