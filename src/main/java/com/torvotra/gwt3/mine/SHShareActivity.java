/*
 * Shows a share card with an address text and copies that address to the clipboard when the copy
 * button is pressed. The binding class injects the views and routes the button to the no-argument
 * onClick(). The View-argument onClick and initData do nothing here.
 */
package com.torvotra.gwt3.mine;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;

public class SHShareActivity extends SHBaseActivity {
    @BindView(R.id.cardview)
    CardView cardview;
    @BindView(R.id.m_erweima)
    ImageView mErweima;
    @BindView(R.id.m_address)
    TextView mAddress;
    @BindView(R.id.m_copy)
    Button mCopy;

    @Override
    protected void initViews() {
        setActivityType(10003,R.mipmap.back,new String[]{"分享"});
        setContentView(R.layout.activity_share);
    }

    @Override
    protected void initData() {

    }


    @Override
    public void onClick(View v) {

    }


    @OnClick(R.id.m_copy)
    public void onClick() {
        //得到剪贴板管理器
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the address view's current text exactly as displayed, then confirms with a
        // snackbar anchored to that same view.
        cm.setText(mAddress.getText());
        WZPSnackbarUtils.showSnackbar(mAddress,"复制成功，可以发送给朋友啦！");
    }

}
