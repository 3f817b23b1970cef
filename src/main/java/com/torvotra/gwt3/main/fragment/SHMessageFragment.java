/*
 * Shows a pull-to-refresh list of message groups and hides any group the user swiped away until
 * that group's total count grows. Each reload runs __getListData, which fetches the groups and
 * checks them against two '/'-separated strings kept in mSp: the deleted app IDs and the ALL_COUNT
 * each had when it was deleted. It then rebuilds the adapter and chains into __getDict, which
 * saves the dictionary table through the DAO. A swipe delete records the target in mDeleteAppId
 * and messageAllCount and shows a confirm dialog; __deleteMessage then posts the delete and
 * appends both values to the stored strings. initData also starts a version check, guarded by
 * mHasGetVersion, and a separate camera-permission path scans a QR code whose text is sent to a
 * scan-login request.
 */
package com.torvotra.gwt3.main.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseFragment;
import com.torvotra.gwt3.common.zbarUtil.SHScanErrorActivity;
import com.torvotra.gwt3.gwtSqliteDB.DaoSession;
import com.torvotra.gwt3.gwtSqliteDB.DictListDao;
import com.torvotra.gwt3.main.SHGWTApplication;
import com.torvotra.gwt3.main.SHZXingCaptureActivity;
import com.torvotra.gwt3.main.util.SHAppVersionUpdateUtil;
import com.torvotra.gwt3.message.activity.SHNotifyActivity;
import com.torvotra.gwt3.message.activity.SHPlatformNotifyActivity;
import com.torvotra.gwt3.message.adapters.SHMessageAdapter;
import com.torvotra.gwt3.message.website.activity.SHWebSiteNotifyActivity;
import com.torvotra.gwt3.mine.SHScanActivity;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.DictList;
import com.torvotra.gwt3.networkService.module.DictListResponse;
import com.torvotra.gwt3.networkService.module.MessagePageBean;
import com.torvotra.gwt3.networkService.module.MessageResponse;
import com.torvotra.gwt3.networkService.module.SHResponse;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.torvotra.gwt3.common.util.SHAPPConstants;
import com.calrodex.library.permissions.WZPPermissionHelper;
import com.calrodex.library.permissions.annotation.WZPPermissionCancled;
import com.calrodex.library.permissions.annotation.WZPPermissionDenied;
import com.calrodex.library.permissions.annotation.WZPPermissionSuccess;
import com.calrodex.library.permissions.bean.WZPDeniedBean;
import com.calrodex.library.permissions.util.ZSLProcessPermissionUtil;
import com.calrodex.library.refresh.recyclerviewRefresh.OnRefreshListener;
import com.calrodex.library.refresh.recyclerviewRefresh.SwipeToLoadLayout;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPRefreshHeaderView;
import com.calrodex.library.resultCallback.WZPResultBack;
import com.calrodex.library.util.ZSLTools;
import com.calrodex.library.util.logger.SHLogUtil;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHCenterDialog;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;
import com.dalderio.recyclerview.util.WZPItemClickListener;
import com.dalderio.sweepmenulibrary.lister.SwipeMenuItemClickListener;
import com.dalderio.sweepmenulibrary.swep.SwipeMenu;
import com.dalderio.sweepmenulibrary.swep.SwipeMenuBridge;
import com.dalderio.sweepmenulibrary.swep.SwipeMenuCreator;
import com.dalderio.sweepmenulibrary.swep.SwipeMenuItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;

/**
 * 消息的界面
 * 1，获取公告信息
 * 2,有更新就进行请求
 * 3,解析数据
 * 3.1设置列表，设置上拉刷新，向下刷新
 * 3.2从列表里面的返回消息ID和未读消息的数量
 * 3.3将获取到的信息全部的公告信息传递到当前的list集合里面
 * 3.4如果有返回的公告信息集合说明，有未读消息，那么去存储区去获取未读消息的是否可以，删除当前的集合
 * 中没有该Id的消息，显示该消息的小红点
 * 4，如果查看消息，通过里面记录位置获取未读完毕的消息，将小红点清空
 */
