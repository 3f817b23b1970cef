/*
 * Wraps a centred confirmation dialog built from R.layout.dialog_tip, whose cancel and confirm
 * buttons both go to onClick. A caller creates it once with the confirm button's text and a
 * DeleteListener, then calls show with a prompt and a position for each request. Confirming
 * dismisses the dialog and passes that stored position to deleteItem.
 */
package com.torvotra.gwt3.apply.AIPersonnel.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.calrodex.library.view.SHCenterDialog;

public class SHDeleteDialogUtil implements View.OnClickListener {
    private Dialog mDialog;
    private TextView mTitleTv;

    private int mPosition;

    private DeleteListener mListener;

    private Context mContext;
    private TextView mTip;

    public SHDeleteDialogUtil(Context context, String entifyStr , DeleteListener listener) {

        mContext =context;
        mListener = listener;

        mDialog = new SHCenterDialog(R.layout.dialog_tip, context);

        TextView cancle = (TextView) mDialog.findViewById(R.id.cancle_tip);
        TextView mDeleteEntify = (TextView) mDialog.findViewById(R.id.finish_tip);
        mTitleTv = (TextView) mDialog.findViewById(R.id.edit_add_group_name);
        mTip = (TextView) mDialog.findViewById(R.id.tip);


        cancle.setOnClickListener(this);
        mDeleteEntify.setOnClickListener(this);

        mDeleteEntify.setText(entifyStr);

    }

    public interface DeleteListener {
        public void deleteItem(int position);
    }


    /**
     * 显示删除dialog
     *
     * @param tipStr
     * @param positon
     */
    public void show(String tipStr, int positon) {
        // Each show overwrites the stored position, so only the latest request is reported on
        // confirm.
        mPosition = positon;
        mTitleTv.setText(tipStr);
        mDialog.show();
    }

    public void show(String tipStr, String title, int positon) {
        mPosition = positon;
        mTitleTv.setText(tipStr);
        mTip.setText(title);

        mDialog.show();
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.cancle_tip:
                mDialog.dismiss();
                break;

            case R.id.finish_tip:
                // The dialog is dismissed before the listener runs; cancel dismisses without
                // calling it.
                mDialog.dismiss();
                //完成按钮被点击时
                if (mListener != null) {
                    mListener.deleteItem(mPosition);
                }
                break;
        }


    }

}
