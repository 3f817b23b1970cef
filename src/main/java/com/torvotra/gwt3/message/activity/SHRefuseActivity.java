/*
 * Lets the user refuse a notice by typing a reason and sending it to the server. Tapping the post
 * button reads the text field and passes it to signNotice. That method checks the reason and then
 * sends the "refuseNotice" request with the notice's RECEIVE_ID. A "0000" reply sets
 * isUpdateJujueState and closes the screen. The overridden finish() then returns the starting
 * intent with RESULT_OK; any other outcome shows a snackbar and the screen stays open.
 */
package com.torvotra.gwt3.message.activity;

import android.content.Intent;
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

public class SHRefuseActivity extends SHBaseActivity {
    @BindView(R.id.m_case)
    EditText mCase;
    @BindView(R.id.m_post)
    RTextView mPost;
    private NoticePageBeanData noticePageBeanData;
    /**
     * Becomes true only after a "0000" refuse reply. finish() reads it to decide whether the
     * caller gets RESULT_OK.
     */
    private Boolean isUpdateJujueState = false;

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"拒签", ""});
        setContentView(R.layout.activity_refuse);
    }

    @Override
    protected void initData() {
        // The parcel under "beanRspone" supplies the RECEIVE_ID that signNotice sends as "receId".
        noticePageBeanData = getIntent().getExtras().getParcelable("beanRspone");
    }

    public void signNotice(String answer) {
        // A null or empty reason sends nothing and only shows a prompt. The length check counts
        // UTF-16 chars, so 21 Chinese or 21 Latin characters are both rejected.
        if (answer != null && !answer.equals("")) {
            if (answer.length() > 20) {
                WZPSnackbarUtils.showSnackbar(mCase, "拒签理由不能超过20个汉字！");
                return;
            }
            //点击拒签原因不为空且小于20个汉字，则完成拒签
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("receId", noticePageBeanData.getRECEIVE_ID());
            hashMap.put("refuseReason", answer);
            mNetworkService.JuQianNotice("refuseNotice", hashMap,
                    SHResponse.class,
                    new SHNetworkService.NetworkServiceListener<SHResponse>() {
                        @Override
                        public void success(Response<SHResponse> response, SHResponse shResponse) {
                            // Only the "0000" result code counts as success. Any other code leaves
                            // the flag unchanged and keeps the screen open so the user can retry.
                            if (shResponse.getResult().equals("0000")) {
                                isUpdateJujueState = true;
                                finish();
                            } else {
                                WZPSnackbarUtils.showSnackbar(mCase, "拒签失败，请重试！");
                            }
                        }

                        @Override
                        public void falied(Response<SHResponse> response, SHOperationCode shOperationCode) {
                            isUpdateJujueState = false;
                            WZPSnackbarUtils.showSnackbar(mCase, "拒签失败，请重试！");
                        }
                    });

        } else {
            WZPSnackbarUtils.showSnackbar(mCase, "请输入拒签理由！");
        }
    }


    /**
     * Overrides the View click handler with no action. The post button goes through the
     * no-argument onClick bound below.
     */
    @Override
    public void onClick(View v) {

    }

    @OnClick({R.id.m_post})
    public void onClick() {
        signNotice(mCase.getText().toString());
    }

    /**
     * setResult has to run before super.finish() for the caller to receive it. Backing out without
     * a successful refuse returns no result.
     */
    @Override
    public void finish() {
        if (isUpdateJujueState)
            __setResult();
        super.finish();
    }

    /**
     * Hands back the same intent that started this screen, so the caller gets its own extras with
     * RESULT_OK.
     */
    private void __setResult() {
        Intent intent = getIntent();
        setResult(RESULT_OK, intent);
    }
}
