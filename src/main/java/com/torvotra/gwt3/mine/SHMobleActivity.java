/*
 * Lists the login-device authorizations fetched with the "list" action and lets the user delete
 * them in one of two ways: by swiping a row open and tapping its right-side menu, or by entering
 * edit mode and selecting several rows. Both ways go through one shared confirm dialog, and the
 * flag mIsSwipemenuDelete decides which id list (mSwipDeleteList or mDeleteList) is sent with the
 * "del" action and then removed locally. If a removed row's equipment UUID matches this device's
 * identifier, a dialog the user cannot cancel forces a logout to the login screen. The activity
 * registers with SHActivityManager in initData and unregisters in onDestroy.
 */
package com.torvotra.gwt3.mine;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.common.swipeMenu.WZPSwipMenuRecyclerView;
import com.torvotra.gwt3.mine.adapters.SHMobleAdapter;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.SHResponse;
import com.torvotra.gwt3.networkService.module.SysEquipmentAuthList;
import com.torvotra.gwt3.networkService.module.SysEquipmentAuthListData;
import com.torvotra.gwt3.networkService.module.SysEquipmentAuthListResponse;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.torvotra.gwt3.personInfo.SHLoginActivity;
import com.calrodex.library.util.SHActivityManager;
import com.calrodex.library.util.SHMacUtil;
import com.calrodex.library.util.ZSLTools;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHCenterDialog;
import com.dalderio.recyclerview.util.WZPItemClickListener;
import com.dalderio.sweepmenulibrary.lister.SwipeMenuItemClickListener;
import com.dalderio.sweepmenulibrary.swep.SwipeMenu;
import com.dalderio.sweepmenulibrary.swep.SwipeMenuBridge;
import com.dalderio.sweepmenulibrary.swep.SwipeMenuCreator;
import com.dalderio.sweepmenulibrary.swep.SwipeMenuItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SHMobleActivity extends SHBaseActivity implements WZPItemClickListener
{
    WZPSwipMenuRecyclerView mMobleList;
    private boolean mIsCanSelect = false;
    private List<SysEquipmentAuthList> mDataList;
    private SHMobleAdapter shMobleAdapter;
    private List<String> mDeleteList = new ArrayList<>();
    private List<String> mSwipDeleteList = new ArrayList<>();
    private SHCenterDialog mDeleteDialog;
    private boolean mIsSwipemenuDelete = false;
    private SHActivityManager mActivityManager = SHActivityManager.getInstance();
    @Override
    protected void initViews()
    {
        // Right title text starts as "编辑"; processRightTextViewClick branches on this label, so
        // the label also records whether edit mode is on.
        setActivityType(10003, R.mipmap.back, new String[]{"登录设备管理", "编辑"});
        setContentView(R.layout.activity_moble);
    }

    @Override
    protected void initData()
    {
        __getEquipmentList();
        // Registration lets finishAllActivity in __showDialog close this screen as well.
        mActivityManager.pushOneActivity(this);
    }
    private void __getEquipmentList()
    {
        mNetworkService.getSysEquipmentAuth("list", null, SysEquipmentAuthListResponse.class, new SHNetworkService.NetworkServiceListener<SysEquipmentAuthListResponse>()
        {
            @Override
            public void success(Response<SysEquipmentAuthListResponse> response, SysEquipmentAuthListResponse equipmentAuthListResponse)
            {
                // Only result "0000" is handled as success; any other result shows the server
                // message when it is non-empty.
                if(equipmentAuthListResponse.getResult().equals("0000"))
                {
                    SysEquipmentAuthListData data = equipmentAuthListResponse.getData();
                    if(data!=null)
                    {
                        List<SysEquipmentAuthList> dataList = data.getSysEquipmentAuthList();
                        // A null or empty list never builds the adapter, so mDataList stays null
                        // and the "编辑" branch returns early.
                        if(dataList!=null&&dataList.size()>0)
                        {
                            __setRecyclerviewAdapter(dataList);
                        }

                    }
                }else
                {
                    String msg = equipmentAuthListResponse.getMsg();
                    if(msg!=null&&!msg.equals(""))
                    WZPSnackbarUtils.showSnackbar(mMobleList,msg);
                }
            }

            @Override
            public void falied(Response<SysEquipmentAuthListResponse> response, SHOperationCode shOperationCode)
            {
                String msg = shOperationCode.getReason();
                if(msg!=null&&!msg.equals(""))
                WZPSnackbarUtils.showSnackbar(mMobleList,msg);
            }
        });
    }

    /**
     * The adapter is created only on the first call; mDataList keeps the list that is handed to
     * it, and later selection flags and removals are made on mDataList and then shown with
     * notifyDataSetChanged.
     */
    private void __setRecyclerviewAdapter(List<SysEquipmentAuthList> dataList)
    {
        mDataList = dataList;
        mMobleList.setLayoutManager(new LinearLayoutManager(this));
        if(shMobleAdapter==null)
        {
            shMobleAdapter = new SHMobleAdapter(this,dataList,R.layout.item_moble);
        }
        mMobleList.setAdapter(shMobleAdapter);
        shMobleAdapter.setOnItemClickListener(this);
        shMobleAdapter.setSwipeMenuCreator(swipeMenuCreator);
        shMobleAdapter.setSwipeMenuItemClickListener(mMenuItemClickListener);

    }



    /**
     * Each row gets one right-side item, "删除", with a red background, 70dp wide and the full row
     * height.
     */
    private SwipeMenuCreator swipeMenuCreator  = new SwipeMenuCreator()
    {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType)
        {
            SwipeMenuItem deleteItem = new SwipeMenuItem(SHMobleActivity.this).setBackground(R.color.color_f25d46).setText("删除")
                    .setTextColor(Color.WHITE).setWidth(ZSLTools.dip2px(SHMobleActivity.this, 70)).setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            swipeRightMenu.addMenuItem(deleteItem);
        }
    };


    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener()
    {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge)
        {
            // The menu is closed before handling, so the row is not left open behind the dialog.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            // Example: adapter position 3 with a header value of 1 gives data index 2.
            int adapterPosition = menuBridge.getAdapterPosition() - mMobleList.getHeadView(); // 如果有ListHeaderView，item position需要减掉。// RecyclerView的Item的position。
            if (direction == -1) // 右侧菜单
            {
                // A swipe delete always carries exactly one id and ignores any edit-mode
                // selection, because the set flag makes __deleteEqument send this list.
                mSwipDeleteList.clear();
                //点击了删除
                SysEquipmentAuthList target = mDataList.get(adapterPosition);
                mSwipDeleteList.add(target.getId());
                mIsSwipemenuDelete = true;
                __showDeleteDialog();
            }
        }
    };


    /**
     * Handles both buttons of the shared delete dialog. Cancel clears the swipe flag; confirm
     * sends the request while the flag is still set, because the flag is reset only here or in
     * __updateData after success.
     */
    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.cancle_tip:
                mIsSwipemenuDelete = false;
                mDeleteDialog.dismiss();
                break;
            case R.id.finish_tip:
                __deleteEqument();
                mDeleteDialog.dismiss();
                break;
        }
    }

    @Override
    protected void processRightTextViewClick(TextView view)
    {
        // "编辑" enters edit mode and clears the old selection; any other label (the "删除" set by
        // updateLeftTextView) opens the confirm dialog for the selected ids, or shows a snackbar
        // when none are selected.
        if(view.getText().toString().equals("编辑"))
        {
            if(mDataList==null) return;
            mDeleteList.clear();
            updateLeftTextView("取消","删除");
            setCanSelectShow();
            shMobleAdapter.notifyDataSetChanged();
        }else
        {
            if(mDeleteList.size()>0)
            {
                // Clearing the flag makes __deleteEqument send mDeleteList instead of a leftover
                // swipe id.
                mIsSwipemenuDelete = false;
                __showDeleteDialog();
            }else
            {
                WZPSnackbarUtils.showSnackbar(mMobleList,"请选择需要删除的设备");
            }
        }
    }

    private void __showDeleteDialog()
    {
        // The dialog is built once and reused; its buttons route to onClick.
        if(mDeleteDialog==null)
        {
            mDeleteDialog = new SHCenterDialog(R.layout.dialog_tip,this);
            TextView cancle = (TextView) mDeleteDialog.findViewById(R.id.cancle_tip);
            TextView entify = (TextView) mDeleteDialog.findViewById(R.id.finish_tip);
            TextView tip = (TextView) mDeleteDialog.findViewById(R.id.edit_add_group_name);
            tip.setText("确定移除设备吗？");
            cancle.setOnClickListener(this);
            entify.setOnClickListener(this);
            entify.setText("删除");
        }
        mDeleteDialog.show();


    }

    @Override
    protected void processLeftTextViewClick(TextView v)
    {
        // "取消" leaves edit mode and clears every row's selectable and selected flags; mDeleteList
        // itself is cleared the next time "编辑" is tapped.
        updateAllTextView("编辑");
        setDataNoShow();
        shMobleAdapter.notifyDataSetChanged();
    }

    public void setCanSelectShow()
    {
        // Once the flag is set, onItemClick toggles selection instead of only refreshing.
        mIsCanSelect = true;
        for(int i=0;i<mDataList.size();i++)
        {
            mDataList.get(i).setCanSelect(true);
        }
    }
    public void setDataNoShow()
    {
        mIsCanSelect = false;
        for(int i=0;i<mDataList.size();i++)
        {
            mDataList.get(i).setCanSelect(false);
            mDataList.get(i).setSelect(false);
        }

    }

    @Override
    public void onItemClick(int i)
    {
        // Toggling keeps mDeleteList in step with the rows: the id is added when a row becomes
        // selected and removed when it is deselected.
        if(mIsCanSelect)
        {
            SysEquipmentAuthList itemData = mDataList.get(i);
            itemData.setSelect(!itemData.isSelect());
            String id = itemData.getId();
            if(itemData.isSelect())
            {
                mDeleteList.add(id);
            }else
            {
                mDeleteList.remove(id);
            }
        }
            shMobleAdapter.notifyDataSetChanged();
    }

    private void __deleteEqument()
    {
        // The request body is {"id": list}; the same map goes to __updateData, so the local
        // removal uses exactly the ids that were sent.
        HashMap<String, Object> map = new HashMap<>();
        if(mIsSwipemenuDelete)//滑动删除
        {
            map.put("id",mSwipDeleteList);
        }else//编辑删除
        {
            map.put("id",mDeleteList);
        }
        mNetworkService.getSysEquipmentAuth("del", map, SHResponse.class, new SHNetworkService.NetworkServiceListener<SHResponse>()
        {
            @Override
            public void success(Response<SHResponse> response, SHResponse shResponse)
            {
                if(shResponse.getResult().equals("0000"))
                {
                    WZPSnackbarUtils.showSnackbar(mMobleList,"移除成功");
                    __updateData(map);

                }else
                {
                    String msg = shResponse.getMsg();
                    if(msg!=null&&!msg.equals(""))
                    WZPSnackbarUtils.showSnackbar(mMobleList,msg);
                }

            }

            @Override
            public void falied(Response<SHResponse> response, SHOperationCode shOperationCode)
            {
                String msg = shOperationCode.getReason();
                if(msg!=null&&!msg.equals(""))
                WZPSnackbarUtils.showSnackbar(mMobleList,msg);
            }
        });

    }

    private void __updateData(HashMap<String, Object> map)
    {
        boolean isCurrentEqument = false;
        String mspMac = mSp.getMAC(SHMobleActivity.this);
        String rm;
        // This device is identified by the stored MAC, or, when that is empty, by the device MAC
        // with colons removed, e.g. "a1:b2" becomes "a1b2".
        if(mspMac==null||mspMac.equals(""))
        {
            rm = SHMacUtil.getMobileMAC(SHMobleActivity.this).replace(":","");
        }else
        {
            rm = mspMac;
        }

        List<String> hasDeleteList = (List<String>) map.get("id");
        for(int i=0;i<mDataList.size();i++)
        {
            String id = mDataList.get(i).getId();
            for(int ii=0;ii<hasDeleteList.size();ii++)
            {
                // uuid stays empty unless this id matched, so only a removed row can set
                // isCurrentEqument.
                String uuid = "";
                if(id.equals(hasDeleteList.get(ii)))
                {
                    uuid = mDataList.get(i).getEquipmentUuid();
                    // After a removal the next row shifts into index i, and the decrement makes
                    // the outer loop check that index again.
                    mDataList.remove(i);
                    i--;
                }
                if(uuid.equals(rm))
                {
                    isCurrentEqument = true;
                }
            }
        }
        shMobleAdapter.notifyDataSetChanged();
        // After a swipe delete the removed id is also dropped from the edit selection, so a later
        // edit delete does not send it again; an edit delete clears the whole selection.
        if(mIsSwipemenuDelete)
        {
            String hasDelete = mSwipDeleteList.get(0);
            for(int i=0;i<mDeleteList.size();i++)
            {
                if(hasDelete.equals(mDeleteList.get(i)))
                {
                    mDeleteList.remove(i);
                }
            }
        }
        else
        {
            mDeleteList.clear();
        }
        mIsSwipemenuDelete = false;

        // With no rows left, the labels return to "编辑".
        if(mDataList.size()==0)
        {
            updateAllTextView("编辑");
        }
        if(isCurrentEqument)
        {
            __showDialog("当前设备登录授权已删除，请重新登录");

        }
    }

    private void __showDialog(String msg)
    {
        // Created fresh each time and not cancelable, so the only way out is the OK button, which
        // finishes every registered activity, removes the stored user and password, and opens
        // SHLoginActivity.
        final SHCenterDialog mTokenDialog = new SHCenterDialog(R.layout.dialog_notice_select, SHMobleActivity.this);
        mTokenDialog.setCancelable(false);
        mTokenDialog.setCanceledOnTouchOutside(false);
        TextView title = (TextView) mTokenDialog.findViewById(R.id.tip);
        title.setText("提示");
        TextView tipMsg = (TextView) mTokenDialog.findViewById(R.id.my_delete_case_content);
        tipMsg.setText(msg);
        View btnOk = mTokenDialog.findViewById(R.id.my_ok);
        btnOk.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mTokenDialog.dismiss();
                mActivityManager.finishAllActivity();
                mSp.removeUser(SHMobleActivity.this);
                mSp.removePwd(SHMobleActivity.this);
                enterActivity(null,SHLoginActivity.class);
            }
        });
        mTokenDialog.show();
    }

    @Override
    protected void onDestroy()
    {
        // Unregisters before teardown so finishAllActivity no longer reaches this instance.
        mActivityManager.removeOneActivity(this);
        super.onDestroy();
    }
}
