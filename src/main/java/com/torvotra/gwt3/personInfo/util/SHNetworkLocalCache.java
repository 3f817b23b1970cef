/*
 * Logs a user in through the shared network service and turns the server's result code into stored
 * state, screen changes and LoginListener callbacks. login builds the request and handles each
 * code; autologin reads saved credentials and calls login with isAutoLogin true. Credentials and
 * user info are written through the shared ZSLConnectSP instance, so what a later autologin finds
 * depends on earlier manual logins.
 */
package com.torvotra.gwt3.personInfo.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.common.util.ZSLConnectSP;
import com.torvotra.gwt3.mine.SHCheckIDActivity;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.LoginData;
import com.torvotra.gwt3.networkService.module.SHResponse;
import com.torvotra.gwt3.networkService.module.UserNameAndPassword;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.torvotra.gwt3.personInfo.SHUserCheckActivity;
import com.torvotra.gwt3.common.util.SHAPPConstants;
import com.calrodex.library.util.ZSLTools;

import java.util.HashMap;

public class SHNetworkLocalCache {
    private static SHNetworkService mNetworkService = SHNetworkService.getInstance();
    private static ZSLConnectSP mSp = ZSLConnectSP.getInstance();
    // 登陆数据回调接口
    public interface LoginListener {
        /**
         * 登陆成功
         * @param response 服务器返回的数据
         */
        void getLoginResponse(LoginData response);

        /**
         * 登陆失败
         * @param state 状态码
         * @param message 提示信息
         */
        void loginFail(int state, String message);
    }
    /**
     * 传入用户名密码进行登陆
     *
     * @param name               用户名
     * @param pwd                密码
     * @param context           上下文
     * @param isAutoLogin       是否自动登陆
     * @param listener          登陆回调接口
     */
    public static void login(final String name, final String pwd, final Activity context, final boolean  isAutoLogin,final LoginListener listener) {
        mNetworkService.setParams(context,"auto");
        // Request body fields are username, password and the app's version sent as clientVersion.
        HashMap<String, Object> map = new HashMap<>();
        map.put("username", name);
        map.put("password", pwd);
        String appversion= ZSLTools.getAppVersion(context);
        map.put("clientVersion",appversion);
        //请求回调
        SHNetworkService.NetworkServiceListener<SHResponse> networkListener = new SHNetworkService.NetworkServiceListener<SHResponse>() {

            @Override
            public void success(Response<SHResponse> response, SHResponse shResponse) {
                LoginData loginResponse = shResponse.getData();
                // Only the five codes below are handled; for any other code no branch runs and the
                // listener is never called.
                String code = loginResponse.getCode();
                //保存
                if(code.equals("unauthorized")){//待认证
                    // Pending verification: credentials and user info are saved, the ID check
                    // screen opens with the phone number, and the listener gets RELOGIN with an
                    // empty message so the caller does not treat this as a success.
                    __savePersionInfo(isAutoLogin,name,pwd,context,loginResponse);
                    Intent phoneCheckIntent = new Intent(context,SHCheckIDActivity.class);
                    phoneCheckIntent.putExtra("phoneNum",name);
                    context.startActivity(phoneCheckIntent);
                    //发送数据
                    if (listener != null){
                        listener.loginFail(SHAPPConstants.RELOGIN,"");
                    }
                }else if(code.equals("authorized")){
                    // Only this branch reports success, and only after saving, so a listener can
                    // read stored user info when it is called.
                    __savePersionInfo(isAutoLogin,name,pwd,context,loginResponse);
                    if (listener != null){
                        listener.getLoginResponse(loginResponse);
                    }
                }else if(code.equals("userdelete")){//已被删除
                    //删除本地数据
                    mSp.removeUser(context);
                    // The listener gets RELOGIN with a message (user deleted here, user disabled
                    // in the next branch) after the stored user has been removed.
                    __deliverMsg(listener,"该用户已被删除",SHAPPConstants.RELOGIN);
                }else if(code.equals("userdisable")){
                    mSp.removeUser(context);
                    __deliverMsg(listener,"该用户已停用",SHAPPConstants.RELOGIN);
                }else if(code.equals("firstlogin")){
                    //存用户信息
                    mSp.setUserInfo(loginResponse,context);
                    //跳转修改密码界面
                    Intent intent = new Intent(context,SHUserCheckActivity.class);
                    // First login stores user info but, unlike __savePersionInfo, not the
                    // credentials, then opens SHUserCheckActivity titled to change the initial
                    // password and reports RELOGIN.
                    Bundle bundle = new Bundle();
                    bundle.putString("phoneNum",name);
                    bundle.putString("activityTitle","修改初始密码");
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                    //发送数据
                    if (listener != null){
                        listener.loginFail(SHAPPConstants.RELOGIN,"");
                    }
                }
            }

            @Override
            public void falied(Response<SHResponse> response, SHOperationCode code) {
                //发送数据
                if (listener != null){
                    // Request failures pass the operation code's numeric value and reason straight
                    // through.
                    listener.loginFail(code.getValue(),code.getReason());
                }
            }
        };
        //请求
        mNetworkService.login("/login",map, SHResponse.class, !isAutoLogin,networkListener);
    }
    /**
     * 存储用户信息
     */
    private static void  __savePersionInfo(boolean isAutoLogin,String name,String pwd,Activity context,LoginData loginResponse){
        // Credentials are stored only for manual logins, since an automatic login already took
        // them from storage; user info is saved in both cases.
        if (!isAutoLogin){
            UserNameAndPassword nameAndPwd = new UserNameAndPassword();
            nameAndPwd.setName(name);
            nameAndPwd.setPassword(pwd);
            mSp.setUserPasswordAndName(nameAndPwd,context);
        }
        //存用户信息
        mSp.setUserInfo(loginResponse,context);
    }
    /**
     * 传递消息给回调接口
     */
    private static void __deliverMsg(LoginListener l,String message,int state){
        // Null-safe delivery of a failure state and message.
        if (l != null) {
            l.loginFail(state,message);
        }
    }

    /**
     * 自动登陆，从本地取出用户名和密码，并且调用网络请求登陆
     */
    public static  void autologin(Activity activity,LoginListener listener){
        UserNameAndPassword userInfo = mSp.getUserPasswordAndName(activity);
        // Login runs only when the stored name and password are both non-null and non-empty;
        // otherwise this returns without calling the listener.
        if (userInfo != null){
            String name = userInfo.getName();
            String pwd = userInfo.getPassword();
            if (name != null && !name.equals("") && pwd != null && !pwd.equals("") ){
                login( name, pwd, activity,true, listener);
            }
        }
    }
}
