/*
 * Shows the user's apps as a four-column grid of group title rows and app cells, and opens the
 * screen each app maps to. Each resume fetches the app list from the network service. A "0000"
 * result is flattened by __changeDataStructure into one list of title and app entries, and
 * __setRecyclerviewAdapter hands that list to the adapter, to the span lookup and to mData. Item
 * clicks index that same list, map the app's unique key to an activity, and for personal files ask
 * the server first. Failures and other results show a snackbar when they carry a non-empty
 * message.
 */
package com.torvotra.gwt3.main.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.AIPersonnel.SHGroupRecordActivity;
import com.torvotra.gwt3.apply.AIPersonnel.SHPersonHomeActivity;
import com.torvotra.gwt3.apply.Approval.CopyMe.SHCopyMeActivity;
import com.torvotra.gwt3.apply.Approval.MyApproval.SHMyApprovalActivity;
import com.torvotra.gwt3.apply.Approval.MyStart.SHMyStartActivity;
import com.torvotra.gwt3.apply.Approval.goOut.activity.SHGoOutActivity;
import com.torvotra.gwt3.apply.Approval.leaving.SHLeavingActivity;
import com.torvotra.gwt3.apply.Approval.overTime.SHOverTimeActivity;
import com.torvotra.gwt3.apply.Approval.trip.SHTripActivity;
import com.torvotra.gwt3.apply.announcement.SHCheckAnnoumcementActivity;
import com.torvotra.gwt3.apply.announcement.SHNoticeMaintainActivity;
import com.torvotra.gwt3.apply.attendance.handover.SHDutyHandoverActivity;
import com.torvotra.gwt3.apply.attendance.plan.SHAttendancePlanAcyivity2;
import com.torvotra.gwt3.apply.attendance.registration.SHRegistrationActivity;
import com.torvotra.gwt3.apply.attendance.signIn.SHSignInActivity;
import com.torvotra.gwt3.apply.attendance.statistic.SHCountActivity;
import com.torvotra.gwt3.apply.education.course.activity.SHCourseActivity;
import com.torvotra.gwt3.apply.education.courseManagement.activity.SHCourseMagagementActivity;
import com.torvotra.gwt3.apply.education.thinkReport.activity.SHThinkReportActivity;
import com.torvotra.gwt3.apply.notify.activity.SHDraftsActivity;
import com.torvotra.gwt3.apply.notify.activity.SHHasTransmitOrSendNotifyActivity;
import com.torvotra.gwt3.apply.notify.activity.SHMaterialCollectionActivity;
import com.torvotra.gwt3.apply.notify.activity.SHMeetingActivity;
import com.torvotra.gwt3.apply.notify.activity.SHNotifyCreateActivity;
import com.torvotra.gwt3.apply.notify.activity.SHSignNotifyActivity;
import com.torvotra.gwt3.apply.pan.adapter.SHAppAdapter;
import com.torvotra.gwt3.apply.webSite.SHWebsiteCreateActivity;
import com.torvotra.gwt3.apply.webSite.SHWebsiteDraftsActivity;
import com.torvotra.gwt3.apply.webSite.SHWebsiteHasSendActivity;
import com.torvotra.gwt3.apply.webSite.SHWebsiteHasSendTransmitActivity;
import com.torvotra.gwt3.apply.webSite.SHWebsiteSignNotifyActivity;
import com.torvotra.gwt3.common.base.SHBaseFragment;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.ApplyModel;
import com.torvotra.gwt3.networkService.module.GetAppListData;
import com.torvotra.gwt3.networkService.module.GetApplistHashMap;
import com.torvotra.gwt3.networkService.module.GetApplyListResponse;
import com.torvotra.gwt3.networkService.module.LoginData;
import com.torvotra.gwt3.networkService.module.LoginInfo;
import com.torvotra.gwt3.networkService.module.PersonHomeResponse;
import com.torvotra.gwt3.networkService.module.ResList;
import com.torvotra.gwt3.networkService.module.SysUser;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.util.ZSLTools;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.dalderio.recyclerview.util.WZPItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;

