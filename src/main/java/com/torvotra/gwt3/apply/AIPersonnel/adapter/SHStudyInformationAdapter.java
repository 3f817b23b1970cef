/*
 * Edits a list of education entries, one row per entry, writing user input straight back into the
 * beans in mData. School and major fields push text through focus-gated TextWatchers. Date and
 * degree fields open shared bottom dialogs whose callbacks update the bean and rebind the row. The
 * delete button asks for confirmation before removing the entry from both mData and the parallel
 * mPreData list. Each view carries its row position as a tag, which the callbacks read to find the
 * bean. setEducationInfoTool supplies the degree options and the RecyclerView used for snackbars,
 * so it must be called before those features are used.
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
import com.torvotra.gwt3.apply.AIPersonnel.util.SHUploadTypeUtil;
import com.torvotra.gwt3.apply.view.ZSLAnyDateDialogUtil;
import com.torvotra.gwt3.networkService.module.HouseholdType;
import com.torvotra.gwt3.networkService.module.RSEducationInfoBean;
import com.calrodex.library.util.ZSLDateUtil;
import com.calrodex.library.util.ZSLTools;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHBottomDialog;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SHStudyInformationAdapter extends WZPRecyclerViewCommonAdapter<RSEducationInfoBean> {

    private SHDeleteDialogUtil mDeleteUtil;
    private List<RSEducationInfoBean> mPreData;
    private List<HouseholdType> mEducationInfo;
    private List<String> mEducationInfoStr = new ArrayList<>();
    private SHUploadTypeUtil mDictUtils;
    private WZPWrapRecyclerView mRecyclerview;
    /**
     * Holds the latest watcher made for each EditText, so a rebind can detach it before writing
     * new text into the reused view.
     */
    private final Map<EditText, TextWatcher> mWatchers = new HashMap<>();

    public SHStudyInformationAdapter(Context context, List<RSEducationInfoBean> newsRecords, int layoutId) {
        super(context, newsRecords, layoutId);
    }

    /**
     * mPreData must hold items at the same indexes as mData, since a confirmed delete removes the
     * same index from both.
     */
    public void refreshPreData(List<RSEducationInfoBean> data){
        mPreData = data;
    }

    /**
     * Created on the first date tap and reused; its submit callback reads mCurrentSelectType to
     * know which field was picked.
     */
    private ZSLAnyDateDialogUtil mDateUtil = null;

    /**
     * mEducationInfoStr is filled in the same order as mEducationInfo, so a picker index maps back
     * to the matching dictionary entry in __showDicts.
     */
    public void setEducationInfoTool(WZPWrapRecyclerView recyclerview,List<HouseholdType> educationInfo){
        mEducationInfo = educationInfo;
        mRecyclerview = recyclerview;
        if (mEducationInfo != null && mEducationInfo.size() > 0){
            for (HouseholdType householdType : mEducationInfo) {
                mEducationInfoStr.add(householdType.getItemName());
            }
        }
    }

    @Override
    protected void convert(WZPRecyclerViewHolder vh, RSEducationInfoBean data, int position) {
        TextView m_jianzhi_id = (TextView) vh.getView(R.id.m_jianzhi_id);
        TextView m_jianzhi_del = (TextView) vh.getView(R.id.m_jianzhi_del);
        m_jianzhi_id.setText(data.getTopLeft());
        // The click handler reads the tag rather than the captured position, since a recycled view
        // gets the tag of the row it now shows.
        m_jianzhi_del.setTag(position);
        if(!data.getIsShowRight()){
            m_jianzhi_del.setVisibility(View.GONE);
        }else{
            m_jianzhi_del.setVisibility(View.VISIBLE);
        }

        m_jianzhi_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = (int) view.getTag();
                if(position != mData.size()){
                    // The confirm dialog is built once; the index to delete goes in with each show
                    // call and comes back to deleteItem.
                    if(mDeleteUtil == null){
                        mDeleteUtil = new SHDeleteDialogUtil(mContext, "删除", new SHDeleteDialogUtil.DeleteListener() {
                            @Override
                            public void deleteItem(int pos) {
                                // Retitles every later entry at index j as 教育经历(j), and this
                                // runs once the deletion is confirmed. For example, with 4 rows and
                                // index 1 deleted, indexes 2 and 3 become 教育经历(2) and 教育经历(3).
                                if(pos < mData.size() - 1){
                                    for (int j = pos + 1; j < mData.size(); j++) {
                                        mData.get(j).setTopLeft("教育经历("+j+")");
                                    }
                                }
                                // Both lists drop the same index, and the whole list is redrawn so
                                // every row's tag and title match its new position.
                                mData.remove(pos);
                                mPreData.remove(pos);
                                notifyDataSetChanged();
                            }
                        });
                    }
                    String tipStr = "确定删除" + mData.get(pos).getTopLeft();
                    mDeleteUtil.show(tipStr ,pos);
                }
            }

        });

        EditText m_xuexiao_name = (EditText) vh.getView(R.id.m_xuexiao_name);
        // The old watcher must come off first: it reads the tag, which still holds the previous
        // row's position until __addEdittextListener resets it, so setText would otherwise write
        // this row's school name into the previous row's bean.
        m_xuexiao_name.removeTextChangedListener(mWatchers.get(m_xuexiao_name));
        m_xuexiao_name.setText(data.getOrgName());
        __addEdittextListener(position,m_xuexiao_name,0);

        EditText m_zhuanye = (EditText) vh.getView(R.id.m_zhuanye);
        m_zhuanye.removeTextChangedListener(mWatchers.get(m_zhuanye));
        m_zhuanye.setText(data.getMajor());
        __addEdittextListener(position,m_zhuanye,1);

        TextView m_ruxue_time = (TextView) vh.getView(R.id.m_ruxue_time);
        m_ruxue_time.setTag(position);
        String startTime = data.getStartTime();
        m_ruxue_time.setText(ZSLDateUtil.style2Style2(startTime));

        m_ruxue_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCurrentSelectType = 1;
                __showSelectTimeDialog(m_ruxue_time,2,"入学时间");
            }
        });

        TextView m_biye_time = (TextView) vh.getView(R.id.m_biye_time);
        m_biye_time.setTag(position);
        String endTime = data.getEndTime();
        m_biye_time.setText(ZSLDateUtil.style2Style2(endTime));
        m_biye_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCurrentSelectType = 2;
                __showSelectTimeDialog(m_biye_time,2,"毕业时间");
            }
        });
        TextView education = (TextView) vh.getView(R.id.m_xuewei);
        education.setText(data.getEducationName());
        education.setTag(position);
        education.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                __showDicts("学历/学位",position,education);
            }
        });

    }

    private void __addEdittextListener(int position, EditText et, int type) {

        // The watcher reads this tag on each edit, so it targets the row the view is currently
        // bound to.
        et.setTag(position);
        final TextWatcher tw = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int pos = (int) et.getTag();
                RSEducationInfoBean data = mData.get(pos);
                String params = editable.toString();
                // Type 0 writes the school name and type 1 the major; any other value changes
                // nothing.
                if (type == 0) {
                    data.setOrgName(params);
                } else if (type == 1) {
                    data.setMajor(params);
                }
            }
        };
        mWatchers.put(et, tw);
        // A field that is already focused while being rebound gets no focus change event, so its
        // watcher is attached here.
        if (et.hasFocus()) {
            et.addTextChangedListener(tw);
        }
        // 仅在获得焦点时监听输入，避免复用条目时 setText 写回数据
        et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    et.addTextChangedListener(tw);
                }else {
                    et.removeTextChangedListener(tw);
                }
            }
        });
    }

    /**
     * Set to 1 while the admission time is being picked and 2 for the graduation time, by the
     * click listeners just before the shared dialog opens.
     */
    private int mCurrentSelectType;

    private void __showSelectTimeDialog(TextView view, int type, String name) {
        int position = (int) view.getTag();
        // A graduation date cannot be chosen until the row has an admission date.
        if((TextUtils.isEmpty(mData.get(position).getStartTime())) && mCurrentSelectType == 2){
            WZPSnackbarUtils.showSnackbar(mRecyclerview,"请先选择入学时间");
            return;
        }
        if (mDateUtil == null) {
            SHBottomDialog timeDialog = new SHBottomDialog(R.layout.dialog_time_select_bottom, mContext, R.style.BottomDialogSyle);
            // The type passed here is kept from the first call only, since later calls reuse this
            // instance.
            mDateUtil = new ZSLAnyDateDialogUtil(mContext, timeDialog, type, new ZSLAnyDateDialogUtil.IDialogClickListener() {
                @Override
                public void onSubmit(int position, String date) {
                    RSEducationInfoBean bean = mData.get(position);
                    if(mCurrentSelectType == 1){
                        String endTime = bean.getEndTime();
                        if(endTime == null || endTime.equals("") ){
                            bean.setStartTime(ZSLDateUtil.style2Style1(date));
                        }else{
                            // The dialog string is parsed with parseString2Mill2 and the stored
                            // one with parseString2Mill1. If the new admission time is later than
                            // the stored graduation time, e.g. end 100 ms and start 200 ms give v
                            // = -100, the graduation time is cleared.
                            long st = ZSLDateUtil.parseString2Mill2(date);
                            long et = ZSLDateUtil.parseString2Mill1(endTime);
                            long v = et - st;
                            if(v < 0){
                                bean.setEndTime("");
                            }
                            bean.setStartTime(ZSLDateUtil.format2Str1(st));
                        }

                    }
                    if(mCurrentSelectType == 2){
                        String startTime = bean.getStartTime();
                        long st = ZSLDateUtil.parseString2Mill1(startTime);
                        long et = ZSLDateUtil.parseString2Mill2(date);
                        // Graduation must be strictly later than admission; an equal or earlier
                        // pick shows a snackbar and returns before the bean changes or the row is
                        // redrawn.
                        if(et - st <= 0){
                            WZPSnackbarUtils.showSnackbar(mRecyclerview,"毕业时间必须大于入学时间");
                            return;
                        }
                        bean.setEndTime(ZSLDateUtil.format2Str1(et));
                    }
                    // Rebinding the row shows the stored value again through style2Style2.
                    notifyItemChanged(position);
                }
            });
        }
        String dateStr = view.getText().toString();
        String str ;
        // An empty field opens the dialog at today's date; the row position is passed along and
        // comes back in onSubmit.
        if(dateStr == null || dateStr.equals("")){
            str = ZSLTools.format5Calendar(new Date());
        }else{
            str = dateStr;
        }
        mDateUtil.initView(str,position,name);
    }

    private void __showDicts(String title, int pos,TextView m_guanxi) {
        int position = (int) m_guanxi.getTag();
        if(mDictUtils == null ){
            SHBottomDialog dialog = new SHBottomDialog(R.layout.dialog_bussiness_dict,mContext, R.style.BottomDialogSyle);
            mDictUtils= new SHUploadTypeUtil(dialog, new SHUploadTypeUtil.LoopviewSelectedListener() {
                @Override
                public void selected(String item, int index,int position) {
                    RSEducationInfoBean bean = mData.get(position);
                    bean.setEducationName(item);
                    // The picked index points into mEducationInfo, whose item key must be a
                    // numeric string for Long.parseLong.
                    bean.setEducation(Long.parseLong(mEducationInfo.get(index).getItemKey()));
                    notifyItemChanged(position);
                }
            });
        }
        notifyItemChanged(position);
        String preselect = mData.get(position).getEducationName();
        // The row's current education name is passed to the picker as the preselected value.
        mDictUtils.setData(mEducationInfoStr,title,preselect,position);
    }
}
