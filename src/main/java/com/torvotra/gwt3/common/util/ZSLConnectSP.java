/*
 * Stores and reads login state, cached login data, saved credentials, selected departments and
 * people, message ids and the push app id in shared preferences. Every method builds a preference
 * file name from the app process name plus a suffix, then reads, writes or removes one key in that
 * file. Objects are turned into JSON on write and parsed back with Gson on read. Selection data
 * arrives as caller-built JSON strings and is only parsed on read, so a getter's declared map type
 * must match what was written. No Context is kept, so callers pass one on each call.
 */
package com.torvotra.gwt3.common.util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torvotra.gwt3.networkService.module.HrEmpData;
import com.torvotra.gwt3.networkService.module.LoginData;
import com.torvotra.gwt3.networkService.module.SelectDepartmentUnderGroup;
import com.torvotra.gwt3.networkService.module.SelectPersonDatas;
import com.torvotra.gwt3.networkService.module.UserNameAndPassword;
import com.torvotra.gwt3.networkService.util.SHNetworkUtils;
import com.calrodex.library.util.ZSLSharedference;
import com.calrodex.library.util.ZSLTools;

import java.util.HashMap;

public class ZSLConnectSP {
    private static ZSLConnectSP mConnectSP = null;
    /**
     * Serves both as the file-name suffix for every selection entry and as the key of the
     * department entry inside that file.
     */
    private static final String SELECTDEPARTMENT = "selectDepartment";
    /**
     * File-name suffix shared by the message id and its total count.
     */
    private static final String MESSAGEID = "messageid";
    /**
     * File-name suffix for the push notice app id, which is kept in its own file apart from the
     * message id entries.
     */
    private static final String APPID = "appid";

    /**
     * Created on the first call and returned on each later call.
     */
    public static ZSLConnectSP getInstance() {
        if (mConnectSP == null) {
            mConnectSP = new ZSLConnectSP();
        }
        return mConnectSP;
    }

    /**
     * Without a leading underscore this suffix names the login-flag file; with one it names the
     * file holding LoginData, the MAC and saved credentials.
     */
    private static final String USERINFO = "userInfo";


    private ZSLSharedference mSp = new ZSLSharedference();

    /**
     * ****************************** 用户登录标识 ***************************************
     */

    public void setUser(boolean isLogin, Context context) {
        // There is no underscore here, unlike in the other user methods, so the login flag lives
        // in a different file from the cached LoginData and removeUser does not clear it.
        String fileName = ZSLTools.getAppProcessName(context) + USERINFO;
        mSp.putBoolean(fileName, "user", isLogin, context);
    }

    public boolean getUser(Context context) {
        String fileName = ZSLTools.getAppProcessName(context) + USERINFO;
        // Defaults to false when the flag was never written, so a fresh install reports false.
        boolean user = mSp.getBoolean(fileName, "user", false, context);
        return user;
    }

    public void setMAC(Context context,String content) {
        String fileName = ZSLTools.getAppProcessName(context) + "_"+USERINFO;
        mSp.putString(fileName,"mac_address",content,context);
    }

    public String getMAC(Context context) {
        String fileName = ZSLTools.getAppProcessName(context) + "_"+USERINFO;
        // Returns an empty string when no MAC has been saved.
        String userInfo = mSp.getString(fileName, "mac_address", "", context);
        return userInfo;
    }

    /**
     * ****************************** 用户基本信息 ***************************************
     */
    public void removeUser(Context context) {
        // Removes the userInfo key from the underscore file, which holds the LoginData JSON
        // written by setUserInfo, not the flag written by setUser.
        String fileName = ZSLTools.getAppProcessName(context) + "_"+USERINFO;
        mSp.remove(fileName, USERINFO, context);
    }

    public void setUserInfo(LoginData info, Context context) {
        String fileName = ZSLTools.getAppProcessName(context) + "_"+USERINFO;
        // Serialized with the shared network JSON helper, which getUserInfo also uses to parse it
        // back.
        String userInfo = SHNetworkUtils.toJson(info);
        mSp.putString(fileName, USERINFO, userInfo, context);
    }

    public LoginData getUserInfo(Context context) {
        String fileName = ZSLTools.getAppProcessName(context) + "_"+USERINFO;
        String userInfo = mSp.getString(fileName, USERINFO, "", context);
        LoginData user = SHNetworkUtils.fromJson(userInfo, LoginData.class);
        return user;
    }


    public String getToken(Context context) {
        LoginData loginData = getUserInfo(context);
        // getToken and getRandomKey each re-read and re-parse the stored JSON on every call,
        // returning null when no LoginData is obtained.
        if (loginData != null) {
            return loginData.getToken();
        }
        return null;
    }

    public String getRandomKey(Context context) {
        LoginData loginData = getUserInfo(context);
        if (loginData != null) {
            return loginData.getRandomKey();
        }
        return null;
    }


    /**
     * ********************保存用户名和密码*********************
     */

