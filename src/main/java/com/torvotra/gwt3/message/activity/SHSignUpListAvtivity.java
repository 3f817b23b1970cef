/*
 * Shows the sign-up list for a notice, split into the current user's entries and everyone else's,
 * each group under a title row, and lets the user remove entries through a right-side swipe menu.
 * initData() builds the combined list from the intent's parcelable array and attaches the swipe
 * menu only when the notice is not out of date. A swipe tap opens a confirm dialog whose confirm
 * button carries the row position as its tag. onClick() reads that tag back and calls
 * __toDelete(). On a 0000 result, __toDelete() updates the list and header count, drops the person
 * from the saved selection in mSp, and posts a SIGN_UP_SUCCESS event.
 */
package com.torvotra.gwt3.message.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.common.swipeMenu.WZPSwipMenuRecyclerView;
import com.torvotra.gwt3.message.adapters.SHSignUpAdapter;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.LoginData;
import com.torvotra.gwt3.networkService.module.SHResponse;
import com.torvotra.gwt3.networkService.module.SelectPersonDatas;
import com.torvotra.gwt3.networkService.module.SignUpInfoBean;
import com.torvotra.gwt3.networkService.util.SHNetworkUtils;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.torvotra.gwt3.common.util.SHAPPConstants;
import com.calrodex.library.eventBusUtil.WZPEvent;
import com.calrodex.library.eventBusUtil.WZPEventBusUil;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHCenterDialog;
import com.dalderio.sweepmenulibrary.lister.SwipeMenuItemClickListener;
import com.dalderio.sweepmenulibrary.swep.SwipeMenu;
import com.dalderio.sweepmenulibrary.swep.SwipeMenuBridge;
import com.dalderio.sweepmenulibrary.swep.SwipeMenuCreator;
import com.dalderio.sweepmenulibrary.swep.SwipeMenuItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 通告报名列表
 */
public class SHSignUpListAvtivity extends SHBaseActivity {

    /**
     * Assigned by the view binding, not here; initData() uses it, so the binding must have run by
     * then.
     */
    WZPSwipMenuRecyclerView mSignList;

    /**
     * Backing list shared with the adapter, so in-place edits followed by notifyDataSetChanged()
     * are what refresh the screen. The order is: own title, own entries, others title, others
     * entries; a group and its title are absent when that group is empty.
     */
    private ArrayList<SignUpInfoBean> currentUserSignList=new ArrayList<>();

    private SHCenterDialog mDeleteDialog;
    private SHSignUpAdapter shSignUpAdapter;

    private boolean mIsOutDate;
    private TextView mDeleteEntify;

