/*
 * Lists announcements for maintenance and lets the user delete either one swiped row or a set of
 * checked rows, each after entering a reason. A refresh helper loads the data and reports back
 * through sucess, sucessEmpty and failed. sucess stores the list in mDatas and builds the adapter
 * or refreshes it. The title bar's right text cycles "选择" → "全选" ↔ "全不选", and the left text "取消"
 * leaves select mode. On each item, mState shows or hides its checkbox and mCheck holds "1" or
 * "0"; listSelect mirrors the checked items. The reason dialog's OK button reaches
 * __deleteAnnouncement through onClick, and a successful delete reloads the list.
 */
package com.torvotra.gwt3.apply.announcement;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.ruffian.library.widget.REditText;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.announcement.adapter.SHNoticeMaintainAdapter;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.common.refresh.SHAnnouncementHelper;
import com.torvotra.gwt3.common.refresh.common.SHRefreshFactory;
import com.torvotra.gwt3.common.swipeMenu.WZPSwipMenuRecyclerView;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.AnnouncementDatas;
import com.torvotra.gwt3.networkService.module.SHResponse;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.refresh.recyclerviewRefresh.SwipeToLoadLayout;
import com.calrodex.library.refresh.refreshHelper.WZPRefreshResponseListener;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPLoadMoreFooterView;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPRefreshHeaderView;
import com.calrodex.library.resultCallback.WZPResultBack;
import com.calrodex.library.util.ZSLTools;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHCenterDialog;
import com.calrodex.library.view.SHEmptyView;
import com.dalderio.recyclerview.util.WZPItemClickListener;
import com.dalderio.sweepmenulibrary.lister.SwipeMenuItemClickListener;
import com.dalderio.sweepmenulibrary.swep.SwipeMenu;
import com.dalderio.sweepmenulibrary.swep.SwipeMenuBridge;
import com.dalderio.sweepmenulibrary.swep.SwipeMenuCreator;
import com.dalderio.sweepmenulibrary.swep.SwipeMenuItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Takes loaded pages as a WZPRefreshResponseListener and the empty view's retry request through
 * emptyRefresh.
 */
public class SHNoticeMaintainActivity extends SHBaseActivity implements WZPRefreshResponseListener<List<AnnouncementDatas>>, SHEmptyView.EmptyRefreshListener {

    @BindView(R.id.swipe_target)
    WZPSwipMenuRecyclerView mRecyclerview;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @BindView(R.id.swipe_refresh_header)
    WZPRefreshHeaderView mRefreshHeader;

    @BindView(R.id.swipe_load_more_footer)
    WZPLoadMoreFooterView mLoadView;

    @BindView(R.id.addNotice)
    ImageView addNotice;

    @BindView(R.id.delete_notice)
    TextView deleteNotice;

    @BindView(R.id.nodate)
    SHEmptyView nodate;

    //判断是否是编辑状态还是全选状态,默认是编辑状态,点击选择的时候切换为选择状态
    private Boolean isAllOrSelectState = false;
    /**
     * Items picked for a batch delete. It is cleared on entering select mode and on "全不选", and
     * filled in one pass on "全选", so it follows the mCheck flags.
     */
    private List<AnnouncementDatas> listSelect = new ArrayList();

    private WZPResultBack mResultBack;
    private SHCenterDialog shCenterDialog;
    private SHNoticeMaintainAdapter mAdapter;
    /**
     * Replaced by the helper's list on each sucess call. It stays null until the first load, which
     * is why processRightTextViewClick returns early.
     */
    private List<AnnouncementDatas> mDatas;
    /**
     * Set by the swipe menu listener as an index into mDatas. It is read by __deleteAnnouncement
     * only when no batch selection applies.
     */
    private int mDeletePosition;//要删除的位置

    /**
     * The footer's text view. It is assigned only when the adapter is first built, so it is null
     * before the first successful load.
     */
    private TextView mLoadMsg;
    private REditText mInputReason;

    @Override
    protected void initViews() {
        // The right-hand text "选择" set here is the first state of the cycle that
        // processRightTextViewClick switches on.
        setActivityType(10003, com.torvotra.gwt3.R.mipmap.back, new String[]{"公告维护", "选择"});
        setContentView(R.layout.activity_notice_maintain);
    }

