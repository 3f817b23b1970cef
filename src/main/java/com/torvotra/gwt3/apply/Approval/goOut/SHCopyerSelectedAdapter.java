/*
 * Shows the users chosen for an approval as a list of rows, plus any entry whose user type is
 * "add". That entry gets its own layout and only forwards taps on its button to AddListener.add.
 * Rows of type COPYER show a delete icon and other user rows hide it. Deleting a row removes the
 * entry from the adapter's data, refreshes the whole list and rewrites the supplied TextView with
 * the new count.
 */
package com.torvotra.gwt3.apply.Approval.goOut;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.networkService.module.HrApprovalProcessUsers;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;
import com.dalderio.recyclerview.util.WZPMulitiTypeSupport;

import java.util.List;

public class SHCopyerSelectedAdapter extends WZPRecyclerViewCommonAdapter<HrApprovalProcessUsers> {
    private AddListener mListener;
    private TextView mTv;

    public SHCopyerSelectedAdapter(Context context, List<HrApprovalProcessUsers> hrApprovalProcessUsers, TextView tv, AddListener listener) {
        super(context, hrApprovalProcessUsers, new WZPMulitiTypeSupport<HrApprovalProcessUsers>() {
            @Override
            public int getLayout(HrApprovalProcessUsers hrApprovalProcessUsers) {
                // The layout is picked per item from its user type, and equals on that type needs
                // it to be non-null here and again in convert.
                if (hrApprovalProcessUsers.getUserType().equals("add")) {
                    return R.layout.item_copyer_selected_2;
                } else {
                    return R.layout.item_copyer_selected;
                }
            }
        });
        mListener = listener;
        this.mTv = tv;
    }

    @Override
    protected void convert(WZPRecyclerViewHolder vh, final HrApprovalProcessUsers itemData, int pos) {
        String userType = itemData.getUserType();
        if (userType.equals("add")) {
            vh.getView(R.id.approval_iv_3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.add();
                }
            });
        } else {
            ImageView delete = vh.getView(R.id.iv_delete_rs);
            if (userType.equals("COPYER")) {
                delete.setVisibility(View.VISIBLE);
            } else {
                delete.setVisibility(View.GONE);
            }

            // The row position is stored on the icon so the handler removes the entry bound there
            // at the latest bind. notifyDataSetChanged rebinds every row, so the tags are renewed
            // after each removal.
            delete.setTag(pos);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (int) v.getTag();
                    mData.remove(pos);
                    notifyDataSetChanged();
                    // The count is the data size minus one, which leaves one entry out: three
                    // remaining entries show 抄送2人.
                    mTv.setText("抄送" + (mData.size() - 1) + "人");
                }
            });
            vh.setText(R.id.approval_tv_2,itemData.getUserName());
            vh.setImageResource(R.id.approval_iv_2,R.mipmap.error);
        }
    }

    public interface AddListener {
        void add();
    }
}
