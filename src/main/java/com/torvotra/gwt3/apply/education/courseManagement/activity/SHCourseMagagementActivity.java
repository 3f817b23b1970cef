/*
 * Builds the course management screen: it asks the network service for the course types and, when
 * the result code is "0000" and the list is not empty, creates one SHCourseManagementFragment per
 * type in a ViewPager and fills the category tab bar with the type names. The field data is shared
 * state: the response replaces it, and then the fragment builder, the tab labels and the search
 * launch all read it. Page changes in the pager move the tab bar to the same index. The right
 * toolbar image opens SHCourseManageSearchActivity and passes the type list under "courseType".
 */
package com.torvotra.gwt3.apply.education.courseManagement.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.education.courseManagement.fragment.SHCourseManagementFragment;
import com.torvotra.gwt3.common.base.SHBaseFragmentActivity;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.CourseTypeResponse;
import com.torvotra.gwt3.networkService.module.TypeData;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.base.SHBasePagerAdapter;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.WZPCategorySelectView;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:课程管理
 */

public class SHCourseMagagementActivity extends SHBaseFragmentActivity {

  @BindView(R.id.category)
  WZPCategorySelectView mCategryView;
  @BindView(R.id.viewpager)
  ViewPager mViewPager;
   /**
    * One fragment per course type, in the same order as data, so pager page i, tab i and
    * data.get(i) describe the same type.
    */
   private List<Fragment> mFragmentList =new ArrayList<>();
 /**
  * Stays empty until a query succeeds, so opening search before that passes an empty type list.
  */
 private ArrayList<TypeData> data=new ArrayList<>();



  @Override
  protected void initViews() {
    // The right icon's clicks arrive in processRightImageViewClick.
    setActivityType("", new int[]{R.mipmap.back, R.mipmap.course_search});
    setContentView(R.layout.activity_course_management);
    // The request is asynchronous, so the pager and tabs are only filled later, in the success
    // callback.
    queryCourseType();
    changeTitle("课程管理");
  }

  @Override
  protected void initData() {

  }

  private void queryCourseType() {

     mNetworkService.queryCourseType("queryCourseType", null, CourseTypeResponse.class, true, new SHNetworkService.NetworkServiceListener<CourseTypeResponse>() {
       @Override
       public void success(Response<CourseTypeResponse> response, CourseTypeResponse getUesrInfoResponse) {
         String result = getUesrInfoResponse.getResult();
         // Any other result code is dropped without a message; only failures reported through
         // falied show a snackbar.
         if(result.equals("0000")){
           CourseTypeResponse.Data dataReponse = getUesrInfoResponse.getData();
           // The cast needs the returned list to be an ArrayList, because data is later passed to
           // putParcelableArrayList.
           data= (ArrayList<TypeData>) dataReponse.getHashMap();
           // With zero types, no adapter is set and no tabs are configured, so the screen stays
           // blank.
           if(data.size()>0){
             setTableCourseType(data);
             // Runs after setTableCourseType has attached the adapter to the pager that the tab
             // bar is then linked to.
             __setTopSelect();
           }
         }
       }

       @Override
       public void falied(Response<CourseTypeResponse> response, SHOperationCode code) {
         String msg = code.getReason();
         // A null or empty reason shows nothing.
         if(msg!=null && !msg.equals("")){
           WZPSnackbarUtils.showSnackbar(mViewPager, msg);
         }
       }
     });

  }

  public void setTableCourseType(List<TypeData>data) {
   // Builds the fragments from the field data.
   __initFragment();
   FragmentManager fm = getSupportFragmentManager();
   SHBasePagerAdapter adapter = new SHBasePagerAdapter(fm,mFragmentList);
   mViewPager.setAdapter(adapter);
   adapter.setPagerChangeListener(mViewPager, new SHBasePagerAdapter.BasePagerChangeListener() {
     @Override
     public void onPagerSelected(int position) {
      mCategryView.setCurrentItem(position);
     }
   });
  }

  private void __initFragment(){
    for (int i = 0; i <data.size(); i++) {
      SHCourseManagementFragment sf =new SHCourseManagementFragment();
      Bundle bundle =new Bundle();
      // The id arrives as text and is parsed, so "3" becomes 3; text that is not a whole number
      // throws NumberFormatException.
      bundle.putInt("CTYPEID",Integer.parseInt(data.get(i).getCtypeId()));
      sf.setPararms(bundle);
      mFragmentList.add(sf);
    }
  }
  private void __setTopSelect() {
    mCategryView.setSelectViewColor(R.color.color_39aaf2, R.color.color_4c4c4c, R.color.colorWhite);
    mCategryView.setText(16);
    mCategryView.setTabContentListener(new WZPCategorySelectView.TabContentListener() {
      @Override
      public String tabContent(int position) {

        // The label for a tab is the name of the type at the same index in data.
        return data.get(position).getTypeName();
      }

      @Override
      public void clickPosition(int position) {

      }
    });
    mCategryView.setViewPager(mViewPager);
  }

  @Override
  public void onClick(View view) {

  }

  @Override
  public void processRightImageViewClick() {
    Bundle bundle = new Bundle();
    bundle.putParcelableArrayList("courseType",data);
    enterActivity(bundle,SHCourseManageSearchActivity.class);
  }
}
