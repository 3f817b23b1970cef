/*
 * Lists the current copy recipients in a four-column grid. It takes the list from SHRSUtil and
 * appends an "add" placeholder entry as the last item. The adapter's add callback opens
 * SHSelectCopyerActivity and appends the chosen people to the list. Back or the title-bar back
 * action writes the list, placeholder included, back to SHRSUtil and returns RESULT_OK, and the
 * calling fragment then drops the last element.
 */
package com.torvotra.gwt3.apply.Approval.goOut;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.AIPersonnel.util.SHRSUtil;
import com.torvotra.gwt3.apply.Approval.goOut.activity.SHSelectCopyerActivity;
import com.torvotra.gwt3.common.base.SHBaseUnProcessBackActivity;
import com.torvotra.gwt3.networkService.module.HrApprovalProcessUsers;
import com.torvotra.gwt3.networkService.module.HrEmpData;
import com.calrodex.library.resultCallback.WZPResultBack;
import com.calrodex.library.util.FullyGridLayoutManager;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

import java.util.List;

public class SHCopyerSelectedActivity extends SHBaseUnProcessBackActivity {

  WZPWrapRecyclerView mRecyclerviewCopyerSelect;
  TextView mTvShowSelectNum;
  private SHCopyerSelectedAdapter mAdapter;
  private List<HrApprovalProcessUsers> mAllData;
  private WZPResultBack mResultBack;

  @Override
  protected void initViews() {
    // The title bar is configured before the content view is set.
    setActivityType(10003, R.mipmap.back, new String[]{"抄送人"});
    setContentView(R.layout.activity_copyer_selected);
  }

  @Override
  protected void initData() {
    mResultBack = new WZPResultBack(this);
    //  在activity显示抄送人,
    mAllData=SHRSUtil.getCopyersChanged();
    // The count is set before the placeholder is appended, so the placeholder is not counted.
    mTvShowSelectNum.setText("抄送"+mAllData.size()+"人");
    __createAdd();
    FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
    mRecyclerviewCopyerSelect.setLayoutManager(manager);
    mAdapter = new SHCopyerSelectedAdapter(this,mAllData,mTvShowSelectNum,new SHCopyerSelectedAdapter.AddListener() {
      @Override
      public void add() {
        mResultBack.startForResult(SHSelectCopyerActivity.class, new WZPResultBack.Callback() {
          @Override
          public void onActivityResult(int resultCode, Intent data) {
            if (resultCode == RESULT_OK) {
              List<HrEmpData> se = SHRSUtil.getHrSelectPerson();
              if (se != null && se.size() > 0) {
                // The placeholder is removed first so that sn continues from the last real
                // recipient. If that recipient has sn 4, two picks get sn 5 and 6; with an empty
                // list, numbering starts at 1.
                mAllData.remove(mAllData.size() - 1);
                int sn = mAllData.isEmpty() ? 0 : mAllData.get(mAllData.size() - 1).getSn();
                for (HrEmpData hrEmpData : se) {
                  HrApprovalProcessUsers a=new HrApprovalProcessUsers();
                  a.setUserType("COPYER");
                  a.setUserName(hrEmpData.getHrEmp().getName());
                  a.setUserXid(hrEmpData.getHrEmp().getId() + "");
                  sn++;
                  a.setSn(sn);
                  // Duplicates are skipped through contains, but sn still advances for them.
                  if(!mAllData.contains(a)){
                    mAllData.add(a);
                  }
                }
                mTvShowSelectNum.setText("抄送"+mAllData.size()+"人");
                //  在末尾添加加号
                __createAdd();
                mAdapter.notifyDataSetChanged();
              }
            }
          }
        });
      }
    });
    mRecyclerviewCopyerSelect.setAdapter(mAdapter);
  }

  private void __createAdd() {
    HrApprovalProcessUsers add=new HrApprovalProcessUsers();
    add.setUserType("add");
    mAllData.add(add);
  }

  @Override
  public void onClick(View v) {

  }

  @Override
  public void onBackPressed() {
    leftFinish();
  }

  @Override
  public void leftFinish() {
    //  在关闭前,对数据进行保存
    SHRSUtil.setCopyersChanged(mAllData);
    setResult(RESULT_OK);
    finish();
  }
}
