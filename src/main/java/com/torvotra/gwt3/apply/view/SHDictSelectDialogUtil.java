package com.torvotra.gwt3.apply.view;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.networkService.module.HouseholdType;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.loopview.LoopView;
import kankan.wheel.loopview.OnItemSelectedListener;

/**
 * 底部弹出的字典选择框: a wheel of the item names of one dictionary list; 确定 hands the chosen
 * entry to the listener. The dialog holds cancle, submit, loop_type and title
 * (layout dialog_bussiness_dict).
 */
public class SHDictSelectDialogUtil implements View.OnClickListener, OnItemSelectedListener {

    private Dialog mDialog;
    private LoopviewSelectedListener mListener;
    private TextView mTitle;
    private LoopView mTypeLoop;
    private List<HouseholdType> mData;
    private int mSelectIndex;

    public SHDictSelectDialogUtil(Dialog dialog, LoopviewSelectedListener listener) {
        mDialog = dialog;
        mListener = listener;
        mTitle = (TextView) mDialog.findViewById(R.id.title);
        mTypeLoop = (LoopView) mDialog.findViewById(R.id.loop_type);
        mDialog.findViewById(R.id.cancle).setOnClickListener(this);
        mDialog.findViewById(R.id.submit).setOnClickListener(this);
        mTypeLoop.setListener(this);
    }

    /**
     * 选择结果
     */
    public interface LoopviewSelectedListener<T extends HouseholdType> {
        void selected(T item);
    }

    /**
     * Shows the dialog on datas.
     *
     * @param hasSelected the entry the wheel starts on when it is one of datas; else the first
     */
    public void setData(List<HouseholdType> datas, String title, HouseholdType hasSelected) {
        mData = datas;
        mTitle.setText(title);
        mSelectIndex = Math.max(0, datas.indexOf(hasSelected));
        List<String> names = new ArrayList<String>();
        for (HouseholdType item : datas) {
            names.add(item.getItemName());
        }
        mTypeLoop.setNotLoop();
        mTypeLoop.setFirst(false);
        mTypeLoop.setItems(names);
        mTypeLoop.setInitPosition(mSelectIndex);
        mTypeLoop.setTextSize(15f);
        mDialog.show();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancle:
                mDialog.dismiss();
                break;
            case R.id.submit:
                // An empty list has nothing to choose.
                if (mListener != null && !mData.isEmpty()) {
                    mListener.selected(mData.get(mSelectIndex));
                }
                mDialog.dismiss();
                break;
        }
    }

    @Override
    public void onItemSelected(int index, View view) {
        mSelectIndex = index;
    }
}
