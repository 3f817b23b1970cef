/*
 * Drives a bottom dialog with a title, a LoopView wheel and cancel and submit buttons, for
 * choosing one string from a list. The constructor looks up the views in the given dialog and
 * registers this object for both button clicks and wheel selection. The dialog must therefore
 * already contain the ids cancle, submit, loop_type and title. Each setData call loads a list and
 * a preselected value, records the caller's list position and shows the dialog. Submit reports the
 * current item, its index and that position to the listener, then dismisses.
 */
package com.torvotra.gwt3.apply.AIPersonnel.util;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvotra.gwt3.R;

import java.util.List;

import kankan.wheel.loopview.LoopView;
import kankan.wheel.loopview.OnItemSelectedListener;

/**
 * 底部弹出的的属性文件资源类型dialog
 */
public class SHUploadTypeUtil implements View.OnClickListener, OnItemSelectedListener {

    private Dialog mDialog;
    private String mSelectItem;
    private TextView mCancle;
    private TextView mEntify;
    private LoopviewSelectedListener mListener;
    private String mHasSelectedItem;
    private List<String> mData;
    private int mSelectIndex;
    private LoopView mTypeLoop;
    /**
     * The caller's own row index, passed back unchanged in selected() so the caller knows which
     * row the choice belongs to.
     */
    private int mListDataPosition;
    private TextView mTitle;

    public SHUploadTypeUtil(Dialog dialog, LoopviewSelectedListener listener) {

        mDialog = dialog;
        mListener = listener;

        __initView();

    }


    public interface LoopviewSelectedListener {
        public void selected(String type, int selectPosition, int listDataPosition);


    }

    public void setData(List<String> data, String title, String hasSelected, int position) {

        mData = data;

        mHasSelectedItem = hasSelected;

        mTitle.setText(title);

        __initData();

        // Set after __initData and before show, so it is in place before the user can press
        // submit.
        mListDataPosition = position;
        mDialog.show();

    }

    /**
     * 初始化view
     */
    private void __initView() {

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        /**加居中*/
        params.addRule(RelativeLayout.CENTER_IN_PARENT);


        mCancle = (TextView) mDialog.findViewById(R.id.cancle);
        mEntify = (TextView) mDialog.findViewById(R.id.submit);
        mTypeLoop = (LoopView) mDialog.findViewById(R.id.loop_type);
        mTitle = (TextView) mDialog.findViewById(R.id.title);

        mCancle.setOnClickListener(this);
        mEntify.setOnClickListener(this);
        mTypeLoop.setListener(this);


    }

    /**
     * 初始化数据
     */
    private void __initData() {

        //显示默认的或保存的属性类型
        if (mData != null && mData.size() > 0) {

            // A null hasSelected starts at index 0; otherwise indexOf finds it, giving -1 and a
            // null item when it is absent. Example: for [A, B, C], hasSelected B gives index 1 and
            // item B, while D gives -1 and null. With null or empty data this block is skipped, so
            // the wheel and the previous selection stay as they were.
            mSelectIndex = mHasSelectedItem == null ? 0 : mData.indexOf(mHasSelectedItem);
            mSelectItem = mSelectIndex >= 0 ? mData.get(mSelectIndex) : null;

            // The wheel is made non-looping, given its items, and then moved to the chosen index.
            mTypeLoop.setNotLoop();
            mTypeLoop.setFirst(false);
            mTypeLoop.setItems(mData);
            mTypeLoop.setInitPosition(mSelectIndex);
            mTypeLoop.setTextSize(15f);


        }

    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.cancle:

                mDialog.dismiss();

                break;


            case R.id.submit:

                //点击确定的时候将提交选择的属性资源类型

                if (mListener != null) {
                    // mSelectItem and mSelectIndex are set by setData and by onItemSelected.
                    mListener.selected(mSelectItem, mSelectIndex, mListDataPosition);

                }
                mDialog.dismiss();

                break;

        }

    }

    @Override
    public void onItemSelected(int index, View view) {

        // Keeps the wheel's current choice so submit reports it even after the user scrolls.
        mSelectItem = mData.get(index);
        mSelectIndex = index;
    }
}