    public void setUserPasswordAndName(UserNameAndPassword user, Context context) {
        String info = SHNetworkUtils.toJson(user);
        String fileName = ZSLTools.getAppProcessName(context) + "_"+USERINFO;
        mSp.putString(fileName, "userPassword", info, context);
    }

    public UserNameAndPassword getUserPasswordAndName(Context context) {
        String fileName = ZSLTools.getAppProcessName(context) + "_"+USERINFO;
        // Unlike getUserInfo, the default here is null rather than an empty string.
        String json = mSp.getString(fileName, "userPassword", null, context);
        UserNameAndPassword user = SHNetworkUtils.fromJson(json, UserNameAndPassword.class);
        return user;
    }

    public void removePwd(Context context) {
        String fileName = ZSLTools.getAppProcessName(context) + "_"+USERINFO;
        // Removes only the saved credentials; cached LoginData in the same file is kept.
        mSp.remove(fileName, "userPassword", context);
    }


    /**
     * ********************保存用户所选部门*********************
     */
    public void setSelectedDepartment(String selectedContent, Context context) {
        String fileName = ZSLTools.getAppProcessName(context) + "_" + SELECTDEPARTMENT;
        // The string is stored as given; the caller supplies the JSON that
        // getNewSelectedDepartment later parses into a map of SelectDepartmentUnderGroup.
        mSp.putString(fileName, SELECTDEPARTMENT, selectedContent, context);
    }


    /**
     * ********************获取用户所选部门*********************
     */
    public HashMap<String, SelectDepartmentUnderGroup> getNewSelectedDepartment(Context context) {
        String fileName = ZSLTools.getAppProcessName(context) + "_" + SELECTDEPARTMENT;
        // This literal key equals SELECTDEPARTMENT, so it reads what setSelectedDepartment wrote.
        // With no entry json is null, Gson returns null for null input, and callers must handle a
        // null map.
        String json = mSp.getString(fileName, "selectDepartment", null, context);
        Gson gson = SHNetworkUtils.createGson();
        // The anonymous TypeToken subclass keeps the generic map type that erasure would otherwise
        // lose, so Gson builds typed values instead of plain maps.
        java.lang.reflect.Type type = new TypeToken<HashMap<String, SelectDepartmentUnderGroup>>() {
        }.getType();
        HashMap<String, SelectDepartmentUnderGroup> map2 = gson.fromJson(json, type);
        return map2;
    }


    /**
     * ********************删除用户所选部门*********************
     */
    public void removeSelectedDepartment(Context context) {
        String fileName = ZSLTools.getAppProcessName(context) + "_" + SELECTDEPARTMENT;
        mSp.remove(fileName, "selectDepartment", context);
    }

    /**
     * ********************保存用户所选人员*********************
     */
    public void setSelectedPerson(String selectedContent, Context context) {
        String fileName = ZSLTools.getAppProcessName(context) + "_" + SELECTDEPARTMENT;
        // Shares the selectDepartment file with the department and sign-person entries, kept apart
        // only by key.
        mSp.putString(fileName, "selectPerson", selectedContent, context);
    }

    /**
     * ********************获取用户所选人员*********************
     */
    public HashMap<String, HashMap<String, SelectPersonDatas>> getSelectedPerson(Context context) {
        String fileName = ZSLTools.getAppProcessName(context) + "_" + SELECTDEPARTMENT;
        // Expects a two-level map: an outer key leading to an inner map of SelectPersonDatas.
        String json = mSp.getString(fileName, "selectPerson", null, context);
        Gson gson = SHNetworkUtils.createGson();
        java.lang.reflect.Type type = new TypeToken<HashMap<String, HashMap<String, SelectPersonDatas>>>() {
        }.getType();
        HashMap<String, HashMap<String, SelectPersonDatas>> map2 = gson.fromJson(json, type);
        return map2;
    }


    /**
     * ********************删除用户所选人员*********************
     */
    public void removeSelectedPerson(Context context) {
        String fileName = ZSLTools.getAppProcessName(context) + "_" + SELECTDEPARTMENT;
        mSp.remove(fileName, "selectPerson", context);
    }

    /**
     * ********************保存用户所选人员汇总*********************
     */
    public void setRSSelectedPerson(String selectedContent, String key, Context context) {
        String fileName = ZSLTools.getAppProcessName(context) + "_" + SELECTDEPARTMENT;
        // The caller's key lands in the same file as selectDepartment, selectPerson and
        // selectSignPerson, so passing one of those names overwrites that entry.
        mSp.putString(fileName, key, selectedContent, context);
    }

    /**
     * ********************获取用户所选人员汇总*********************
     */
    public HashMap<String, HashMap<String, SelectPersonDatas>> getRSSelectedPerson(String key, Context context) {
        String fileName = ZSLTools.getAppProcessName(context) + "_" + SELECTDEPARTMENT;
        // Parses the entry as the nested map shape, so a flat HrEmpData map saved under the same
        // key will not come back as this type.
        String json = mSp.getString(fileName, key, null, context);
        Gson gson = SHNetworkUtils.createGson();
        java.lang.reflect.Type type = new TypeToken<HashMap<String, HashMap<String, SelectPersonDatas>>>() {
        }.getType();
        HashMap<String, HashMap<String, SelectPersonDatas>> map2 = gson.fromJson(json, type);
        return map2;
    }

