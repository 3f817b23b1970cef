/*
 * Asks for the login password before a phone-number change. The right-hand title button sends the
 * typed password in the judgePhone request and, on "0000", opens SHUpdateTellActivity; otherwise
 * the server message or failure reason appears in a snackbar. The activity acts as the password
 * field's own TextWatcher, showing the clear button only while there is text, and the clear
 * button's click empties the field. It registers with the shared SHActivityManager in initData and
 * leaves it in onDestroy.
 */
package com.torvotra.gwt3.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.ruffian.library.widget.REditText;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.SHResponse;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.util.SHActivityManager;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;

import java.util.HashMap;

public class SHInputLoginPSActivity extends SHBaseActivity implements TextWatcher {

    REditText mInputPs;
    LinearLayout mDeletePs;
    private SHActivityManager mActivityManager = SHActivityManager.getInstance();
    @Override
    protected void initViews() {
        // Along with the back icon, passes the title and the right-hand button text whose click
        // lands in processRightTextViewClick.
        setActivityType(10003, R.mipmap.back,"修改手机号码","下一步");
        setContentView(R.layout.activity_input_login_ps);
    }

    @Override
    protected void initData() {
        // Registering the activity itself as watcher is what drives onTextChanged below.
        mInputPs.addTextChangedListener(this);
        mActivityManager.pushOneActivity(this);
    }

    @Override
    protected void processRightTextViewClick(final TextView view) {
        String pwd = mInputPs.getText().toString();
        // An empty password shows a prompt and sends nothing.
        if(pwd != null && !pwd.equals("")) {
            HashMap<String,Object> map = new HashMap<>();
            map.put("password",pwd);
            // The password is the only map entry; snackbars anchor on the tapped title view, which
            // is why the parameter is final.
            mNetworkService.sysUserZone("judgePhone", map, SHResponse.class, true, new SHNetworkService.NetworkServiceListener<SHResponse>() {
                @Override
                public void success(Response<SHResponse> response, SHResponse shResponse) {
                    if (shResponse.getResult().equals("0000")) {
                        enterActivity(null, SHUpdateTellActivity.class);
                    } else {
                        String msg = shResponse.getMsg();
                        if (msg != null && !msg.equals("")) {
                            WZPSnackbarUtils.showSnackbar(view,msg);
                        }
                    }
                }

                @Override
                public void falied(Response<SHResponse> response, SHOperationCode code) {
                    String msg = code.getReason();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(view,msg);
                    }
                }
            });
        } else {
            WZPSnackbarUtils.showSnackbar(view,"请输入密码");
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * No-argument handler bound to mDeletePs by the view binding; emptying the text also hides the
     * button through onTextChanged.
     */
    public void onClick() {
        mInputPs.setText("");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A length of 0, as after onClick(), hides the clear button with GONE so it takes no
        // layout space.
        if(s.length() > 0) {
            mDeletePs.setVisibility(View.VISIBLE);
        } else {
            mDeletePs.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected void onDestroy() {
        // Leaves the shared manager so it no longer holds this finished screen.
        mActivityManager.removeOneActivity(this);
        super.onDestroy();
    }

}
