/*
 * Binds a list of foreign-language rows (LanguageData) and mirrors each edit into a
 * LanguageDataDao, so the in-memory list and the local table change together. For each row,
 * convert wires three controls. A delete button opens a confirm dialog, and confirming removes the
 * row from both the list and the DAO. A language field opens a bottom dictionary picker and stores
 * the chosen item value. A grade field has a text watcher that saves every change. Row indexes
 * travel in view tags and are read when a callback fires, and the picker's options come from the
 * DictList given to the constructor.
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
import com.torvotra.gwt3.apply.view.SHDictSelectDialogUtil;
import com.torvotra.gwt3.gwtSqliteDB.LanguageDataDao;
import com.torvotra.gwt3.networkService.module.DictList;
import com.torvotra.gwt3.networkService.module.HouseholdType;
import com.torvotra.gwt3.networkService.module.LanguageData;
import com.calrodex.library.view.SHBottomDialog;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

/**
 * Rows are LanguageData items; mData and mContext are used here without being declared, so they
 * come from the base adapter.
 */
public class SHPersonalFormationAdapter extends WZPRecyclerViewCommonAdapter<LanguageData> {
    /**
     * Language dictionary entries, re-read from mDictData at the start of every bind; used both to
     * turn a stored value into its display name and as the picker's options.
     */
    private List<HouseholdType> dictLanguages;

    /**
     * Type code passed to __showDicts; the picker callback writes back only when the type equals
     * this value, and it is the only type this adapter passes.
     */
    private static final int languageStauts = 0;
    /**
     * Created on the first delete click and reused afterwards; its listener receives the position
     * given to show().
     */
    private SHDeleteDialogUtil mDeleteUtil;
    private Context context;
    private LanguageDataDao languageDataDao;
    private DictList mDictData;
    private SHDictSelectDialogUtil mDictUtils;
    /**
     * Last picked dictionary item, passed to the picker as its preselection; one field serves
     * every row, so it holds the most recent pick from any row.
     */
    private HouseholdType mSelectMZ;


    /**
     * The list is the backing data, the DAO receives deletes and updates, and dictList supplies
     * the language options.
     */
    public SHPersonalFormationAdapter(Context context, List<LanguageData> newsRecords, int layoutId, LanguageDataDao languageDataDao,DictList dictList) {
        super(context, newsRecords, layoutId);
        this.context = context;
        this.languageDataDao = languageDataDao;
        this.mDictData=dictList;
    }