    /**
     * ********************删除用户所选人员汇总*********************
     */
    public void removeRSSelectedPerson(String key, Context context) {
        String fileName = ZSLTools.getAppProcessName(context) + "_" + SELECTDEPARTMENT;
        mSp.remove(fileName, key, context);
    }

    /**
     * ********************保存用户所选签名人员*********************
     */
    public void setSelectedSignPerson(String selectedContent, Context context) {
        String fileName = ZSLTools.getAppProcessName(context) + "_" + SELECTDEPARTMENT;
        // Sign persons are stored one level deep, unlike the two-level map under selectPerson.
        mSp.putString(fileName, "selectSignPerson", selectedContent, context);
    }

    /**
     * ********************获取用户所选签名人员*********************
     */
    public HashMap<String, SelectPersonDatas> getSelectedSignPerson(Context context) {
        String fileName = ZSLTools.getAppProcessName(context) + "_" + SELECTDEPARTMENT;
        String json = mSp.getString(fileName, "selectSignPerson", null, context);
        Gson gson = SHNetworkUtils.createGson();
        java.lang.reflect.Type type = new TypeToken<HashMap<String, SelectPersonDatas>>() {
        }.getType();
        HashMap<String, SelectPersonDatas> map2 = gson.fromJson(json, type);
        return map2;
    }


    /**
     * ********************删除用户所选签名人员*********************
     */
    public void removeSelectedSignPerson(Context context) {
        String fileName = ZSLTools.getAppProcessName(context) + "_" + SELECTDEPARTMENT;
        mSp.remove(fileName, "selectSignPerson", context);
    }


    /**
     * **********保存审批中心传的mId******************
     */
    public void setIsShowMessageId(String appId, Context context) {
        String fileName = ZSLTools.getAppProcessName(context) + "_" + MESSAGEID;
        // Kept under the key appId in the messageid file, apart from the push app id that setAppID
        // stores.
        mSp.putString(fileName, "appId", appId, context);
    }

    public String getIsShowMessageId(Context context) {
        String fileName = ZSLTools.getAppProcessName(context) + "_" + MESSAGEID;
        return mSp.getString(fileName, "appId", "", context);
    }

    public void setIsShowMessageIdAllCount(String count, Context context) {
        String fileName = ZSLTools.getAppProcessName(context) + "_" + MESSAGEID;
        // The count is stored as text; an unset count reads back as an empty string, and callers
        // convert it themselves.
        mSp.putString(fileName, "ALL_COUNT", count, context);
    }

    public String getIsShowMessageIdAllCount(Context context) {
        String fileName = ZSLTools.getAppProcessName(context) + "_" + MESSAGEID;
        return mSp.getString(fileName, "ALL_COUNT", "", context);
    }

    /**
     * **********推送的appid******************
     */
    public void setAppID(String appId, Context context) {
        String fileName = ZSLTools.getAppProcessName(context) + "_" + APPID;
        mSp.putString(fileName, "notice_appid", appId, context);
    }

    public String getAppID(Context context) {
        String fileName = ZSLTools.getAppProcessName(context) + "_" + APPID;
        return mSp.getString(fileName, "notice_appid", "", context);
    }


    /**
     * ********************保存用户所选人员汇总*********************
     */
    public void setRSSelectedPerson(String selectedContent, Context context, String key) {
        String fileName = ZSLTools.getAppProcessName(context) + "_" + SELECTDEPARTMENT;
        // Differs from the earlier setRSSelectedPerson only in parameter order and writes the same
        // way; the getter used to read a key decides the parsed type.
        mSp.putString(fileName, key, selectedContent, context);
    }

    /**
     * ********************获取用户所选人员汇总*********************
     */
    public HashMap<String, HrEmpData> getRSSelectedPerson(Context context, String key) {
        String fileName = ZSLTools.getAppProcessName(context) + "_" + SELECTDEPARTMENT;
        // Parses the entry as a flat map of HrEmpData, so data saved for this getter should be
        // read here and not through getRSSelectedPerson(String, Context).
        String json = mSp.getString(fileName, key, null, context);
        Gson gson = SHNetworkUtils.createGson();
        java.lang.reflect.Type type = new TypeToken<HashMap<String, HrEmpData>>() {
        }.getType();
        HashMap<String, HrEmpData> map2 = gson.fromJson(json, type);
        return map2;
    }

    /**
     * ********************删除用户所选人员汇总*********************
     */
    public void removeRSSelectedPerson(Context context, String key) {
        String fileName = ZSLTools.getAppProcessName(context) + "_" + SELECTDEPARTMENT;
        // Same effect as removeRSSelectedPerson(String, Context): either one clears the key
        // whatever shape it held.
        mSp.remove(fileName, key, context);
    }


}
