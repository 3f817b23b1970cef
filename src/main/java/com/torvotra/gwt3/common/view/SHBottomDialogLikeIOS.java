/*
 * Shows a bottom dialog that lists BottomBean rows, each with its own text and text color, above a
 * cancel button. The constructor builds the dialog once. refresh supplies the rows and the
 * callback. showDialogOrDismiss flips the dialog between shown and hidden. Tapping a row passes
 * the matching entry from the refresh list to the callback but leaves the dialog open; only the
 * cancel button closes it.
 */
package com.torvotra.gwt3.common.view;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.calrodex.library.view.SHBottomDialog;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;
import com.dalderio.recyclerview.util.WZPItemClickListener;

import java.util.List;

public class SHBottomDialogLikeIOS implements View.OnClickListener ,WZPItemClickListener{
    private Activity mActivity;
    private SHBottomDialog mBottomSelectLikeIOS;
    private List<BottomBean> mListData;
    private WZPWrapRecyclerView mRecyclerView;
    private DialogClickListener mListener  ;

    public SHBottomDialogLikeIOS(Activity mActivity) {
        this.mActivity = mActivity;
        createDialog();
    }
    /**
     * The null check means the views are looked up only once, and clicks on the cancel button
     * arrive in onClick below.
     */
    private void createDialog(){
        if (mBottomSelectLikeIOS==null){
            mBottomSelectLikeIOS = new SHBottomDialog(R.layout.dialog_bottom_select_ios_2,mActivity,R.style.MyDialogStyle);
            TextView cancelBtn = (TextView) mBottomSelectLikeIOS.findViewById(R.id.cancle_bottom_select);
            mRecyclerView = (WZPWrapRecyclerView) mBottomSelectLikeIOS.findViewById(R.id.dialog_recyclerview);
            cancelBtn.setOnClickListener(this);
        }
    }
    /**
     * Must run before any row can be tapped, because onItemClick reads both fields set here. An
     * empty list hides the list view and builds no adapter, and a null list throws at size(). Each
     * non-empty call builds a fresh adapter and layout manager.
     */
    public void refresh(List<BottomBean> bean ,DialogClickListener listener){
        this.mListener = listener;
        this.mListData = bean ;
        if (bean.size()==0){
            mRecyclerView.setVisibility(View.GONE);
        }else {
            mRecyclerView.setVisibility(View.VISIBLE);
            BottonAdapter adapter = new BottonAdapter(bean);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
            mRecyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(this);
        }

    }
    public void showDialogOrDismiss(){
        if (mBottomSelectLikeIOS.isShowing()){
            mBottomSelectLikeIOS.dismiss();
        }else {
            mBottomSelectLikeIOS.show();
        }
    }
    @Override
    public void onClick(View view) {
        if (view.getId()==R.id.cancle_bottom_select){
            mBottomSelectLikeIOS.dismiss();
        }
    }
    /**
     * position indexes the list last passed to refresh; with no listener set, the tap does
     * nothing.
     */
    @Override
    public void onItemClick(int position) {
        if (mListener!=null){
            mListener.clickItem(mListData.get(position));
        }
    }


    //自己选择点击事件
    public interface DialogClickListener {
        void clickItem(BottomBean result);
    }

    //适配器
    class BottonAdapter extends WZPRecyclerViewCommonAdapter<BottomBean> {
        public BottonAdapter(List<BottomBean> bottomBeans) {
            super(mActivity,bottomBeans, R.layout.item_dialog_bottom_select_ios);
        }
        @Override
        protected void convert(WZPRecyclerViewHolder vh, BottomBean bottomBean, int position) {
            TextView cameraTxt = (TextView) vh.getView(R.id.btn_camera);
            cameraTxt.setText(bottomBean.getTxt());
            // getRes is used as a color value, not a resource id, so a bean whose res was never
            // set keeps 0, which draws the text fully transparent.
            cameraTxt.setTextColor(bottomBean.getRes());
            View view = vh.getView(R.id.dialog_last_line);
            // The dialog_last_line view is hidden only on the final row; with three rows, rows 0
            // and 1 show it and row 2 does not.
            if (position==mData.size()-1){
                view.setVisibility(View.GONE);
            }else {
                view.setVisibility(View.VISIBLE);
            }

        }
    }

    public static class BottomBean{
        int res;
        String txt;

        public int getRes() {
            return res;
        }

        public void setRes(int res) {
            this.res = res;
        }

        public String getTxt() {
            // Returns "" instead of null, so the adapter can pass the result straight to setText.
            return txt==null?"":txt;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }


    }
}