    /**
     * The current user's own entries, kept apart from the adapter list so their count can be
     * recomputed for the header after a delete.
     */
    private List<SignUpInfoBean> mp;

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"已报名人员", ""});
        setContentView(R.layout.activity_signup);
    }

    @Override
    protected void initData() {
        Bundle bundle=getIntent().getExtras();
        // Callers must pass extras holding a beanRspone list; a missing bundle or list throws here
        // or in the loop below.
        ArrayList<SignUpInfoBean> signUpInfoBeanList=bundle.getParcelableArrayList("beanRspone");
        mIsOutDate=bundle.getBoolean("isOutDate");
        LoginData ld=mSp.getUserInfo(this);
        String mUserId=ld.getLoginInfo().getSysUser().getSysOrgUserX().getId();
        currentUserSignList.clear();
        List<SignUpInfoBean> op=new ArrayList<>();
        mp=new ArrayList<>();
        // Entries whose creator id equals the logged-in user's org user id are flagged mine and
        // grouped first; the flag is set on the beans themselves.
        for (SignUpInfoBean signUpInfoBean : signUpInfoBeanList) {
            String createrUserId=signUpInfoBean.getCreateUser();
            if (mUserId.equals(createrUserId)){
                signUpInfoBean.setMine(true);
                mp.add(signUpInfoBean);
            }else {
                op.add(signUpInfoBean);
            }
        }
        int mpSize=mp.size();
        if (mpSize>0){
            // Title rows are plain beans with setTitle(true) and only a name. For example, 2 own
            // and 3 other entries give 本人已报名(2), the 2 entries, 他人已报名(3), then the 3 entries: 7
            // rows in all.
            SignUpInfoBean sb=new SignUpInfoBean();
            sb.setName("本人已报名("+mpSize+")");
            sb.setTitle(true);
            currentUserSignList.add(sb);
            currentUserSignList.addAll(mp);
        }
        int opSize=op.size();
        if (opSize>0){
            SignUpInfoBean sb=new SignUpInfoBean();
            sb.setName("他人已报名("+opSize+")");
            sb.setTitle(true);
            currentUserSignList.add(sb);
            currentUserSignList.addAll(op);
        }
        mSignList.setLayoutManager(new LinearLayoutManager(this));
        shSignUpAdapter=new SHSignUpAdapter(this,currentUserSignList);
        mSignList.setAdapter(shSignUpAdapter);
        // Out-of-date notices get no swipe menu, so there is no delete path for them.
        if (!mIsOutDate){
            shSignUpAdapter.setSwipeMenuCreator(swipeMenuCreator);
            shSignUpAdapter.setSwipeMenuItemClickListener(mMenuItemClickListener);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.cancle_tip:
                mDeleteDialog.dismiss();
                break;
            case R.id.finish_tip:
               // The tag was set to the row position in __showDeleteDialog, so the row is read
               // back at confirm time, and the int cast depends on that tag being present.
               int pos= (int) view.getTag();
               SignUpInfoBean willDeleteSign=currentUserSignList.get(pos);
                __toDelete(willDeleteSign);
                mDeleteDialog.dismiss();
                break;
        }
    }

    /**
     * 删除侧滑菜单
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            // Only rows of the item_signup_v2 view type get the delete item; other view types get
            // an empty menu.
            if (viewType== R.layout.item_signup_v2){
                // 添加右侧的
                SwipeMenuItem deleteItem =
                        new SwipeMenuItem(SHSignUpListAvtivity.this)
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setBackgroundColor(ContextCompat.getColor(
                                SHSignUpListAvtivity.this,R.color.color_f25d46))
                        .setWidth(120)
                        .setHeight(height);
                swipeRightMenu.addMenuItem(deleteItem);
            }

        }
    };

    /**
     * 删除侧滑菜单点击
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
            menuBridge.closeMenu();

            // 左侧还是右侧菜单：
            int direction = menuBridge.getDirection();
            // RecyclerView的Item的position。
            int adapterPosition = menuBridge.getAdapterPosition() - mSignList.getHeadView();//减去header个数后才正确;
            // -1 为右侧菜单
            if (direction == -1) {
                //确定删除对话框
                __showDeleteDialog(adapterPosition);
            }
        }
    };

    /**
     * The dialog and its listeners are created once and reused; each call only rewrites the
     * position tag, so the confirm button acts on the most recent swipe.
     */
    private void __showDeleteDialog(int position){
        if (mDeleteDialog==null){
            mDeleteDialog=new SHCenterDialog(R.layout.dialog_tip,this);
            TextView cancle=mDeleteDialog.findViewById(R.id.cancle_tip);
            mDeleteEntify=mDeleteDialog.findViewById(R.id.finish_tip);
            TextView mTitle=mDeleteDialog.findViewById(R.id.edit_add_group_name);
            mTitle.setText("确定删除报名人员？");
            cancle.setOnClickListener(this);
            mDeleteEntify.setOnClickListener(this);
            mDeleteEntify.setText("删除");
        }
        mDeleteEntify.setTag(position);
        mDeleteDialog.show();
    }

    /**
     * 删除报名人员
     */
    private void __toDelete(SignUpInfoBean willDeleteSign){
        HashMap<String,Object> map=new HashMap<>();
        map.put("id",willDeleteSign.getId());
        mNetworkService.SignUpNotice("del", map, SHResponse.class, true, new SHNetworkService.NetworkServiceListener<SHResponse>() {
            @Override
            public void success(Response<SHResponse> t, SHResponse rspone) {

                // Only the literal result code 0000 counts as success; any other code shows the
                // server message if it is non-empty and leaves the list unchanged.
                if (rspone.getResult().equals("0000")){
                    currentUserSignList.remove(willDeleteSign);
                    mp.remove(willDeleteSign);
                    // The own-entries title sits at index 0 whenever mp is non-empty. When the
                    // last own entry goes, that title row is removed; otherwise its count is
                    // rewritten, e.g. 3 own entries minus one gives 本人已报名(2).
                    if (mp.size()==0){
                        currentUserSignList.remove(0);
                    }else {
                        SignUpInfoBean su=currentUserSignList.get(0);
                        int si=mp.size();
                        su.setName("本人已报名("+si+")");
                       currentUserSignList.set(0,su);
                    }
                    shSignUpAdapter.notifyDataSetChanged();
                    // Keeps the locally stored selection in step with the server-side delete.
                    __removeSp(willDeleteSign);
                    signUpSuccess(SHAPPConstants.SIGN_UP_SUCCESS);
                }else {
                    String msg=rspone.getMsg();
                    if (msg!=null&&!msg.equals("")){
                        WZPSnackbarUtils.showSnackbar(mSignList,msg);
                    }
                }
            }

            @Override
            public void falied(Response<SHResponse> t, SHOperationCode operationCode) {
                String msg=operationCode.getReason();
                if (msg!=null&&!msg.equals("")){
                    WZPSnackbarUtils.showSnackbar(mSignList,msg);
                }
            }
        });

    }
    //移除sp中的删除联系人
    private void __removeSp(SignUpInfoBean id){
        HashMap<String, SelectPersonDatas> signPerson=mSp.getSelectedSignPerson(this);
        // The key is the user id turned into a string with +"", so it matches only if the stored
        // map uses that same string form.
        signPerson.remove(id.getUserId()+"");
        String selectJson=SHNetworkUtils.toJson(signPerson);
        mSp.setSelectedSignPerson(selectJson,this);
    }

    /**
     * 报名成功事件
     */
    private void signUpSuccess(int type){
        // Subscribers on WZPEventBusUil receive only the type code, which is SIGN_UP_SUCCESS after
        // each delete.
        WZPEvent event=new WZPEvent(type);
        WZPEventBusUil.sendEvent(event);
    }

}
