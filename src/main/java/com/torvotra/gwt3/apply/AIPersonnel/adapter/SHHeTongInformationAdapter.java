/*
 * Binds each contract row (title, contract number, start and end dates, period text) and writes
 * edits back into the bound RSContractBean list. Every row control keeps its adapter position in
 * its plain tag, and the delete, text-watcher and date-dialog callbacks read that tag when they
 * fire. One delete dialog and one date dialog are built lazily and shared by all rows. A date pick
 * recomputes the contract period from both dates and refreshes the row. When strType is "个人档案",
 * the row's number, date and period views are disabled.
 */
package com.torvotra.gwt3.apply.AIPersonnel.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.AIPersonnel.util.SHDeleteDialogUtil;
import com.torvotra.gwt3.apply.view.ZSLAnyDateDialogUtil;
import com.torvotra.gwt3.networkService.module.RSContractBean;
import com.calrodex.library.util.TimeIntervalUtils;
import com.calrodex.library.util.ZSLDateUtil;
import com.calrodex.library.util.ZSLTimeBetweenUtil;
import com.calrodex.library.util.ZSLTools;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHBottomDialog;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class SHHeTongInformationAdapter extends WZPRecyclerViewCommonAdapter<RSContractBean> {
    /**
     * Anchor view for the snackbar shown when a chosen end date is not after the start date.
     */
    private WZPWrapRecyclerView mRecyclerview;
    private SHDeleteDialogUtil mDeleteUtil;
    /**
     * Created on the first date click, then reused with the dialog type and listener from that
     * first call.
     */
    private ZSLAnyDateDialogUtil mDateUtil = null;
    /**
     * Parallel list that deletions are mirrored into. refreshPreData must have supplied it before
     * any delete is confirmed, because deleteItem removes the same index from it.
     */
    private List<RSContractBean> mPreData;
    /**
     * Set by the date-field click listeners just before the shared dialog opens. It is 1 for the
     * start date and 2 for the end date, and onSubmit reads it to know which field the pick
     * belongs to.
     */
    private int mCurrentSelectType;
    private String strType;
    private Context context;
    public SHHeTongInformationAdapter(Context context, List<RSContractBean> newsRecords, int layoutId,WZPWrapRecyclerView mData,String strType) {
        super(context, newsRecords, layoutId);
        this.context = context;
        mRecyclerview = mData;
        this.strType = strType;
    }

    public void refreshPreData(List<RSContractBean> newsRecords){
        this.mPreData = newsRecords;
    }

    @Override
    protected void convert(WZPRecyclerViewHolder vh,RSContractBean data,final int position) {
        TextView m_jianzhi_id = vh.getView(R.id.m_jianzhi_id);
        TextView m_jianzhi_del = vh.getView(R.id.m_jianzhi_del);
        // The click listener reads this tag, so it acts on the position this view was last bound
        // to.
        m_jianzhi_del.setTag(position);
        // Rows can hide their delete control through the bean's isShowRight flag.
        if (!data.getIsShowRight()){
            m_jianzhi_del.setVisibility(View.GONE);
        }else {
            m_jianzhi_del.setVisibility(View.VISIBLE);
        }
        m_jianzhi_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int) v.getTag();
                // The click goes on only when the bound position is not equal to the list size.
                if (position != mData.size()) {
                    if (mDeleteUtil == null) {
                        // The listener is created once. It works on whatever index show() was
                        // given, not on the captured position.
                        mDeleteUtil = new SHDeleteDialogUtil(mContext, "删除", new SHDeleteDialogUtil.DeleteListener() {
                            @Override
                            public void deleteItem(int position) {
                                RSContractBean remove = mData.remove(position);
                                mPreData.remove(position);
                                // renumber the titles of the items after the deleted one
                                for (int index = position; index < mData.size();index ++){
                                    mData.get(index).setTopLeftStr("合同信息("+(index+1)+")");
                                }
                                // Rebinds every row, so the position tags and titles on the views
                                // match the shortened list.
                                notifyDataSetChanged();
                            }
                        });
                    }
                    // The prompt uses the row's current title.
                    String tipStr = "确定删除" + mData.get(pos).getTopLeftStr();
                    mDeleteUtil.show(tipStr, pos);
                }
            }
        });
        m_jianzhi_id.setText(data.getTopLeftStr());
        final TextView m_hetong_bianhao = vh.getView(R.id.m_hetong_bianhao);
        m_hetong_bianhao.setTag(position);
        // A recycled view still carries the watcher from its previous binding under this id key.
        // It is removed first, so the setText below does not write the new text into another item.
        Object oldWatcher = m_hetong_bianhao.getTag(R.id.m_hetong_bianhao);
        if (oldWatcher instanceof TextWatcher) {
            m_hetong_bianhao.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        m_hetong_bianhao.setText(data.getContractNumber());
        if (strType.equals("个人档案")){
            m_hetong_bianhao.setEnabled(false);
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // The position is read from the tag when the text changes, so edits go to the item
                // the view is bound to now.
                int pos = (int) m_hetong_bianhao.getTag();
                if (TextUtils.isEmpty(s.toString())){
                    mData.get(pos).setContractNumber("");
                }else {
                    mData.get(pos).setContractNumber(s.toString());
                }
            }
        };
        m_hetong_bianhao.addTextChangedListener(watcher);
        // Stores the watcher so the next binding of this view can detach it.
        m_hetong_bianhao.setTag(R.id.m_hetong_bianhao, watcher);
        final TextView m_start_time = vh.getView(R.id.m_start_time);
        m_start_time.setTag(position);
        String st = data.getStartTime();
        // The stored start time is converted with style2Style2 for display. onSubmit stores picks
        // with style2Style1.
        m_start_time.setText(ZSLDateUtil.style2Style2(st));
        if (strType.equals("个人档案")){
            m_start_time.setEnabled(false);
            // Removes the picker icon so a read-only row does not look tappable.
            m_start_time.setCompoundDrawables(null,null,null,null);
        }
        m_start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCurrentSelectType = 1;
                // The type argument 2 only takes effect on the first call, because the dialog is
                // built once.
                __showSelectTimeDialog(m_start_time, 2, "起始日");
            }
        });

        final TextView m_end_time = vh.getView(R.id.m_end_time);
        m_end_time.setTag(position);
        String et = data.getEndTime();
        m_end_time.setText(ZSLDateUtil.style2Style2(et));
        if (strType.equals("个人档案")){
            m_end_time.setEnabled(false);
            m_end_time.setCompoundDrawables(null,null,null,null);
        }
        m_end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCurrentSelectType =2;
                __showSelectTimeDialog(m_end_time,2,"到期日");
            }
        });
        TextView m_hetong_time = vh.getView(R.id.m_hetong_time);
        m_hetong_time.setText(data.getContractPeriodStr());
        if (strType.equals("个人档案")){
            m_hetong_time.setEnabled(false);
        }
    }
    private void __showSelectTimeDialog(TextView view,int type,String name) {
        // The position comes from the field's tag. It goes to the dialog through initView and
        // comes back as onSubmit's position.
        final int position = (int) view.getTag();
        if (mDateUtil == null){
            SHBottomDialog timeDialog = new SHBottomDialog(R.layout.dialog_time_select_bottom,context,R.style.BottomDialogSyle);
            mDateUtil = new ZSLAnyDateDialogUtil(mContext, timeDialog, type, new ZSLAnyDateDialogUtil.IDialogClickListener() {
                @Override
                public void onSubmit(int position, String submitTime) {
                    // The dialog's submitTime and the stored start/end strings are parsed with
                    // different helpers (parseString2Mill2/parse2Date against
                    // parseString2Mill1/parse2Date2).
                    RSContractBean tem = mData.get(position);
                    //起始日
                    if (mCurrentSelectType == 1) {
                        String endTime = tem.getEndTime();
                        if (endTime == null || endTime.equals("")){
                            tem.setStartTime(ZSLDateUtil.style2Style1(submitTime));
                        }else {
                            long aLong = ZSLDateUtil.parseString2Mill2(submitTime);
                            long end = ZSLDateUtil.parseString2Mill1(endTime);
                            // A new start on or after the current end does not raise an error. It
                            // clears the end date and the period, then keeps the new start.
                            if (end - aLong <= 0) {
                                tem.setEndTime("");
                                tem.setContractPeriodStr("");
                                tem.setStartTime(ZSLDateUtil.format2Str1(aLong));
                            } else {
                                tem.setStartTime(ZSLDateUtil.format2Str1(aLong));
                                Date beginDate = ZSLDateUtil.parse2Date(submitTime);
                                Date endDate = ZSLDateUtil.parse2Date2(endTime);
                                // The returned array is read as years, months and days.
                                int[] cp = TimeIntervalUtils.getTimeIntervalArray(endDate, beginDate, "");
                                Log.i("DevUser","0000==>"+ Arrays.toString(cp));
                                StringBuilder contractPeriod = new StringBuilder();

                                // Zero parts are skipped. For example, cp = {1, 2, 0} gives "1年2月"
                                // and {0, 0, 15} gives "15天".
                                if (cp[0] != 0) {
                                    contractPeriod.append(cp[0] + "年");
                                }
                                if (cp[1] != 0) {
                                    contractPeriod.append(cp[1] + "月");
                                }
                                if (cp[2] != 0) {
                                    contractPeriod.append(cp[2] + "天");
                                }
                                // The day count is stored separately from the display string.
                                tem.setContractPeriod(ZSLTimeBetweenUtil.daysBetween(beginDate,endDate)+"");
                                tem.setContractPeriodStr(contractPeriod.toString());
                            }
                        }
                    }
                    //到期日
                    if (mCurrentSelectType == 2){
                        String startTime = tem.getStartTime();
                        if (TextUtils.isEmpty(startTime)){
                            tem.setEndTime(ZSLDateUtil.style2Style1(submitTime));
                        }else {
                            long aLong = ZSLDateUtil.parseString2Mill1(startTime);
                            long end = ZSLDateUtil.parseString2Mill2(submitTime);
                            // An end on or before the start is rejected with a snackbar. The
                            // return skips notifyItemChanged and leaves the item unchanged.
                            if (end - aLong <= 0){
                                WZPSnackbarUtils.showSnackbar(mRecyclerview,"到期日必须大于起始日");
                                return;
                            }else {
                                tem.setEndTime(ZSLDateUtil.style2Style1(submitTime));
                                Date beginDate = ZSLDateUtil.parse2Date2(startTime);
                                Date endDate = ZSLDateUtil.parse2Date(submitTime);
                                int[] cp = TimeIntervalUtils.getTimeIntervalArray(endDate, beginDate, "");

                                StringBuilder contractPeriod = new StringBuilder();
                                if (cp[0] !=0){
                                    contractPeriod.append(cp[0]+"年");
                                }
                                if (cp[1] != 0){
                                    contractPeriod.append(cp[1]+"月");
                                }
                                if (cp[2] != 0){
                                    contractPeriod.append(cp[2]+"天");
                                }
                                tem.setContractPeriodStr(contractPeriod.toString());
                                tem.setContractPeriod(ZSLTimeBetweenUtil.daysBetween(beginDate,endDate)+"");
                            }
                        }
                    }
                    // Rebinds only this row, so the date texts and the period text show the
                    // updated bean.
                    notifyItemChanged(position);
                }
            });
        }
        String use = view.getText().toString();
        // An empty field opens the picker on today's date.
        if (use == null || use.equals("")){
            use = ZSLTools.format5Calendar(new Date());
        }
        mDateUtil.initView(use,position,name);
    }
}
