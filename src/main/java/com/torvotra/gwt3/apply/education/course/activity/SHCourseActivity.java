/*
 * Shows the user's courses as one swipeable page per course type. initViews sets up the screen and
 * fetches the types. When the server returns a non-empty list, one SHCourseFragment per type goes
 * into a ViewPager, and the category tab strip is titled with the type names and linked to the
 * pager. The search image passes the loaded types to the search screen.
 */
package com.torvotra.gwt3.apply.education.course.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.education.course.fragment.SHCourseFragment;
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

/*
 * 描述	 我的课程页面
 * <p>
 */

public class SHCourseActivity extends SHBaseFragmentActivity {
    /**
     * Null until the type request succeeds. It backs the fragments, the tab titles and the list
     * sent to the search screen.
     */
    private ArrayList<TypeData> data;
    private List<TextView> mTv = new ArrayList<>();
    private List<View> mView = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();
    ViewPager mViewPager;
    WZPCategorySelectView mCategryView;

    @Override
    protected void initViews() {
        setActivityType("", new int[]{R.mipmap.back, R.mipmap.course_search});
        setContentView(R.layout.activity_course);
        changeTitle("我的课程");
        // The request starts right after the layout is set, and the pager has no adapter until the
        // response arrives.
        queryCourseType();
    }

    private void queryCourseType() {
        mNetworkService.queryCourseType("queryCourseType", null, CourseTypeResponse.class, true, new SHNetworkService.NetworkServiceListener<CourseTypeResponse>() {
            @Override
            public void success(Response<CourseTypeResponse> response, CourseTypeResponse typeResponse) {
                // Only result "0000" with a non-empty list builds the pages. Anything else leaves
                // the screen without tabs.
                if (typeResponse.getResult().equals("0000")) {
                    CourseTypeResponse.Data dataReponse = typeResponse.getData();
                    data = (ArrayList<TypeData>) dataReponse.getHashMap();
                    if (data.size() > 0) {
                        // The pager gets its fragments and adapter before __setTopSelect attaches
                        // the tab strip to it.
                        setTableCourseType(data);
                        __setTopSelect();
                    }
                }
            }

            @Override
            public void falied(Response<CourseTypeResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mViewPager, msg);
                }
            }
        });
    }

    /**
     * The parameter is not used. The fragments are built from the data field, which the caller has
     * just assigned.
     */
    public void setTableCourseType(List<TypeData> data) {
        __initFragment();
        FragmentManager fm = getSupportFragmentManager();
        SHBasePagerAdapter adapter = new SHBasePagerAdapter(fm, mFragmentList);
        mViewPager.setAdapter(adapter);
        // Swiping to a page moves the tab selection to the same index.
        adapter.setPagerChangeListener(mViewPager, new SHBasePagerAdapter.BasePagerChangeListener() {
            @Override
            public void onPagerSelected(int position) {
                mCategryView.setCurrentItem(position);
            }
        });
    }

    @Override
    protected void initData() {

    }

    private void __initFragment() {
        for (int i = 0; i < data.size(); i++) {
            SHCourseFragment sf = new SHCourseFragment();
            Bundle bundle = new Bundle();
            // Each fragment receives its type id under the key recStatus. Fragments follow the
            // server order, so page i matches tab i.
            bundle.putString("recStatus", data.get(i).getCtypeId());
            sf.setPararms(bundle);
            mFragmentList.add(sf);
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void processRightImageViewClick() {
        Bundle bundle = new Bundle();
        // The types are passed as a parcelable list, and this is null before the request succeeds.
        bundle.putParcelableArrayList("courseType", data);
        enterActivity(bundle, SHCourseSearchActivity.class);
    }

    private void __setTopSelect() {
        mCategryView.setSelectViewColor(R.color.color_39aaf2, R.color.color_4c4c4c, R.color.colorWhite);
        mCategryView.setText(16);
        mCategryView.setTabContentListener(new WZPCategorySelectView.TabContentListener() {
            @Override
            public String tabContent(int position) {
                // Titles are read by position from the same list that built the fragments, which
                // keeps titles and pages aligned.
                return data.get(position).getTypeName();
            }

            @Override
            public void clickPosition(int position) {
            }
        });
        mCategryView.setViewPager(mViewPager);
    }
}
