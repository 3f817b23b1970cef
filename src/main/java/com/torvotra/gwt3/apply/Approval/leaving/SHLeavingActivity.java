/*
 * Drives a leave-request form that either creates a new request or edits an existing one, then
 * posts it to the server. initData loads the leave-type dictionary from the local DaoSession. It
 * also pre-fills the form when the intent carries a "leaving" parcel, and then adds the picture
 * and approval fragments. The click handler routes the three bound rows to the type picker, the
 * relay-person picker and submission. __toSubmit validates every field in a fixed order and builds
 * the parameter map. It posts to either the save or the edit endpoint, and on success opens the
 * detail screen. The relay selection is also kept in shared storage under the "JIELI" key, which
 * is cleared on entry and after a successful submit.
 */
package com.torvotra.gwt3.apply.Approval.leaving;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.AIPersonnel.util.SHRSUtil;
import com.torvotra.gwt3.apply.Approval.MyApproval.SHIeaveDetailActivity;
import com.torvotra.gwt3.apply.Approval.goOut.SHApprovalFragment;
import com.torvotra.gwt3.apply.Approval.goOut.SHPicFragment;
import com.torvotra.gwt3.apply.Approval.goOut.SHTimeLayout;
import com.torvotra.gwt3.apply.Approval.goOut.activity.SHSelectCopyerActivity;
import com.torvotra.gwt3.apply.Approval.leaving.util.SHLeavingTypeUtil;
import com.torvotra.gwt3.common.base.SHBaseFragmentActivity;
import com.torvotra.gwt3.common.util.SHAPPConstants;
import com.torvotra.gwt3.gwtSqliteDB.DaoSession;
import com.torvotra.gwt3.main.SHGWTApplication;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.ApprovalData;
import com.torvotra.gwt3.networkService.module.ApprovalData2;
import com.torvotra.gwt3.networkService.module.ApprovalResponse;
import com.torvotra.gwt3.networkService.module.AttachmentList;
import com.torvotra.gwt3.networkService.module.Attachs;
import com.torvotra.gwt3.networkService.module.DictList;
import com.torvotra.gwt3.networkService.module.HouseholdType;
import com.torvotra.gwt3.networkService.module.HrApprovalProcessUsers;
import com.torvotra.gwt3.networkService.module.HrBizLeave;
import com.torvotra.gwt3.networkService.module.HrBizLeaveRelays;
import com.torvotra.gwt3.networkService.module.HrEmp;
import com.torvotra.gwt3.networkService.module.HrEmpData;
import com.torvotra.gwt3.networkService.module.HrLeaveProcessConfBean;
import com.torvotra.gwt3.networkService.util.SHNetworkUtils;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.resultCallback.WZPResultBack;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHBottomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.OnClick;

public class SHLeavingActivity extends SHBaseFragmentActivity{

    /**
     * These five views are assigned by SHLeavingActivity_ViewBinding, so they are null before
     * binding and again after unbind.
     */
    TextView mLeavingType;
    EditText mOverTimeReason;
    TextView mTvShowName;
    EditText mRemark;
    SHTimeLayout mTimeLayout;
    
    /**
     * Created lazily on the first tap of the type row, then reused for later taps.
     */
    private SHLeavingTypeUtil mDictUtils;
    private List<HouseholdType> mLeavingTypeDicts;
    /**
     * Holds the display names in the same order as mLeavingTypeDicts, so one index addresses both
     * lists.
     */
    private List<String> mLeavingTypes=new ArrayList<>();
    /**
     * A value of -1 means no type has been chosen yet, and __toSubmit rejects the form in that
     * state.
     */
    private int mCurrentSelectIndex=-1;
    private String mPreSelectedType;