public class SHAppFragment extends SHBaseFragment implements WZPItemClickListener {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    /**
     * Root view returned by initView; the failure snackbar of the personal-file request anchors on
     * it.
     */
    View mView;
    private SHAppAdapter mAdapter;
    /**
     * The list last handed to the adapter, so click positions index exactly what is displayed; it
     * stays null until the first successful fetch.
     */
    private List<ApplyModel> mData;

    /**
     * Created on the first load and reused after that; only its span lookup is replaced on each
     * refresh.
     */
    private GridLayoutManager layoutManager;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout parameters on the layout's root are not resolved
        // against the container.
        mView = inflater.inflate(R.layout.fragment_app, null);
        return mView;
    }

    /**
     * Nothing loads here; the list is fetched on resume instead, so coming back to the fragment
     * refreshes it.
     */
    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        __getAppList();
    }

    /**
     * Also refetches when the base fragment's own resume hook fires, alongside the onResume fetch
     * above.
     */
    @Override
    protected void __zslOnResume() {
        __getAppList();
    }

    /**
     * Installs a freshly built list: it stores it for clicks, creates or updates the adapter, and
     * then replaces the span lookup so cell widths follow the new entries.
     */
    private void __setRecyclerviewAdapter(final List<ApplyModel> data) {
        mData = data;
        if (layoutManager == null) {
            layoutManager = new GridLayoutManager(mActivity, 4);
        }

        // The first load creates the adapter and registers this fragment for item clicks; later
        // loads keep that adapter and listener.
        if (mAdapter == null) {
            mAdapter = new SHAppAdapter(mActivity, data);
            mRecyclerview.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(this);
        } else {
            // Later loads swap the data in and redraw the whole list.
            mAdapter.setData(data);
            mAdapter.notifyDataSetChanged();
        }

        // group titles take the whole row, apps one cell of four
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Reads from the list passed to this call, so the lookup always describes the data
                // just installed rather than an older list.
                ApplyModel applyModel = data.get(position);
                if (applyModel.getType() == ApplyModel.Type.TypeOne) {
                    return 4;
                } else if (applyModel.getType() == ApplyModel.Type.TypeTwo) {
                    return 1;
                }
                // Any entry type other than the two above also takes the full row of four.
                return 4;
            }
        });
        // Set after the lookup is replaced, so the grid measures with the new span sizes.
        mRecyclerview.setLayoutManager(layoutManager);


    }

    private void __getAppList() {
        mNetworkService.getAppList("getAppList", GetApplyListResponse.class, new SHNetworkService.NetworkServiceListener<GetApplyListResponse>() {
            @Override
            public void success(Response<GetApplyListResponse> response, GetApplyListResponse shResponse) {
                // Only "0000" rebuilds the grid; any other result keeps the current list on screen
                // and shows the server message if it has one.
                if (shResponse.getResult().equals("0000")) {
                    List<ApplyModel> data = __changeDataStructure(shResponse);
                    __setRecyclerviewAdapter(data);
                } else {
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                    }
                }
            }

            @Override
            public void falied(Response<GetApplyListResponse> response, SHOperationCode code) {
                // A null or empty reason shows nothing, so the old list stays with no notice.
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                }
            }
        });
    }


    /**
     * Flattens the response into display order: one TypeOne title entry per group, followed by one
     * TypeTwo entry per resource of that group. Example: groups A with 3 resources and B with 0
     * give 5 entries, namely title A, three apps and title B, so positions 0 and 4 span the full
     * row and positions 1 to 3 take one cell each.
     */
    private List<ApplyModel> __changeDataStructure(GetApplyListResponse shResponse) {
        mActivity.getResources();
        List<ApplyModel> data = new ArrayList<>();
        GetAppListData applyListData = shResponse.getData();

        // Missing data or a missing group list yields an empty list, which empties the grid when
        // it is installed.
        if (applyListData != null) {
            List<GetApplistHashMap> applyList = applyListData.getHashMap();
            if (applyList != null) {
                for (GetApplistHashMap getApplistHashMap : applyList) {
                    // Title entries get only a name and never a ResList, which is what lets
                    // onItemClick skip them.
                    String appGroupName = getApplistHashMap.getAppName();
                    ApplyModel am = new ApplyModel(ApplyModel.Type.TypeOne);
                    am.setName(appGroupName);
                    data.add(am);
                    List<ResList> resList = getApplistHashMap.getResList();
                    // A group with no resources still keeps its title row.
                    if (resList != null) {
                        for (ResList list : resList) {
                            ApplyModel am1 = new ApplyModel(ApplyModel.Type.TypeTwo);
                            am1.setResList(list);
                            data.add(am1);
                        }
                    }
                }
            }
        }
        return data;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onItemClick(int position) {
        // The position comes from the adapter and indexes mData, the same list that the adapter
        // was given.
        ApplyModel am = mData.get(position);
        if (am == null) {
            return;
        }

        ResList rl = am.getResList();

        // Title rows have no ResList, so clicks on them end here.
        if (rl == null) {
            return;
        }

        String appName = rl.getResName();
        String appUnique = rl.getAppUnique();

        // These two entries are matched by display name rather than unique key, and they only show
        // a notice instead of opening a screen.
        if (appName.equals("个人云盘")) {
            WZPSnackbarUtils.showSnackbar(mRecyclerview, "功能升级中，敬请期待！");
            return;
        } else if (appName.equals("部门云盘")) {
            WZPSnackbarUtils.showSnackbar(mRecyclerview, "功能升级中，敬请期待！");
            return;
        }

        // Each unique key opens one activity; keys are compared exactly, case included, and a key
        // not listed here does nothing.
        if (appUnique.equals("announcement_review")) {
            //公告审核
            enterActivity(null, SHCheckAnnoumcementActivity.class);
        } else if (appUnique.equals("announcement_maintenance")) {
            //公告维护
            enterActivity(null, SHNoticeMaintainActivity.class);
        } else if (appUnique.equals("create_meeting")) {
            //创建会议
            enterActivity(null, SHMeetingActivity.class);

        } else if (appUnique.equals("material_collection")) {
            //资料收集
            enterActivity(null, SHMaterialCollectionActivity.class);

        } else if (appUnique.equals("create_notification")) {
            //创建通知
            enterActivity(null, SHNotifyCreateActivity.class);

        } else if (appUnique.equals("noticeSign")) {
            //签收通知
            enterActivity(null, SHSignNotifyActivity.class);

        } else if (appUnique.equals("sended")) {
            //已发通知
            Bundle b = new Bundle();
            // SHHasTransmitOrSendNotifyActivity serves both sent and forwarded notices; this type
            // string tells it which of the two to show.
            b.putString("type", "已发通知");
            enterActivity(b, SHHasTransmitOrSendNotifyActivity.class);

        } else if (appUnique.equals("forward")) {
            //已转通知
            Bundle b = new Bundle();
            b.putString("type", "已转通知");
            enterActivity(b, SHHasTransmitOrSendNotifyActivity.class);

        } else if (appUnique.equals("draft")) {
            //草稿箱
            enterActivity(null, SHDraftsActivity.class);

        } else if (appUnique.equals("website_create_notification")) {
            //网站创建通知
            enterActivity(null, SHWebsiteCreateActivity.class);

        } else if (appUnique.equals("website_drafts")) {
            //网站草稿箱
            enterActivity(null, SHWebsiteDraftsActivity.class);

        } else if (appUnique.equals("website_official_receipt")) {
            //网站签收通知
            enterActivity(null, SHWebsiteSignNotifyActivity.class);

        } else if (appUnique.equals("website_notice_issued")) {
            //网站已发通知
            Bundle b = new Bundle();
            // The website screens are separate activities, yet they still receive a type string in
            // the same way.
            b.putString("type", "已发通知");
            enterActivity(b, SHWebsiteHasSendActivity.class);
        } else if (appUnique.equals("website_forwarded_notice")) {
            //网站已转发通知
            Bundle b = new Bundle();
            b.putString("type", "已转发通知");
            enterActivity(b, SHWebsiteHasSendTransmitActivity.class);

        } else if (appUnique.equals("noticeMaintence")) {
            //课程
            enterActivity(null, SHCourseActivity.class);

        } else if (appUnique.equals("thinking_report")) {
            //思想汇报
            enterActivity(null, SHThinkReportActivity.class);

        } else if (appUnique.equals("course_type")) {
            //课程管理
            enterActivity(null, SHCourseMagagementActivity.class);

        } else if (appUnique.equals("personal_files")) {
            //个人档案
            String phone = "";
            // Phone stays empty when there is no login info, and the server check below is still
            // sent with that empty value.
            LoginData ld = mSp.getUserInfo(mActivity);
            LoginInfo li = ld.getLoginInfo();
            if (li != null) {
                SysUser su = li.getSysUser();
                phone = su.getMobilePhone();
            }
            // The archive screen opens only after __getPersonHomeData hears back from the server.
            __getPersonHomeData(phone);
        } else if (appUnique.equals("employee_files")) {
            //员工档案
            Bundle bundle = new Bundle();
            // The strType value is the same key the personal-file path sets, here with the
            // employee label.
            bundle.putString("strType", "员工档案");
            enterActivity(bundle, SHGroupRecordActivity.class);
        } else if (appUnique.equals("leave")) {
            // Only the four request forms check the connection before opening; every other screen
            // opens even when offline.
            if (!ZSLTools.isNetworkConnected(mActivity)) {
                WZPSnackbarUtils.showSnackbar(mRecyclerview, "暂无可用网络,请检查网络连接");
                return;
            }
            enterActivity(null, SHLeavingActivity.class);
        } else if (appUnique.equals("go_out")) {
            if (!ZSLTools.isNetworkConnected(mActivity)) {
                WZPSnackbarUtils.showSnackbar(mRecyclerview, "暂无可用网络,请检查网络连接");
                return;
            }
            enterActivity(null, SHGoOutActivity.class);
        } else if (appUnique.equals("overtime")) {
            if (!ZSLTools.isNetworkConnected(mActivity)) {
                WZPSnackbarUtils.showSnackbar(mRecyclerview, "暂无可用网络,请检查网络连接");
                return;
            }
            enterActivity(null, SHOverTimeActivity.class);
        } else if (appUnique.equals("business_travel")) {
            if (!ZSLTools.isNetworkConnected(mActivity)) {
                WZPSnackbarUtils.showSnackbar(mRecyclerview, "暂无可用网络,请检查网络连接");
                return;
            }

            enterActivity(null, SHTripActivity.class);
        } else if (appUnique.equals("approve")) {
            enterActivity(null, SHMyApprovalActivity.class);
        } else if (appUnique.equals("launched")) {
            enterActivity(null, SHMyStartActivity.class);
        } else if (appUnique.equals("copy_me")) {
            enterActivity(null, SHCopyMeActivity.class);
        } else if (appUnique.equals("duty_arrangement")) {
            enterActivity(null, SHAttendancePlanAcyivity2.class);
        } else if (appUnique.equals("duty_registration")) {
            enterActivity(null, SHRegistrationActivity.class);
        } else if (appUnique.equals("duty_handover")) {
            enterActivity(null, SHDutyHandoverActivity.class);
        } else if (appUnique.equals("duty_checkin")) {
            enterActivity(null, SHSignInActivity.class);
        } else if (appUnique.equals("duty_statistics")) {
            enterActivity(null, SHCountActivity.class);
        }

    }

    /**
     * Sends the phone number to the server under the "phone" key and opens the personal archive,
     * passing the same phone along, only when the reply result is "0000".
     */
    private void __getPersonHomeData(String phone) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        mNetworkService.saveHrEmp("changeOfPersonnel", map, PersonHomeResponse.class, true, new SHNetworkService.NetworkServiceListener<PersonHomeResponse>() {
            @Override
            public void success(Response<PersonHomeResponse> response, PersonHomeResponse personHomeResponse) {
                // Any other result opens nothing and shows no message.
                if (personHomeResponse.getResult().equals("0000")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("phone", phone);
                    bundle.putString("strType", "个人档案");
                    enterActivity(bundle, SHPersonHomeActivity.class);
                }
            }

            @Override
            public void falied(Response<PersonHomeResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    // Anchored on the root view rather than on the list, unlike the other
                    // snackbars in this fragment.
                    WZPSnackbarUtils.showSnackbar(mView, msg);
                }

            }
        });
    }
}
