/*
 * Builds the approval-process screen for one approval type: the type passed to newInstance picks a
 * business code from the locally stored dictionary, and that code is sent to the server to fetch
 * the approver chain and the copy recipients. Approvers are sorted by sn and shown in the list.
 * Copy recipients go into mCopyers, which __setCCopyerList publishes through SHRSUtil and renders
 * in the list footer. setApprovalUser has an effect only if it runs before the server response
 * arrives, because the response callback is where mPreCCusers is read. The footer's delete,
 * view-all and add clicks all edit mCopyers and then call __setCCopyerList again, and the
 * copy-recipient screens exchange their lists through SHRSUtil.
 */
package com.torvotra.gwt3.apply.Approval.goOut;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.AIPersonnel.util.SHRSUtil;
import com.torvotra.gwt3.apply.Approval.goOut.activity.SHSelectCopyerActivity;
import com.torvotra.gwt3.common.base.SHBaseFragment;
import com.torvotra.gwt3.gwtSqliteDB.DaoSession;
import com.torvotra.gwt3.main.SHGWTApplication;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.DictList;
import com.torvotra.gwt3.networkService.module.GetApprovalData;
import com.torvotra.gwt3.networkService.module.GetApprovalResponse;
import com.torvotra.gwt3.networkService.module.HouseholdType;
import com.torvotra.gwt3.networkService.module.HrApprovalCcusers;
import com.torvotra.gwt3.networkService.module.HrApprovalProcessConfBean;
import com.torvotra.gwt3.networkService.module.HrApprovalProcessUsers;
import com.torvotra.gwt3.networkService.module.HrEmpData;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.resultCallback.WZPResultBack;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class SHApprovalFragment extends SHBaseFragment {

  public static final String LEAVING = "请假";
  public static final String GOOUT = "外出";
  public static final String TRIP = "出差";
  public static final String OVERTIME = "加班";

  View mView;
  WZPWrapRecyclerView mRecyclerview;

  private TextView mShowCopyerNum;
  private LinearLayout mLinCheckAllCopyer;
  private TextView mAddTxt;
  private ImageView mDeleteCopyers;
  private TextView mTvApproval2;
  private ImageView mIVApproval;
  private TextView mTvApproval;
  private ImageView mIVApproval2;
  private SHApprovalAdapter mAdapter;
  private WZPResultBack mResultBack;
  private ImageView mIvApproval3;
  private LinearLayout mLin1;
  private TextView mAddTxt0;
  private String mType;//审批类型,如请假、外出、出差、加班
  private List<HrApprovalProcessUsers> mCopyers = new ArrayList<>();//抄送人
  private List<HrApprovalProcessUsers> mAllApprovalUsers = new ArrayList<>();
  private List<HrApprovalProcessUsers> mPreCCusers = new ArrayList<>();

  /**
   * 创建实例
   * @param type
   * @return
   */
  public static SHApprovalFragment newInstance(String type) {
    // The "comeFrom" key must match the key initData reads, or mType ends up null.
    SHApprovalFragment fg = new SHApprovalFragment();
    Bundle b = new Bundle();
    b.putString("comeFrom",type);
    fg.setArguments(b);
    return fg;
  }

  @Override
  protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The layout is inflated with no parent, so the fragment's base class decides where it is
    // attached.
    mView = inflater.inflate(R.layout.layout_single_rv, null);
    return mView;
  }

  @Override
  protected void initData() {
    // A fresh result helper is created on every initData call, so the add and view-all flows use
    // the current activity.
    mResultBack=new WZPResultBack(mActivity);
    mType = getArguments().getString("comeFrom");

    // The adapter and footer are built only once, even if initData runs again, and the footer
    // views are bound only here. __setCCopyerList needs those views, so it must not run before
    // this block.
    if(mAdapter==null) {
      mRecyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
      mAdapter = new SHApprovalAdapter(mActivity,mAllApprovalUsers);
      mRecyclerview.setAdapter(mAdapter);
      View footerView = View.inflate(mActivity, R.layout.item_approval_2, null);
      mRecyclerview.addFooterView(footerView);
      mShowCopyerNum = ((TextView) footerView.findViewById(R.id.tv_part_2));
      mLinCheckAllCopyer = ((LinearLayout) footerView.findViewById(R.id.lin_copyer_1));
      mAddTxt = ((TextView) footerView.findViewById(R.id.add_1));
      mDeleteCopyers = ((ImageView) footerView.findViewById(R.id.iv_delete_rs));
      mIVApproval= ((ImageView) footerView.findViewById(R.id.approval_iv));
      mIVApproval2= ((ImageView) footerView.findViewById(R.id.approval_iv_2));
      mTvApproval= ((TextView) footerView.findViewById(R.id.approval_tv));
      mTvApproval2= ((TextView) footerView.findViewById(R.id.approval_tv_2));
      mIvApproval3 = (ImageView) footerView.findViewById(R.id.approval_iv_3);
      mLin1 = (LinearLayout) footerView.findViewById(R.id.lin_1);
      mAddTxt0 = (TextView) footerView.findViewById(R.id.add_0);

      mDeleteCopyers.setOnClickListener(this);
      mLinCheckAllCopyer.setOnClickListener(this);
      mIvApproval3.setOnClickListener(this);
    }

    // Each initData call fetches the approval process again.
    __getApprovalprocessconfList();

  }

  //接收编辑中的消息,修改抄送人
  public void setApprovalUser(List<HrApprovalCcusers> ccusers) {
    // This appends converted entries to mPreCCusers without clearing it first. An empty sn becomes
    // 0 and "3" becomes 3, while a non-numeric sn makes Integer.parseInt throw
    // NumberFormatException.
    if(ccusers != null && ccusers.size() > 0) {
      HrApprovalProcessUsers u ;
      for(HrApprovalCcusers bean : ccusers) {
        u = new HrApprovalProcessUsers();
        String sn = bean.getSn();
        u.setSn(TextUtils.isEmpty(sn)?0 : Integer.parseInt(sn));
        u.setUserName(bean.getUserName());
        u.setUserXid(bean.getCcUser());
        mPreCCusers.add(u);
      }
    }
  }

  /**
   * 获得审批流程
   */
  private void __getApprovalprocessconfList() {
    // The list is cleared first so that a repeated fetch does not add the same approvers twice.
    mAllApprovalUsers.clear();
    DaoSession mDaoSession = ((SHGWTApplication) mActivity.getApplication()).getDaoSession();
    // The dictionary is read from the single row stored under key 0.
    DictList mDictData = mDaoSession.load(DictList.class, 0L);
    List<HouseholdType> educationInfos = null;
    String busniessType = null;
    educationInfos = mDictData.getPERSONNEL_APPROVAL();
    for (HouseholdType educationInfo : educationInfos) {
      String itemName = educationInfo.getItemName();
      // The first item whose name contains mType wins, so item order matters when two names share
      // that text.
      if (itemName.contains(mType)) {
        busniessType = educationInfo.getItemValue();
        break;
      }
    }
    // If no dictionary item matches, no request is sent, the approver list stays empty and the
    // footer is left as it was.
    if (busniessType == null) {
      return;
    }
    HashMap<String, Object> map = new HashMap<>();
    map.put("businessType", busniessType);
    mNetworkService.hrapprovalprocessconf("list", map, GetApprovalResponse.class, false, new SHNetworkService.NetworkServiceListener<GetApprovalResponse>() {
      @Override
      public void success(Response<GetApprovalResponse> response, GetApprovalResponse shResponse) {
        String result = shResponse.getResult();
        // Only the result code "0000" counts as success; any other code shows the server message,
        // if there is one.
        if(result.equals("0000")) {
          GetApprovalData data = shResponse.getData();
          if(data != null) {

            HrApprovalProcessConfBean dictList = data.getHrApprovalProcessConfBean();
            if(dictList != null) {
              List<HrApprovalProcessUsers> copyers = dictList.getHrApprovalProcessUsers();
              if(copyers.size() > 0) {
                mAllApprovalUsers.addAll(copyers);
                //按SN从小到大排列
                Collections.sort(mAllApprovalUsers, new Comparator<HrApprovalProcessUsers>() {
                  @Override
                  public int compare(HrApprovalProcessUsers o1, HrApprovalProcessUsers o2) {
                    int sn = o1.getSn();
                    int sn2 = o2.getSn();
                    if (sn > sn2) {
                      return 1;
                    }else if(sn == sn2) {
                      return 0;
                    }else {
                      return -1;
                    }
                  }
                });
                mAdapter.setData(mAllApprovalUsers);
                mAdapter.notifyDataSetChanged();
              }
              //  如果 非第一次进入编辑修改抄送人
              mCopyers.clear();
              List<HrApprovalProcessUsers> cc = dictList.getHrApprovalProcessCcusers();
              if(cc != null) {
                // If earlier recipients were supplied through setApprovalUser, they replace the
                // server list. Any that the server list does not contain (found with contains,
                // i.e. HrApprovalProcessUsers.equals) are marked COPYER so they can be deleted.
                // Server recipients missing from the earlier list are not added.
                if(mPreCCusers.size() > 0) {
                  for (HrApprovalProcessUsers mPreCCuser : mPreCCusers) {
                    //  判断服务器返回的抄送人,如果不包含以前抄送人,设置为可删除
                    if(!cc.contains(mPreCCuser)) {
                      mPreCCuser.setUserType("COPYER");
                    }
                  }
                  mCopyers.addAll(mPreCCusers);
                }else{
                  mCopyers.addAll(cc);
                }
              }

              __setCCopyerList();
            }
          }
        }else{
          String msg = shResponse.getMsg();
          // A null or empty message is dropped without showing anything.
          if (msg==null||msg.equals("")){
            return;
          }
          WZPSnackbarUtils.showSnackbar(mRecyclerview,msg);
        }
      }

      @Override
      public void falied(Response<GetApprovalResponse> response, SHOperationCode code) {
        String msg = code.getReason();
        if (msg==null||msg.equals("")){
          return;
        }
        WZPSnackbarUtils.showSnackbar(mRecyclerview,msg);
      }
    });
  }

  private void __setCCopyerList() {
    //保存当前抄送人
    SHRSUtil.setCopyersChanged(mCopyers);
    //  抄送人数量，设置上面的显示内容
    int size = mCopyers.size();
    mShowCopyerNum.setText("抄送" + size + "人");
    if (size > 0) {
      if (size > 1) {
        //  显示查看全部
        mLinCheckAllCopyer.setVisibility(View.VISIBLE);
        mAddTxt.setVisibility(View.VISIBLE);
        mLin1.setVisibility(View.VISIBLE);
        mAddTxt0.setVisibility(View.VISIBLE);
        // With exactly two recipients, the first slot shows the first name. With more, it shows
        // the view-all label and icon instead. In both cases the second slot shows the last
        // recipient.
        if (size == 2) {
          //  直接显示2人名字
          HrApprovalProcessUsers tp = mCopyers.get(0);
          mTvApproval.setText(tp.getUserName());
          mIVApproval.setImageResource(R.mipmap.error);
        } else {
          //  显示图片
          mIVApproval.setImageResource(R.mipmap.rs_qz);
          mTvApproval.setText("查看全部");
        }
        mIVApproval2.setImageResource(R.mipmap.error);
      } else {
        //只有一个抄送人
        mLin1.setVisibility(View.VISIBLE);
        mAddTxt0.setVisibility(View.VISIBLE);
        mLinCheckAllCopyer.setVisibility(View.GONE);
        mAddTxt.setVisibility(View.GONE);
      }
      // The delete button follows the last entry: it shows only when that entry's userType is
      // "COPYER", so fixed recipients cannot be removed from here.
      HrApprovalProcessUsers tp = mCopyers.get(size - 1);
      mTvApproval2.setText(tp.getUserName());
      mIVApproval2.setImageResource(R.mipmap.error);
      if (!tp.getUserType().equals("COPYER")) {
        //最后一个不是候选抄送人,则删除按钮消失
        mDeleteCopyers.setVisibility(View.GONE);
      } else {
        //最后一个是候选抄送人,则删除按钮出现
        mDeleteCopyers.setVisibility(View.VISIBLE);
      }
    } else {
      //  没有抄送人,隐藏抄送人显示
      mLinCheckAllCopyer.setVisibility(View.GONE);
      mAddTxt.setVisibility(View.GONE);
      mDeleteCopyers.setVisibility(View.GONE);

      mLin1.setVisibility(View.GONE);
      mAddTxt0.setVisibility(View.GONE);
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_delete_rs:
        __toDelete();
        break;
      case R.id.lin_copyer_1://查看全部
        // The view-all screen opens only when there are more than two recipients; otherwise this
        // click does nothing.
        if (mCopyers.size() > 2) {
          mResultBack.startForResult(SHCopyerSelectedActivity.class, new WZPResultBack.Callback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
              //取回查看全部页修改后的抄送人,去掉末尾的添加项
              if (resultCode == Activity.RESULT_OK) {
                // The returned list ends with the "add" placeholder that SHCopyerSelectedActivity
                // appends, so the last element is removed. The result then replaces mCopyers.
                List<HrApprovalProcessUsers> d = SHRSUtil.getCopyersChanged();
                d.remove(d.size() - 1);
                mCopyers = d;
                __setCCopyerList();
              }
            }
          });
        }
        break;
      case R.id.approval_iv_3:
        //点击添加抄送人
        __toAdd();
        break;
    }
  }

  @Override
  protected boolean isRegisterEventBus() {
    return true;
  }

  private void __toDelete() {
    if (mCopyers.size() > 0) {
      // This always removes the last entry. Through the UI it runs only when the button is
      // visible, i.e. when that entry is a COPYER.
      mCopyers.remove(mCopyers.size() - 1);
      __setCCopyerList();
    }
  }

  private void __toAdd() {
    mResultBack.startForResult(SHSelectCopyerActivity.class, new WZPResultBack.Callback() {
      @Override
      public void onActivityResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
          List<HrEmpData> se = SHRSUtil.getHrSelectPerson();
          // New sn values continue from the current size: with 3 recipients and 2 picked, the new
          // ones get sn 3 and 4. A duplicate that contains rejects still uses up an index.
          int index = 0;
          int preSize = mCopyers.size();
          if (se != null && se.size() > 0) {
            for (HrEmpData hrEmpData : se) {
              HrApprovalProcessUsers a = new HrApprovalProcessUsers();
              a.setUserType("COPYER");
              a.setUserName(hrEmpData.getHrEmp().getName());
              a.setUserXid(hrEmpData.getHrEmp().getId() + "");
              a.setSn(index++ + preSize);
              //这里进行抄送人的去重
              if (!mCopyers.contains(a))
                mCopyers.add(a);
            }
            __setCCopyerList();
          }
        }
      }
    });
  }

  /**
   * This returns the live list, not a copy, so callers see later edits and their own edits change
   * the footer's data.
   */
  public List<HrApprovalProcessUsers> getCopyer() {
    return mCopyers;
  }
}
