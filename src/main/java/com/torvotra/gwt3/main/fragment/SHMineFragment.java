/*
 * Builds the profile screen: on resume it requests the menu entries and the user's profile, then
 * fills the name, department line, avatar and entry list, and writes the returned org ids back
 * into the stored login data. Tapping the department row fetches the user's departments and shows
 * a picker dialog. After the server accepts a switch, the profile is fetched again so the shown
 * department and the stored ids follow it. List rows branch on their entry name: one opens a
 * request screen, one triggers a second list request, and one asks for storage permissions before
 * downloading and opening a PDF manual. Every network callback treats result "0000" as success and
 * otherwise shows the server or failure message in a snackbar on mName, staying silent when that
 * message is null or empty.
 */
package com.torvotra.gwt3.main.fragment;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseFragment;
import com.torvotra.gwt3.message.SHBrowseFilesByOtherAppUtil;
import com.torvotra.gwt3.mine.SHAboutGWTActivity;
import com.torvotra.gwt3.mine.SHPersonDetailsActivity;
import com.torvotra.gwt3.mine.SHRequestActivity;
import com.torvotra.gwt3.mine.SHSettingActivity;
import com.torvotra.gwt3.mine.SHShareActivity;
import com.torvotra.gwt3.mine.adapters.SHTabGroupAdapter;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.GetDepartmentData;
import com.torvotra.gwt3.networkService.module.GetDepartmentHashMap;
import com.torvotra.gwt3.networkService.module.GetDepartmentListResponse;
import com.torvotra.gwt3.networkService.module.GetUesrInfoResponse;
import com.torvotra.gwt3.networkService.module.GetUserInfoData;
import com.torvotra.gwt3.networkService.module.ListSysCongifTypeParmVo;
import com.torvotra.gwt3.networkService.module.LoginData;
import com.torvotra.gwt3.networkService.module.LoginInfo;
import com.torvotra.gwt3.networkService.module.SHResponse;
import com.torvotra.gwt3.networkService.module.SysCongifTypeResponse;
import com.torvotra.gwt3.networkService.module.SysOrg;
import com.torvotra.gwt3.networkService.module.SysOrgUserX;
import com.torvotra.gwt3.networkService.module.SysUser;
import com.torvotra.gwt3.networkService.module.User;
import com.torvotra.gwt3.networkService.util.SHDownLoadUtil;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.torvotra.gwt3.common.util.SHAPPConstants;
import com.calrodex.library.glide.WZPImageLoaderOptions;
import com.calrodex.library.permissions.WZPPermissionHelper;
import com.calrodex.library.permissions.annotation.WZPPermissionCancled;
import com.calrodex.library.permissions.annotation.WZPPermissionDenied;
import com.calrodex.library.permissions.annotation.WZPPermissionSuccess;
import com.calrodex.library.permissions.bean.WZPDeniedBean;
import com.calrodex.library.permissions.util.ZSLProcessPermissionUtil;
import com.calrodex.library.util.ZSLTools;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHBottomDialog;
import com.calrodex.library.view.SHCenterDialog;
import com.calrodex.library.view.SHCircleImageView;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;
import com.dalderio.recyclerview.util.WZPItemClickListener;

import java.util.HashMap;
import java.util.List;

public class SHMineFragment extends SHBaseFragment {
    View mView;
    SHCircleImageView mPhoto;
    TextView mName;
    TextView mFunction;
    WZPWrapRecyclerView mRecyclerview;
    View mItemOnclick;
    LinearLayout mTab;
    LinearLayout mShare;
    LinearLayout mSetting;
    LinearLayout mAdout;
    private MineAdapter mMineAdapter;
    /**
     * Bottom call dialog, replaced by each showBottomSelectCall call; onClick dismisses it, so its
     * buttons only reach onClick after that method has built and shown it.
     */
    private SHBottomDialog mBottomSelectLikeIOS;
    private WZPWrapRecyclerView m_group_list;
    private SHTabGroupAdapter shTabGroupAdapter;
    /**
     * Org id of the current department, taken from the profile response and passed to
     * SHTabGroupAdapter for the picker; it stays null until a profile response with a SysOrg
     * arrives.
     */
    private String mCurrentOrgId;
    /**
     * Last profile response, stored even when its result is not "0000"; it is handed to
     * SHPersonDetailsActivity, so the bundle carries null if the row is tapped before the first
     * response.
     */
    private GetUesrInfoResponse mGetUserInfo;

