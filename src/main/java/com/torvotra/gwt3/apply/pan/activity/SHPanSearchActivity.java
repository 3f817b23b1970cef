/*
 * Search screen for files and folders. It sets the search layout and a file/folder hint, and
 * handles taps on the back and delete controls through processCurrentView.
 */
package com.torvotra.gwt3.apply.pan.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHPanSearchActivity extends SHBaseActivity {

    @BindView(R.id.delete)
    ImageView        mDelete;

    @BindView(R.id.search_txt)
    EditText         mSearchTxt;

    @BindView(R.id.recyclerview)
    WZPWrapRecyclerView mRecyclerview;

    @Override
    protected void initViews() {
        setActivityType(10000);
        setContentView(R.layout.activity_contacts_search);

    }

    @Override
    protected void initData() {
        mSearchTxt.setHint("请输入文件/文件夹名称");

    }


    /**
     * Called by the binding's click listeners. back_finish closes the activity, delete empties the
     * search text, and any other id is ignored.
     */
    public void processCurrentView(View view) {
        switch (view.getId()){
            case R.id.back_finish:
                finish();
                break;
            case R.id.delete:
                mSearchTxt.setText("");
                break;
        }
    }

    @Override
    public void onClick(View v) {

    }
}
