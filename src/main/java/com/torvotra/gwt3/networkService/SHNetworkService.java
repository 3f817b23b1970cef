/*
 * Sends requests to one server as OkGo POSTs and turns the replies into listener callbacks. The
 * shared instance from getInstance holds the Activity and tag set by setParams, the preference
 * store, one loading dialog, and endpoint roots that the constructor derives from mIp. Most public
 * wrappers append the caller's path to one root and hand off to __processGWTRequest. That method
 * moves paging keys into the query string and wraps the JSON body in a Base64 envelope, signed
 * unless single encoding is asked for, as login does; __postRequest adds the dialog and bearer
 * token, and __executeWithJsonPost runs the call. Replies and errors become SHOperationCode
 * values, while uploadFile takes a separate multipart path that reports progress.
 */
package com.torvotra.gwt3.networkService;

import android.app.Activity;
import android.os.Build;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.util.SHAPPConstants;
import com.torvotra.gwt3.common.util.ZSLConnectSP;
import com.torvotra.gwt3.networkService.module.DeviceInfo;
import com.torvotra.gwt3.networkService.module.LoginData;
import com.torvotra.gwt3.networkService.module.SHResponse;
import com.torvotra.gwt3.networkService.util.SHCheckActivityUyil;
import com.torvotra.gwt3.networkService.util.SHJsonCallback;
import com.torvotra.gwt3.networkService.util.SHNetworkUtils;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.torvotra.gwt3.networkService.util.SHUserAgentUtil;
import com.calrodex.library.util.MD5Util;
import com.calrodex.library.util.SHCoder;
import com.calrodex.library.util.SHMacUtil;
import com.calrodex.library.util.ZSLTools;
import com.calrodex.library.util.logger.SHLogUtil;
import com.calrodex.library.view.SHLoadingDialog;