    @Override
    protected View initView(LayoutInflater factory, ViewGroup parent, Bundle savedInstanceState) {
        // The view is inflated without a parent, so the layout root's own layout parameters are
        // not applied; it is kept in mView and returned to the caller.
        mView = factory.inflate(R.layout.fragment_mine, null);
        return mView;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        // Handles the call dialog's buttons: the mobile button carries its number as its view tag,
        // which is dialed before the dialog is closed.
        switch (v.getId()) {
            case R.id.btn_moblePhone:
                String  mPhone = (String) v.getTag();
                ZSLTools.call(mActivity, mPhone);
                mBottomSelectLikeIOS.dismiss();
                break;
            case R.id.cancle_bottom_select:
                mBottomSelectLikeIOS.dismiss();
                break;
        }
    }

    /**
     * Dispatches taps on the screen's rows by view id; ids not listed here do nothing.
     */
    public void onpClick(View view) {
        switch (view.getId()) {
            case R.id.m_itemOnclick:
                Bundle bundle = new Bundle();
                bundle.putParcelable("userInfo",mGetUserInfo);
                enterActivity(bundle,SHPersonDetailsActivity.class);
                break;
            case R.id.phone_num:
                // Passing an empty landline number hides the landline row, so the dialog offers
                // only the mobile number.
                showBottomSelectCall("", "000-00000000");
                break;
            case R.id.m_tab:
                // Starts the department chain: list request, picker dialog, switch request, then a
                // profile refresh.
                __getDepartmentList();
                break;
            case R.id.m_share:
                enterActivity(null,SHShareActivity.class);
                break;
            case R.id.m_setting:
                enterActivity(null,SHSettingActivity.class);
                break;
            case R.id.m_adout:
                enterActivity(null,SHAboutGWTActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Arguments ("0", "0") select the mode that refreshes the menu list instead of opening a
        // screen; both requests are asynchronous and each callback updates only its own views.
        getItemList("0", "0");
        getPersonalInfo();
    }

    @Override
    protected void __zslOnResume() {
        // Refreshes the profile only; the menu list is left as it is.
        getPersonalInfo();
    }

    /*
     * 获取用户个人信息
     * */
    private void getPersonalInfo() {
        mNetworkService.sysUserZone("getUserInfo", null, GetUesrInfoResponse.class, false, new SHNetworkService.NetworkServiceListener<GetUesrInfoResponse>() {
            @Override
            public void success(Response<GetUesrInfoResponse> response, GetUesrInfoResponse getUesrInfoResponse) {
                String mResult = getUesrInfoResponse.getResult();
                // Stored before the result check, so a failed response still replaces the previous
                // one.
                mGetUserInfo=getUesrInfoResponse;
                // "0000" is the success code checked by every request in this class.
                if (mResult.equals("0000")) {
                    //设置资料和用户信息
                    __setUserInfo(getUesrInfoResponse);
                } else {
                    String mError = getUesrInfoResponse.getMsg();
                    if (mError != null && !mError.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mName, mError);
                    }
                }
            }

            @Override
            public void falied(Response<GetUesrInfoResponse> response, SHOperationCode error) {
                String mError = error.getReason();
                if (mError != null && !mError.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mName, mError);
                }
            }
        });
    }

