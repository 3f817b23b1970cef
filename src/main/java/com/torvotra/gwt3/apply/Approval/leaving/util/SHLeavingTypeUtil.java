/*
 * Drives a bottom-sheet dialog holding one LoopView wheel of strings. The constructor finds the
 * cancel, confirm, title and wheel views in the given dialog and listens to them, so the dialog's
 * layout must contain those IDs. setData loads a list and an optional preselected entry, then
 * shows the dialog. Scrolling the wheel updates the pending item and index, and confirming passes
 * them to the LoopviewSelectedListener and dismisses. One instance can be reused by calling
 * setData again for each opening.
 */
package com.torvotra.gwt3.apply.Approval.leaving.util;

import android.app.Dialog;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvotra.gwt3.R;

import java.util.List;

import kankan.wheel.loopview.LoopView;
import kankan.wheel.loopview.OnItemSelectedListener;

public class SHLeavingTypeUtil implements View.OnClickListener, OnItemSelectedListener {
    private Dialog mDialog;
    private TextView mCancle;
    private TextView mEntify;
    private TextView mTitle;
    private LoopView mTypeLoop;
    private List<String> mData;
    /**
     * Entry to start on when the dialog opens; null means the first item.
     */
    private String mHasSelectedItem;
    private String mSelectItem;
    private int mSelectIndex;
    private LoopviewSelectedListener mListener;

    public SHLeavingTypeUtil(Dialog dialog,String title, LoopviewSelectedListener listener) {
        mDialog = dialog;
        mListener = listener;
        __initView();
        mTitle.setText(title);
    }

    /**
     * The dialog is shown even when data is null or empty; in that case __initData returns early
     * and the wheel keeps whatever it showed before.
     */
    public void setData(List<String> data, String selected){
        mData = data;
        mHasSelectedItem = selected;
        __initData();
        mDialog.show();
    }


    private void __initView(){
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);

        mCancle = (TextView)mDialog.findViewById(R.id.cancle);
        mEntify = (TextView)mDialog.findViewById(R.id.submit);
        mTypeLoop = (LoopView)mDialog.findViewById(R.id.loop_type);
        mTitle = (TextView)mDialog.findViewById(R.id.title);

        mCancle.setOnClickListener(this);
        mEntify.setOnClickListener(this);
        mTypeLoop.setListener(this);
    }

    private void __initData(){
        if(mData == null || mData.size() <= 0){
            return;
        }
        // For example, data [是, 否] with selected 否 gives index 1 and item 否; a selected value that
        // is not in the list gives -1 and a null item.
        mSelectIndex = mHasSelectedItem == null ? 0 : mData.indexOf(mHasSelectedItem);
        mSelectItem = mSelectIndex < 0 ? null : mData.get(mSelectIndex);

        mTypeLoop.setNotLoop();
        mTypeLoop.setFirst(false);
        mTypeLoop.setItems(mData);
        mTypeLoop.setInitPosition(mSelectIndex);
        mTypeLoop.setTextSize(15);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancle:
                mDialog.dismiss();
                break;
            case R.id.submit:
                if(mListener != null){
                    // mSelectItem starts as the preset entry until the wheel reports a selection.
                    // Confirming without scrolling sends the preset item and index.
                    mListener.selected(mSelectItem, mSelectIndex);
                }
                mDialog.dismiss();
                break;
        }
    }

    @Override
    public void onItemSelected(int index, View v) {
        // Reads from mData, so it relies on the list from the last setData being the one the wheel
        // shows.
        mSelectItem = mData.get(index);
        mSelectIndex = index;
    }

    public interface LoopviewSelectedListener{
        void selected(String item, int index);
    }
}