import java.io.File;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SHNetworkService {
    /**
     * Lazily created by getInstance and then shared, so the Activity, tag and dialog set through
     * one caller are seen by every other caller of getInstance.
     */
    private static SHNetworkService mNetService;
    /**
     * Preference store that the requests read for the bearer token, the random key used to sign
     * bodies, and the cached device MAC.
     */
    private ZSLConnectSP mCsp;
    // The JVM system property gwt.server points the app at another server (runs and tests).
    public String mResquestingIp = System.getProperty("gwt.server", "https://app.service.example");
    /**
     * Every root below is built from this value once, in the constructor, so changing mIp
     * afterwards only affects pathImgUrl and myMemory, which read it directly.
     */
    public String mIp = System.getProperty("gwt.server", "https://app.service.example");
    //登录及公共接口
    private String mCommonUrl;
    //获取用户信息根接口
    private String mUserInfo;
    //获取手机列表的根接口
    private  String mMobileList;
    //获取桌面应用列表的根接口
    private String mSysResource;
    //获取消息列表的根接口
    private  String mTabNoticeMessage;
    //获取权限的根接口
    private  String mSysEquipmentAuth;
    //获取消息信息的根接口
    private String mGetMsgInfo;
    //获取用户信息的接口
    private String mSysUserZone;
    //获取fujian数量
    private String mGetNoticeFujianNumber;
    //获取fujian数据
    private String mGetNoticeFujianData;
    //签收公告根接口
    private String mSignNotice;
    //获取联系人根接口
    private String mSysAddressBookGroup;
    //修改用户信息相关根接口
    private String mSysUserAttachRelation;
    //拒签根接口
    private String mJuQianNotice;
    //根据组织id查询人员信息
    private String mSysOrg;
    //报名接口
    private String mSignUpNotice;
    //云盘接口
    private String mCloudiskAttaDir;
    //云盘相关接口
    private String mCloudiskAttaUserRelation;
    //工作组根接口
    private String mSysDomain;
    //获取消息
    private String mMessage;
    //工作组维护根接口
    private String mTbNoticeMaintenance;
    //工作组可接受消息
    private String mTbNoticeRecePermission;
    //转发根接口
    private String mTbNoticeForward;
    //草稿模板
    private String mTbNoticeSendTemp;
    //草稿
    private String mTbNoticeDraft;

    //联系人列表根接口
    private String mSysAddressBookUser;

    //个人通讯录根接口
    private String mSysAddressBookOrg;

    /**
     * Root for the sysReport calls, built in the constructor from mCommonUrl.
     */
    private String mSysReport;

    //系统配置根接口
    private String mSysCongifType;

    //工作汇报
    private String mTbWedsite;
    //工作汇报
    private String mTbWebsiteAttachment;
    //工作汇报
    private String mTbWebsiteForward;
    //工作汇报签收
    private String mTbWebsiteSign;
    //工作汇报拒签
    private String mTbWebsiteRefuse;
    //工作汇报草稿箱
    private String mTbWebsiteDraft;
    //工作汇报草稿模板
    private String mTbWebsiteSendTemp;
    //公告
    private String tbAnnouncement;

    /**
     * Root for mTbAnnoReceiveUser, under the business path of mCommonUrl.
     */
    private String mTbAnnoReceiveUser;

        /**
         * Root for course, directly under mCommonUrl rather than under a module folder.
         */
        private String  mCourse;

        /**
         * Root for coursethinkingreport, directly under mCommonUrl.
         */
        private String mCoursethinkingreport;

        /**
         * Root for coursechapter, directly under mCommonUrl.
         */
        private String mCoursechapter;

        /**
         * Root for queryCourseType; the path segment is spelled as the server route here,
         * "couseType".
         */
        private String mCouseType;
        /**
         * Root that findAll posts to, with no body.
         */
        private String sysGlType;
        /**
         * Root for saveHrEmp under the hr path.
         */
        private String hrcommon;
        /**
         * Root for queryAllEmployeesOfUnit under the hr path.
         */
        private String hremp;

        /**
         * Root for addTransferPosition under the hr path.
         */
        private String hremppositiontransfer;
        /**
         * Bare hr root; saveOrUpdate, hrSave and recall append the caller's segment to it, so the
         * caller chooses the resource.
         */
        private String mSaveOrUpdate;
        //审批流程
        private String  mHrapprovalprocessconf;
        /**
         * Root for the hrempadjustpost wrapper.
         */
        private String hrempadjustpost;
        /**
         * Root for the hrapprovalccuser wrapper.
         */
        private String hrapprovalccuser;

        /**
         * Root for the hrapprovaldetails wrapper.
         */
        private String hrapprovaldetails;

        /**
         * Root for the hrapproval wrapper.
         */
        private String hrapproval;
    //勤务
    private  String dutyitem;

    //处理事件
    private String  dutyitemhandle;

    //上报事件
    private String dutyitemreport;


    //值班安排
    private String dutyscheduling;

    //假日安排
    private String  sysHoliday;

    //交换班交接
    private String dutyhandover;
    //签到或交接班
    private String dutyschedulingsign;

    //排班详情
    private String mDutyschedulingobj;

    /**
     * The one dialog tracked across requests: __postRequest replaces or closes it, and onSuccess
     * and onError of the JSON path close it; the upload path never touches it.
     */
    private SHLoadingDialog mLoadingDialog;
    //网络请求的上下文
    private Activity mActivity;
    //网络请求的tag
    private String mTag;

    /**
     * Creates the shared instance on first use and returns the same object after that; the public
     * constructor can still make separate instances with their own state.
     */
    public static SHNetworkService getInstance() {
        if (mNetService == null) {
            mNetService = new SHNetworkService();
        }
        return mNetService;
    }


    public SHNetworkService() {
        // Reads the preference store once; all later token, key and MAC reads go through this
        // reference.
        mCsp=ZSLConnectSP.getInstance();
        mCommonUrl = mIp + "/gwt";
        mUserInfo =mCommonUrl + "/system/sysUser/";
        mMobileList=mCommonUrl+"/business/msgRecvUser/";
        mSysResource=mCommonUrl+"/system/sysResource/";
        mTabNoticeMessage = mCommonUrl + "/notice/tbNoticeMsgBizInfo/";
        mSysEquipmentAuth = mCommonUrl + "/system/sysEquipmentAuth/";
        mGetMsgInfo = mCommonUrl + "/notice/tbNotice/";
        mSysUserZone = mCommonUrl + "/system/sysUserZone/";
        mGetNoticeFujianNumber = mCommonUrl + "/system/tbNoticeAttachment/";
        mGetNoticeFujianData = mCommonUrl + "/cloudisk/attachment/";
        mSignNotice = mCommonUrl + "/notice/tbNoticeSign/";
        mSysAddressBookGroup = mCommonUrl + "/system/sysAddressBookGroup/";
        mSysUserAttachRelation = mCommonUrl + "/system/sysUserAttachRelation/";

        // mUploadFiled is declared further down the class, next to the upload wrappers; Java
        // allows a constructor to assign a field declared later in the class body.
        mUploadFiled = mCommonUrl + "/uploadFile/";
        mJuQianNotice = mCommonUrl + "/notice/tbNoticeRefuse/";
        mSysOrg = mCommonUrl + "/system/sysOrg/";
        //报名接口
        mSignUpNotice = mCommonUrl + "/notice/tbNoticeRegister/";
        mCloudiskAttaDir = mCommonUrl + "/cloudisk/cloudiskAttaDir/";
        mCloudiskAttaUserRelation = mCommonUrl + "/cloudisk/cloudiskAttaUserRelation/";
        mSysDomain = mCommonUrl + "/system/sysDomain/";
        mMessage = mCommonUrl + "/business/message/";

        mTbNoticeMaintenance = mCommonUrl + "/notice/tbNoticeMaintenance/";
        mTbNoticeRecePermission = mCommonUrl + "/notice/tbNoticeRecePermission/";
        mTbNoticeForward = mCommonUrl + "/notice/tbNoticeForward/";
        mTbNoticeSendTemp = mCommonUrl + "/notice/tbNoticeSendTemp/";
        mTbNoticeDraft = mCommonUrl + "/notice/tbNoticeDraft/";

        mSysAddressBookUser = mCommonUrl + "/system/sysAddressBookUser/";
        mSysAddressBookOrg = mCommonUrl + "/system/sysAddressBookOrg/";
        mSysReport = mCommonUrl + "/system/sysReport/";
        mSysCongifType = mCommonUrl + "/system/sysCongifType/";
        mTbWedsite = mCommonUrl + "/website/tbWebsite/";
        mTbWebsiteAttachment=mCommonUrl + "/system/tbWebsiteAttachment/";
        mTbWebsiteForward= mCommonUrl + "/website/tbWebsiteForward/";
        mTbWebsiteSign = mCommonUrl + "/website/tbWebsiteSign/";
        mTbWebsiteRefuse=mCommonUrl + "/website/tbWebsiteRefuse/";
        mTbWebsiteDraft = mCommonUrl + "/website/tbWebsiteDraft/";
        mTbWebsiteSendTemp = mCommonUrl + "/website/tbWebsiteSendTemp/";
        tbAnnouncement = mCommonUrl + "/business/tbAnnouncement/";
        mTbAnnoReceiveUser = mCommonUrl + "/business/tbAnnoReceiveUser/";
        mCourse=mCommonUrl +"/course/";
        mCoursethinkingreport = mCommonUrl + "/coursethinkingreport/";
        mCoursechapter = mCommonUrl + "/coursechapter/";
        mCouseType = mCommonUrl + "/couseType/";
        //类型
        sysGlType = mCommonUrl + "/system/sysGlType/";
        hrcommon= mCommonUrl +"/hr/hrcommon/";
        hremp= mCommonUrl +"/hr/hremp/";
        hremppositiontransfer= mCommonUrl +"/hr/hremppositiontransfer/";
        // Ends at "/hr/", so saveOrUpdate("hremp", ...) posts to ".../gwt/hr/hremp/saveOrUpdate"
        // and recall("hremp", ...) to ".../gwt/hr/hremp/recall".
        mSaveOrUpdate= mCommonUrl +"/hr/";
        mHrapprovalprocessconf= mCommonUrl +"/hr/hrapprovalprocessconf/";
        hrempadjustpost= mCommonUrl +"/hr/hrempadjustpost/";
        hrapprovalccuser= mCommonUrl +"/hr/hrapprovalccuser/";
        hrapprovaldetails= mCommonUrl +"/hr/hrapprovaldetails/";
        hrapproval= mCommonUrl +"/hr/hrapproval/";
        dutyitem= mCommonUrl +"/duty/dutyitem/";
        dutyitemhandle = mCommonUrl + "/duty/dutyitemhandle/";
        dutyitemreport = mCommonUrl + "/duty/dutyitemreport/";
        dutyscheduling = mCommonUrl + "/duty/dutyscheduling/";
        sysHoliday = mCommonUrl + "/duty/SysHoliday/";
        dutyhandover = mCommonUrl + "/duty/dutyhandover/";
        dutyschedulingsign = mCommonUrl + "/duty/dutyschedulingsign/";

        // Last root set; from here on the object is ready, but requests still need setParams,
        // since only setParams sets the Activity and tag they read.
        mDutyschedulingobj = mCommonUrl + "/duty/dutyschedulingobj/";
    }

    /**
     * Sets the Activity and tag for every later request on this instance. The Activity is used for
     * the network check, dialogs, the token, the user agent and session-end handling, and the tag
     * is attached to each request.
     */
    public void setParams(Activity activity,String tag){
        this.mActivity=activity;
        this.mTag=tag;
    }

    /**
     * 获取网络图片的img地址
     * @param path
     * @return
     */
    public String pathImgUrl(String path){
        String photoUrl;
        // The "http" prefix test also matches "https" links, so both are kept as given.
        if(path.startsWith("http")) {
            photoUrl = path;
        } else {
            photoUrl = mIp+"/" + path;
        }
        return photoUrl;
    }



    /**
     * 发起网络请求
     * @param listener
     * @param gwtParams
     * @param gwtParamsObj
     * @param t
     * @param mUrl
     * @param isOnlyOneEncryption  是否只加密一次
     * @param <T>
     */
    private <T> void __processGWTRequest(final NetworkServiceListener<T> listener, HashMap<String, Object> gwtParams, Object gwtParamsObj, Class<T> t, String mUrl,boolean isShow,boolean isOnlyOneEncryption) {
        // Checks connectivity before any dialog is shown or URL changed; on failure the listener
        // gets NETWORKERROR with a null response and nothing is sent.
        if (!ZSLTools.isNetworkConnected(mActivity)) {
            listener.falied(null, SHOperationCode.NETWORKERROR);
            return;
        }
        // Reads the paging keys from the caller's map and removes them in place, so a map reused
        // for the next page must have its keys put back. Each value is cast to Integer, and any
        // other type throws ClassCastException.
        if(gwtParams!=null){
            // Query-string keys are handled first. {currentPage:2, pageSize:10, name:"a"} posts to
            // "...?currentPage=2&pageSize=10" with body {name:"a"}.
            if(gwtParams.containsKey("currentPage")){
                Integer pagerNum =(Integer)gwtParams.remove("currentPage");
                mUrl=mUrl+"?currentPage="+pagerNum;
            }
            if(gwtParams.containsKey("pageSize")){
                Integer pageSize =(Integer)gwtParams.remove("pageSize");
                mUrl=mUrl+"&pageSize="+pageSize;
            }
            // Runs after the query-string checks, so a KeypageSize value is put back into the body
            // as pageSize without reaching the URL; {KeypageSize:10} becomes body {pageSize:10}.
            if(gwtParams.containsKey("KeypageSize")){
                Integer pagerNum =(Integer)gwtParams.remove("KeypageSize");
                gwtParams.put("pageSize",pagerNum);
            }
            // Same renaming for the current page: {KeycurrentPage:3} becomes body {currentPage:3},
            // after the URL step has already run.
            if(gwtParams.containsKey("KeycurrentPage")){
                Integer pageSize =(Integer)gwtParams.remove("KeycurrentPage");
                gwtParams.put("currentPage",pageSize);
            }
            // Body-only renaming to a different name: {DeypageSize:20} becomes body {size:20}.
            if(gwtParams.containsKey("DeypageSize")){
                Integer pagerSize =(Integer)gwtParams.remove("DeypageSize");
                gwtParams.put("size",pagerSize);
            }
            // {DeycurrentPage:1} becomes body {page:1}.
            if(gwtParams.containsKey("DeycurrentPage")){
                Integer pagePage =(Integer)gwtParams.remove("DeycurrentPage");
                gwtParams.put("page",pagePage);
            }
        }

        SHLogUtil.i("网络请求", "请求的url===>" + mUrl);
        // isOnlyOneEncryption is passed on as the isLogin flag, so the same flag that drops the
        // signature also leaves out the Authorization header; in the shown code only login passes
        // true.
        PostRequest<T> request = __postRequest(mUrl,isShow, isOnlyOneEncryption);

        // A User-Agent header is added from API level 28 (Android P) upward; below that the
        // library default is kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String ua = SHUserAgentUtil.getUserAgent(mActivity);
            request.headers("User-Agent", ua);
        }

        // The map wins over the object: gwtParamsObj is only serialized when gwtParams is null,
        // and with both null the string stays empty and the request goes out with no JSON body.
        String gdmgJSON = "";
        if (gwtParams != null) {
            gdmgJSON = SHNetworkUtils.toJson(gwtParams);
        }
        else if (gwtParamsObj != null) {
            gdmgJSON = SHNetworkUtils.toJson(gwtParamsObj);
        }
        if (!gdmgJSON.equals("")) {
            SHLogUtil.i("网络请求", "请求的json===>" + gdmgJSON);
            // Envelope sent in place of the raw JSON; it holds the Base64 text under "object" and,
            // when signing, the signature under "sign".
            HashMap<String, String> p = new HashMap<>();
            //转json为base64加密
            String base64Json = SHCoder.encryptBASE64(gdmgJSON);
            if (isOnlyOneEncryption) {
                //只加密了一次
                p.put("object", base64Json);
            }
            else {
                p.put("object",base64Json);
                //二次加密
                String jp = base64Json + mCsp.getRandomKey(mActivity);
                String md5Json = MD5Util.encrypt(jp);
                p.put("sign",md5Json);
            }
            // The envelope is serialized again, so the posted body is the JSON of {"object":...,
            // "sign":...}, not the caller's JSON.
            String targetJson = SHNetworkUtils.toJson(p);
            SHLogUtil.i("网络请求", "加密后的json==>" + targetJson);
            __executeWithJsonPost(request,targetJson, t, listener);
        }
        else {
            __executeWithJsonPost(request, null, t, listener);
        }
    }


    /**
     * Shows or closes the shared dialog, then creates a POST tagged with mTag so tag-based
     * cancelling in OkGo reaches it; the bearer token header is added unless isLogin is true.
     */
    private <T> PostRequest<T> __postRequest(String url, boolean hasDialog, boolean isLogin) {
        // Only one dialog is tracked. A new one closes and replaces the one still showing, and
        // passing false closes any dialog still showing from an earlier request.
        if (hasDialog) {
            //显示loadingDialog
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                // Only the dialog from the latest request is tracked, so an earlier one still
                // showing is closed before a new one replaces it.
                mLoadingDialog.dismiss();
            }
            mLoadingDialog = new SHLoadingDialog(mActivity, R.style.MyDialogStyle);
            mLoadingDialog.show();
        }
        else {
            // A request without a dialog closes one still showing from an earlier request and
            // forgets it.
            if (mLoadingDialog!=null&&mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
                mLoadingDialog = null;
            }
        }
        SHLogUtil.i("晚饭","{}{}==>"+mTag);
        if (!isLogin) {
            //添加token
            String token = mCsp.getToken(mActivity);
            return (PostRequest) OkGo.post(url).tag(mTag).headers("Authorization","Bearer "+token);
        }
        else {
            return (PostRequest) OkGo.post(url).tag(mTag);
        }
    }


    /**
     * EXCEPTION with its own value and the given reason: the login branch changes both on the
     * shared constant.
     */
    private static SHOperationCode __exception(String reason) {
        // Always writes SHAPPConstants.EXCEPTION back into the constant's value before setting the
        // reason, which undoes any code the LoginData branch of onSuccess left on it.
        SHOperationCode r = SHOperationCode.EXCEPTION;
        r.setValue(SHAPPConstants.EXCEPTION);
        r.setReason(reason);
        return r;
    }


    /**
     * Callback pair for JSON requests: falied gets a null response for the network check, business
     * failures and session ends, and the real response only from onError.
     */
    public interface NetworkServiceListener<T> {
        /**
         * returnResult is the parsed body, the same object response.body() returns.
         */
        void success(Response<T> response, T returnResult);


        void falied(Response<T> response, SHOperationCode operationCode);

    }


    /**
     * Upload listener; currentProgress is fed from uploadProgress while the multipart body is
     * sent.
     */
    public interface UpAndDownNetworkServiceListener<T> {
        void falied(Response<T> response, SHOperationCode operationCode);
        void success(Response<T> response, T returnResult);
        void currentProgress(Progress progress);
    }


    /**
     * Runs the prepared POST with an optional JSON body and routes the outcome: failMsg handles
     * session and server messages, onSuccess checks the result code, and onError maps transport
     * exceptions to codes.
     */
    private <T> void __executeWithJsonPost(PostRequest<T> request, String params, final Class<T> t, final NetworkServiceListener<T> listener) {

        // From API 28 upward the User-Agent is set here as well, so requests built elsewhere still
        // get it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String ua = SHUserAgentUtil.getUserAgent(mActivity);
            request.headers("User-Agent", ua);
        }

        PostRequest<T> requestBody;
        // A null params string posts the request without calling upJson, which is the case when
        // the caller had no body at all.
        if (params != null) {
            requestBody = request.upJson(params);
        }
        else {
            requestBody = request;

        }

        // failMsg receives the message as Object and casts it to String, so a non-String message
        // throws ClassCastException.
        requestBody.execute(new SHJsonCallback<T>(t, mActivity, new SHJsonCallback.FailListener() {
            @Override
            public void failMsg(Object msg) {
                // LOGINOUT is a shared constant; the reason written here is what any later reader
                // of LOGINOUT sees until it is set again.
                SHOperationCode so = SHOperationCode.LOGINOUT;
                String info = (String) msg;
                // Matches by substring, so any message containing either phrase ends the session;
                // the listener is told first and the session-end notice is raised after.
                if (info.contains("用户身份") || info.contains("token过期")) {
                    so.setReason("");
                    listener.falied(null, so);
                    SHCheckActivityUyil.parseJson("登录过期或已在其他设备登录", mActivity, mActivity.getLocalClassName(), mActivity);
                }
                else if (info.equals("该账号已在其他设备登陆")) {
                    SHCheckActivityUyil.parseJson("登录过期或已在其他设备登录", mActivity, mActivity.getLocalClassName(), mActivity);
                    so.setReason("");
                    listener.falied(null, so);
                }
                else {
                    // Any other message still arrives as LOGINOUT, with the server text as the
                    // reason.
                    so.setReason((String) msg);
                    listener.falied(null,so);
                }
            }
        }) {
            @Override
            public void onSuccess(Response<T> response) {
                //请求成功,取消loadingDialog
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    // The dialog is closed before the body is inspected, so it goes away for every
                    // outcome of onSuccess.
                    mLoadingDialog.dismiss();
                    mLoadingDialog = null;
                }

                // A body that is an SHResponse counts as success only when its result is "0000".
                // Any other result is reported through falied.
                T target = response.body();
                // A null body fails instanceof, falls to the else branch and reaches no callback
                // at all.
                if (target instanceof SHResponse) {
                    SHResponse sp = (SHResponse) target;
                    // A null result would throw NullPointerException at equals; the literal is not
                    // compared the other way round.
                    if (sp.getResult().equals("0000")) {
                        if (target != null) {
                            listener.success(response, target);
                        }
                    }
                    else {
                        // LoginData failures are turned into a falied callback with a code
                        // and message.
                        if( sp.getData() instanceof LoginData){

                            // Login failures are reported through the shared EXCEPTION constant. A
                            // null code gives the server message with 9999; "usererror" gives
                            // RELOGIN and, for resCounts "3", "登录失败,剩余3次重试机会"; "locked" gives
                            // RELOGIN with the lock time; any other code keeps 9999 with an empty
                            // message.
                            LoginData ld=sp.getData();
                            String code = ld.getCode();
                            String msg="";
                            // Default code when the LoginData code is null or not one of the two
                            // handled values.
                            int msgCode=9999;
                            SHOperationCode r = SHOperationCode.EXCEPTION;
                            if(code == null){
                                msg=sp.getMsg();
                            }else{
                                if(code.equals("usererror")){
                                    String resCounts = ld.getResCounts();
                                     msgCode = SHAPPConstants.RELOGIN;
                                     msg = "登录失败,剩余" + resCounts + "次重试机会";

                                }else if(code.equals("locked")){
                                    String locktime = ld.getLocktime();
                                    msg = "登录失败,用户名或密码错误次数上限,账号已被锁定,请" + locktime + "后再操作";
                                    msgCode = SHAPPConstants.RELOGIN;
                                }
                            }
                            // Value and reason are both written onto the shared constant, so a
                            // later reader of EXCEPTION sees them until __exception resets the
                            // value.
                            r.setValue(msgCode);
                            r.setReason(msg);
                            listener.falied(null,r);
                        }
                        else {
                            // Other failures keep the standard EXCEPTION value with the server's
                            // message as the reason.
                            listener.falied(null, __exception(sp.getMsg()));
                        }

                    }
                }
                else {
                    // Bodies that are not SHResponse are passed on unchecked, so the caller judges
                    // their content.
                    if (target != null) {
                        listener.success(response, target);
                    }
                }
            }

            // Called for transport, HTTP and parsing failures; the callback receives the real
            // response, unlike the business failures in onSuccess.
            @Override
            public void onError(Response<T> response) {

                SHLogUtil.i("网络请求", "========onError=====" + response.message());
                SHLogUtil.i("网络请求", "====onError=========" + response.isSuccessful());
                SHLogUtil.i("网络请求", "===onError==========" + response.code());
                SHLogUtil.i("网络请求", "=onError============" + response.getException().getMessage());
                // Exception type decides the code: UnknownHost and Connect give CONNECT_ERROR and
                // SocketTimeout gives REQUEST_TIMEOUT.
                Throwable exception = response.getException();

                // Unknown host, connect, timeout and HttpException are mapped to their own codes.
                // Any other exception type is reported as EXCEPTION, except a session end, which
                // failMsg has already reported.
                if (exception instanceof UnknownHostException || exception instanceof ConnectException) {
                    //无法访问服务器
                    listener.falied(response, SHOperationCode.CONNECT_ERROR);
                }
                else if (exception instanceof SocketTimeoutException) {
                    //请求超时
                    listener.falied(response, SHOperationCode.REQUEST_TIMEOUT);
                }
                else {
                    // OkGo raises HttpException for HTTP-level failures, reported as REQUESTERROR.
                    if (exception instanceof HttpException) {
                        listener.falied(response, SHOperationCode.REQUESTERROR);
                    }
                    else if (!(exception instanceof SHJsonCallback.SessionEndedException)) {
                        // Falls back to a generic EXCEPTION built by __exception, which also
                        // resets the value the login branch may have changed.
                        listener.falied(response, __exception("请求时候出现异常"));
                    }
                }

                // The dialog is closed after the listener runs; the reference is kept, and the
                // isShowing test in __postRequest makes that harmless.
                if (mLoadingDialog!=null&&mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
            }

        });

    }


    /**
     * Builds a multipart POST to the url exactly as given, with the bearer token always set and no
     * dialog or Base64 envelope. gdmgParams become form fields, each file in files becomes its own
     * part, and the first list in mutilFiles goes under one key.
     */
    public <T> void uploadFile(String url, final Class<T> t, Object objParams, HashMap<String, String> gdmgParams, HashMap<String, File> files,HashMap<String, List<File>> mutilFiles, final UpAndDownNetworkServiceListener<T> listener){
        // Same fail-fast connectivity check as the JSON path: NETWORKERROR with a null response
        // and nothing sent.
        if (!ZSLTools.isNetworkConnected(mActivity)) {
            listener.falied(null, SHOperationCode.NETWORKERROR);
            return;
        }
        // The token is read even when the caller passes no auth data, so an upload needs a stored
        // token to be accepted by the server.
        String token = mCsp.getToken(mActivity);


        // isMultipart(true) forces a multipart body, so the form fields are sent as parts even
        // when no files are added.
        PostRequest<T> uploadRequest = (PostRequest<T>)OkGo.post(url).tag(mTag).headers("Authorization","Bearer "+token).isMultipart(true);
        if(gdmgParams!=null){
            // Each map entry becomes one form field; a null map simply adds none.
            for(Map.Entry<String,String> entry:gdmgParams.entrySet()){
                uploadRequest=uploadRequest.params(entry.getKey(),entry.getValue() ,new boolean[]{});
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String ua = SHUserAgentUtil.getUserAgent(mActivity);
            uploadRequest.headers("User-Agent", ua);
        }

        if(files!=null){
            Iterator<Map.Entry<String, File>> fileIterator = files.entrySet().iterator();
            while (fileIterator.hasNext()){
                Map.Entry<String, File> entry = fileIterator.next();
                // Files are added under their own keys, one part per entry, in the HashMap's
                // iteration order.
                uploadRequest=uploadRequest.params(entry.getKey(), entry.getValue());

            }
        }

        if(mutilFiles!=null){
            Iterator<Map.Entry<String, List<File>>> multiFileIterator = mutilFiles.entrySet().iterator();
            //只添加第一组文件
            if (multiFileIterator.hasNext()){
                // HashMap order decides which entry counts as the first, so callers should pass a
                // map with a single entry.
                Map.Entry<String, List<File>> entry = multiFileIterator.next();
                uploadRequest=uploadRequest.addFileParams(entry.getKey(),entry.getValue());
            }
        }


        // Session handling matches the JSON path, except here "token过期" must equal the whole
        // message, while "用户身份" still matches as a substring.
        uploadRequest.execute(new SHJsonCallback<T>(t, mActivity, new  SHJsonCallback.FailListener() {
            @Override
            public void failMsg(Object msg) {
                SHOperationCode so = SHOperationCode.LOGINOUT;
                String info = (String) msg;
                if (info.equals("token过期")||info.contains("用户身份")) {
                    so.setReason("");
                    listener.falied(null, so);
                    SHCheckActivityUyil.parseJson("登陆过期或已在其他设备登录", mActivity, mActivity.getLocalClassName(), mActivity);
                }
                else if (info.equals("该账号已在其他设备登陆")) {
                    SHCheckActivityUyil.parseJson("登录过期或已在其他设备登录", mActivity, mActivity.getLocalClassName(), mActivity);
                    so.setReason("");
                    listener.falied(null, so);
                }
                else {
                    so.setReason((String) msg);
                    listener.falied(null, so);
                }
            }
        }) {
            // Every body, including null and an SHResponse with a failing result, is passed to
            // success; callers must check the result themselves.
            @Override
            public void onSuccess(Response<T> response) {
                T target = response.body();
                listener.success(response, target);
            }

            // super runs first so the base callback still sees the progress, then the listener
            // gets the same Progress object.
            @Override
            public void uploadProgress(Progress progress) {
                super.uploadProgress(progress);
                listener.currentProgress(progress);
                SHLogUtil.i("上传进度", "========下载进度=====" + progress.fraction + "******本次下载大小****" + progress.currentSize + "===粽子节=="+progress.totalSize);
            }

            // Same exception mapping as the JSON path; no dialog was shown for uploads, so none is
            // closed here.
            @Override
            public void onError(Response<T> response) {

                SHLogUtil.i("网络请求", "========onError=====" + response.message());
                SHLogUtil.i("网络请求", "====onError=========" + response.isSuccessful());
                SHLogUtil.i("网络请求", "===onError==========" + response.code());
                SHLogUtil.i("网络请求", "=onError============" + response.getException().getMessage());
                Throwable exception = response.getException();

                if (exception instanceof UnknownHostException || exception instanceof ConnectException) {
                    //无法访问服务器
                    listener.falied(response, SHOperationCode.CONNECT_ERROR);
                }
                else if (exception instanceof SocketTimeoutException) {
                    //请求超时
                    listener.falied(response, SHOperationCode.REQUEST_TIMEOUT);
                }
                else {
                    if (exception instanceof HttpException) {
                        listener.falied(response, SHOperationCode.REQUESTERROR);
                    }
                    else if (!(exception instanceof SHJsonCallback.SessionEndedException)) {
                        listener.falied(response, __exception("请求时候出现异常"));
                    }
                }
            }
        });
    }

    /**
     * 封装设备信息
     * @return
     */
    private String __getDeviceInfo() {
        // Builds a fresh device description on each call and returns it as a JSON string for the
        // "device" field.
        DeviceInfo df = new DeviceInfo();
        df.setAvailable(true);
        df.setPlatform("Android");

        String androidVersion = ZSLTools.getSystemVersion();
        df.setVersion(androidVersion);

        // Prefers the MAC cached in preferences; only a null or empty cache triggers a new read
        // from the device.
        String mspMac = mCsp.getMAC(mActivity);
        if (mspMac == null||mspMac.equals("")) {
            //未获取到
            String rm = SHMacUtil.getMobileMAC(mActivity).replace(":", "");
            // This one value is used as the uuid but never cached, so the next call reads the
            // device again.
            if (!rm.equals("020000000000")) {
                mCsp.setMAC(mActivity,rm);
            }
            // Whatever value was read is sent as the uuid, cached or not.
            df.setUuid(rm);
        }
        else {
            df.setUuid(mspMac);
        }

        String model = ZSLTools.getSystemModel();
        df.setModel(model);

        String manufacturer = ZSLTools.getDeviceBrand();
        df.setManufacturer(manufacturer);

        String serial = ZSLTools.getSerial();
        df.setSerial(serial);

        boolean isVirtual = ZSLTools.notHasLightSensorManager(mActivity);
        df.setVirtual(isVirtual);

        // The device object is serialized here, so login and getAuth place a JSON string, not a
        // nested object, under "device".
        return SHNetworkUtils.toJson(df);
    }

    /**
     * 登录请求
     * @param params
     * @param t
     * @param listener
     * @param <T>
     */
    public <T> void login(String url,HashMap<String, Object> params, Class<T> t,boolean isShow, NetworkServiceListener<T> listener) {
        // Device JSON is put into the caller's own map, so that map carries "device" after the
        // call.
        String deviceJson = __getDeviceInfo();
        params.put("device", deviceJson);
        // Passes true for single encoding: no "sign" field is added and no Authorization header is
        // sent, since no token exists yet. The url is joined to mCommonUrl, which has no trailing
        // slash.
        __processGWTRequest(listener, params, null, t, mCommonUrl+url,isShow,true);
    }

    public <T> void checkName(String url,HashMap<String,Object>params,Class<T> t,final NetworkServiceListener<T> listener){
        // Always shows the dialog; checkNamePeople posts to the same root but lets the caller
        // choose.
        __processGWTRequest(listener,params,null,t,mUserInfo+url,true,false);
    }

    public <T> void checkNamePeople(String url,HashMap<String,Object>params,boolean isShow,Class<T> t,final NetworkServiceListener<T> listener){
        __processGWTRequest(listener,params,null,t,mUserInfo+url,isShow,false);
    }
    public <T> void MobleList(String url,HashMap<String,Object>params,Class<T>t,boolean isShow,final NetworkServiceListener<T> listener){
        __processGWTRequest(listener,params,null,t,mMobileList+url,isShow,false);
    }

    public <T> void getAppList(String url,Class<T> t,final NetworkServiceListener<T> listener){
        // Posts with no body and never shows a dialog, closing any dialog still open from another
        // request.
        __processGWTRequest(listener,null,null,t,mSysResource+url,false,false);
    }
    public <T> void getTabNoticeMessage(String url,HashMap<String,Object>params,Class<T>t,boolean isShow,NetworkServiceListener<T> listener){
        __processGWTRequest(listener,params,null,t,mTabNoticeMessage+url,isShow,false);
    }
    public <T> void getSmsCode(String url,HashMap<String,Object>params,Class<T>t,final NetworkServiceListener<T> listener){
        // Posts under mCommonUrl with a token and signature, unlike login, and always shows the
        // dialog.
        __processGWTRequest(listener,params,null,t,mCommonUrl+url,true,false);
    }
    public <T> void getSmsCodeUUID(String url,HashMap<String,Object>params,Class<T>t,boolean isShow,final NetworkServiceListener<T> listener){
        __processGWTRequest(listener,params,null,t,mCommonUrl+url,isShow,false);
    }
    public <T> void getAuth(String url,Class<T> t,final NetworkServiceListener<T> listener){
        String deviceJson = __getDeviceInfo();
        // A new map holding only the device JSON, so the body is the signed envelope of {device:
        // "..."}.
        HashMap<String, Object> params = new HashMap<>();
        params.put("device", deviceJson);
        __processGWTRequest(listener, params, null, t, mSysEquipmentAuth+url,true,false);
    }
    public <T> void getSysEquipmentAuth(String url,HashMap<String, Object> params, Class<T> t,final NetworkServiceListener<T> listener){
        // Same root as getAuth but with the caller's map, always with a dialog.
        __processGWTRequest(listener,params,null,t,mSysEquipmentAuth+url,true,false);
    }
    public <T> void sysUserZone(String url,HashMap<String, Object> params, Class<T> t,boolean isShow,final NetworkServiceListener<T> listener){
        __processGWTRequest(listener,params,null,t,mSysUserZone+url,isShow,false);
    }
    public <T> void updateUserInfo(String url,Object gwtParamsObj, Class<T> t,final NetworkServiceListener<T> listener){
        // Sends an object body, so the paging keys step, which only reads maps, does not apply.
        __processGWTRequest(listener,null,gwtParamsObj,t,mSysUserZone+url,true,false);
    }
    public <T> void getMsgInfo(String url,HashMap<String, Object> params, Class<T> t,boolean isShow,final NetworkServiceListener<T> listener){
        __processGWTRequest(listener,params,null,t,mGetMsgInfo+url,isShow,false);
    }
    public <T> void getNoticeFujianNumber(String url,HashMap<String, Object> params, Class<T> t,boolean isShow,final NetworkServiceListener<T> listener){
        __processGWTRequest(listener,params,null,t,mGetNoticeFujianNumber+url,isShow,false);
    }
    public <T> void getNoticeFujianData(String url,HashMap<String, Object> params, Class<T> t,boolean isShow,final NetworkServiceListener<T> listener){
        __processGWTRequest(listener,params,null,t,mGetNoticeFujianData+url,isShow,false);
    }
    public <T> void sysAddressBookGroup(String url,HashMap<String, Object> params, Class<T> t,boolean isShow,final NetworkServiceListener<T> listener){
        __processGWTRequest(listener,params,null,t,mSysAddressBookGroup+url,isShow,false);
    }
    public <T> void SignNotice(String url,HashMap<String, Object> params, Class<T> t,final NetworkServiceListener<T> listener){
        // Always shows the dialog while the notice is signed.
        __processGWTRequest(listener,params,null,t,mSignNotice+url,true,false);
    }

    /**
     * 文件上传
     * @param t
     * @param gdmgParams
     * @param files
     */
    private String mUploadFiled;
    public <T> void gwtUploadFile(String url,Class<T> t, HashMap<String,String>gdmgParams, HashMap<String,File> files, final UpAndDownNetworkServiceListener<T>listener){
        // Joins the url to the upload root and sends each file under its own key; mutilFiles is
        // null, so no list group is added.
        uploadFile(mUploadFiled+url,t,null,gdmgParams,files,null,listener);
    }
    public <T> void gwtUploadFiles(String url,Class<T> t, HashMap<String,String>gdmgParams, HashMap<String,List<File>> files, final UpAndDownNetworkServiceListener<T>listener){
        // Sends the first file list group from files; single files are null here.
        uploadFile(mUploadFiled+url,t,null,gdmgParams,null,files,listener);
    }
    /**
     * 更换头像
     * @param url
     * @param params
     * @param t
     * @param listener
     */
    public<T> void changeHead(String url,HashMap<String,Object>params,Class<T>t,boolean isShow,NetworkServiceListener<T> listener){
        // Posts to the user-attachment root with the caller's map and dialog choice.
        __processGWTRequest(listener,params,null,t,mSysUserAttachRelation+url,isShow,false);
    }
    /**
     * 拒签公告
     * @param url
     * @param params
     * @param t
     * @param listener
     */
    public<T> void JuQianNotice(String url,HashMap<String,Object>params,Class<T>t,NetworkServiceListener<T> listener){
        // Refusal always shows the dialog.
        __processGWTRequest(listener,params,null,t,mJuQianNotice+url,true,false);
    }

    /**
     * 根据组织ID查人员的相关信息
     * @param url
     * @param params
     * @param t
     * @param listener
     */
    public<T> void SysOrg(String url,HashMap<String,Object>params,Class<T>t,NetworkServiceListener<T> listener){
        // Always shows the dialog while the organisation lookup runs.
        __processGWTRequest(listener,params,null,t,mSysOrg+url,true,false);
    }

    /**
     * 报名
     * @param url
     * @param params
     * @param t
     * @param listener
     */
    public<T> void SignUpNotice(String url,HashMap<String,Object>params,Class<T>t,boolean isShow,NetworkServiceListener<T> listener){
        __processGWTRequest(listener,params,null,t,mSignUpNotice+url,isShow,false);
    }
    /**
     * 云盘文件与用户关系
     * @param url
     * @param params
     * @param t
     * @param listener
     */
    public<T> void cloudiskAttaUserRelation(String url,HashMap<String,Object>params,Class<T>t,boolean isShow,NetworkServiceListener<T> listener){
        __processGWTRequest(listener,params,null,t,mCloudiskAttaUserRelation+url,isShow,false);
    }
    /**
     * 系统域地址
     * @param url
     * @param params
     * @param t
     * @param listener
     */
    public<T> void sysDomain(String url,HashMap<String,Object>params,Class<T>t,boolean isShow,NetworkServiceListener<T> listener){
        __processGWTRequest(listener,params,null,t,mSysDomain+url,isShow,false);
    }

    /**
     * 删除推送消息
     * @param url
     * @param params
     * @param t
     * @param listener
     */
    public<T> void mMessageDelete(String url,HashMap<String,Object>params,Class<T>t,NetworkServiceListener<T> listener){
        // Posts to the message root with a dialog always shown.
        __processGWTRequest(listener,params,null,t,mMessage+url,true,false);
    }

    /**
     * 工作组前缀
     * @param url
     * @param params
     * @param t
     * @param listener
     */
    public<T> void tbNoticeMaintenance(String url,HashMap<String,Object>params,Class<T>t,boolean isShow,NetworkServiceListener<T> listener){
        __processGWTRequest(listener,params,null,t,mTbNoticeMaintenance+url,isShow,false);
    }

    /**
     * 关于个人的接口
     * @param url
     * @param params
     * @param t
     * @param listener
     */
    public<T> void sysuser(String url,HashMap<String,Object>params,Class<T>t,boolean isShow,NetworkServiceListener<T> listener){
        // Same root as checkName and checkNamePeople, here with the caller's dialog choice.
        __processGWTRequest(listener,params,null,t,mUserInfo+url,isShow,false);
    }

    /**
     * 工作组可接收消息
     * @param url
     * @param params
     * @param t
     * @param listener
     */
    public<T> void tTNoticeRecePermission(String url,HashMap<String,Object>params,Class<T>t,boolean isShow,NetworkServiceListener<T> listener){
        __processGWTRequest(listener,params,null,t,mTbNoticeRecePermission+url,isShow,false);
    }

    /**
     * 转发
     * @param url
     * @param params
     * @param t
     * @param listener
     */
    public<T> void tbNoticeForward(String url,HashMap<String,Object>params,Class<T>t,boolean isShow,NetworkServiceListener<T> listener){
        __processGWTRequest(listener,params,null,t,mTbNoticeForward+url,isShow,false);
    }

    /**
     * 草稿
     * @param url
     * @param params
     * @param t
     * @param listener
     */
    public<T> void tbNoticeDraft(String url,HashMap<String,Object>params,Class<T>t,boolean isShow,NetworkServiceListener<T> listener){
        __processGWTRequest(listener,params,null,t,mTbNoticeDraft+url,isShow,false);
    }

    /**
     * 草稿模板
     * @param url
     * @param params
     * @param t
     * @param listener
     */
    public<T> void tbNoticeSendTemp(String url,HashMap<String,Object>params,Class<T>t,boolean isShow,NetworkServiceListener<T> listener){
        __processGWTRequest(listener,params,null,t,mTbNoticeSendTemp+url,isShow,false);
    }



    /**
     * 云盘目录
     * @param url
     * @param params
     * @param t
     * @param listener
     */
    public<T> void cloudiskAttaDir(String url,HashMap<String,Object>params,Class<T>t,boolean isShow,NetworkServiceListener<T> listener){
        __processGWTRequest(listener,params,null,t,mCloudiskAttaDir+url,isShow,false);
    }

    /**
     * 联系人列表接口
     * @param url
     * @param params
     * @param t
     * @param listener
     */
    public<T> void sysAddressBookUser(String url,HashMap<String,Object>params,Class<T>t,boolean isShow,NetworkServiceListener<T> listener){
        __processGWTRequest(listener,params,null,t,mSysAddressBookUser+url,isShow,false);
    }


    /**
     * 个人通讯录接口
     * @param url
     * @param params
     * @param t
     * @param listener
     */
    public<T> void sysAddressBookOrg(String url,HashMap<String,Object>params,Class<T>t,boolean isShow,NetworkServiceListener<T> listener){
        __processGWTRequest(listener,params,null,t,mSysAddressBookOrg+url,isShow,false);
    }

    /**
     * 系统报告根接口
     * @param url
     * @param params
     * @param t
     * @param listener
     */
    public<T> void sysReport(String url,HashMap<String,Object>params,Class<T>t,boolean isShow,NetworkServiceListener<T> listener){
        __processGWTRequest(listener,params,null,t,mSysReport+url,isShow,false);
    }

    /**
     * 工作汇报
     * @param url
     * @param params
     * @param t
     * @param listener
     */
    public<T> void mTbWedsite(String url,HashMap<String,Object>params,Class<T>t,boolean isShow,NetworkServiceListener<T> listener){
        __processGWTRequest(listener,params,null,t,mTbWedsite+url,isShow,false);
    }

    /**
     * 工作汇报附件
     * @param url
     * @param params
     * @param t
     * @param listener
     */
    public<T> void mTbWebsiteAttachment(String url,HashMap<String,Object>params,Class<T>t,boolean isShow,NetworkServiceListener<T> listener){
        __processGWTRequest(listener,params,null,t,mTbWebsiteAttachment+url,isShow,false);
    }

    /**
     * 工作汇报资料转发
     * @param url
     * @param params
     * @param t
     * @param listener
     */
    public<T> void mTbWebsiteForward(String url,HashMap<String,Object>params,Class<T>t,boolean isShow,NetworkServiceListener<T> listener){
        __processGWTRequest(listener,params,null,t,mTbWebsiteForward+url,isShow,false);
    }

    /**
     * 签收
     * @param url
     * @param params
     * @param t
     * @param listener
     */
    public<T> void mTbWebsiteSign(String url,HashMap<String,Object>params,Class<T>t,NetworkServiceListener<T> listener){
        // Signing a work report always shows the dialog.
        __processGWTRequest(listener,params,null,t,mTbWebsiteSign+url,true,false);
    }

    /**
     * 拒签
     * @param url
     * @param params
     * @param t
     * @param listener
     */
    public<T> void mTbWebsiteRefuse(String url,HashMap<String,Object>params,Class<T>t,NetworkServiceListener<T> listener){
        // Refusing a work report always shows the dialog.
        __processGWTRequest(listener,params,null,t,mTbWebsiteRefuse+url,true,false);
    }

    /**
     * 工作汇报草稿箱
     * @param url
     * @param params
     * @param t
     * @param listener
     */
    public<T> void tbWebsiteDraft(String url,HashMap<String,Object>params,Class<T>t,boolean isShow,NetworkServiceListener<T> listener){
        __processGWTRequest(listener,params,null,t,mTbWebsiteDraft+url,isShow,false);
    }

    /**
     * 工作汇报草稿模板
     * @param url
     * @param params
     * @param t
     * @param listener
     */
    public<T> void mTbWebsiteSendTemp(String url,HashMap<String,Object>params,Class<T>t,boolean isShow,NetworkServiceListener<T> listener){
        __processGWTRequest(listener,params,null,t,mTbWebsiteSendTemp+url,isShow,false);
    }

    public<T> void tbAnnouncement(String url,HashMap<String,Object>params,Class<T>t,boolean isShow,NetworkServiceListener<T> listener){
        // Posts to the announcement root with the caller's map.
        __processGWTRequest(listener,params,null,t,tbAnnouncement+url,isShow,false);
    }

    public<T> void mTbAnnoReceiveUser(String url,HashMap<String,Object>params,Class<T>t,boolean isShow,NetworkServiceListener<T> listener){
        __processGWTRequest(listener,params,null,t,mTbAnnoReceiveUser+url,isShow,false);
    }


    public <T> void course(String url,HashMap<String,Object>params,Class<T>t,boolean isShow,NetworkServiceListener<T> listener){
        __processGWTRequest(listener,params,null,t,mCourse+url,isShow,false);
    }

    public <T> void coursethinkingreport(String url,HashMap<String,Object>params,Class<T>t,boolean isShow,NetworkServiceListener<T> listener){
        __processGWTRequest(listener,params,null,t,mCoursethinkingreport+url,isShow,false);
    }

    public <T> void coursechapter(String url,HashMap<String,Object>params,Class<T>t,boolean isShow,NetworkServiceListener<T> listener){
        __processGWTRequest(listener,params,null,t,mCoursechapter+url,isShow,false);
    }
    public <T> void queryCourseType(String url,HashMap<String,Object>params,Class<T>t,boolean isShow,NetworkServiceListener<T> listener){
        __processGWTRequest(listener,params,null,t,mCouseType+url,isShow,false);
    }

    /**
     * Sends no body, so no envelope or signature is built, though the Authorization header is
     * still added.
     */
    public <T> void myMemory(String url,Class<T>t,boolean isShow,NetworkServiceListener<T> listener){
        // Posts under mIp's "/api" path, outside mCommonUrl, with no params.
        __processGWTRequest(listener,null,null,t,mIp+"/api"+url,isShow,false);
    }

    public<T>void sysCongifType(String url,HashMap<String,Object>params,Class<T>t,boolean isShow,NetworkServiceListener<T> listener){
        __processGWTRequest(listener,params,null,t,mSysCongifType+url,isShow,false);
    }

    public<T>void findAll(String url,Class<T>t,boolean isShow,NetworkServiceListener<T> listener){
        // No body is sent, so the paging keys step and the envelope are both skipped.
        __processGWTRequest(listener,null,null,t,sysGlType+url,isShow,false);
    }
    public<T>void saveHrEmp(String url, HashMap<String, Object> params, Class<T> t, boolean isShow, final NetworkServiceListener<T> listener){
        __processGWTRequest(listener,params,null,t,hrcommon+url,isShow,false);
    }
    public<T>void queryAllEmployeesOfUnit(String url, HashMap<String, Object> params, Class<T> t, boolean isShow, final NetworkServiceListener<T> listener){
        __processGWTRequest(listener,params,null,t,hremp+url,isShow,false);
    }
    public<T>void addTransferPosition(String url, HashMap<String, Object> params, Class<T> t, boolean isShow, final NetworkServiceListener<T> listener){
        __processGWTRequest(listener,params,null,t,hremppositiontransfer+url,isShow,false);
    }
    public<T>void saveOrUpdate(String url, HashMap<String, Object> params, Class<T> t, boolean isShow, final NetworkServiceListener<T> listener){
        // The caller's segment sits between the hr root and "/saveOrUpdate"; url "hremp" posts to
        // ".../gwt/hr/hremp/saveOrUpdate".
        __processGWTRequest(listener,params,null,t,mSaveOrUpdate+url+"/saveOrUpdate",isShow,false);
    }

    public<T>void hrSave(String url, HashMap<String, Object> params, Class<T> t, boolean isShow, final NetworkServiceListener<T> listener){
        // Posts to the hr root plus the caller's url with nothing appended.
        __processGWTRequest(listener,params,null,t,mSaveOrUpdate+url,isShow,false);
    }

    public<T>void hrempadjustpost(String url, HashMap<String, Object> params, Class<T> t, boolean isShow, final NetworkServiceListener<T> listener){
        __processGWTRequest(listener,params,null,t,hrempadjustpost+url,isShow,false);
    }


    public<T>void hrapprovalprocessconf(String url, HashMap<String, Object> params, Class<T> t, boolean isShow, final NetworkServiceListener<T> listener){
        __processGWTRequest(listener,params,null,t,mHrapprovalprocessconf+url,isShow,false);
    }

    public<T>void hrapprovalccuser(String url, HashMap<String, Object> params, Class<T> t, boolean isShow, final NetworkServiceListener<T> listener){
        __processGWTRequest(listener,params,null,t,hrapprovalccuser+url,isShow,false);
    }

    public<T>void hrapprovaldetails(String url, HashMap<String, Object> params, Class<T> t, boolean isShow, final NetworkServiceListener<T> listener){
        __processGWTRequest(listener,params,null,t,hrapprovaldetails+url,isShow,false);
    }

    public<T>void hrapproval(String url, HashMap<String, Object> params, Class<T> t, boolean isShow, final NetworkServiceListener<T> listener){
        __processGWTRequest(listener,params,null,t,hrapproval+url,isShow,false);
    }
    public<T>void recall (String url, HashMap<String, Object> params, Class<T> t, boolean isShow, final NetworkServiceListener<T> listener){
        // Same layout as saveOrUpdate with "/recall" at the end; url "hrapproval" posts to
        // ".../gwt/hr/hrapproval/recall".
        __processGWTRequest(listener,params,null,t,mSaveOrUpdate+url+"/recall",isShow,false);
    }

    public<T>void getDutyItemList(String url,HashMap<String,Object>params,Class<T>t,boolean isShow,NetworkServiceListener<T> listener){
        // Posts to the duty item root; paging keys in params move to the query string as in every
        // map-based call.
        __processGWTRequest(listener,params,null,t,dutyitem+url,isShow,false);
    }

    public<T>void dutyitemhandle(String url,HashMap<String,Object>params,Class<T>t,boolean isShow,NetworkServiceListener<T> listener){
        __processGWTRequest(listener,params,null,t,dutyitemhandle+url,isShow,false);
    }

    public<T>void dutyitemreport(String url,HashMap<String,Object>params,Class<T>t,boolean isShow,NetworkServiceListener<T> listener){
        __processGWTRequest(listener,params,null,t,dutyitemreport+url,isShow,false);
    }

    public<T>void dutyscheduling(String url,HashMap<String,Object>params,Class<T>t,boolean isShow,NetworkServiceListener<T> listener){
        __processGWTRequest(listener,params,null,t,dutyscheduling+url,isShow,false);
    }

    public<T>void sysHoliday(String url,HashMap<String,Object>params,Class<T>t,boolean isShow,NetworkServiceListener<T> listener){
        // The holiday root uses the mixed-case segment "SysHoliday", unlike the other duty roots.
        __processGWTRequest(listener,params,null,t,sysHoliday+url,isShow,false);
    }

    public<T>void dutyhandover(String url,HashMap<String,Object>params,Class<T>t,boolean isShow,NetworkServiceListener<T> listener){
        __processGWTRequest(listener,params,null,t,dutyhandover+url,isShow,false);
    }

    public<T>void dutyschedulingsign(String url,HashMap<String,Object>params,Class<T>t,boolean isShow,NetworkServiceListener<T> listener){
        __processGWTRequest(listener,params,null,t,dutyschedulingsign+url,isShow,false);
    }
    public<T>void dutyschedulingobj(String url,HashMap<String,Object>params,Class<T>t,boolean isShow,NetworkServiceListener<T> listener){
        // Last wrapper; like the other duty calls it is signed, carries the token, and leaves the
        // dialog to the caller.
        __processGWTRequest(listener,params,null,t,mDutyschedulingobj+url,isShow,false);
    }
}
