/*
 * Hosts a business-trip request form that starts empty, or is prefilled from a TripProcessConfBean
 * for editing when the launching intent carries extras. Prefill data goes into the text views,
 * into TripListData rows handed to SHTripListFragment as arguments, and into the companion list
 * mJiLi, which is also stored as JSON in mSp under the "JIELI" key. A TRIP_DURATION event makes
 * the activity re-sum the row durations into the total days field. On submit, the form, the copy
 * recipients from SHApprovalFragment and the companions are mapped into small request classes and
 * posted to a save or edit endpoint.
 */
package com.torvotra.gwt3.apply.Approval.trip;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.AIPersonnel.util.SHRSUtil;
import com.torvotra.gwt3.apply.Approval.MyApproval.SHShangGoOutDetailActivity;
import com.torvotra.gwt3.apply.Approval.goOut.SHApprovalFragment;
import com.torvotra.gwt3.apply.Approval.goOut.activity.SHSelectCopyerActivity;
import com.torvotra.gwt3.common.base.SHBaseFragmentActivity;
import com.torvotra.gwt3.gwtSqliteDB.DaoSession;
import com.torvotra.gwt3.main.SHGWTApplication;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.ApprovalData;
import com.torvotra.gwt3.networkService.module.ApprovalData2;
import com.torvotra.gwt3.networkService.module.ApprovalResponse;
import com.torvotra.gwt3.networkService.module.DictList;
import com.torvotra.gwt3.networkService.module.HouseholdType;
import com.torvotra.gwt3.networkService.module.HrApprovalProcessUsers;
import com.torvotra.gwt3.networkService.module.HrBizTravel;
import com.torvotra.gwt3.networkService.module.HrBizTravelTogethers;
import com.torvotra.gwt3.networkService.module.HrBizTravelTrips;
import com.torvotra.gwt3.networkService.module.HrEmp;
import com.torvotra.gwt3.networkService.module.HrEmpData;
import com.torvotra.gwt3.networkService.module.TripListData;
import com.torvotra.gwt3.networkService.module.TripProcessConfBean;
import com.torvotra.gwt3.networkService.util.SHNetworkUtils;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.torvotra.gwt3.common.util.SHAPPConstants;
import com.calrodex.library.eventBusUtil.WZPEvent;
import com.calrodex.library.resultCallback.WZPResultBack;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class SHTripActivity extends SHBaseFragmentActivity {

    @BindView(R.id.edit_meeting_content)
    TextView mOverTimeReason;

    @BindView(R.id.tv_show_trip_days)
    TextView mTripDays;

    @BindView(R.id.et_trip_remark)
    TextView mTripRemark;

    @BindView(R.id.et_trip_partner)
    TextView mTripPartner;

    /**
     * Vehicle dictionary entries loaded in initData; __getVehicleId matches user-facing names
     * against their item names.
     */
    private List<HouseholdType> mVehicles;

    /**
     * Companions chosen for the trip, filled either from edit data or from the selector's result;
     * null or empty means none.
     */
    private List<HrEmpData> mJiLi = null;

    /**
     * Stays true unless the intent has an extras bundle; it picks the fragment mode and whether
     * the approval fragment gets preset recipients.
     */
    private boolean mIsCreate = true;

    /**
     * Non-null only in edit mode, where it switches the submit URL to the edit endpoint and is
     * sent as "approvalId".
     */
    private String mApprovalId = null;

    /**
     * Trip rows rebuilt from edit data, passed to the trip list fragment before it is added.
     */
    private ArrayList<TripListData> mPreTripDatas = new ArrayList<>();

    private TripProcessConfBean mOriginData;

    private SHApprovalFragment mApprovalFragment;

    private SHTripListFragment mTripFragment;

    private WZPResultBack mResultBack;

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"商旅出差",});
        setContentView(R.layout.activity_trip);
    }

    @Override
    protected void initData() {
        // Clears any companion selection left under "JIELI" before edit data may store a fresh
        // one.
        mSp.removeRSSelectedPerson(SHTripActivity.this,"JIELI");
        DaoSession mDaoSession = ((SHGWTApplication) getApplication()).getDaoSession();
        // Reads the dictionary record with id 0 from the local database; its vehicle list feeds
        // the transport id lookup.
        DictList mDictData = mDaoSession.load(DictList.class, 0L);
        mVehicles = mDictData.getVehicle();
        mResultBack = new WZPResultBack(this);
        Bundle bundle = getIntent().getExtras();
        // Any extras bundle counts as edit mode and is expected to carry a "trip" parcelable.
        if (bundle != null) {
            mOriginData = bundle.getParcelable("trip");
            mIsCreate = false;
            // Must run before __initFragments, because it fills mPreTripDatas, which is attached
            // as the trip fragment's arguments.
            __setOriginData();
        }
        __initFragments();
        // Runs after __initFragments, since mApprovalFragment only exists once that has created
        // it.
        if (!mIsCreate)
            mApprovalFragment.setApprovalUser(mOriginData.getHrApprovalCcusers());
    }


    /**
     * Copies the server record into the form: reason, remark, day count, trip rows and companions;
     * nothing is filled when the HrBizTravel part is null.
     */
    private void __setOriginData() {
        mApprovalId = mOriginData.getId();
        HrBizTravel hbg = mOriginData.getHrBizTravel();
        if (hbg != null) {
            String reason = hbg.getReason();
            mOverTimeReason.setText(reason);
            String remark = hbg.getRemark();
            mTripRemark.setText(TextUtils.isEmpty(remark) ? "" : remark);
            List<HrBizTravelTrips> trips = hbg.getHrBizTravelTrips();
            if (trips != null && trips.size() > 0) {
                __setTripDatas(trips);
            }
            mTripDays.setText("" + hbg.getDays());
            // Switches the days field from its placeholder colour to the normal text colour, as
            // __showTogetherDatas does for companions.
            mTripDays.setTextColor(ContextCompat.getColor(this, R.color.color_4c4c4c));
            List<HrBizTravelTogethers> togers = hbg.getHrBizTravelTogethers();
            if (togers != null && togers.size() > 0) {
                __setTogethers(togers);
            }
        }
    }

    /**
     * Converts server trip records into the row format the trip list fragment edits, numbering the
     * labels from 1.
     */
    private void __setTripDatas(List<HrBizTravelTrips> trips) {
        int size = trips.size();
        for (int i = 0; i < size; i++) {
            HrBizTravelTrips bean = trips.get(i);
            TripListData tld = new TripListData();
            tld.setTopLeft("行程(" + (i + 1) + ")");
            // The right-side control is only shown when there is more than one row, so a single
            // trip row gets no such control.
            if (size > 1) {
                tld.setShowRight(true);
            } else {
                tld.setShowRight(false);
            }
            int oneWayRoundtrip = bean.getOneWayRoundtrip();
            // The server uses 0 and 1, the form 1-based strings: 0 becomes "1", 1 becomes "2";
            // __tosubmit subtracts one again.
            tld.setWfType("" + (oneWayRoundtrip + 1));
            int vehicle = bean.getVehicle();
            tld.setTranspotionType("" + vehicle);
            String startTimes = bean.getStartTime();
            // Drops the last three characters of the timestamp and turns '-' into '/'; on submit
            // only the '/' to '-' swap is reversed.
            String st = startTimes.substring(0, startTimes.length() - 3).replace("-", "/");
            String endTimes = bean.getEndTime();
            String et = endTimes.substring(0, endTimes.length() - 3).replace("-", "/");
            tld.setBeginTime(st);
            tld.setEndTime(et);
            tld.setBeginCity(bean.getGoCity());
            tld.setEndCity(bean.getToCity());
            tld.setDuration("" + bean.getDays());
            mPreTripDatas.add(tld);
        }
    }

    /**
     * Rebuilds the companion list from the saved record and mirrors it, keyed by user id, into mSp
     * under "JIELI".
     */
    private void __setTogethers(List<HrBizTravelTogethers> togers) {
        mJiLi = new ArrayList<>();
        HashMap<String, HrEmpData> maps = new HashMap<>();
        for (HrBizTravelTogethers toger: togers){
            HrEmpData od = new HrEmpData();
            HrEmp he = new HrEmp();
            he.setName(toger.getUserName());
            String userXid = toger.getUserXid();
            // The user id string is parsed as a long to fill HrEmp's id; __tosubmit turns it back
            // into a string.
            he.setId(Long.parseLong(userXid));
            od.setHrEmp(he);
            maps.put(userXid,od);
            mJiLi.add(od);
        }
        __showTogetherDatas();
        String selectJson = SHNetworkUtils.toJson(maps);
        mSp.setRSSelectedPerson(selectJson, SHTripActivity.this, "JIELI");
    }

    /**
     * Creates both fragments and adds them in one transaction; the trip fragment gets mode "edit"
     * plus prefilled rows, or "create" with no arguments.
     */
    private void __initFragments() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        mTripFragment = SHTripListFragment.newInstance(!mIsCreate ? "edit" : "create");
        if (!mIsCreate) {
            Bundle b = new Bundle();
            b.putParcelableArrayList("preTripList", mPreTripDatas);
            mTripFragment.setArguments(b);
        }
        mApprovalFragment = SHApprovalFragment.newInstance("出差");
        ft.add(R.id.approval_fragment, mApprovalFragment);
        ft.add(R.id.trip_list, mTripFragment);
        ft.commit();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Routes the three bound click targets: add a trip row, submit, or open the companion
     * selector.
     */
    @OnClick({R.id.add_trip, R.id.go_out_submit, R.id.rl_select_reciver})
    public void onProcessViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_trip:
                mTripFragment.addItems();
                break;
            case R.id.go_out_submit:
                __tosubmit();
                break;
            case R.id.rl_select_reciver:
                __togetgetBizLeaveRelays();
                break;
        }
    }

    /**
     * 出差流程提交服务器
     */
    private void __tosubmit() {
        String reason = mOverTimeReason.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            WZPSnackbarUtils.showSnackbar(mOverTimeReason, "请输入出差事由");
            return;
        }
        // Passing true asks the fragment for its rows in the submit case; a null result stops the
        // submit here.
        List<TripListData> data = mTripFragment.getTripListData(true);
        if (data == null)
            return;
        // Total days comes from the field that receiveEvent keeps summed, or from the loaded
        // record in edit mode.
        String tripDatas = mTripDays.getText().toString();
        List<HrApprovalProcessUsers> copyers = mApprovalFragment.getCopyer();
        List<Ccusers> list = new ArrayList<>();
        for (HrApprovalProcessUsers copyer : copyers) {
            Ccusers c = new Ccusers();
            c.setEmpId(copyer.getUserXid());
            c.setSn(copyer.getSn());
            list.add(c);
        }
        //参数
        List<BizLeaveRelays> list2 = new ArrayList<>();
        if (mJiLi != null && mJiLi.size() > 0) {
            // Companions get sequence numbers 0, 1, 2… in list order, unlike copy recipients,
            // which keep their own sn.
            int i = 0;
            for (HrEmpData copyer : mJiLi) {
                BizLeaveRelays c = new BizLeaveRelays();
                c.setUserXid(""+copyer.getHrEmp().getId());
                c.setSn(i++);
                list2.add(c);
            }
        }

        // hrBizTravelTrips
        List<BizTravelTrips> tripListData = new ArrayList<>();
        for (TripListData datum : data) {
            BizTravelTrips bt = new BizTravelTrips();
            String transpotionType = datum.getTranspotionType();
            String vehicle;
            // Type "4" sends the free text from getOther as the name with the dictionary id for
            // "其他"; "1", "2" and any other value map to plane, train and car names.
            if(transpotionType.equals("4")){
                vehicle = datum.getOther();
                bt.setVehicle(__getVehicleId("其他"));
            }else {
                vehicle =  transpotionType.equals("1")?"飞机":(transpotionType.equals("2")?"火车":"汽车");
                bt.setVehicle(__getVehicleId(vehicle));
            }
            bt.setVehicleName(vehicle);
            bt.setGoCity(datum.getBeginCity());
            bt.setToCity(datum.getEndCity());
            String beginTime = datum.getBeginTime();
            bt.setStartTime(beginTime.replace("/", "-"));
            String endTime = datum.getEndTime();
            bt.setEndTime(endTime.replace("/", "-"));
            String wfType = datum.getWfType();
            bt.setOneWayRoundtrip("" + (Integer.parseInt(wfType) - 1));
            bt.setDays(datum.getDuration());
            tripListData.add(bt);
        }
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("days", tripDatas);
        String tripRemark = mTripRemark.getText().toString().trim();
        // Remark and companions are only put into the request when non-empty, so those keys are
        // absent otherwise.
        if (!TextUtils.isEmpty(tripRemark))
            requestParams.put("remark", tripRemark.trim());
        requestParams.put("ccusers", list);
        if (list2.size() > 0)
            requestParams.put("hrBizTravelTogethers", list2);
        requestParams.put("reason", reason.trim());
        requestParams.put("hrBizTravelTrips", tripListData);
        String url;
        if (mApprovalId != null) {
            requestParams.put("approvalId", mApprovalId);
            url = "hrbiztravel/edit";
        } else {
            url = "hrbiztravel/save";
        }
        mNetworkService.hrSave(url, requestParams, ApprovalResponse.class, true, new SHNetworkService.NetworkServiceListener<ApprovalResponse>() {
            @Override
            public void success(Response<ApprovalResponse> response, ApprovalResponse shResponse) {
                // Runs on any success response, even one without result "0000", so the stored
                // companion selection is cleared either way.
                mSp.removeRSSelectedPerson(SHTripActivity.this,"JIELI");
                String status = shResponse.getResult();
                String msg = shResponse.getMsg();
                // Result "0000" opens the detail screen when the response carries approval and
                // detail ids, then closes this screen.
                if (status.equals("0000")) {
                    ApprovalData d = shResponse.getData();
                    Bundle b = new Bundle();
                    b.putString("msgType","我发起的");
                    if (d != null){
                        ApprovalData2 d2 = d.getHashMap();
                        if (d2 != null){
                            String approvalId = d2.getApprovalId();
                            String detailId = d2.getDetailId();
                            b.putString("applyId",approvalId);
                            b.putString("detailId",detailId);
                            enterActivity(b, SHShangGoOutDetailActivity.class);
                        }
                    }
                    // Edit mode closes through mToFinishAll.finishActivity(3) instead of a plain
                    // finish.
                    if (mApprovalId != null) {
                        mToFinishAll.finishActivity(3);
                    } else {
                        finish();
                    }
                } else if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mTripRemark, msg);
                }
            }

            @Override
            public void falied(Response<ApprovalResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mTripRemark, msg);
                }
            }
        });
    }

    // vehicles
    private String __getVehicleId(String vehicle) {
        for (HouseholdType mVehicle : mVehicles) {
            if (mVehicle.getItemName().equals(vehicle))
                return mVehicle.getItemKey();
        }
        return "";
    }

    /**
     * 选择随行人员
     */
    private void __togetgetBizLeaveRelays() {
        Intent intent = new Intent(this, SHSelectCopyerActivity.class);
        Bundle b = new Bundle();
        b.putString("type", "JIELI");
        b.putBoolean("isPartner", true);
        intent.putExtras(b);
        mResultBack.startForResult(intent, new WZPResultBack.Callback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (resultCode == RESULT_OK) {
                    mJiLi = SHRSUtil.getBizLeaveRelays();
                    __showTogetherDatas();
                }
            }
        });
    }

    /**
     * 在选择随行人员之后，将选择的随行的名字展示出来
     */
    private void __showTogetherDatas() {
        if (mJiLi != null && mJiLi.size() > 0) {
            int size = mJiLi.size();
            HrEmpData d = mJiLi.get(0);
            String name = d.getHrEmp().getName();
            // For example, three companions whose first is "A" show "A等3人"; one companion shows
            // just the name.
            name = size > 1 ? name + "等" + size + "人" : name;
            mTripPartner.setText(name);
            mTripPartner.setTextColor(ContextCompat.getColor(this, R.color.color_4c4c4c));
        } else {
            mTripPartner.setText("请选择");
            mTripPartner.setTextColor(ContextCompat.getColor(this, R.color.color_999));
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(WZPEvent event) {
        if(event.getCode() == SHAPPConstants.TRIP_DURATION){
            long d = 0;
            List<TripListData> data = mTripFragment.getTripListData(false);
            if (data != null && data.size() > 0){
                for (TripListData datum : data) {
                    String duration = datum.getDuration();
                    d +=TextUtils.isEmpty(duration)?0:Long.parseLong(duration);
                }
            }
            mTripDays.setText(""+d);
        }
    }

    /**
     * Copy-recipient entry for the "ccusers" request list; null ids read back as "".
     */
    class Ccusers {
        String empId;
        int sn;

        public String getEmpId() {
            return empId == null ? "" : empId;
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
     * Companion entry for the "hrBizTravelTogethers" request list, pairing a user id with its
     * sequence number.
     */
    class BizLeaveRelays {
        String userXid;
        int sn;

        public String getUserXid() {
            return userXid == null ? "" : userXid;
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

    /**
     * One trip in the "hrBizTravelTrips" request list, all fields as strings; each getter returns
     * "" in place of null.
     */
    class BizTravelTrips {
        String vehicle;
        String oneWayRoundtrip;
        String goCity;
        String toCity;
        String startTime;
        String endTime;
        String days;
        String vehicleName;

        public String getVehicle() {
            return vehicle == null ? "" : vehicle;
        }

        public void setVehicle(String vehicle) {
            this.vehicle = vehicle;
        }

        public String getVehicleName() {
            return vehicleName == null ? "" : vehicleName;
        }

        public void setVehicleName(String vehicleName) {
            this.vehicleName = vehicleName;
        }

        public String getOneWayRoundtrip() {
            return oneWayRoundtrip == null ? "" : oneWayRoundtrip;
        }

        public void setOneWayRoundtrip(String oneWayRoundtrip) {
            this.oneWayRoundtrip = oneWayRoundtrip;
        }

        public String getGoCity() {
            return goCity == null ? "" : goCity;
        }

        public void setGoCity(String goCity) {
            this.goCity = goCity;
        }

        public String getToCity() {
            return toCity == null ? "" : toCity;
        }

        public void setToCity(String toCity) {
            this.toCity = toCity;
        }

        public String getStartTime() {
            return startTime == null ? "" : startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime == null ? "" : endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getDays() {
            return days == null ? "" : days;
        }

        public void setDays(String days) {
            this.days = days;
        }
    }
}
