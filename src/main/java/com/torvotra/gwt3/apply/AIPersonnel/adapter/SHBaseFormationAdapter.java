/*
 * Shows each concurrent-post record in a list row with a delete button, a date picker, a
 * department picker and a duty text field, and writes each edit into the shared list mData and
 * through baseJianZhiDataDao. The row position goes into each view's tag at bind time, and
 * listeners read the tag when the event fires to find the record to change. The delete dialog and
 * the date dialog are built lazily on first use, then reused for every row. When hrStatusValue is
 * "3" or strType is "个人档案", the row is read-only: delete is hidden and the date, department and
 * duty views are disabled.
 */
package com.torvotra.gwt3.apply.AIPersonnel.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.AIPersonnel.SHSearchGroupNameActivity;
import com.torvotra.gwt3.apply.AIPersonnel.util.SHDeleteDialogUtil;
import com.torvotra.gwt3.apply.view.ZSLAnyDateDialogUtil;
import com.torvotra.gwt3.gwtSqliteDB.BaseJianZhiDataDao;
import com.torvotra.gwt3.networkService.module.BaseJianZhiData;
import com.calrodex.library.resultCallback.WZPResultBack;
import com.calrodex.library.util.ZSLTools;
import com.calrodex.library.view.SHBottomDialog;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.Date;
import java.util.List;

/**
 * Expects each BaseJianZhiData to carry its own row label (topLeft) and delete-button flag
 * (isShowRight), which this adapter rewrites on delete.
 */
public class SHBaseFormationAdapter extends WZPRecyclerViewCommonAdapter<BaseJianZhiData> {

    private SHDeleteDialogUtil mDeleteUtil;
    /**
     * Created on the first date click and shared by all rows afterward.
     */
    private ZSLAnyDateDialogUtil mDateUtil = null;
    /**
     * Target of the open date dialog; the shared onSubmit callback writes the picked date into
     * whichever view was set here last.
     */
    private TextView mDateView;
    private Intent intent;
    private Context context;
    private String mailDept;
    /**
     * Overwritten on every bind, so click handlers use the clicked view and its tag rather than
     * this field.
     */
    private TextView m_jianzhi_del;

    private String hrStatusValue;
    private String strType;
        private Activity activity;

    private BaseJianZhiDataDao baseJianZhiDataDao;
    /**
     * hrStatusValue and strType must be non-null, because convert calls equals on both for every
     * row.
     */
    public SHBaseFormationAdapter(Activity activity, Context context, List<BaseJianZhiData> newsRecords, int layoutId, BaseJianZhiDataDao baseJianZhiDataDao,
                                  String hrStatusValue,String strType) {
        super(context, newsRecords, layoutId);
        this.context = context;
        this.baseJianZhiDataDao = baseJianZhiDataDao;
        this.activity = activity;
        this.hrStatusValue = hrStatusValue;
        this.strType = strType;
    }

