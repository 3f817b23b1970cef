/*
 * Binds each work-history entry to a row with a label, a delete button, two text fields and two
 * date pickers, and writes edits straight back into the adapter's list items. Text edits reach the
 * data through a TextWatcher that is attached only while the field has focus, so rebinding a
 * recycled row does not copy its new text into the item it showed before. One delete dialog and
 * one date dialog are created lazily and reused for all rows. The row position travels through
 * view tags, and mCurrentSelectType tells the shared date callback whether a start or an end date
 * was picked. A delete also removes the same index from the list given to refreshPreData.
 */
package com.torvotra.gwt3.apply.AIPersonnel.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.AIPersonnel.util.SHDeleteDialogUtil;
import com.torvotra.gwt3.apply.view.ZSLAnyDateDialogUtil;
import com.torvotra.gwt3.networkService.module.RSWorkliveBean;
import com.calrodex.library.util.ZSLDateUtil;
import com.calrodex.library.util.ZSLTools;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHBottomDialog;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

import java.util.Date;
import java.util.List;

public class SHWorkLiveAdapter extends WZPRecyclerViewCommonAdapter<RSWorkliveBean> {


    /**
     * 1 when the start date was tapped, 2 for the end date; it is set in the click handler just
     * before the dialog opens and read by both __showSelectTimeDialog and the shared onSubmit
     * callback.
     */
    private int mCurrentSelectType;

    /**
     * 日期选择对话框
     */
    private ZSLAnyDateDialogUtil mDateUtil = null;
    /**
     * Created on the first delete click and then reused; its listener works on mData by index, so
     * it does not depend on the row that created it.
     */
    private SHDeleteDialogUtil mDeleteUtil;
    /**
     * Used only as the anchor view for snackbar messages; set through setEducationInfoTool.
     */
    private WZPWrapRecyclerView mRecyclerview;

    /**
     * Second list kept in step with mData: deleteItem removes the same index from both, so it must
     * hold matching entries in the same order, and refreshPreData has to be called before any
     * delete.
     */
    private List<RSWorkliveBean> mPreData;

    public SHWorkLiveAdapter(Context context, List<RSWorkliveBean> newsRecords, int layoutId) {
        super(context, newsRecords, layoutId);
    }

    public void setEducationInfoTool(WZPWrapRecyclerView recyclerview) {

        mRecyclerview = recyclerview;

    }

    public void refreshPreData(List<RSWorkliveBean> data) {
        mPreData = data;

    }

    @Override
    protected void convert(WZPRecyclerViewHolder vh, final RSWorkliveBean data, final int i) {
        final TextView m_jianzhi_id = vh.getView(R.id.m_jianzhi_id);
        TextView m_jianzhi_del = vh.getView(R.id.m_jianzhi_del);
        // Stored so the click handler reads the position back from the view.
        m_jianzhi_del.setTag(i);
        if (!data.getIsShowRight()) {
            m_jianzhi_del.setVisibility(View.GONE);
        } else {
            m_jianzhi_del.setVisibility(View.VISIBLE);

        }
        m_jianzhi_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int) v.getTag();

