/*
 * Lets the user refuse a notice by giving a reason of at most 20 characters. The notice comes in
 * as a `NoticePageBeanData` under the "beanRspone" extra, and its receive id is sent with the
 * reason in a "refuseWebsite" request. A text watcher trims longer input as it is typed, and
 * `signNotice` checks emptiness and length again on submit. Success returns `RESULT_OK` with
 * "isFromRefuse" set to true to the calling screen and closes this one.
 */
package com.torvotra.gwt3.message.website.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.lzy.okgo.model.Response;
import com.ruffian.library.widget.RTextView;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.NoticePageBeanData;
import com.torvotra.gwt3.networkService.module.SHResponse;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;

import java.util.HashMap;

import butterknife.BindView;
import butterknife.OnClick;

public class SHWebsiteRefuseActivity extends SHBaseActivity {


    @BindView(R.id.m_case)
    EditText mCase;
    @BindView(R.id.m_post)
    RTextView mPost;

    /**
     * Read once in `initData`; only its receive id is used, when the refusal is sent.
     */
    private NoticePageBeanData noticePageBeanData;

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"拒签", ""});
        setContentView(R.layout.activity_website_refuse);
    }

    @Override
    protected void initData() {
        Bundle b = getIntent().getExtras();
        noticePageBeanData = b.getParcelable("beanRspone");
        mCase.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: pasting 25 characters shows the warning and deletes characters 20 to
                // 25, leaving 20. The deletion fires this method again, but the length is then 20,
                // so it stops.
                int length = s.length();
                if (length > 20) {
                    WZPSnackbarUtils.showSnackbar(mCase, "拒签理由不能超过20个汉字！");
                    s.delete(20, length);
                }
            }
        });
    }

    //拒签
    public void signNotice(String strCase) {
        // An empty reason is rejected before any request is made.
        if (strCase == null || strCase.equals("")) {
            WZPSnackbarUtils.showSnackbar(mCase, "请输入拒签理由！");
        } else {
            // `signNotice` is public, so it checks the length itself rather than relying on the
            // watcher.
            if (strCase.length() > 20) {
                WZPSnackbarUtils.showSnackbar(mCase, "拒签理由不能超过20个汉字！");
            } else {
                HashMap<String, Object> map = new HashMap<>();
                map.put("receId", noticePageBeanData.getRECEIVE_ID());
                map.put("refuseReason", strCase);
                mNetworkService.mTbWebsiteRefuse("refuseWebsite", map, SHResponse.class, new SHNetworkService.NetworkServiceListener<SHResponse>() {
                    @Override
                    public void success(Response<SHResponse> response, SHResponse shResponse) {
                        // Only "0000" closes the screen. Other results and failures leave it open
                        // and show a message.
                        if (shResponse.getResult().equals("0000")) {
                            Intent it = new Intent();
                            // The caller can read this flag to tell that the notice was refused.
                            it.putExtra("isFromRefuse", true);
                            setResult( RESULT_OK,it);
                            finish();

                        } else {
                            WZPSnackbarUtils.showSnackbar(mCase, "拒签失败，请重试！");
                        }
                    }

                    @Override
                    public void falied(Response<SHResponse> response, SHOperationCode shOperationCode) {
                        // Request failures show the same generic message; the operation code's
                        // reason is not shown.
                        WZPSnackbarUtils.showSnackbar(mCase, "拒签失败，请重试！");
                    }
                });

            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick(R.id.m_post)
    public void onClick() {
        String strCase = mCase.getText().toString();
        signNotice(strCase);
    }
}
