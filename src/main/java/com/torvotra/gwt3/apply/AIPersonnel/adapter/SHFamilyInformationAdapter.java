/*
 * Edits family-member records in a list: each row has a delete button, a relationship picker and
 * five text fields for name, work unit, department, duty and phone. Text edits write straight into
 * mData through watchers that are attached only while a field has focus. Deletes remove the same
 * index from mData and from mPreData, so both lists must stay parallel. The relationship picker
 * draws its labels from mFamilyInfoStr and its keys from mFamilyInfo, both filled by
 * setFamilyInfoTool.
 */
package com.torvotra.gwt3.apply.AIPersonnel.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.AIPersonnel.util.SHDeleteDialogUtil;
import com.torvotra.gwt3.apply.AIPersonnel.util.SHUploadTypeUtil;
import com.torvotra.gwt3.networkService.module.HouseholdType;
import com.torvotra.gwt3.networkService.module.RSFamilyInfoData;
import com.calrodex.library.view.SHBottomDialog;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SHFamilyInformationAdapter extends WZPRecyclerViewCommonAdapter<RSFamilyInfoData> {

    private SHDeleteDialogUtil mDeleteUtil;
    private SHUploadTypeUtil mDictUtils;
    /**
     * Dictionary entries whose item keys become the stored relationship code.
     */
    private List<HouseholdType> mFamilyInfo;
    /**
     * Display names in the same order as mFamilyInfo, so a picker index maps straight to an entry
     * there.
     */
    private List<String> mFamilyInfoStr = new ArrayList<>();
    /**
     * Must be set before any delete, because deleteItem removes from it by index.
     */
    private List<RSFamilyInfoData> mPreData;

    /**
     *
     * @param preData 该list的数据必须直接关联mData.get(i)
     */
    public void refreshPreData(List<RSFamilyInfoData> preData){
        this.mPreData = preData;
    }

    public void setFamilyInfoTool(List<HouseholdType> familyInfo){
        this.mFamilyInfo = familyInfo;
        // Null or empty input leaves the name list unchanged; otherwise names are appended in
        // mFamilyInfo order.
        if (mFamilyInfo != null && mFamilyInfo.size() > 0){
            for (HouseholdType t : mFamilyInfo){
                mFamilyInfoStr.add(t.getItemName());
            }
        }

    }
    public SHFamilyInformationAdapter(Context context, List<RSFamilyInfoData> newsRecords, int layoutId) {
        super(context, newsRecords, layoutId);
    }

    @Override
    protected void convert(WZPRecyclerViewHolder vh, RSFamilyInfoData data, int position) {
        TextView m_jianzhi_id = vh.getView(R.id.m_jianzhi_id);
        final TextView m_jianzhi_del = vh.getView(R.id.m_jianzhi_del);
        m_jianzhi_del.setTag(position);


        if (!data.getIsShowRight()){
            m_jianzhi_del.setVisibility(View.GONE);
        }else {
            m_jianzhi_del.setVisibility(View.VISIBLE);
        }
        m_jianzhi_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int) v.getTag();
                if (position != mData.size()){
                    // Built once; the listener acts only on the pos it receives, so it serves
                    // every row.
                    if (mDeleteUtil == null){
                        mDeleteUtil = new SHDeleteDialogUtil(mContext, "删除", new SHDeleteDialogUtil.DeleteListener() {
                            @Override
                            public void deleteItem(int pos) {
                                RSFamilyInfoData f = mData.remove(pos);
                                 // mPreData loses the same index, keeping it aligned with mData.
                                 mPreData.remove(pos);
                                // Rows after the removed one are relabelled "成员信息(n)" once the delete is confirmed.
                                // Example: deleting pos 0 of 3 labels the remaining rows as "(1)" and "(2)".
                                for (int index = pos; index < mData.size(); index++) {
                                    mData.get(index).setTopLeft("成员信息(" + (index + 1) + ")");
                                }

                                notifyDataSetChanged();
                            }
                        });
                    }
                    // The label is read before removal, so the prompt names the row being deleted.
                    String tipStr = "确定删除" + mData.get(pos).getTopLeft() ;
                    mDeleteUtil.show(tipStr, pos);
                }

            }
        });
        m_jianzhi_id.setText(data.getTopLeft());
        final TextView m_guanxi = vh.getView(R.id.m_guanxi);
        m_guanxi.setTag(position);
        m_guanxi.setText(data.getRelationshipName());
        m_guanxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int  pos = (int) v.getTag();
                // The picker finds the row from the tag on m_guanxi, not from the local pos.
                __showDicts("与本人关系", m_guanxi);
            }
        });
        final EditText m_name = vh.getView(R.id.m_name);
        // Detaching first keeps setText for a recycled row from writing into a record.
        __removeEdittextListener(m_name);
        m_name.setText(data.getName());
        // Type codes are 0 name, 1 unit, 2 dept, 3 duty; any other value, such as 4, writes phone.
        __addEdittextListener(position, m_name, 0);
        final EditText m_work_danwei = vh.getView(R.id.m_work_danwei);
        __removeEdittextListener(m_work_danwei);
        m_work_danwei.setText(data.getUnit());
        __addEdittextListener(position, m_work_danwei, 1);

        final EditText m_bumen = vh.getView(R.id.m_bumen);
        __removeEdittextListener(m_bumen);
        m_bumen.setText(data.getDept());
        __addEdittextListener(position, m_bumen, 2);

        final EditText m_zhiwu = vh.getView(R.id.m_zhiwu);
        __removeEdittextListener(m_zhiwu);
        m_zhiwu.setText(data.getDuty());
        __addEdittextListener(position, m_zhiwu, 3);

        final EditText m_tell = vh.getView(R.id.m_tell);
        __removeEdittextListener(m_tell);
        m_tell.setText(data.getPhone());
        __addEdittextListener(position, m_tell, 4);

    }

    /**
     * Updates the position tag and installs a focus listener that attaches the watcher on focus
     * and detaches it on blur, so only typing in the focused field changes data.
     */
    private void __addEdittextListener(final int position, final EditText et, final int type) {
        et.setTag(position);
        final TextWatcher tw = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable editable) {
                // The index is read from the tag at edit time, so it follows the latest binding.
                int pos = (int) et.getTag();
                RSFamilyInfoData data = mData.get(pos);
                String params = editable.toString();
                if(type == 0){
                    data.setName(params);
                }else if(type == 1){
                    data.setUnit(params);
                }else if (type == 2){
                    data.setDept(params);
                }else if(type == 3){
                    data.setDuty(params);
                }else {
                    data.setPhone(params);
                }
            }
        };

        // Replaces any focus listener set by an earlier binding of this view.
        et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    et.addTextChangedListener(tw);
                }else {
                    et.removeTextChangedListener(tw);
                }
            }
        });
        // Covers a view that already has focus when rebound, because no focus change will fire to
        // attach the watcher.
        if (et.hasFocus()) {
            et.addTextChangedListener(tw);
        }
    }

    /**
     * Calling the old focus listener with false detaches the watcher it owns.
     */
    private void __removeEdittextListener(EditText et) {
        View.OnFocusChangeListener old = et.getOnFocusChangeListener();
        if (old != null) {
            old.onFocusChange(et, false);
        }
    }

    private void __showDicts(String title, final TextView m_guanxi) {
        // The row index comes from the tag set in convert.
        final int position = (int) m_guanxi.getTag();
        if (mDictUtils == null){
            SHBottomDialog dialog = new SHBottomDialog(R.layout.dialog_bussiness_dict,mContext,R.style.BottomDialogSyle);
            mDictUtils = new SHUploadTypeUtil(dialog, new SHUploadTypeUtil.LoopviewSelectedListener() {
                @Override
                public void selected(String item, int index, int position) {
                    RSFamilyInfoData fid = mData.get(position);
                    fid.setRelationshipName(item);
                    // The index from the picker selects the matching mFamilyInfo entry, whose key
                    // must parse as a long or parseLong throws.
                    fid.setRelationship(Long.parseLong(mFamilyInfo.get(index).getItemKey()));
                    // Rebinds only this row so the new relationship name shows.
                    notifyItemChanged(position);
                }
            });
        }
        // The current name is passed so the picker can open on it.
        String preSelect = mData.get(position).getRelationshipName();
        mDictUtils.setData(mFamilyInfoStr,title,preSelect,position);
    }
}