    @Override
    protected void convert(WZPRecyclerViewHolder holder, final LanguageData data, final int position) {
        dictLanguages = mDictData.getLanguage();

        TextView m_jianzhi_id = holder.getView(R.id.m_jianzhi_id);//第id组

        TextView m_jianzhi_del = holder.getView(R.id.m_jianzhi_del);
        // The tag holds the position of this bind; the click handler reads it to choose which row
        // the dialog names and deletes.
        m_jianzhi_del.setTag(position);

        if (data.getIsShowRight() == false){
            m_jianzhi_del.setVisibility(View.GONE);
        }else {
            m_jianzhi_del.setVisibility(View.VISIBLE);
        }

        m_jianzhi_del.setOnClickListener(new View.OnClickListener() {//删除
            @Override
            public void onClick(View v) {

                int pos = (int) v.getTag();


                // The dialog opens only when the captured position differs from mData.size(); the
                // message and the deleted index both use the tagged pos.
                if (position != mData.size()) {
                    if (mDeleteUtil == null) {
                        mDeleteUtil = new SHDeleteDialogUtil(mContext, "删除", new SHDeleteDialogUtil.DeleteListener() {
                            @Override
                            public void deleteItem(int position) {
                                // The object removed from the list is the one passed to the DAO,
                                // so the list row and the table row go together.
                                LanguageData removeItemData = mData.remove(position);
                                languageDataDao.delete(removeItemData);
                                //删除之后的id向前改变
                                // Relabels the rows after the removed one to match their new
                                // indexes. Example: deleting index 1 of 4 relabels the former
                                // indexes 2 and 3 as (2) and (3), the numbers they show after the shift.
                                for (int p = position; p < mData.size(); p++) {
                                    mData.get(p).setTopLeft("外语信息("+(p+1)+")");
                                }
                                // When one row is left, its delete button is made visible again by
                                // setting IsShowRight to true.
                                if (mData.size()==1){
                                    mData.get(0).setIsShowRight(true);
                                }
                                // A full refresh rebinds every row, so the position tags match the
                                // shifted indexes.
                                notifyDataSetChanged();
                            }
                        });
                    }
                    String tipStr = "确定删除" + mData.get(pos).getTopLeft() + "?";
                    mDeleteUtil.show(tipStr, pos);
                }

            }
        });
        m_jianzhi_id.setText(data.getTopLeft());


        TextView m_waiyu_select = holder.getView(R.id.m_waiyu_select);
        m_waiyu_select.setTag(position);
        // A null or empty language shows blank; otherwise a scan sets the name of every entry
        // whose value matches, so the last match wins, and the text is not set here when none
        // match.
        if (data.getLanguage()!=null&&!data.getLanguage().equals("")){
            for (int i=0;i<dictLanguages.size();i++){
                if (data.getLanguage().equals(dictLanguages.get(i).getItemValue())){
                    m_waiyu_select.setText(dictLanguages.get(i).getItemName());
                }
            }
        } else {
            m_waiyu_select.setText("");
        }

        m_waiyu_select.setOnClickListener(new View.OnClickListener() {//外语类别
            @Override
            public void onClick(View view) {

                // The tapped view is passed along so the selection callback can read its tag for
                // the row index.
                __showDicts(dictLanguages, "外语选择", (TextView) view, languageStauts);
            }
        });

        EditText m_waiyu_dengji = holder.getView(R.id.m_waiyu_dengji);
        m_waiyu_dengji.setTag(position);
        // The watcher from an earlier bind is stored under a keyed tag and removed before setText;
        // otherwise loading this row's grade would fire it and write into the row the view showed
        // before.
        Object oldWatcher = m_waiyu_dengji.getTag(R.id.m_waiyu_dengji);
        if (oldWatcher instanceof TextWatcher) {
            m_waiyu_dengji.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        m_waiyu_dengji.setText(data.getGrade());

        TextWatcher gradeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable spage) {
                // The position is read from the plain tag at edit time, so a recycled view writes
                // to the row it is currently bound to.
                int currentposition = (int) m_waiyu_dengji.getTag();
                // Both branches store a string, so an empty field is saved as an empty grade
                // rather than null, and every keystroke is persisted.
                if(TextUtils.isEmpty(spage.toString())){
                    mData.get(currentposition).setGrade("");
                }else{
                    mData.get(currentposition).setGrade(spage.toString());
                }
                languageDataDao.update(mData.get(currentposition));
            }
        };
        m_waiyu_dengji.addTextChangedListener(gradeWatcher);
        // A keyed tag keeps the watcher apart from the plain position tag, ready for removal on
        // the next bind.
        m_waiyu_dengji.setTag(R.id.m_waiyu_dengji, gradeWatcher);
    }


    //dicts
    private void __showDicts(List<HouseholdType> datas, String title, final TextView tv, final int type) {
        // A new bottom dialog and picker are built on every tap.
        SHBottomDialog dialog = new SHBottomDialog(R.layout.dialog_bussiness_dict,context,R.style.BottomDialogSyle);
        mDictUtils = new SHDictSelectDialogUtil(dialog,  new SHDictSelectDialogUtil.LoopviewSelectedListener<HouseholdType>() {
            @Override
            public void selected(HouseholdType item) {
                if (type == languageStauts) {
                    mSelectMZ = item;
                    tv.setText(item.getItemName());
                    // The row index comes from the TextView's tag; its language is set to the
                    // item's value, not its display name, then saved.
                    int currentposition = (int) tv.getTag();
                    mData.get(currentposition).setLanguage(item.getItemValue());
                    languageDataDao.update(mData.get(currentposition));
                }
            }
        });
        mDictUtils.setData(datas, title, mSelectMZ);
    }
}