    @Override
    protected void convert(WZPRecyclerViewHolder vh, BaseJianZhiData data, int position) {
        TextView m_jianzhi_id = vh.getView(R.id.m_jianzhi_id);
        m_jianzhi_del = vh.getView(R.id.m_jianzhi_del);
        // The tag carries the row index to the click handler and the delete dialog.
        m_jianzhi_del.setTag(position);

        if (!data.getIsShowRight()){
            m_jianzhi_del.setVisibility(View.GONE);
        }else {
            m_jianzhi_del.setVisibility(View.VISIBLE);
        }
        // Applied after the isShowRight check, so the read-only state hides delete even on rows
        // flagged to show it.
        if(hrStatusValue.equals("3")||strType.equals("个人档案")){
            m_jianzhi_del.setVisibility(View.GONE);
        }
        m_jianzhi_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int) v.getTag();
                // position is the index captured when this row was bound.
                if (position != mData.size()){
                    // The dialog and its listener are built once; the listener works only on the
                    // pos it receives, so it serves every row.
                    if (mDeleteUtil == null){
                        mDeleteUtil = new SHDeleteDialogUtil(mContext, "删除", new SHDeleteDialogUtil.DeleteListener() {
                            @Override
                            public void deleteItem(int pos) {
                                // Relabels every row after pos before anything is removed. For example, tapping
                                // pos 1 of 4 rows labels rows 2 and 3 as "(2)" and "(3)". After removal they sit
                                // at indexes 1 and 2, so the labels run from 1. The relabel happens once the
                                // dialog is confirmed.
                                if (pos < mData.size() - 1) {
                                    for (int index = pos + 1; index < mData.size(); index++) {
                                        mData.get(index).setTopLeft("兼任职务(" + (index) + ")");
                                    }

                                }
                                // The record is removed from the list and deleted through the DAO
                                // in the same step.
                                BaseJianZhiData b =  mData.remove(pos);
                                baseJianZhiDataDao.delete(b);

                                // Once a single row is left, its delete button is flagged visible.
                                if (mData.size() == 1) {
                                    mData.get(0).setIsShowRight(true);
                                }
                                // Rebinds every row so tags, labels and delete buttons reflect the
                                // shifted indexes.
                                notifyDataSetChanged();
                            }
                        });
                    }
                    // The label is read here, before any relabel or removal.
                    String tipStr = "确定删除" + mData.get(pos).getTopLeft() + "?";
                    // The row index is handed to the dialog along with the prompt.
                    mDeleteUtil.show(tipStr, pos);
                }
            }
        });
        m_jianzhi_id.setText(data.getTopLeft());
        TextView m_jianzhi_data = vh.getView(R.id.m_jianzhi_data);
        // The date dialog reads this tag to learn which record to update.
        m_jianzhi_data.setTag(position);
        m_jianzhi_data.setText(data.getConcurrentDate() );
        if(hrStatusValue.equals("3")||strType.equals("个人档案")) {
            m_jianzhi_data.setEnabled(false);
            m_jianzhi_data.setCompoundDrawables(null, null, null, null);
        }
                m_jianzhi_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 2 and the title "兼职日期" are passed through to the shared date dialog.
                __showSelectTimeDialog(m_jianzhi_data, 2, "兼职日期");
            }
        });
        TextView m_jianzhi_bumen = vh.getView(R.id.m_jianzhi_bumen);
        m_jianzhi_bumen.setTag(position);
        m_jianzhi_bumen.setText(data.getDeptName());
        if(hrStatusValue.equals("3")||strType.equals("个人档案")) {
            m_jianzhi_bumen.setEnabled(false);
            m_jianzhi_bumen.setCompoundDrawables(null, null, null, null);
        }
                m_jianzhi_bumen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the group search screen with flag "N" and waits for its result through
                // WZPResultBack rather than onActivityResult of the activity.
                intent = new Intent(context, SHSearchGroupNameActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("flag", "N");
                WZPResultBack mResultBack = new WZPResultBack(activity);
                intent.putExtras(bundle);
                mResultBack.startForResult(intent, new WZPResultBack.Callback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        // Cancelled or failed results leave the row untouched.
                        if (resultCode == Activity.RESULT_OK) {
                            m_jianzhi_bumen.setText(data.getStringExtra("groupName"));
                            mailDept = data.getStringExtra("groupID");
                            // The index is read from the tag when the result arrives, so it
                            // reflects the row's latest binding.
                            int pos = (int)m_jianzhi_bumen.getTag();
                            // An empty groupName clears both the department id and name instead of
                            // storing the returned id.
                            if(TextUtils.isEmpty(data.getStringExtra("groupName"))) {
                                mData.get(pos).setDeptId("");
                                mData.get(pos).setDeptName("");
                            }else {
                                mData.get(pos).setDeptId(mailDept);
                                mData.get(pos).setDeptName(data.getStringExtra("groupName"));
                            }
                            // Every accepted pick is persisted immediately.
                            baseJianZhiDataDao.update(mData.get(pos));
                        }
                    }

                });
            }
        });
       final EditText m_danren_zhiwu = vh.getView(R.id.m_danren_zhiwu);
       m_danren_zhiwu.setTag(position);
        // The watcher from the previous binding is kept under the tag key R.id.m_danren_zhiwu,
        // separate from the plain position tag.
        Object oldWatcher = m_danren_zhiwu.getTag(R.id.m_danren_zhiwu);
        // Removing it before setText stops filling a recycled row from triggering afterTextChanged
        // and a DAO update.
        if (oldWatcher instanceof TextWatcher) {
            m_danren_zhiwu.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        m_danren_zhiwu.setText(data.getDuty());
        if(hrStatusValue.equals("3")||strType.equals("个人档案")){
            m_danren_zhiwu.setEnabled(false);
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int pos = (int) m_danren_zhiwu.getTag();

                // Empty input is stored as an empty string.
                if(TextUtils.isEmpty(editable.toString())){
                    mData.get(pos).setDuty("");
                }else {
                    mData.get(pos).setDuty(editable.toString());
                }
                // Each keystroke writes the record through the DAO.
                baseJianZhiDataDao.update(mData.get(pos));
            }
        };
        m_danren_zhiwu.addTextChangedListener(watcher);
        // Saved so the next bind of this view can detach it.
        m_danren_zhiwu.setTag(R.id.m_danren_zhiwu, watcher);

    }
    /**
     * @param  view: 绑定的哪个控件
     *          type：选择时间的类型
     * */
    private void __showSelectTimeDialog(final TextView view, int type, String name) {
        // The dialog and its listener are created on the first call only. Later calls just pass
        // the target view, the date, the row position from the tag, and the title.
        mDateView = view;
        // type is read only on this first call; later calls reuse the dialog built with that first
        // type.
        if (mDateUtil == null){
            SHBottomDialog timeDialog = new SHBottomDialog( R.layout.dialog_time_select_bottom,context, R.style.BottomDialogSyle);
            mDateUtil = new ZSLAnyDateDialogUtil(context, timeDialog, type, new ZSLAnyDateDialogUtil.IDialogClickListener() {
                @Override
                public void onSubmit(int position, String date) {
                    mDateView.setText(date);
                    // The date is stored as the text read back from the view after setting it.
                    mData.get(position).setConcurrentDate(mDateView.getText().toString());
                    baseJianZhiDataDao.update(mData.get(position));
                    notifyItemChanged(position);
                }
            });
        }
        String dateStr = view.getText().toString();
        String dateText;
        // An empty field opens the dialog on today's date, formatted by ZSLTools.format5Calendar.
        if (dateStr == null || dateStr.equals("")){
            dateText = ZSLTools.format5Calendar(new Date());
        }else {
            dateText = dateStr;
        }
        // The tag gives the row index, which the dialog passes back to onSubmit as position.
        mDateUtil.initView(dateText,(int)view.getTag(),name);
    }
}