    /**
     * Pulls the department, avatar and real name out of the response and skips any null part; a
     * null department or real name becomes empty text, so the view is cleared rather than left
     * showing old text.
     */
    private void __setUserInfo(GetUesrInfoResponse getUesrInfoResponse) {
        //设置个人信息
        GetUserInfoData mData = getUesrInfoResponse.getData();
        if (mData != null) {
            SysOrg mSysOrg = mData.getSysOrg();
            if (mSysOrg != null) {
                mCurrentOrgId = mSysOrg.getOrgId();
                String mOrgAllName = mSysOrg.getOrgAllName();
                if (mOrgAllName == null) {
                    mOrgAllName = "";
                }
                mFunction.setText(mOrgAllName);
            }
            //设置头像
            String attrHeadId = mData.getAttrHeadId();
            // pathImgUrl turns the attachment id into an image address; the error image serves as
            // both the placeholder while loading and the fallback on failure.
            WZPImageLoaderOptions mLoaderOptions = new WZPImageLoaderOptions.Builder(mPhoto, mNetworkService.pathImgUrl(attrHeadId))
                    .error(R.mipmap.error).placeholder(R.mipmap.error).build();
            mImageUtil.showImage(mLoaderOptions);
            //更新用户信息
            if (mSysOrg != null && mData.getUser() != null && mData.getUser().getSysOrgUserX() != null) {
                __updateUserInfo(mData.getTopOrgId(), mSysOrg.getOrgId(), mData.getUser().getSysOrgUserX().getId(),mData.getTopOrgName());
            }
        }
        //用户名
        User mUser = mData != null ? mData.getUser() : null;
        if (mUser != null) {
            String mRealName = mUser.getRealName();
            if (mRealName == null) {
                mRealName = "";
            }
            mName.setText(mRealName);
        }
    }

    /**
     * Reads the stored login data, patches it in place and writes it back, so later readers of mSp
     * see the new department. topOrgName is always set, topOrgId only when LoginInfo exists, and
     * the department and SysOrgUserX ids only when the whole LoginInfo to SysUser to SysOrgUserX
     * chain is non-null.
     */
    private void __updateUserInfo(String topOrgId, String departmentId, String sysOrgUserX,String topOrgName) {
        LoginData mLoginData = mSp.getUserInfo(mActivity);
        mLoginData.setTopOrgName(topOrgName);
        LoginInfo mLoginInfo = mLoginData.getLoginInfo();
        if (mLoginInfo != null) {
            mLoginData.setTopOrgId(topOrgId);
            SysUser mSysUser = mLoginInfo.getSysUser();
            if (mSysUser != null) {
                SysOrgUserX mSysOrgUserX = mSysUser.getSysOrgUserX();
                if (mSysOrgUserX != null) {
                    mSysOrgUserX.setOrgId(departmentId);
                    mSysOrgUserX.setId(sysOrgUserX);
                }
            }
        }
        //设置用户信息
        mSp.setUserInfo(mLoginData, mActivity);
    }