                // This i is the position captured at bind time.
                if (i != mData.size()) {


                    if (mDeleteUtil == null) {
                        mDeleteUtil = new SHDeleteDialogUtil(mContext, "删除", new SHDeleteDialogUtil.DeleteListener() {
                            @Override
                            public void deleteItem(int pos) {
                                // Relabels every item after the deleted one before the removal:
                                // the item at index i gets number i, which is its 1-based number
                                // once it shifts down to i-1. Example: with three entries,
                                // deleting index 0 labels indexes 1 and 2 as (1) and (2), and
                                // after the removal they sit at 0 and 1. Deleting the last entry
                                // skips the loop.
                                if(pos < mData.size() -1){
                                    //删除一项时 将改变该项之后的 顺序
                                    for (int i = pos + 1; i < mData.size(); i++) {
                                        mData.get(i).setTopLeft( "工作经历(" + i + ")");

                                    }

                                }
                                RSWorkliveBean bean = mData.remove(pos);
                                mPreData.remove(pos);
                                // A full refresh is needed because every later row's position and
                                // label have changed.
                                notifyDataSetChanged();

                            }
                        });
                    }


                    // No item is relabeled before the deletion is confirmed, so the prompt shows
                    // its current label.
                    String tipStr = "确定删除" + mData.get(pos).getTopLeft();
                    mDeleteUtil.show(tipStr, pos);

                }


            }
        });

        m_jianzhi_id.setText(data.getTopLeft());

        final EditText m_gongzuo_danwei = vh.getView(R.id.m_gongzuo_danwei);
        // Runs the previous focus listener with false so the old TextWatcher leaves this recycled
        // field; otherwise the setText below would write this item's text into the item the view
        // was last bound to.
        __removeEdittextListener(m_gongzuo_danwei);
        m_gongzuo_danwei.setText(data.getOrgName());
        // Type 0 sends edits to orgName and type 1 to duty.
        __addEdittextListener(i, m_gongzuo_danwei, 0);

        final EditText m_danren_zhiwu = vh.getView(R.id.m_danren_zhiwu);
        __removeEdittextListener(m_danren_zhiwu);
        m_danren_zhiwu.setText(data.getDuty());
        __addEdittextListener(i, m_danren_zhiwu, 1);

        final TextView m_start_time = vh.getView(R.id.m_start_time);
        m_start_time.setTag(i);
        String bt = data.getStartDate();

        m_start_time.setText(ZSLDateUtil.style2Style2(bt));
        m_start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mCurrentSelectType = 1;  //1表示开始时间

                // The 2 is the dialog type, which takes effect only when the shared date dialog is
                // first created.
                __showSelectTimeDialog(m_start_time, 2, "开始时间");

            }
        });

        final TextView m_end_time = vh.getView(R.id.m_end_time);
        m_end_time.setTag(i);
        String et = data.getEndDate();

        m_end_time.setText(ZSLDateUtil.style2Style2(et));
        m_end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mCurrentSelectType = 2;  //结束时间

                __showSelectTimeDialog(m_end_time, 2, "结束时间");

            }
        });


    }

    private void __addEdittextListener(final int position, final EditText et, final int type) {

        // afterTextChanged finds the bean through this tag.
        et.setTag(position);

        final TextWatcher tw = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                String params = editable.toString();

                int pos = (int) et.getTag();
                RSWorkliveBean data = mData.get(pos);
                if (type == 0) {
                    data.setOrgName(params);

                } else if (type == 1) {
                    data.setDuty(params);


                }
            }
        };


        // Each bind replaces the focus listener, which is what lets __removeEdittextListener reach
        // this watcher on the next bind.
        et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    //获得焦点时才把输入写回数据
                    et.addTextChangedListener(tw);
                } else {
                    et.removeTextChangedListener(tw);
                }
            }
        });
        // A field that already has focus gets no focus event, so the watcher is attached here;
        // without this, edits to that field would be lost.
        if (et.hasFocus()) {
            et.addTextChangedListener(tw);
        }
    }

    private void __removeEdittextListener(EditText et) {
        // Calling the old listener with false runs its removeTextChangedListener branch; it does
        // not change the view's actual focus.
        View.OnFocusChangeListener old = et.getOnFocusChangeListener();
        if (old != null) {
            old.onFocusChange(et, false);
        }
    }


    private void __showSelectTimeDialog(final TextView view, int type, String name) {

        int position = (int) view.getTag();

        // An end date needs a start date to compare against, so tapping the end time with no start
        // date shows a snackbar and opens nothing.
        if (TextUtils.isEmpty(mData.get(position).getStartDate()) && mCurrentSelectType == 2) {

            //还没有选择开始时间
            WZPSnackbarUtils.showSnackbar(mRecyclerview,"请先选择开始时间");



            return ;
        }


        // The type and callback are fixed by the first call; later calls only pass a new initial
        // value, position and title through initView.
        if (mDateUtil == null) {
            SHBottomDialog timeDialog = new SHBottomDialog(R.layout.dialog_time_select_bottom, mContext, R.style.BottomDialogSyle);

            mDateUtil = new ZSLAnyDateDialogUtil(mContext, timeDialog, type, new ZSLAnyDateDialogUtil.IDialogClickListener() {
                @Override
                public void onSubmit(int position, String date) {

                    final RSWorkliveBean bean = mData.get(position);


                    if (mCurrentSelectType == 1) {


                        String endTime = bean.getEndDate();
                        // An existing end date not later than the new start (difference <= 0) is
                        // cleared, so an end equal to the new start is dropped. The new start is
                        // then stored through format2Str1.
                        if (endTime != null) {

                            long st = ZSLDateUtil.parseString2Mill2(date);
                            long et = ZSLDateUtil.parseString2Mill1(endTime);
                            if (et - st <= 0) {
                                bean.setEndDate("");

                            }

                            bean.setStartDate(ZSLDateUtil.format2Str1(st));


                        } else {
                            // With no end date to compare against, the picked string is only
                            // reformatted.
                            String bd = ZSLDateUtil.style2Style1(date);
                            bean.setStartDate(bd);
                        }


                    }
                    if (mCurrentSelectType == 2) {
                        //结束时间


                        String sd = bean.getStartDate();

                        long st = ZSLDateUtil.parseString2Mill1(sd);
                        long et = ZSLDateUtil.parseString2Mill2(date);

                        // Only an end strictly before the start is rejected, so an equal end is
                        // accepted; on rejection nothing is saved and the row is not redrawn.
                        if (et - st < 0) {
                            WZPSnackbarUtils.showSnackbar(mRecyclerview,"结束时间必须大于开始时间");

                            return;
                        }


                        bean.setEndDate(ZSLDateUtil.format2Str1(et));
                    }

                    // Redraws only this row so its date TextViews show the stored values.
                    notifyItemChanged(position);
                }

            });
        }


        String dateStr = view.getText().toString();
        String str;
        // The dialog opens on the date already shown in the row, or on today when the field is
        // empty.
        if (dateStr != null && !dateStr.equals("")) {
            str = dateStr;

        } else {
            str = ZSLTools.format5Calendar(new Date());

        }

        mDateUtil.initView(str, position, name);
    }


}
