/*
 * Shows duty items in five tabs, one pager page per status, with a category strip kept in step
 * with a ViewPager. queryCourseType builds the fixed status list. Each status id, from "0" to "4",
 * goes to its own SHDutyFragment under "recStatus", and tab titles are read from the same list by
 * position. Swipes move the strip through the adapter's listener, and setViewPager links the strip
 * to the pager.
 */
package com.torvotra.gwt3.apply.attendance.registration;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.attendance.registration.fragment.SHDutyFragment;
import com.torvotra.gwt3.common.base.SHBaseFragmentActivity;
import com.torvotra.gwt3.networkService.module.TypeData;
import com.calrodex.library.base.SHBasePagerAdapter;
import com.calrodex.library.view.WZPCategorySelectView;

import java.util.ArrayList;
import java.util.List;

public class SHRegistrationActivity extends SHBaseFragmentActivity {
    WZPCategorySelectView mCategryView;
    ViewPager mViewPager;

    /**
     * Filled by __initFragment, so page position i matches data entry i.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private ArrayList<TypeData> data;
    private TypeData typeData;

    @Override
    protected void initViews() {
        setActivityType("值班事项", new int[]{R.mipmap.back, R.mipmap.course_search});
        setContentView(R.layout.activity_registration);

        // The tabs and pages are built here in initViews, right after the layout is set.
        queryCourseType();
    }

    private void queryCourseType(){
        data = new ArrayList<>();
        typeData=new TypeData();
        typeData.setTypeName("全部");
        typeData.setCtypeId("0");
        data.add(typeData);

        typeData=new TypeData();
        typeData.setTypeName("已登记");
        typeData.setCtypeId("1");
        data.add(typeData);

        typeData=new TypeData();
        typeData.setTypeName("已上报");
        typeData.setCtypeId("2");
        data.add(typeData);

        typeData=new TypeData();
        typeData.setTypeName("已批示");
        typeData.setCtypeId("3");
        data.add(typeData);

        typeData=new TypeData();
        typeData.setTypeName("已办理");
        typeData.setCtypeId("4");
        data.add(typeData);

        // The list always holds five entries at this point, so both setup calls always run.
        if (data.size() > 0) {
            setTableCourseType();
            __setTopSelect();
        }
    }

    public void setTableCourseType() {
        // Fragments are created before the adapter because the adapter receives the finished list.
        __initFragment();
        FragmentManager fm = getSupportFragmentManager();
        SHBasePagerAdapter adapter = new SHBasePagerAdapter(fm, mFragmentList);
        mViewPager.setAdapter(adapter);
        adapter.setPagerChangeListener(mViewPager, new SHBasePagerAdapter.BasePagerChangeListener() {
            @Override
            public void onPagerSelected(int position) {
                // Keeps the strip's highlighted tab on the page the user swiped to.
                mCategryView.setCurrentItem(position);
            }
        });
    }

    @Override
    protected void initData() {

    }

    private void __initFragment() {
        for (int i = 0; i < data.size(); i++) {
            SHDutyFragment sf = new SHDutyFragment();
            Bundle bundle=new Bundle();
            // Each fragment gets its status id; the second tab, for example, gets "1".
            bundle.putString("recStatus",data.get(i).getCtypeId());
            sf.setPararms(bundle);
            mFragmentList.add(sf);
        }
    }

    @Override
    public void onClick(View view) {

    }

    private void __setTopSelect() {
        mCategryView.setSelectViewColor(R.color.color_39aaf2, R.color.color_4c4c4c, R.color.colorWhite);
        mCategryView.setText(16);
        mCategryView.setTabContentListener(new WZPCategorySelectView.TabContentListener() {
            @Override
            public String tabContent(int position) {
                // Titles come from data by position, so tab order matches fragment order.
                return data.get(position).getTypeName();
            }

            @Override
            public void clickPosition(int position) {
            }
        });
        // The strip is linked to the pager only after the adapter is set on it.
        mCategryView.setViewPager(mViewPager);
    }
}