    /**
     * Stays null until relays are picked or loaded from mOriginData, and __toSubmit refuses to
     * send while it is null.
     */
    private List<HrEmpData> mJiLi = null;
    private WZPResultBack mResultBack;
    private SHPicFragment mPicf;
    private HrLeaveProcessConfBean mOriginData;
    /**
     * Set to false when the intent has extras. mApprovalId is set only if the loaded parcel has an
     * HrBizLeave, and that choice decides between the edit and save URLs.
     */
    private boolean mIsCreate=true;
    private String mApprovalId=null;
    private SHApprovalFragment mApprovalFragment;
    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"请假"});
        setContentView(R.layout.activity_leaving);
    }
    @Override
    protected void initData() {
        mTimeLayout.setGoneLastLine();
        // Clears any relay selection left in storage by an earlier form, so a new request starts
        // with no relays.
        mSp.removeRSSelectedPerson(this,"JIELI");
        mResultBack=new WZPResultBack(this);

        DaoSession conn= ((SHGWTApplication) getApplication()).getDaoSession();
        // Reads the dictionary row stored under key 0L. Its LEAVE_TYPE list feeds both the picker
        // names and the type keys that are sent.
        DictList dl=conn.load(DictList.class,0L);
        mLeavingTypeDicts = dl.getLEAVE_TYPE();
        if(mLeavingTypeDicts!=null&&mLeavingTypeDicts.size()>0){
            for(HouseholdType ht:mLeavingTypeDicts){
                mLeavingTypes.add(ht.getItemName());
            }
        }
        mTimeLayout.setData(SHAPPConstants.mLeavingTypeIndex[0],this);
        mTimeLayout.hasLeavingType(SHAPPConstants.mLeavingTypeIndex[0]);
        // A non-null extras bundle switches the form to edit mode, and the "leaving" parcel
        // supplies the values.
        Bundle b=getIntent().getExtras();
        if(b!=null){
            mOriginData=b.getParcelable("leaving");
            mIsCreate=false;
            __setOriginData();
        }
        // Runs after __setOriginData but before mApprovalFragment and mPicf are used below. Both
        // are null until this call.
        __initFragments();
        if(!mIsCreate){
            mApprovalFragment.setApprovalUser(mOriginData.getHrApprovalCcusers());
            HrBizLeave bg=mOriginData.getHrBizLeave();
            if(bg!=null){
                mPicf.setPrePic(bg.getAttachs());
            }
        }
    }

    /**
     * Adds the picture fragment (constructed with 9) and the approval fragment to their containers
     * in one transaction.
     */
    private void __initFragments() {
        FragmentTransaction ft=getSupportFragmentManager().beginTransaction();
        mApprovalFragment = SHApprovalFragment.newInstance("请假");
        mPicf= SHPicFragment.newInstance(9);
        ft.add(R.id.pic_fragment,mPicf);
        ft.add(R.id.approval_fragment,mApprovalFragment);
        ft.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // picture selector result
                case 188:
                    List<LocalMedia> selectAll = PictureSelector.obtainMultipleResult(data);
                    // Passes the chosen local media to the picture fragment, which keeps the image
                    // list that __toSubmit later reads.
                    mPicf.selectImages(selectAll);
                    break;

            }
        }
    }

    @Override
    public void onClick(View v) {
    }
    /**
     * Handles the three rows that SHLeavingActivity_ViewBinding wires to this method, branching on
     * the clicked view's id.
     */
    @OnClick({R.id.rl_leaving_type, R.id.rl_select_reciver, R.id.leaving_submit})
    public void onProcessViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_leaving_type:
                __showDicts();
                break;
            case R.id.rl_select_reciver:
                __togetgetBizLeaveRelays();
                break;
            case R.id.leaving_submit:

                __toSubmit();
                break;
        }
    }

    /**
     * Opens the bottom-sheet type picker, passing the previous choice back so the picker can start
     * from it.
     */
    private void __showDicts() {
        if(mDictUtils==null){
            SHBottomDialog dialog = new SHBottomDialog(R.layout.dialog_bussiness_dict,this,R.style.BottomDialogSyle);
            mDictUtils = new SHLeavingTypeUtil(dialog, "请假类型", new SHLeavingTypeUtil.LoopviewSelectedListener() {
                @Override
                public void selected(String item, int index) {
                    // The index matches mLeavingTypeDicts, and __toSubmit uses it to look up the
                    // item key to send.
                    mCurrentSelectIndex=index;
                    mLeavingType.setTextColor(ContextCompat.getColor(SHLeavingActivity.this, R.color.color_4c4c4c));
                    mLeavingType.setText(item);
                    // The hint first resets to days and then switches to hours for the two named
                    // types. These are the same two names that make __toSubmit send unit "0".
                    mTimeLayout.setDurationHint("时长(天)");
                    if (item.equals("病假") || item.equals("调休")) {
                        mTimeLayout.setDurationHint("时长(小时)");
                    }
                    mPreSelectedType=item;
                }
            });
        }
        mDictUtils.setData(mLeavingTypes,mPreSelectedType);
    }
    /**
     * 接力人
     */
    private void __togetgetBizLeaveRelays() {
        Intent intent = new Intent(this, SHSelectCopyerActivity.class);
        Bundle b = new Bundle();
        b.putString("type", "JIELI");
        intent.putExtras(b);
        mResultBack.startForResult(intent, new WZPResultBack.Callback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (resultCode == RESULT_OK) {
                    mJiLi = SHRSUtil.getBizLeaveRelays();
                    __setBizLeaveRelays();
                }
            }
        });
    }
    /**
     * Shows the first relay's name plus the total count. For three relays the label becomes the
     * first name followed by "等3人". An empty or null list resets the label to the placeholder in
     * grey.
     */
    private void __setBizLeaveRelays() {
        if (mJiLi != null && mJiLi.size() > 0) {
            int size = mJiLi.size();
            String name;
            HrEmpData d = mJiLi.get(0);
            name = d.getHrEmp().getName();
            if (size > 1) {
                name = name + "等" + size + "人";
            }
            mTvShowName.setText(name);
            mTvShowName.setTextColor(ContextCompat.getColor(this, R.color.color_4c4c4c));
        } else {
            mTvShowName.setText("请选择");
            mTvShowName.setTextColor(ContextCompat.getColor(this, R.color.color_999));
        }
    }
    /**
     * Checks the fields in a fixed order: type, start, end, duration, reason, relay, remark. The
     * first failure shows a snackbar and returns without sending anything.
     */
    public void __toSubmit() {
        if (mCurrentSelectIndex==-1) {
            WZPSnackbarUtils.showSnackbar(mTimeLayout, "请选择请假类型");
            return;
        }
        String st = mTimeLayout.getStartTime();
        // The time layout reports the placeholder text while no time has been picked, so comparing
        // against it detects a missing value.
        if (st.equals("请选择")) {
            WZPSnackbarUtils.showSnackbar(mTimeLayout, "请选择开始时间");
            return;
        }
        String et = mTimeLayout.getEndTime();
        if (et.equals("请选择")) {
            WZPSnackbarUtils.showSnackbar(mTimeLayout, "请选择结束时间");
            return;
        }
        String duration = mTimeLayout.getDuration();
        if (TextUtils.isEmpty(duration)) {
            WZPSnackbarUtils.showSnackbar(mTimeLayout, "请输入时长");
            return;
        }
        // Integer.parseInt throws NumberFormatException for text that is not an integer. A value
        // of "0" is rejected here with its own message.
        if(!TextUtils.isEmpty(duration)&&Integer.parseInt(duration)==0){
            WZPSnackbarUtils.showSnackbar(mTimeLayout, "时长必须大于零");
            return;
        }
        String reason = mOverTimeReason.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            WZPSnackbarUtils.showSnackbar(mTimeLayout, "请输入请假事由");
            return;
        }
        if (mJiLi == null) {
            WZPSnackbarUtils.showSnackbar(mTimeLayout, "请选择接力");
            return;
        }
        String remark = mRemark.getText().toString().trim();
        if (TextUtils.isEmpty(remark)) {
            WZPSnackbarUtils.showSnackbar(mTimeLayout, "请输入备注");
            return;
        }
        // Turns the approval fragment's copy list into Ccusers entries that carry only the user id
        // and order number.
        List<HrApprovalProcessUsers> copyers = mApprovalFragment.getCopyer();
        List<Ccusers> list = new ArrayList<>();
        if (copyers != null) {
            for (HrApprovalProcessUsers c : copyers) {
                Ccusers csc = new Ccusers();
                csc.setEmpId(c.getUserXid());
                csc.setSn(c.getSn());
                list.add(csc);
            }
        }

        List<BizLeaveRelays> list2 = new ArrayList<>();
        // The sequence numbers follow the selection order starting at 0, so three relays are sent
        // with sn 0, 1 and 2.
        int ci = 0;
        for (HrEmpData c : mJiLi) {
            BizLeaveRelays csc = new BizLeaveRelays();
            csc.setUserXid("" + c.getHrEmp().getId());
            csc.setSn(ci++);
            list2.add(csc);
        }
        String url;
        HashMap<String, Object> params = new HashMap<>();

        // The "attachs" key is added only when at least one image exists, and it sends only each
        // image's id.
        List<AttachmentList> images = mPicf.getImages();
        if(images!=null&&images.size()>0){
            List<Attachs> imagesAttach=new ArrayList<>();
            for(AttachmentList m:images){
                String id = m.getId();
                Attachs a=new Attachs();
                a.setAttachId(id);
                imagesAttach.add(a);
            }
            params.put("attachs", imagesAttach);
        }

        params.put("type", mLeavingTypeDicts.get(mCurrentSelectIndex).getItemKey());
        // The layout uses '/' as its separator and the server format uses '-'. __setOriginData
        // applies the reverse swap when loading.
        params.put("startTime", st.replace("/", "-"));
        params.put("endTime", et.replace("/", "-"));
        params.put("reason", reason.trim());
        params.put("remark", remark.trim());
        params.put("times", duration);
        // Sends "0" for the two hour-based types and "1" for all others. __setOriginData maps "0"
        // back to the hours hint.
        params.put("unit", mPreSelectedType.equals("调休")||mPreSelectedType.equals("病假")? "0" : "1");
        params.put("ccusers", list);
        params.put("hrBizLeaveRelays", list2);
        // A known approval id means an edit, so it is sent along with the edit URL; otherwise a
        // new request is saved.
        if (mApprovalId != null) {
            params.put("approvalId", mApprovalId);
            url = "hrbizleave/edit";
        }else{
            url = "hrbizleave/save";
        }
        mNetworkService.hrSave(url, params, ApprovalResponse.class, true, new SHNetworkService.NetworkServiceListener<ApprovalResponse>() {
            @Override
            public void success(Response<ApprovalResponse> response, ApprovalResponse shResponse) {
                String status=shResponse.getResult();
                String msg= shResponse.getMsg();
                // Only a result of "0000" is handled as success. Any other result shows the server
                // message, if there is one, and keeps the form open.
                if(status.equals("0000")){
                    // Clears the stored relays so the next form starts empty.
                    mSp.removeRSSelectedPerson(SHLeavingActivity.this,"JIELI");

                    ApprovalData d=shResponse.getData();
                    Bundle b=new Bundle();
                    b.putString("msgType","我发起的");
                    // The detail screen opens only when the response includes the nested approval
                    // and detail ids.
                    if(d!=null){
                        ApprovalData2 d2 = d.getHashMap();
                        if(d2!=null){
                            String approvalId = d2.getApprovalId();
                            String detailId = d2.getDetailId();
                            b.putString("applyId",approvalId);
                            b.putString("detailId",detailId);
                            SHLeavingActivity.this.enterActivity(b,SHIeaveDetailActivity.class);
                        }
                    }
                    // In edit mode it calls mToFinishAll.finishActivity(3) instead of just
                    // finish().
                    if(mApprovalId!=null){
                        mToFinishAll.finishActivity(3);
                    }else{
                        finish();
                    }
                }else{
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mTimeLayout, msg);
                    }
                }
            }

            @Override
            public void falied(Response<ApprovalResponse> response, SHOperationCode shOperationCode) {
                // On a network or service failure the screen stays open and the operation code's
                // reason is shown if it is non-empty.
                String msg = shOperationCode.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mTimeLayout, msg);
                }
            }
        });
    }
    /**
     * Copies an existing request into the form. It does nothing when the parcel has no HrBizLeave,
     * in which case mApprovalId stays null.
     */
    private void __setOriginData() {
        HrBizLeave hbg = mOriginData.getHrBizLeave();
        if(hbg!=null){
            mApprovalId=mOriginData.getId();
            String reason = hbg.getReason();
            String st = hbg.getStartTime();
            // Drops the last three characters and swaps '-' for '/' to match the format the time
            // layout shows.
            String startTimes = st.substring(0, st.length() - 3).replace("-", "/");
            String et = hbg.getEndTime();
            String endTimes = et.substring(0, et.length() - 3).replace("-", "/");
            String unit = hbg.getUnit();
            String times = hbg.getTimes();
            String remark = hbg.getRemark();
            mOverTimeReason.setText(reason);
            // Places the cursor at the end of the pre-filled text.
            mOverTimeReason.setSelection(reason.length());
            mRemark.setText(remark);
            mRemark.setSelection(remark.length());
            mTimeLayout.setBeginTime(startTimes);
            mTimeLayout.setEndTime(endTimes);
            mTimeLayout.setDuration(times);
            mTimeLayout.setDurationHint(unit.equals("0") ? "时长(小时)" : "时长(天)");

            String type = hbg.getType();
            // Finds the dictionary entry whose key equals the stored type and restores both the
            // name and the index. If nothing matches, the index stays -1 and submit will ask for a
            // type.
            for(int i=0;i<mLeavingTypeDicts.size();i++){
                HouseholdType ht = mLeavingTypeDicts.get(i);
                mLeavingType.setTextColor(ContextCompat.getColor(this,R.color.color_4c4c4c));
                String itemKey = ht.getItemKey();
                if(itemKey.equals(type)){
                    mPreSelectedType=ht.getItemName();
                    mCurrentSelectIndex=i;
                    mLeavingType.setText(mPreSelectedType);
                    break;
                }
            }
            List<HrBizLeaveRelays> relays = hbg.getHrBizLeaveRelays();
            if (relays != null && relays.size() > 0) {
                // The map is keyed by userXid and stored as JSON under the same "JIELI" key that
                // initData clears and the relay picker is opened with.
                HashMap<String,HrEmpData> maps = new HashMap<>();
                mJiLi=new ArrayList<>();
                for (HrBizLeaveRelays relay : relays) {
                    HrEmpData od = new HrEmpData();
                    HrEmp he = new HrEmp();
                    he.setName(relay.getUserName());
                    String userXid = relay.getUserXid();
                    // Each userXid must be numeric text, because Long.parseLong throws
                    // NumberFormatException otherwise.
                    he.setId(Long.parseLong(userXid));
                    od.setHrEmp(he);
                    maps.put(userXid, od);
                    mJiLi.add(od);
                }
                __setBizLeaveRelays();
                String selectJson = SHNetworkUtils.toJson(maps);
                mSp.setRSSelectedPerson(selectJson, SHLeavingActivity.this, "JIELI");
            }
        }
    }

    /**
     * A copy-recipient entry placed in the "ccusers" list of the submit parameters. Its getter
     * returns "" in place of a null id.
     */
    class Ccusers {
        String empId;
        int sn;
        public String getEmpId() {
            return empId==null?"":empId;
        }
        public void setEmpId(String empId) {
            this.empId = empId;
        }
        public int getSn() {
            return sn;
        }
        public void setSn(int sn) {
            this.sn = sn;
        }

    }
    /**
     * A relay entry placed in the "hrBizLeaveRelays" parameter. The userXid is the employee id as
     * text and sn is its selection order.
     */
    class BizLeaveRelays {
        int sn;
        String userXid;
        public String getUserXid() {
            return userXid==null?"":userXid;
        }
        public void setUserXid(String userXid) {
            this.userXid = userXid;
        }
        public int getSn() {
            return sn;
        }
        public void setSn(int sn) {
            this.sn = sn;
        }

    }

}
