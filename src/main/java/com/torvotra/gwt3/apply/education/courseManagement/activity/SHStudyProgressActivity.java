/*
 * Shows, for one course, the departments whose members are in one study state, and opens a list of
 * a department's members when its row is tapped. initData reads courseId and stateID from the
 * launching Intent's extras and calls getItemList. getItemList queries the course, keeps all five
 * state lists from the reply, and passes the list that matches stateID to
 * __initShowNotSignedGroup, or shows the empty view instead. The empty view's refresh callback
 * reruns the same query, so mCourseId and stateID must already be set by then.
 */
package com.torvotra.gwt3.apply.education.courseManagement.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.education.courseManagement.adapter.SHGroupStudyProgressAdapter;
import com.torvotra.gwt3.apply.education.courseManagement.adapter.SHPeopleStudyProgressAdapter;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.StudyAppResponse;
import com.torvotra.gwt3.networkService.module.StydeRespone;
import com.torvotra.gwt3.networkService.module.UserData;
import com.torvotra.gwt3.networkService.module.UserOrgData;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHEmptyView;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;
import com.dalderio.recyclerview.util.WZPItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SHStudyProgressActivity extends SHBaseActivity implements SHPeopleStudyProgressAdapter.onItemSelectListener,SHEmptyView.EmptyRefreshListener {


    @BindView(R.id.m_not_signed_group)
    WZPWrapRecyclerView mNotSignedGroup;
    @BindView(R.id.ScrollView)
    NestedScrollView mScrollview;
    @BindView(R.id.nodate)
    SHEmptyView nodate;


    private String mCourseId;
    private Intent intent;
    private Bundle bundle;
    /**
     * The -1 stays only when the Intent carries no extras. Bundle.getInt returns 0 for a missing
     * key, so a bundle without "stateID" selects the unlearned list.
     */
    private int stateID = -1;//学习进度状态（0：未学习，1:在学，2，已学完 ，3，未提交，4.已提交）
    private SHGroupStudyProgressAdapter shNotSignGroupAdapter;
    private SHPeopleStudyProgressAdapter shNotSignPeopleAdapter;

    /**
     * getItemList replaces each of these five lists with the server's list on every reply it
     * handles, so they never add up across reloads.
     */
    private List<UserOrgData> unsubmit = new ArrayList<>();
    private List<UserOrgData> unlearn = new ArrayList<>();
    private List<UserOrgData> learned = new ArrayList<>();
    private List<UserOrgData> learning = new ArrayList<>();
    private List<UserOrgData> submited = new ArrayList<>();



    @Override
    protected void initViews() {
        setActivityType(10003,R.mipmap.back,new String[]{"学习进度",""});
        setContentView(R.layout.activity_study_progress);
    }



    @Override
    protected void initData() {
        nodate.setContent(R.mipmap.nodate);
        nodate.setEmptyRefreshListener(this);
        intent = getIntent();
        bundle = intent.getExtras();
        // Without extras no request is sent, and mCourseId stays null.
        if (null != bundle) {
            mCourseId = bundle.getString("courseId");
            stateID = bundle.getInt("stateID");
            getItemList();
        }
    }

    public void getItemList() {
        // Visibility is reset before each request so a retry after an empty result shows the list
        // again; the callback hides it again if the chosen list turns out empty.
        mNotSignedGroup.setVisibility(View.VISIBLE);
        nodate.setVisibility(View.GONE);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("courseId",mCourseId);
        mNetworkService.course("queryCourseStudyApp", params, StudyAppResponse.class, true, new SHNetworkService.NetworkServiceListener<StudyAppResponse>() {
            @Override
            public void success(Response<StudyAppResponse> response, StudyAppResponse shResponse) {
                // Any other result code, or a null data or hashMap, leaves the views as reset
                // above: the list stays visible with whatever adapter it had before.
                if(shResponse.getResult().equals("0000")) {
                    StudyAppResponse.DataResponse dataResponse = shResponse.getData();
                    if(null != dataResponse){
                        StydeRespone stydeRespone = dataResponse.getHashMap();
                        if(null != stydeRespone){
                            unsubmit = stydeRespone.getUnsubmit();
                            unlearn = stydeRespone.getUnlearn();
                            learned = stydeRespone.getLearned();
                            learning = stydeRespone.getLearning();
                            submited = stydeRespone.getSubmited();

                            // For example, stateID 2 with three departments in learned binds three
                            // rows, and an empty learned list hides the list and shows nodate. A
                            // stateID outside 0 to 4 changes nothing on screen.
                            if(stateID == 0){
                                if(unlearn.size()>0){
                                    __initShowNotSignedGroup(unlearn);
                                }else {
                                    mNotSignedGroup.setVisibility(View.GONE);
                                    nodate.setVisibility(View.VISIBLE);
                                }
                            }else if(stateID == 1){
                                if(learning.size()>0){
                                    __initShowNotSignedGroup(learning);
                                }else {
                                    mNotSignedGroup.setVisibility(View.GONE);
                                    nodate.setVisibility(View.VISIBLE);
                                }
                            }else if(stateID == 2){
                                if(learned.size()>0){
                                    __initShowNotSignedGroup(learned);
                                }else {
                                    mNotSignedGroup.setVisibility(View.GONE);
                                    nodate.setVisibility(View.VISIBLE);
                                }
                            }else if(stateID == 3){
                                if(unsubmit.size()>0){
                                    __initShowNotSignedGroup(unsubmit);
                                }else {
                                    mNotSignedGroup.setVisibility(View.GONE);
                                    nodate.setVisibility(View.VISIBLE);
                                }
                            }else if(stateID == 4){
                                if(submited.size()>0){
                                    __initShowNotSignedGroup(submited);
                                }else {
                                    mNotSignedGroup.setVisibility(View.GONE);
                                    nodate.setVisibility(View.VISIBLE);
                                }
                            }

                        }
                    }
                }
            }
            @Override
            public void falied(Response<StudyAppResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                // Only a non-empty reason is shown, in a snackbar anchored to the scroll view; the
                // views keep the visibility set at the start of getItemList.
                if(msg != null && !msg.equals("")){
                    WZPSnackbarUtils.showSnackbar(mScrollview,msg);
                }
            }
        });
    }


    /**
     * A new adapter is built on each call rather than refilling the old one, so each reload
     * replaces the whole list. Nested scrolling is turned off so that the enclosing
     * NestedScrollView scrolls the page as one.
     */
    public void __initShowNotSignedGroup(final List<UserOrgData> data) {
        mNotSignedGroup.setLayoutManager(new LinearLayoutManager(this));
        shNotSignGroupAdapter =
                new SHGroupStudyProgressAdapter(SHStudyProgressActivity.this, data, R.layout.item_study_progress_group);
        mNotSignedGroup.setAdapter(shNotSignGroupAdapter);
        mNotSignedGroup.setNestedScrollingEnabled(false);
        mNotSignedGroup.setHasFixedSize(true);
        mNotSignedGroup.setFocusable(false);
        shNotSignGroupAdapter.setOnItemClickListener(new WZPItemClickListener() {
            @Override
            public void onItemClick(int position) {
                List<UserData> arrayData = new ArrayList<UserData>();
                Bundle bundle = new Bundle();
                bundle.putInt("stateID", stateID);
                // The tapped department's members and the current stateID go to
                // SHGroupPeopleStudyProgressActivity. The cast requires getUserdata to return an
                // ArrayList; any other List type throws ClassCastException.
                List<UserData> userdata = data.get(position).getUserdata();
                bundle.putParcelableArrayList("arrayData",(ArrayList<? extends Parcelable>) userdata);
                enterActivity(bundle,SHGroupPeopleStudyProgressActivity.class);

            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onSelectClick(int position) {

    }

    /**
     * A refresh from the empty view retries with the same courseId and stateID.
     */
    @Override
    public void emptyRefresh() {
        getItemList();
    }
}
