/*
 * Lets the user edit the list of duty persons for a shift and hands the list back through the
 * shared store in SHRSUtil. __initData fills the rows from the stored list, or with one blank row,
 * and keeps a parallel baseline of clones. addItems appends to both lists, so they stay the same
 * length. Saving checks every row and writes mZBData to the store. Leaving by back compares the
 * rows with the baseline and asks before discarding, and discarding writes the earlier stored list
 * back, so the caller gets RESULT_OK either way.
 */
package com.torvotra.gwt3.apply.attendance.plan;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ruffian.library.widget.RTextView;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.AIPersonnel.util.SHRSUtil;
import com.torvotra.gwt3.apply.attendance.plan.adapter.SHZBAdapter;
import com.torvotra.gwt3.common.base.SHBaseUnProcessV2BackActivity;
import com.torvotra.gwt3.networkService.module.ZBPerson;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 新增值班人
 * </pre>
 */

public class SHAddPersonActivity extends SHBaseUnProcessV2BackActivity {

    TextView mAddSave;
    RTextView mNext;
    WZPWrapRecyclerView mRecyclerView;

    private SHZBAdapter mStudyInformationAdapter;
    /**
     * Rows shown in the list. The adapter is built on this same list, so every addition here must
     * be followed by a notify call.
     */
    private List<ZBPerson> mZBData = new ArrayList<>();
    /**
     * Baseline clones, one per row, used only by toCheckData to detect unsaved edits.
     */
    private List<ZBPerson> mCloneZBData = new ArrayList<>();
    /**
     * List read from SHRSUtil at start. It is null when nothing was stored, and it is written back
     * unchanged on discard.
     */
    private List<ZBPerson> mPreData;

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"新增值班人", ""});
        setContentView(R.layout.activity_study_information);
    }

    @Override
    protected void initData() {

        mAddSave.setText("增加值班人");
        mNext.setText("保存");

        __initData();
        __setRecyclerviewAdapter();
    }

    /**
     * 设置数据
     */
    private void __initData() {

        mPreData = SHRSUtil.getmZBPersons();

        // With nothing stored, the screen starts with one row titled (1) whose right-hand control
        // is hidden. addItems turns that control on once a second row exists.
        if (null == mPreData) {
            ZBPerson bean = new ZBPerson();
            bean.setTopLeft("值班人  (1)");
            bean.setShowRight(false);
            mZBData.add(bean);
            try {
                bean.clone();
                mCloneZBData.add(bean.clone());
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        } else {
            // The rows are copies of the objects in mPreData and are renumbered. The clone is
            // the baseline taken before any edit.
            for (int i = 0; i< mPreData.size(); i++ ) {
                ZBPerson bean  = mPreData.get(i);
                try {
                    bean = bean.clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                bean.setTopLeft("值班人  ("+(i+1)+")");
                mZBData.add(bean);
                try {
                    mCloneZBData.add(bean.clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 建立适配器
     */
    private void __setRecyclerviewAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mStudyInformationAdapter = new SHZBAdapter(this, mZBData, R.layout.item_zb, this);
        mRecyclerView.setAdapter(mStudyInformationAdapter);
    }

    /**
     * Click target for the two bound buttons: m_add_save adds a row and m_next saves.
     */
    public void onCurrentClickView(View view) {
        switch (view.getId()) {
            case R.id.m_add_save:
                addItems();
                break;
            case R.id.m_next:
                __toSubmit();
                break;
        }
    }

    /**
     * 添加item
     */
    public void addItems() {

        // size is both the new row's 0-based position and one less than its title number. With two
        // rows, the new one is titled 值班人 (3) and inserted at position 2.
        int size = mZBData.size();

        // When the list grows from one row to two, the first row starts showing its right-hand
        // control and is redrawn.
        if (size == 1) {
            ZBPerson bean = mZBData.get(0);
            bean.setShowRight(true);
            mStudyInformationAdapter.notifyItemChanged(0);
        }

        ZBPerson bean = new ZBPerson();
        bean.setTopLeft("值班人  (" + (size + 1) + ")" + "  " );

        // The clone also joins the baseline, so the two lists keep equal lengths and a new row is
        // compared against a copy of itself.
        try {
            mCloneZBData.add(bean.clone());
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        mZBData.add(bean);
        mStudyInformationAdapter.notifyItemInserted(size);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancle_tip://不保存并退出
                mQuitDialog.dismiss();
                // Discarding restores the list read at start, which may be null, and still reports
                // RESULT_OK.
                __toFinish(mPreData);
                break;
            case R.id.finish_tip://保存并退出
                mQuitDialog.dismiss();
                __toSubmit();
                break;
        }
    }

    /**
     * Texts for the quit dialog opened by toCheckData: the question and the save label.
     */
    @Override
    public String[] getFinishDialogParams() {
        String[] params = {"是否保存已编辑内容？", "保存"};
        return params;
    }

    @Override
    public void leftFinish() {
        toCheckData();
    }

    private void toCheckData() {

        // List.equals compares position by position with ZBPerson.equals. The screen closes
        // silently only when the row count matches and every row equals its baseline. Otherwise
        // the quit dialog opens, and its cancle_tip and finish_tip buttons are handled in onClick.
        if(mCloneZBData.equals(mZBData)) {
            finish();
        } else {
            showFinishTipDialog();
        }
    }

    private void __toSubmit() {

        // Rows are checked in order: department, then person, then phone. The first gap shows a
        // snackbar naming that row and stops the save. "请选择" is the value that counts as an
        // unpicked department or person. An empty list skips the checks and is saved as it is.
        if (mZBData.size() > 0) {

            for (  ZBPerson bean : mZBData) {
                String department = bean.getDepartment();
                String name = bean.getName();
                String phone =bean.getUserPhone();
                String title = bean.getTopLeft();

                if (department.equals("请选择")) {
                    WZPSnackbarUtils.showSnackbar(mRecyclerView, title + "的值班部门不能为空");
                    return;
                }
                if (name.equals("请选择")) {
                    WZPSnackbarUtils.showSnackbar(mRecyclerView, title + "的值班人不能为空");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    WZPSnackbarUtils.showSnackbar(mRecyclerView, title + "的值班电话不能为空");
                    return;
                }
            }
        }

        __toFinish(mZBData);
    }

    private void __toFinish(List<ZBPerson> selectData) {
        // The result goes through SHRSUtil. No data is put into the result Intent.
        SHRSUtil.setmZBPersons(selectData);
        setResult(Activity.RESULT_OK);
        finish();
    }
}
