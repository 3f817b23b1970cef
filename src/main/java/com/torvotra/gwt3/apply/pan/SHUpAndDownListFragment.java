/*
 * Lists a fixed set of sample file and folder rows and tracks which ones are selected for
 * deletion. initData fills datas with ten TestBean rows, builds the adapter and listens for
 * per-row selection changes, keeping selected rows in mCacheList keyed by list position. Each row
 * change reports the cache, and whether every row is selected, to the ItemSelectListener passed to
 * the constructor. isSelectAll and cancleSelect change all rows at once without calling that
 * listener.
 */
package com.torvotra.gwt3.apply.pan;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.pan.adapter.SHDeliveListAdapter;
import com.torvotra.gwt3.common.base.SHBaseFragment;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SHUpAndDownListFragment extends SHBaseFragment{

    @BindView(R.id.m_message_list)
    WZPWrapRecyclerView mRecyclerview;

    private View mView;
    private SHDeliveListAdapter mAdapter;

    //列表数据
    List<TestBean> datas = new ArrayList<>();

    //缓存 选中的文件列表
    private Map<Integer,TestBean> mCacheList = new HashMap<>();

    /**
     * The no-argument constructor leaves mListener null, so selection changes are still cached but
     * never reported.
     */
    public SHUpAndDownListFragment() {

    }

    private ItemSelectListener mListener;

    public SHUpAndDownListFragment(ItemSelectListener mListener){
        this.mListener = mListener;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = View.inflate(mActivity,R.layout.fragment_up_down_list,null);
        return mView;
    }

    @Override
    protected void initData() {
        // Ten rows are added in fixed order, so positions 0 to 9 are the only keys mCacheList can
        // hold.
        datas.add(new TestBean(0, "2017-01-07 12:58","文件夹一"));
        datas.add(new TestBean(0, "2017-01-07 12:58","文件夹二"));
        datas.add(new TestBean(0, "2017-01-07 12:58","文件夹三"));
        datas.add(new TestBean(0, "2017-01-07 12:58","文件夹四"));
        datas.add(new TestBean(1, "2017-02-27 2:58","机器人"));
        datas.add(new TestBean(2, "2017-02-27 2:58","word"));
        datas.add(new TestBean(3, "2017-02-27 2:58","txt"));
        datas.add(new TestBean(4, "2017-02-27 2:58","zip"));
        datas.add(new TestBean(5, "2017-02-27 2:58","ppt"));
        datas.add(new TestBean(6, "2017-02-27 2:58","不知道"));
        mAdapter = new SHDeliveListAdapter(mActivity,datas,R.layout.item_pan);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerview.setAdapter(mAdapter);
        mAdapter.setItemMenuListener(new SHDeliveListAdapter.ItemMenuListener() {
            @Override
            public void isSelect(int position, TestBean data) {
                // Reads the flag the adapter has already set on data; a selected row is stored
                // under its position, and a deselected one is removed by that key.
                boolean isSelect = data.isSelect();
                if(isSelect){
                    mCacheList.put(position,data);
                }else{
                    mCacheList.remove(position);
                }

                if(mListener != null){
                    // The second argument is true only when the cache holds as many entries as
                    // datas, for example 10 of 10.
                    mListener.canDelete(mCacheList,mCacheList.size()==datas.size());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

    }


    /**
     * Sets every row selected or unselected and turns its menu off in both cases; since keys are
     * indexes, true leaves one cache entry per row and false removes every index key.
     */
    public void isSelectAll(boolean isSelectAll) {
        if(isSelectAll){
            for(int index=0;index<datas.size();index++){
                TestBean data = datas.get(index);
                data.setCanMenu(false);
                data.setSelect(true);
                mCacheList.put(index,data);
            }
        }else{
            for(int index=0;index<datas.size();index++){
                TestBean data = datas.get(index);
                data.setCanMenu(false);
                data.setSelect(false);
                mCacheList.remove(index);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Turns the menu back on and clears selection on every row; removing each bean from values()
     * drops the map entry holding that bean.
     */
    public void cancleSelect() {
        for(TestBean data:datas){
            data.setCanMenu(true);
            data.setSelect(false);
            mCacheList.values().remove(data);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Receives the live mCacheList map itself along with the all-selected flag.
     */
    public interface ItemSelectListener {
        void canDelete(Map<Integer, TestBean> cacheList, boolean isSelectAll);
    }
}
