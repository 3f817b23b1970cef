/*
 * Shows a group's members and their study progress, using a UserData list from the intent extras
 * under "arrayData" and a "stateID" value that is handed to the adapter. The adapter reports row
 * taps through onSelectClick. That method opens SHWriteReportActivity for the tapped member's
 * course, passing the "other" style and recStatus 2.
 */
package com.torvotra.gwt3.apply.education.courseManagement.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.education.courseManagement.adapter.SHPeopleStudyProgressAdapter;
import com.torvotra.gwt3.apply.education.thinkReport.activity.SHWriteReportActivity;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.networkService.module.UserData;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:小组人员学习进度
 */

public class SHGroupPeopleStudyProgressActivity extends SHBaseActivity implements SHPeopleStudyProgressAdapter.onItemSelectListener{
  @BindView(R.id.my_not_signed_people)
  WZPWrapRecyclerView myNotSignedPeople;
  private List<UserData> userdata=new ArrayList<UserData>();
  private SHPeopleStudyProgressAdapter shNotSignPeopleAdapter;
  private Intent intent;
  private Bundle bundle;
  /**
   * -1 remains only when there are no extras; with extras but no "stateID" key, Bundle.getInt
   * gives 0.
   */
  private int stateID =-1;


  @Override
  protected void initViews() {
    setActivityType(10003,R.mipmap.back ,new String[]{"学习进度","",});
    setContentView(R.layout.activity_not_signed_people);
  }

  @Override
  protected void initData() {
      intent = getIntent();
    bundle = intent.getExtras();
    // Without extras the list is never set up and the adapter stays null.
    if (bundle != null) {
      stateID = bundle.getInt("stateID");
      // Replaces the field list, which onSelectClick later indexes by row position.
      userdata = bundle.getParcelableArrayList("arrayData");
      __initShowNotSignedPeople(userdata);
    }
  }

  @Override
  public void onClick(View view) {

  }

  public void __initShowNotSignedPeople(List<UserData> userdata) {
    myNotSignedPeople.setLayoutManager(new LinearLayoutManager(this));
    shNotSignPeopleAdapter = new SHPeopleStudyProgressAdapter(this, userdata, R.layout.item_study_progress_people);
    myNotSignedPeople.setAdapter(shNotSignPeopleAdapter);
    // Nested scrolling, focus and fixed-size settings let the list sit inside another scrolling
    // layout.
    myNotSignedPeople.setNestedScrollingEnabled(false);
    myNotSignedPeople.setHasFixedSize(true);
    myNotSignedPeople.setFocusable(false);
    // The state id is set after the adapter is created, and notifyDataSetChanged redraws the rows
    // with it.
    shNotSignPeopleAdapter.setStateID(stateID);
    shNotSignPeopleAdapter.notifyDataSetChanged();
    shNotSignPeopleAdapter.setOnItemSelectClickListener(this);
  }

  @Override
  public void onSelectClick(int i) {
    Bundle bundle=new Bundle();
    // The course id is parsed from text, so "7" becomes 7; a value that is not a whole number
    // throws NumberFormatException.
    bundle.putInt("CourseId", Integer.parseInt(userdata.get(i).getCourseId()));
    bundle.putString("userID",userdata.get(i).getUserId());
    bundle.putString("tittle",userdata.get(i).getCourseTitle());
    bundle.putString("style","other");
    bundle.putInt("recStatus",2);


    enterActivity(bundle, SHWriteReportActivity.class);
  }
}