public class SHMessageFragment extends SHBaseFragment implements
        WZPItemClickListener, OnRefreshListener {
        /**
         * Empty-state layout; it is shown in place of mSwipeToLoadLayout when a successful fetch
         * returns no groups.
         */
        @BindView(R.id.nodate)
        LinearLayout nodate;
    /**
     * 刷新的头部的文件
     **/
    @BindView(R.id.swipe_refresh_header)
    WZPRefreshHeaderView mRefreshHeader;

    /**
     * Recycler inside the refresh layout; its head view count is subtracted from swipe-menu
     * adapter positions to get indexes into messagePageBeanList.
     */
    @BindView(R.id.mSwipeTarget)
    WZPWrapRecyclerView mSwipeTarget;

    /**
     * setRefreshing(true) on this layout is the only reload step taken in initData, __zslOnResume
     * and after a delete; none of those call __getListData directly.
     */
    @BindView(R.id.mSwipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    /**
     * Created lazily by __showDeleteDialog on the first swipe delete and reused afterwards; its
     * two buttons are handled in onClick.
     */
    private SHCenterDialog mDeleteDialog;
    /**
     * 布局的View
     **/
    View mView;
    /**
     * 公告信息的jtt的bean类型的信息
     **/
    private List<MessagePageBean> messagePageBeanList;
    /**
     * 消息的适配器
     **/
    private SHMessageAdapter mMessageAdapter;
    /**
     * 跳转时传递的参数
     **/
    private Bundle bundle;
    /**
     * 跳转公告界面的Intent
     **/
    private Intent intent;
    /**
     * 删除的公告类型的ID
     **/
    private String mDeleteAppId = "";
    /**
     * 删除的公告类型的消息总数
     **/
    private String messageAllCount = "";
    /**
     * 版本更新的工具类
     **/
    private SHAppVersionUpdateUtil mAppVersionUtil = SHAppVersionUpdateUtil
            .getInstance();
    /**
     * 该界面是否请求过版本更新的接口
     **/
    private boolean mHasGetVersion = false;

    /**
     * Always reports true to the base fragment, with no condition.
     */
    @Override
    public boolean isToDownLoad() {
        return true;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {
        // Inflated with a null parent, so the container's layout params are not applied to the
        // root view.
        mView = inflater.inflate(R.layout.fragment_message, null);
        return mView;
    }

    @Override
    protected void initData() {
        // 开始刷新
        mSwipeToLoadLayout.setRefreshing(true);
        // 禁止上拉加载
        mSwipeToLoadLayout.setLoadMoreEnabled(false);
        // 设置刷新头部显示的key值
        mRefreshHeader.setRefreshKey("main_message");
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // 检查更新
        if (!mHasGetVersion) {
            // The flag is set before the request so a repeated initData does not start a second
            // check; it goes back to false only through the dismiss callback below.
            mHasGetVersion = true;
            mAppVersionUtil.getVersion(mActivity, true, mOkDownLoad,
                    mSwipeTarget);
            mAppVersionUtil
                    .setTargetFragment(this, new SHAppVersionUpdateUtil.DialiogDimissListener() {

                        @Override
                        public void dimiss() {
                            // Clearing the flag lets the next initData run the version check
                            // again.
                            mHasGetVersion = false;
                        }
                    });

        }
    }

    @Override
    protected void __zslOnResume() {
        // Each resume hook sets the refreshing state before the base resume logic runs, so the
        // list enters its loading state every time the fragment comes back.
        mSwipeToLoadLayout.setRefreshing(true);
        SHLogUtil.i("你好", "__zslOnResume");
        super.__zslOnResume();
    }

    @Override
    public void onResume() {
        SHLogUtil.i("你好", "onResume");
        super.onResume();
    }

    @Override
    public void onPause() {
        SHLogUtil.i("你好", "onPause");
        super.onPause();
    }

    /**
     * 1.1 点击跳到相关的界面,如果返回RESULT_OK说明有改变，那么需要刷新界面
     */
    @Override
    public void onItemClick(int i) {
        // The row's APP_ID chooses the target screen: 5, 1, 6 and 37 each open a detail activity
        // with the row's bean, and any other ID does nothing. Each branch reloads the list only
        // when the screen returns RESULT_OK.
        if (messagePageBeanList.get(i).getAPP_ID() == 5) {
            // 跳入螺旋公告界面
            intent = new Intent(mActivity, SHNotifyActivity.class);
            bundle = new Bundle();
            bundle.putParcelable("bean", messagePageBeanList.get(i));
            WZPResultBack mResultBack = new WZPResultBack(mActivity);
            intent.putExtras(bundle);
            mResultBack.startForResult(intent, new WZPResultBack.Callback() {
                @Override
                public void onActivityResult(int resultCode, Intent data) {
                    if (resultCode == Activity.RESULT_OK) {
                        // A reload rebuilds the adapter from the server, so the shown state
                        // matches what the detail screen changed.
                        __getListData();
                    }
                }
            });
        } else if (messagePageBeanList.get(i).getAPP_ID() == 1) {
            // 跳入平台公告的界面
            bundle = new Bundle();
            // IDs 1 and 37 open the same activity; only this "type" string tells the two apart.
            bundle.putString("type", "平台公告");
            bundle.putParcelable("bean", messagePageBeanList.get(i));
            intent = new Intent(mActivity, SHPlatformNotifyActivity.class);
            WZPResultBack mResultBack = new WZPResultBack(mActivity);
            intent.putExtras(bundle);
            mResultBack.startForResult(intent, new WZPResultBack.Callback() {
                @Override
                public void onActivityResult(int resultCode, Intent data) {
                    if (resultCode == Activity.RESULT_OK) {
                        __getListData();
                    }
                }
            });
        } else if (messagePageBeanList.get(i).getAPP_ID() == 6) {
            // 跳入网站信息的界面
            bundle = new Bundle();
            // The "type" string is passed together with the bean to the website-notice screen.
            bundle.putString("type", "网站信息");
            bundle.putParcelable("bean", messagePageBeanList.get(i));
            intent = new Intent(mActivity, SHWebSiteNotifyActivity.class);
            WZPResultBack mResultBack = new WZPResultBack(mActivity);
            intent.putExtras(bundle);
            mResultBack.startForResult(intent, new WZPResultBack.Callback() {
                @Override
                public void onActivityResult(int resultCode, Intent data) {
                    if (resultCode == Activity.RESULT_OK) {
                        __getListData();
                    }
                }
            });
        } else if (messagePageBeanList.get(i).getAPP_ID() == 37) {
            // 跳入公告界面
            bundle = new Bundle();
            // Same activity as ID 1, set apart by this "type" value.
            bundle.putString("type", "公告管理");
            bundle.putParcelable("bean", messagePageBeanList.get(i));
            intent = new Intent(mActivity, SHPlatformNotifyActivity.class);
            WZPResultBack mResultBack = new WZPResultBack(mActivity);
            intent.putExtras(bundle);
            mResultBack.startForResult(intent, new WZPResultBack.Callback() {
                @Override
                public void onActivityResult(int resultCode, Intent data) {
                    if (resultCode == Activity.RESULT_OK) {
                        __getListData();
                    }
                }
            });
        }
    }

    /**
     * Pull-down callback from mSwipeToLoadLayout; the refresh indicator is cleared again in both
     * callbacks of __getListData.
     */
    @Override
    public void onRefresh() {
        // 下拉刷新去请求数据
        __getListData();
    }

    /**
     * 1.1 获取消息的界面的信息,根据本地存储去取消该未读
     */
    private void __getListData() {
        // Requests "mobileList" with no parameters. The success path replaces messagePageBeanList,
        // prunes hidden groups and rebuilds the adapter.
        mNetworkService.MobleList("mobileList", null, MessageResponse.class, false, new SHNetworkService.NetworkServiceListener<MessageResponse>() {
            @Override
            public void success(Response<MessageResponse> response, MessageResponse o) {
                // 1.1，获取到返回的数据
                MessageResponse.MessadeDate messadeDate = o.getData();
                // 1.2,里面的数据不是空，
                if (messadeDate != null) {
                    // 1.2.1将获得的消息集合放到list里面
                    messagePageBeanList = messadeDate.getMessagePageBean();
                    // 1.2.2,判断是否有，如果有显示没有就显示没有消息
                    if (messagePageBeanList.size() > 0) {
                        // A new layout manager is set on every non-empty fetch, just before a new
                        // adapter is attached.
                        mSwipeTarget.setLayoutManager(new LinearLayoutManager(mActivity));

                        // 1.2.3,取出本地存储存放isShowMessageId和isShowMessageIdAllCount
                        String strMessageV = mSp.getIsShowMessageId(mActivity);
                        // The two stored strings are parallel: entry k of the ID string pairs with
                        // entry k of the count string. For example, "5/6" with "12/3" means app 5
                        // was deleted at count 12 and app 6 at count 3.
                        String strMessageAllCount = mSp.getIsShowMessageIdAllCount(mActivity);
                        // 1.2.4如果获取到的不是空，那么说明本地存了消息
                        if (!(strMessageV.equals("")) && strMessageV != null) {
                            // 1.3.1含有‘/’那么说明有多个消息
                            if (strMessageV.contains("/") && strMessageAllCount.contains("/")) {
                                // 1.3.2将字符串转化成集合，进行之后的操作
                                // 1.3.2.1将有的消息的id位置转化为集合
                                String[] message = strMessageV.split("/");
                                // Copied into an ArrayList because the list from Arrays.asList has
                                // a fixed size and entries are removed below.
                                List<String> stringMessage = new ArrayList<>(Arrays.asList(message));
                                // 1.3.2.2将有的消息id里面所有的未读消息类型的值转化成集合
                                String[] messageAllCount = strMessageAllCount.split("/");
                                List<String> stringMessageAllCount = new ArrayList<>(Arrays.asList(messageAllCount));
                                // 1.3.3进入循环将其中的有标志位的删除，如果新的有的话，那么删除标志位
                                for (int i = 0; i < stringMessage.size(); i++) {
                                    // Worked case: stored "5/6" and "12/3", and the server returns
                                    // ID 5 with ALL_COUNT 14 and ID 6 with ALL_COUNT 3. For 5, 14
                                    // > 12, so the stored pair is dropped and the row stays
                                    // visible. For 6, 3 is not > 3, so the row is removed. The
                                    // saved strings become "6" and "3".
                                    String strMessage = stringMessage.get(i);
                                    String strMessageA = stringMessageAllCount.get(i);
                                    // 1.3.3.3，在新获取的集合里面循环
                                    for (int j = 0; j < messagePageBeanList.size(); j++) {
                                        // 1.3.3.4如果它们的值相同
                                        if (Integer.parseInt(strMessage) == messagePageBeanList.get(j).getAPP_ID()) {
                                            // 1.3.3.5如果新获取到的数量，大于之间存的数量，那么请移除存储起来的信息
                                            if (messagePageBeanList.get(j).getALL_COUNT() > Integer.parseInt(strMessageA)) {
                                                // Removing from both lists at the same index keeps
                                                // the ID and count lists aligned.
                                                stringMessage.remove(i);
                                                stringMessageAllCount.remove(i);
                                                // Stepping back makes the next pass read the entry
                                                // that shifted into slot i, so it is not skipped.
                                                i--;
                                            } else {
                                                // 1.3.3.6，如果没有的话，请删除刚获得的。因为这个已经存在请过
                                                messagePageBeanList.remove(j);
                                                // Stepping back after removing the row so the row
                                                // that shifted into slot j is still checked.
                                                j--;
                                            }
                                        }
                                    }
                                }//此处将本地存储的消息循环完毕，保证阅读过的消息不再提示，并且在之后阅读过新内容的消息在提示之前没有阅读过的消息
                                // The remaining stored pairs are written back, so an entry whose
                                // count grew is no longer hidden on later refreshes.
                                String strMessageValue = "";
                                String strMessageAllCountValue = "";
                                if (stringMessage.size() > 0) {
                                    // 1.3.3.7存储集合里面超过1个的话，那么将集合里面的集合存到里面去
                                    if (stringMessage.size() > 1) {
                                        // 1.3.3.7.2进行字符串拼接操作，按照‘/’的形式
                                        for (int z = 0; z < stringMessage.size(); z++) {
                                            // The first entry starts each string without a
                                            // separator; later entries are prefixed with '/',
                                            // giving for example "5/6" and "12/3".
                                            if (strMessageValue.equals("") || strMessageValue == null) {
                                                strMessageValue =  stringMessage.get(z);
                                                strMessageAllCountValue = stringMessageAllCount.get(z);
                                            } else {
                                                strMessageValue = strMessageValue + "/" + stringMessage.get(z);
                                                strMessageAllCountValue = strMessageAllCountValue + "/" + stringMessageAllCount.get(z);
                                            }

                                        }
                                        // 1.3.3.7.3存储本地
                                        mSp.setIsShowMessageId(strMessageValue, mActivity);
                                        mSp.setIsShowMessageIdAllCount(strMessageAllCountValue, mActivity);
                                    } else {
                                        // 1.3.3.8此处一定只有一个，直接取出ID和数量
                                        strMessageValue = stringMessage.get(0);
                                        // One entry left, so it is stored bare with no '/'.
                                        strMessageAllCountValue = stringMessageAllCount.get(0);
                                        //    1.3.3.8.2,存储到本地
                                        mSp.setIsShowMessageId(strMessageValue, mActivity);
                                        mSp.setIsShowMessageIdAllCount(strMessageAllCountValue, mActivity);
                                    }
                                } else {
                                    // 1.3.3.9此处一定是没有的，此时存储空，请不要提示小红点
                                    mSp.setIsShowMessageId("", mActivity);
                                    // Nothing remains hidden, so both strings are cleared and
                                    // later refreshes skip the pruning.
                                    mSp.setIsShowMessageIdAllCount("", mActivity);
                                }
                            } else {
                                // 1.4，不存在"/"说明只有一个
                                // 1.4.1，对里面的公告消息进行遍历
                                for (int i = 0; i < messagePageBeanList.size(); i++) {
                                    // 1.4.2,如果它们的值相同
                                    if (messagePageBeanList.get(i).getAPP_ID() == Integer.parseInt(strMessageV)) {
                                        // 1.4.3如果新获取到的数量，大于之间存的数量，那么请移除存储起来的信息
                                        if (messagePageBeanList.get(i).getALL_COUNT() > Integer.parseInt(strMessageAllCount)) {
                                            // The count grew, so the group stays in the list and
                                            // the stored single entry is cleared; later refreshes
                                            // show it normally.
                                            mSp.setIsShowMessageId("", mActivity);
                                            mSp.setIsShowMessageIdAllCount("", mActivity);
                                        } else {
                                            // The count did not grow, so the hidden group is
                                            // dropped from this refresh's list; the index steps
                                            // back past the shift.
                                            messagePageBeanList.remove(i);
                                            i--;
                                        }
                                    }
                                }
                            }
                        }
                        // 1.3.3设置适配器
                        mMessageAdapter = new SHMessageAdapter(mActivity,
                                messagePageBeanList, R.layout.item_meaaage);
                        // The adapter is rebuilt around the pruned list, so row positions match
                        // messagePageBeanList indexes used by the click handlers.
                        mSwipeTarget.setAdapter(mMessageAdapter);
                        mMessageAdapter.setOnItemClickListener(SHMessageFragment.this);
                        mMessageAdapter.setSwipeMenuCreator(swipeMenuCreator);
                        mMessageAdapter.setSwipeMenuItemClickListener(mMenuItemClickListener);
                        // The list is shown and the empty state hidden only after a non-empty
                        // fetch.
                        mSwipeToLoadLayout.setVisibility(View.VISIBLE);
                        nodate.setVisibility(View.GONE);
                    } else {
                        //    1.5,如果长度不大于0，那么说明没有数据
                        mSwipeToLoadLayout.setVisibility(View.GONE);
                        // An empty server list shows the empty state. A null data object changes
                        // neither view.
                        nodate.setVisibility(View.VISIBLE);
                    }
                }
                // The indicator is cleared on every successful response. The dictionary fetch only
                // follows a successful list fetch, never a failed one.
                mSwipeToLoadLayout.setRefreshing(false);
                //1.3调用字典表
                __getDict();
            }

            @Override
            public void falied(Response<MessageResponse> response, SHOperationCode code) {
                // On failure the indicator stops, and the reason is shown only when it is
                // non-empty; the dictionary is not fetched.
                mSwipeToLoadLayout.setRefreshing(false);
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mSwipeToLoadLayout, msg);
                }
            }
        });

    }

    /**
     * 侧滑菜单,在Item右侧添加删除菜单
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {

        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // Full row height; the 70dp width is converted to pixels for the current screen
            // density.
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            SwipeMenuItem deleteItem = new SwipeMenuItem(mActivity).setBackground(R.color.color_f25d46)
                    .setText("删除").setTextColor(Color.WHITE)
                    .setWidth(ZSLTools.dip2px(mActivity, 70)).setHeight(height);
            // Only a right-side menu is built, which is why the click handler acts only on
            // direction -1.
            swipeRightMenu.addMenuItem(deleteItem);// 在Item右侧添加一个菜单。
        }
    };
    //菜单按钮的点击出发的事件
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {

        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The menu is closed before acting, so the row is back in place while the dialog is
            // up.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            // With one head view, adapter position 3 maps to list index 2.
            int adapterPosition = menuBridge.getAdapterPosition() - mSwipeTarget.getHeadView(); // RecyclerView的Item的position。
            // -1 表示右侧菜单
            if (direction == -1) {
                // The group's ID and its ALL_COUNT at this moment are kept as strings. That count
                // is later compared with server counts to decide when the group reappears.
                MessagePageBean target = messagePageBeanList.get(adapterPosition);
                // 点击删除按钮
                mDeleteAppId = target.getAPP_ID() + "";
                messageAllCount = target.getALL_COUNT() + "";
                __showDeleteDialog();
            }
        }
    };

    @Override
    public void onClick(View v) {
        // Handles the two dialog buttons that __showDeleteDialog wires to this fragment.
        switch (v.getId()) {
            case R.id.finish_tip:
                // 删除
                // 1.1发送删除请求
                if (mDeleteAppId.equals("") || mDeleteAppId != null) {
                    // Sends the delete for the ID recorded by the swipe menu.
                    __deleteMessage();
                }
                // The dialog closes right away on either button; the delete request finishes on
                // its own afterwards.
                mDeleteDialog.dismiss();
                break;
            case R.id.cancle_tip:
                mDeleteDialog.dismiss();
                break;
        }
    }

    /**
     * 1.1 删除消息的时候
     */
    private void __deleteMessage() {
        /**
         * 请求的参数
         **/
        HashMap<String, Object> map = new HashMap<String, Object>();
        // 重新赋值
        map.put("appId", mDeleteAppId);
        // 网络请求
        mNetworkService.MobleList("delMsgTypeGroup", map, SHResponse.class, true, new SHNetworkService.NetworkServiceListener<SHResponse>() {
            @Override
            public void success(Response<SHResponse> response, SHResponse shResponse) {
                // "0000" is the success code checked in each request handler in this class.
                if (shResponse.getResult().equals("0000")) {
                    //消息删除成功
                    WZPSnackbarUtils.showSnackbar(mSwipeTarget, "消息被删除成功");
                    // 1.3.3此处将会进行本地存储,从存储去去出数据，看看里面有没有值集合，如果有，请追加，如果没有
                    // 请将该id存储。同样的也能如果追加/未读消息次数
                    String strMessageV = mSp.getIsShowMessageId(mActivity);
                    String strMessageAllCount = mSp.getIsShowMessageIdAllCount(mActivity);
                    // With nothing stored, the ID and count start new strings. Otherwise both are
                    // appended with '/' so they stay aligned; for example "5"/"12" plus ID 6 at
                    // count 3 gives "5/6"/"12/3".
                    if (strMessageV.equals("") || strMessageV == null) {
                        mSp.setIsShowMessageId(mDeleteAppId, mActivity);
                        mSp.setIsShowMessageIdAllCount(messageAllCount, mActivity);
                    } else {
                        strMessageV = strMessageV + "/" + mDeleteAppId;
                        strMessageAllCount = strMessageAllCount + "/" + messageAllCount;
                        mSp.setIsShowMessageId(strMessageV, mActivity);
                        mSp.setIsShowMessageIdAllCount(strMessageAllCount, mActivity);
                    }
                    //刷新界面
                    mSwipeToLoadLayout.setRefreshing(true);
                } else {
                    // A non-success result shows the server message, and the stored strings stay
                    // unchanged.
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mSwipeTarget, msg);
                    }
                }
            }

            @Override
            public void falied(Response<SHResponse> response, SHOperationCode code) {
                // Transport or operation failure only shows the reason; nothing is stored and no
                // reload is started.
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mSwipeTarget, msg);
                }
            }
        });


    }

    /**
     * 1.3 获取全部的字典表的相关信息,进行数据存储本地
     */
    private void __getDict() {
        // 调入网络请求
        mNetworkService.findAll("findAll", DictListResponse.class, false, new SHNetworkService.NetworkServiceListener<DictListResponse>() {
            @Override
            public void success(Response<DictListResponse> response, DictListResponse shResponse) {
                // Only a "0000" result with non-null data and rebackParm is saved; other results
                // show the server message if any.
                if (shResponse.getResult().equals("0000")) {
                    DictListResponse.DataResponse data = shResponse.getData();
                    if (data != null) {
                        DictList dictList = data.getRebackParm();
                        if (dictList != null) {
                            //初始化Dao,进行字典列表的存储
                            DaoSession daoSession = ((SHGWTApplication) mActivity.getApplication()).getDaoSession();
                            DictListDao sd = daoSession.getDictListDao();
                            // Fixing the key at 0 makes insertOrReplace overwrite one row on each
                            // fetch instead of adding rows.
                            dictList.setId(0L);
                            sd.insertOrReplace(dictList);
                        }
                    }
                } else {
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mSwipeTarget, msg);
                    }
                }
            }

            @Override
            public void falied(Response<DictListResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mSwipeTarget, msg);
                }
            }
        });
    }

    /**
     * 1.4,显示删除的提示
     */
    private void __showDeleteDialog() {
        // Built once; later deletes reuse the same dialog and its listeners.
        if (mDeleteDialog == null) {
            mDeleteDialog = new SHCenterDialog(R.layout.dialog_tip, mActivity);
            TextView cancle = (TextView) mDeleteDialog.findViewById(R.id.cancle_tip);
            TextView entify = (TextView) mDeleteDialog.findViewById(R.id.finish_tip);
            TextView text = (TextView) mDeleteDialog.findViewById(R.id.edit_add_group_name);
            text.setText("确定删除消息吗？");
            // Both buttons route to this fragment's onClick, which tells them apart by view ID.
            cancle.setOnClickListener(this);
            entify.setOnClickListener(this);
            entify.setText("删除");
        }
        // The dialog is shown for each swipe delete, whether it was just built or reused.
        mDeleteDialog.show();
    }

    /**
     * 权限申请成功,开始下载
     **/
    @WZPPermissionSuccess(requestCode = SHAPPConstants.SD_READ_WRITE)
    private void toBrowseFile() {
        // Storage permission granted for SD_READ_WRITE, so the version utility starts its
        // download.
        mAppVersionUtil.toDownLoad();
    }

    /**
     * 请求取消
     **/
    @WZPPermissionCancled(requestCode = SHAPPConstants.SD_READ_WRITE)
    private void toBrowseFileCancled() {
        // The cancel outcome is handed to the version utility.
        mAppVersionUtil.toCancle();
    }

    /**
     * 请求拒绝
     **/
    @WZPPermissionDenied(requestCode = SHAPPConstants.SD_READ_WRITE)
    private void toBrowseFileDenied(WZPDeniedBean bean) {
        // A null denial bean is ignored; otherwise the utility handles the denial.
        if (bean == null) {
            return;
        }
        mAppVersionUtil.toDenied(bean);
    }

    /***************************
     * 申请打开相机进行扫描的操作
     *******************************/
    public void onClick() {
        // Public no-argument entry point that starts the camera permission request.
        __applyToPic();

    }

    private void __applyToPic() {
        // The permission outcome is delivered to the methods below annotated with the same CAMERA
        // request code.
        WZPPermissionHelper.with(this).requestCode(SHAPPConstants.CAMERA)
                .requestPermission(Manifest.permission.CAMERA).request();
    }

    @WZPPermissionSuccess(requestCode = SHAPPConstants.CAMERA)
    private void toScanQRCode() {
        // Opens the capture screen; only RESULT_OK with a non-null Intent passes the "SCAN_RESULT"
        // extra on.
        new WZPResultBack(this).startForResult(SHZXingCaptureActivity.class,
                new WZPResultBack.Callback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if (resultCode == Activity.RESULT_OK && data != null) {
                            String result = data.getStringExtra("SCAN_RESULT");
                            __parseResult(result);
                        }
                    }
                });
    }

    @WZPPermissionCancled(requestCode = SHAPPConstants.CAMERA)
    private void toScanQRCodeCancled() {
        // Shown when the camera permission request is cancelled.
        WZPSnackbarUtils.showSnackbar(mSwipeTarget, "打开相机");
    }

    @WZPPermissionDenied(requestCode = SHAPPConstants.CAMERA)
    private void toScanQRCodeDenied(WZPDeniedBean bean) {
        // A null denial bean is ignored; otherwise a dialog is shown using this app's package
        // name.
        if (bean == null) {
            return;
        }
        ZSLProcessPermissionUtil pu = new ZSLProcessPermissionUtil(mActivity);
        pu.showDialog("打开相机", mActivity.getPackageName());
    }

    private void __parseResult(String result) {
        // A null or empty scan result ends here with no screen change.
        if (result == null || result.equals("")) {
            return;
        }
        // UUID
        if (result != null && !result.equals("")) {
            // Any non-empty text is sent as the UUID to the scan-login request.
            __scanLogin(result);
        } else {
            enterActivity(null, SHScanErrorActivity.class);
        }
    }

    /**
     * 扫描二维码之后的事件
     */
    private void __scanLogin(final String uuid) {
        // The scanned text is the only request parameter.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("uuid", uuid);
        // A "0000" result opens SHScanActivity with the UUID. Any other result, or a failed
        // request, opens SHScanErrorActivity.
        mNetworkService.getSmsCodeUUID("/scanLogin", map, SHResponse.class, false, new SHNetworkService.NetworkServiceListener<SHResponse>() {
            @Override
            public void success(Response<SHResponse> response, SHResponse shResponse) {
                if (shResponse.getResult().equals("0000")) {
                    // 进入扫描界面
                    Bundle bundle = new Bundle();
                    // The UUID is handed on so the next screen can keep using it.
                    bundle.putString("UUID", uuid);
                    enterActivity(bundle, SHScanActivity.class);
                } else {
                    enterActivity(null, SHScanErrorActivity.class);
                }
            }

            @Override
            public void falied(Response<SHResponse> response, SHOperationCode code) {
                // A failed request goes to the same error screen as a non-success result.
                enterActivity(null, SHScanErrorActivity.class);
            }
        });
    }

}