    /*
    该用户所属的部门列表
    */
    private void __getDepartmentList() {
        // The request goes through getSmsCode with a path; on success the picker opens only when
        // the list has at least one entry, so an empty or missing list gives the user no feedback.
        mNetworkService.getSmsCode("/getCurrentSysAllOrg", null, GetDepartmentListResponse.class, new SHNetworkService.NetworkServiceListener<GetDepartmentListResponse>() {
            @Override
            public void success(Response<GetDepartmentListResponse> response, GetDepartmentListResponse shResponse) {
                String mResult = shResponse.getResult();
                if (mResult.equals("0000")) {
                    GetDepartmentData mData = shResponse.getData();
                    if (mData != null) {
                        List<GetDepartmentHashMap> hashMap = mData.getHashMap();
                        if (hashMap != null && hashMap.size() > 0) {
                            //显示部门选择对话框
                            __initShowDialog(hashMap);
                        }
                    }
                } else {
                    String mError = shResponse.getMsg();
                    if (mError != null && !mError.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mName, mError);
                    }
                }
            }

            @Override
            public void falied(Response<GetDepartmentListResponse> response, SHOperationCode error) {
                String mError = error.getReason();
                if (mError != null && !mError.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mName, mError);
                }
            }
        });


    }

    /**
     * A new dialog and adapter are made on each call, overwriting m_group_list and
     * shTabGroupAdapter; mCurrentOrgId is passed as it stands when the dialog opens.
     */
    public void __initShowDialog(final List<GetDepartmentHashMap> hashMap) {
        final SHCenterDialog dialog = new SHCenterDialog(R.layout.dialog_tabgroup, mActivity);
        m_group_list = (WZPWrapRecyclerView) dialog.findViewById(R.id.m_group_list);
        m_group_list.setLayoutManager(new LinearLayoutManager(mActivity));
        shTabGroupAdapter = new SHTabGroupAdapter(mActivity, hashMap, R.layout.item_tabgroup,mCurrentOrgId);
        m_group_list.setAdapter(shTabGroupAdapter);
        shTabGroupAdapter.setOnItemClickListener(new WZPItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The clicked position is used as an index into the same list that was given to
                // the adapter.
                GetDepartmentHashMap mCliComm = hashMap.get(position);
                if (mCliComm != null) {
                    String targetOrgId = mCliComm.getOrgId();
                    __changeDepartment(targetOrgId,mCliComm.getOrgAllName());
                }
                // The dialog closes even when the entry is null; the switch request then completes
                // in the background.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    //切换部门
    private void __changeDepartment(final String targetOrgId, final String orgAllName) {
        // Only the target org id is sent; the server-side switch decides what the next profile
        // request returns.
        HashMap<String, Object> map = new HashMap<>();
        map.put("orgId", targetOrgId);
        mNetworkService.SysOrg("saveRedisOrgAndUserXId", map, SHResponse.class, new SHNetworkService.NetworkServiceListener<SHResponse>() {
            @Override
            public void success(Response<SHResponse> response, SHResponse shResponse) {
                String mResult = shResponse.getResult();
                if (mResult.equals("0000")) {
                    // The chosen name is shown at once; getPersonalInfo then overwrites it with
                    // the server's orgAllName and also updates mCurrentOrgId and the stored ids.
                    // For example, picking a department named X shows X immediately, then whatever
                    // org name the refreshed profile reports.
                    mFunction.setText(orgAllName);
                    //切换部门成功之后
                    getPersonalInfo();
                }else{
                    String mError = shResponse.getMsg();
                    if (mError != null && !mError.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mName, mError);
                    }
                }
            }

            @Override
            public void falied(Response<SHResponse> response, SHOperationCode error) {
                String mError = error.getReason();
                if (mError != null && !mError.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mName, mError);
                }
            }
        });
    }

    /*获取列表
    * */
    private void getItemList(final String appType, final String pid) {
        // Works in two modes chosen by the arguments: ("0", "0") loads the menu entries, and any
        // other pair fetches a sub-list whose first entry opens SHRequestActivity.
        HashMap<String, Object> map = new HashMap<>();
        map.put("appType", appType);
        map.put("pid", pid);
        mNetworkService.sysCongifType("list", map, SysCongifTypeResponse.class, false, new SHNetworkService.NetworkServiceListener<SysCongifTypeResponse>() {
            @Override
            public void success(Response<SysCongifTypeResponse> response, SysCongifTypeResponse shResponse) {
                String mResult = shResponse.getResult();
                if (mResult.equals("0000")) {
                    SysCongifTypeResponse.SysCongifTypeData mData = shResponse.getData();
                    if (mData != null) {
                        List<ListSysCongifTypeParmVo> lists = mData.getListSysCongifTypeParmVo();
                        // An empty list does nothing in either mode.
                        if (lists.size() > 0) {
                            // Trace: onResume sends ("0", "0") and the list is filled. Tapping the
                            // 平台简介 row with id 12 sends ("1", "12"), and the first returned
                            // entry's id is passed as "pId".
                            if (appType.equals("0") && pid.equals("0")) {
                                // The adapter and layout manager are set up once; later refreshes
                                // only swap the adapter's data and notify it.
                                if (mMineAdapter == null) {
                                    mMineAdapter = new MineAdapter(lists);
                                    mRecyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
                                    mRecyclerview.setAdapter(mMineAdapter);
                                } else {
                                    mMineAdapter.setData(lists);
                                    mMineAdapter.notifyDataSetChanged();
                                }
                            } else {
                                String id = lists.get(0).getId();
                                Bundle bundle = new Bundle();
                                bundle.putString("pId", id);
                                // The title is fixed to this entry's label rather than taken from
                                // the response.
                                bundle.putString("title", "平台简介");
                                enterActivity(bundle, SHRequestActivity.class);
                            }
                        }


                    }
                } else {
                    String mError = shResponse.getMsg();
                    if (mError != null && !mError.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mName, mError);
                    }
                }
            }

            @Override
            public void falied(Response<SysCongifTypeResponse> response, SHOperationCode error) {
                String mError = error.getReason();
                if (mError != null && !mError.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mName, mError);
                }
            }
        });
    }

    /*
    底部选择器
    * */
    private void showBottomSelectCall(String tellPhone, String moblePhone) {
        // A new dialog is built on each call and replaces the field that onClick dismisses.
        mBottomSelectLikeIOS = new SHBottomDialog(R.layout.dialog_bottom_select_ios_call, mActivity, R.style.MyDialogStyle);
        RelativeLayout mRel_TellPhoneRl = (RelativeLayout) mBottomSelectLikeIOS.findViewById(R.id.rel_tellPhone);
        Button mTellPhoneBtn = (Button) mBottomSelectLikeIOS.findViewById(R.id.btn_tellPhone);
        Button mMobliePhoneBtn = (Button) mBottomSelectLikeIOS.findViewById(R.id.btn_moblePhone);
        Button mCancleBtn = (Button) mBottomSelectLikeIOS.findViewById(R.id.cancle_bottom_select);
        //判断电话号码是否为空
        if (tellPhone != null && !tellPhone.equals("")) {
            mRel_TellPhoneRl.setVisibility(View.VISIBLE);
            mTellPhoneBtn.setText(tellPhone);
            mTellPhoneBtn.setTag(tellPhone);
        } else {
            mRel_TellPhoneRl.setVisibility(View.GONE);
        }
        mMobliePhoneBtn.setText(moblePhone);
        mMobliePhoneBtn.setTag(moblePhone);
        // Using this fragment as the listener routes all three buttons into onClick.
        mTellPhoneBtn.setOnClickListener(this);
        mMobliePhoneBtn.setOnClickListener(this);
        mCancleBtn.setOnClickListener(this);
        mBottomSelectLikeIOS.show();
    }

    /******************************************   WZPPermissionHelper权限相关  ****************************************************************/
    private void __applyToMenuAnnex() {
        // The request code ties this request to the three annotated callbacks below, which the
        // permission helper calls according to the outcome.
        WZPPermissionHelper.with(this).requestCode(SHAPPConstants.SD_READ_WRITE)
                .requestPermission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .request();
    }

    /**
     * Runs once the helper reports success for SD_READ_WRITE; it builds a folder under external
     * storage and downloads the manual into it under a fixed file name.
     */
    @WZPPermissionSuccess(requestCode = SHAPPConstants.SD_READ_WRITE)
    private void toBrowseFile() {
        String localPath = Environment.getExternalStorageDirectory().getPath() + "/公务通/附件/使用手册/";
        // 下载网络文件 (the JVM system property gwt.manual points it at another server)
        String Path = System.getProperty("gwt.manual", "https://downloads.example/pdf/ANDROID_SYSC.pdf");
        String name = "使用手册.pdf";
        __todownLoad(Path, name, localPath);
    }

    private void __todownLoad(String path, String name, String localPath) {
        // On success the downloaded file's path is passed to SHBrowseFilesByOtherAppUtil to be
        // opened, with mRecyclerview as the anchor view.
        SHDownLoadUtil.downLoad(path, name, localPath, mActivity, new SHDownLoadUtil.SHDownLoadListener() {
            @Override
            public void SingleDownLoadPath(String path) {
                //单个下载
                SHBrowseFilesByOtherAppUtil.openAndroidFile(path, mActivity, mRecyclerview);
            }

            @Override
            public void singleError(String msg) {
                // An empty or null error message falls back to a fixed text, so a failure is
                // always reported.
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mName, msg);
                } else {
                    WZPSnackbarUtils.showSnackbar(mName, "附件加载失败");
                }
            }
        });

    }

    @WZPPermissionCancled(requestCode = SHAPPConstants.SD_READ_WRITE)
    private void toBrowseFileCancled() {
        // Cancelling only shows a snackbar; the request is not repeated.
        WZPSnackbarUtils.showSnackbar(mName, "您取消了操作SD卡权限");
    }

    @WZPPermissionDenied(requestCode = SHAPPConstants.SD_READ_WRITE)
    private void toBrowseFileDenied(WZPDeniedBean bean) {
        // With no denial details nothing is shown.
        if (bean == null) {
            return;
        }
        ZSLProcessPermissionUtil mProcessPermissionUtil = new ZSLProcessPermissionUtil(mActivity);
        // Shows a dialog from ZSLProcessPermissionUtil, given the permission's label and the app's
        // package name.
        mProcessPermissionUtil.showDialog("操作SD卡", mActivity.getPackageName());
    }

    /***********************************************************************************************************************************************/




    class MineAdapter extends WZPRecyclerViewCommonAdapter<ListSysCongifTypeParmVo> {

        /**
         * Binds each entry to the item_mine layout, using the fragment's activity as the context.
         */
        public MineAdapter(List<ListSysCongifTypeParmVo> listSysCongifTypeParmVos) {
            super(mActivity, listSysCongifTypeParmVos, R.layout.item_mine);
        }

        @Override
        protected void convert(WZPRecyclerViewHolder vh, ListSysCongifTypeParmVo data, int position) {
            String mRequestMessage = data.getName();
            ImageView mRequestIv = (ImageView) vh.getView(R.id.iv_photo);
            TextView mRequestTv = (TextView) vh.getView(R.id.tv_mine);
            LinearLayout mLin_Requestll = (LinearLayout) vh.getView(R.id.m_share);
            // The row's tag holds its data item, so the click listener reads the entry from the
            // clicked view instead of relying on the bound position.
            mLin_Requestll.setTag(data);
            String imgPath = data.getFullAttaPath();
            mRequestTv.setText(mRequestMessage);
            String imgUrl = mNetworkService.pathImgUrl(imgPath);
            WZPImageLoaderOptions mOptions = new WZPImageLoaderOptions.Builder(mRequestIv, imgUrl)
                    .imageRadiusDp(6).error(R.mipmap.app_logo).error(R.mipmap.app_logo).build();
            mImageUtil.showImage(mOptions);
            mLin_Requestll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ListSysCongifTypeParmVo tag = (ListSysCongifTypeParmVo) v.getTag();
                    String name = tag.getName();
                    // Branches on the display name. 常见问题 opens the request screen directly, 平台简介
                    // needs a second list request first, 使用手册 starts the permission, download and
                    // open chain, and any other name does nothing.
                    if (name.equals("常见问题")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("pId", tag.getId());
                        bundle.putString("title", tag.getName());
                        enterActivity(bundle, SHRequestActivity.class);
                    } else if (name.equals("平台简介")) {
                        getItemList("1", tag.getId());
                    } else if (name.equals("使用手册")) {
                        __applyToMenuAnnex();
                    }
                }
            });
            //最后一项不显示分割线
            View mLineView = vh.getView(R.id.mine_item_line);
            // Example: with four entries, position 3 hides the divider and positions 0 to 2 show
            // it. The explicit else matters because recycled holders keep the visibility set for
            // their previous row.
            if (position == mData.size() - 1) {
                mLineView.setVisibility(View.GONE);
            } else {
                mLineView.setVisibility(View.VISIBLE);
            }
        }
    }
}