    @Override
    protected void initData() {
        mResultBack = new WZPResultBack(this);
        // Starts the first load. Its results arrive later through the listener callbacks, not as a
        // return value.
        getDataByRefresh();
        addNotice.setVisibility(View.VISIBLE);
        deleteNotice.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Receives clicks only from the dialog's OK and cancel buttons, which
     * __initShowDeleteCaseDialog points at this activity.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_cancel:
                shCenterDialog.dismiss();
                break;
            case R.id.my_ok: {
                String reason = mInputReason.getText().toString();
                // With an empty reason, a snackbar appears and the dialog stays open without
                // sending anything.
                if (reason == null || reason.equals("")) {
                    WZPSnackbarUtils.showSnackbar(view, "请输入原因");
                    return;
                }
                __deleteAnnouncement(reason, view);
            }
            break;
        }
    }

    /**
     * The current label itself is the state, so each branch also writes the next label. Before the
     * first load there is nothing to select, so it returns early.
     */
    @Override
    protected void processRightTextViewClick(TextView view) {
        String rightText = view.getText().toString();
        if (mDatas == null || mAdapter == null) {
            return;
        }
        if (rightText.equals("选择")) {
            // Select mode starts with nothing chosen. setDeleteColor therefore leaves the delete
            // button visible but disabled.
            listSelect.clear();
            updateLeftTextView("取消", "全选");
            isAllOrSelectState = true;
            showImageView();
            mAdapter.notifyDataSetChanged();
            addNotice.setVisibility(View.GONE);
            deleteNotice.setVisibility(View.VISIBLE);
            setDeleteColor();
        } else if (rightText.equals("全选")) {
            // Checks every item and fills listSelect with all of them, then offers "全不选" as the
            // reverse action.
            updateLeftTextView("取消", "全不选");
            onClickSelectView();
            mAdapter.notifyDataSetChanged();
            setDeleteColor();
        } else if (rightText.equals("全不选")) {
            updateLeftTextView("取消", "全选");
            onClickSelectNoView();
            mAdapter.notifyDataSetChanged();
            setDeleteColor();
        }
    }

    /**
     * Leaves select mode by restoring "选择", hiding the checkboxes and unchecking everything. The
     * TextView argument is not read, which lets __deleteAnnouncement call this with null.
     */
    @Override
    protected void processLeftTextViewClick(TextView v) {
        updateAllTextView("选择");
        isAllOrSelectState = false;
        noShowImageView();
        onClickSelectNoView();
        mAdapter.notifyDataSetChanged();
        addNotice.setVisibility(View.VISIBLE);
        deleteNotice.setVisibility(View.GONE);
    }

    //点击选择时,将选择状态修改为显示
    public void showImageView() {
        for (int i = 0; i < mDatas.size(); i++) {
            mDatas.get(i).setmState(1);
        }
    }

    //点击取消时,将选择状态修改为一开始的选择状态（即不显示选择框）
    public void noShowImageView() {
        for (int i = 0; i < mDatas.size(); i++) {
            mDatas.get(i).setmState(0);
        }
    }

    //点击全选
    public void onClickSelectView() {
        listSelect.clear();
        for (int i = 0; i < mDatas.size(); i++) {
            mDatas.get(i).setmCheck("1");
            listSelect.add(mDatas.get(i));
        }
    }

    //点击全不选
    public void onClickSelectNoView() {
        for (int i = 0; i < mDatas.size(); i++) {
            mDatas.get(i).setmCheck("0");
        }
        listSelect.clear();
    }

    /**
     * Runs before onItemClick flips mCheck, so it sees the old state. An item already in the list
     * with mCheck "1" is being unchecked and is removed; an item not in the list is added. For
     * example, the first tap adds the item and sets "1"; the second tap finds it with "1", removes
     * it and sets "0".
     */
    public void updateAddListSelect(AnnouncementDatas bean) {
        if (listSelect.size() > 0) {
            boolean hasAdd = listSelect.contains(bean);
            if (hasAdd) {//如果之前添加过
                if (bean.getmCheck().equals("1")) {
                    listSelect.remove(bean);
                } else {
                    listSelect.add(bean);
                }
            } else {
                listSelect.add(bean);
            }
        } else {
            listSelect.add(bean);
        }
    }

    /**
     * The delete button is enabled, in the red colour, only while at least one item is selected.
     * Otherwise it is grey and disabled.
     */
    public void setDeleteColor() {
        if (listSelect.size() > 0) {
            deleteNotice.setTextColor(this.getResources().getColor(R.color.color_fb5c70));
            deleteNotice.setEnabled(true);
        } else {
            deleteNotice.setTextColor(this.getResources().getColor(com.torvotra.gwt3.R.color.color_a1a1a1));
            deleteNotice.setEnabled(false);
        }
    }

    /**
     * Click handler for the add and delete views. The list reloads only when the create screen
     * returns RESULT_OK.
     */
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.addNotice:
                Intent intent = new Intent(this, SHAnnouncementCreateActivity.class);
                mResultBack.startForResult(intent, new WZPResultBack.Callback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if (resultCode == RESULT_OK) {
                            getDataByRefresh();
                        }
                    }
                });
                break;
            case R.id.delete_notice:
                // Opens the same dialog as the swipe menu. __deleteAnnouncement chooses between
                // batch and single delete from isAllOrSelectState.
                __initShowDeleteCaseDialog();
                break;
        }
    }

    /**
     * @describe:显示输入删除原因的对话框
     */
    public void __initShowDeleteCaseDialog() {
        // The dialog and its listeners are built once and reused on later calls; only the text is
        // cleared before each show.
        if (shCenterDialog == null) {
            shCenterDialog = new SHCenterDialog(R.layout.dialog_notice_maintain, this);
            mInputReason = (REditText) shCenterDialog.findViewById(R.id.edit_del_notice_case);
            mInputReason.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Caps the reason at 10 characters by cutting the tail. Pasting 12 characters
                    // drops the last 2; the resulting second call sees length 10 and does nothing.
                    if (s.length() > 10) {
                        WZPSnackbarUtils.showSnackbar(mInputReason, "删除原因不能超过10字！");
                        s.delete(10, s.length());
                    }
                }
            });
            shCenterDialog.findViewById(R.id.my_ok).setOnClickListener(this);
            shCenterDialog.findViewById(R.id.my_cancel).setOnClickListener(this);
        }
        mInputReason.setText("");
        shCenterDialog.show();
    }

    /**
     * Shows the list and hides the empty view before loading. The helper is created and wired to
     * the views once, while the refresh key and params are set again on every call. The cast
     * assumes the factory returns an SHAnnouncementHelper for re_announcement.
     */
    private void getDataByRefresh() {
        mSwipeToLoadLayout.setVisibility(View.VISIBLE);
        nodate.setVisibility(View.GONE);
        if (mRefreshHelper == null) {
            mRefreshHelper = SHRefreshFactory.create(SHRefreshFactory.RefreshEnum.re_announcement, this);
            mRefreshHelper.setViews(mSwipeToLoadLayout, mRecyclerview, mRefreshHeader, mLoadView, this);
        }
        mRefreshHeader.setRefreshKey("re_announcement_maintain");
        ((SHAnnouncementHelper) mRefreshHelper).setParams(false);
        mRefreshHelper.setAutoRefresh();
    }


    /**
     * The footer shows load_more_msg when the helper marks the last page and "查看更多" otherwise.
     */
    @Override
    public void sucess(List<AnnouncementDatas> data, boolean isLastData, boolean isFirst, Date date) {
        mDatas = data;
        __setAdapter();

        if (isLastData) {
            mLoadMsg.setVisibility(View.VISIBLE);
            mLoadMsg.setText(getResources().getString(com.torvotra.gwt3.R.string.load_more_msg));
        } else {
            mLoadMsg.setVisibility(View.VISIBLE);
            mLoadMsg.setText("查看更多");
        }
    }

    /**
     * The first call sets the layout manager, adapter, listeners and footer. Later calls only hand
     * over the new list, so the footer is added just once.
     */
    private void __setAdapter() {
        if (mAdapter == null) {
            mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
            mAdapter = new SHNoticeMaintainAdapter(this, mDatas, R.layout.item_notice_select);
            mRecyclerview.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new WZPItemClickListener() {
                @Override
                public void onItemClick(int i) {
                    AnnouncementDatas itemData = mDatas.get(i);
                    updateAddListSelect(itemData);
                    // In select mode a tap toggles the check and refreshes the delete button.
                    // Otherwise it opens the detail screen with the item's id and type "公告维护".
                    if (isAllOrSelectState) {
                        if (itemData.getmCheck().equals("0")) {
                            itemData.setmCheck("1");
                        } else {
                            itemData.setmCheck("0");
                        }
                        mAdapter.notifyDataSetChanged();
                        setDeleteColor();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("annoId", itemData.getId());
                        bundle.putString("type", "公告维护");
                        enterActivity(bundle, SHAnnouncementDetailActivity.class);
                    }
                }
            });
            mAdapter.setSwipeMenuCreator(swipeMenuCreator);
            mAdapter.setSwipeMenuItemClickListener(mMenuItemClickListener);
            __addRefreshBottom();
        } else {
            mAdapter.setData(mDatas);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void sucessEmpty(int type) {
        // When type is 4, or when no list has ever loaded, the empty view with its retry listener
        // replaces the list. With an adapter present and type 2, only the footer text changes.
        if (type == 4) {
            mSwipeToLoadLayout.setVisibility(View.GONE);
            nodate.setVisibility(View.VISIBLE);
            nodate.setContent(com.torvotra.gwt3.R.mipmap.nodate);
            nodate.setEmptyRefreshListener(this);
        }
        if (mAdapter == null) {
            mSwipeToLoadLayout.setVisibility(View.GONE);
            nodate.setVisibility(View.VISIBLE);
            nodate.setContent(R.mipmap.nodate);
            nodate.setEmptyRefreshListener(this);
        } else {
            if (type == 2) {
                if (mLoadMsg != null) {
                    mLoadMsg.setVisibility(View.VISIBLE);
                    mLoadMsg.setText(getResources().getString(com.torvotra.gwt3.R.string.load_more_msg));
                }
            }
        }
    }

    /**
     * Only reports the message; the current list and selection stay as they are.
     */
    @Override
    public void failed(int resultCode, String errorMsg, int key) {
        WZPSnackbarUtils.showSnackbar(mRecyclerview, errorMsg);
    }

    //创建底部加载
    private void __addRefreshBottom() {
        // Inflated without attaching to the recycler view, because addFooterView does the
        // attaching.
        View mFootView = LayoutInflater.from(this).inflate(com.torvotra.gwt3.R.layout.refresh_layout, mRecyclerview, false);
        mRecyclerview.addFooterView(mFootView);
        mLoadMsg = (TextView) mFootView.findViewById(R.id.show);
    }

    //创建右侧菜单
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // A 70dp-wide delete button, converted to pixels, that fills the row's height.
            int width = ZSLTools.dip2px(SHNoticeMaintainActivity.this, 70);
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            SwipeMenuItem deleteItem = new SwipeMenuItem(SHNoticeMaintainActivity.this)
                    .setBackground(com.torvotra.gwt3.R.color.color_f25d46)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(height);
            // Only a right menu is created, which matches the listener's check for direction -1.
            swipeRightMenu.addMenuItem(deleteItem);
        }
    };

    //右侧菜单,点击事件
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            // Subtracting the header count turns the adapter position into an mDatas index. With
            // one header, adapter position 3 maps to index 2.
            mDeletePosition = menuBridge.getAdapterPosition() - mRecyclerview.getHeadView() ; // RecyclerView的Item的position。

            // -1 为右侧菜单
            if (direction == -1) {
                __initShowDeleteCaseDialog();
            }
        }
    };

    /**
     * Sends the swiped item's id (in select mode the checked items' ids) and reason with the "del" action. On result "0000" it closes the dialog
     * and reloads. Otherwise the dialog stays open and any non-empty server or error message is
     * shown.
     */
    private void __deleteAnnouncement(String deleteReason, final View view) {
        // The request carries two keys: "id" and "deleteReason".
        HashMap<String, Object> map = new HashMap<>();
        String id;
        // In select mode with rows checked, the checked announcements are deleted: their ids joined by commas.
        if (isAllOrSelectState && !listSelect.isEmpty()) {
            id = "";
            for (AnnouncementDatas selected : listSelect) {
                // Joins ids with a comma after the first one, so ids a, b and c give "a,b,c".
                id += (id.isEmpty() ? "" : ",") + selected.getId();
            }
        } else {
            // Single delete uses the row most recently swiped.
            AnnouncementDatas ad = mDatas.get(mDeletePosition);
            id = ad.getId();
        }
        map.put("id", id);
        map.put("deleteReason", deleteReason);

        mNetworkService.tbAnnouncement("del", map, SHResponse.class, true, new SHNetworkService.NetworkServiceListener<SHResponse>() {
            @Override
            public void success(Response<SHResponse> response, SHResponse body) {
                if (body.getResult().equals("0000")) {
                    shCenterDialog.dismiss();
                    // A successful batch delete leaves select mode, resetting checks and buttons,
                    // before reloading.
                    if (isAllOrSelectState) {
                        processLeftTextViewClick(null);
                    }
                    getDataByRefresh();
                } else {
                    String msg = body.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(view, msg);
                    }
                }
            }

            @Override
            public void falied(Response<SHResponse> response, SHOperationCode msg) {
                // On a network failure the dialog stays open so the user can retry with the same
                // reason.
                String errorMsg = msg.getReason();
                if (errorMsg != null && !errorMsg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(view, errorMsg);
                }
            }
        });
    }

    @Override
    public void emptyRefresh() {
        getDataByRefresh();
    }
}
