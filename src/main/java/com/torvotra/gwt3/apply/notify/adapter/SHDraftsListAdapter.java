/*
 * Lists draft notices with title, update time and type name, and shows either a left type marker
 * or a right selection icon, depending on the flag set by setCanMenu. Tapping the selection icon
 * flips the draft's own select flag, reports the position and the draft to the ItemMenuListener,
 * and redraws every row.
 */
package com.torvotra.gwt3.apply.notify.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.networkService.module.DraftsPageBeanData;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

public class SHDraftsListAdapter extends WZPRecyclerViewCommonAdapter<DraftsPageBeanData> {
    private ItemMenuListener mListener;
    private boolean mIsCanMenu = false;

    public SHDraftsListAdapter(Context context, List<DraftsPageBeanData> testBeans, int layoutId) {
        super(context, testBeans, layoutId);
    }

    /**
     * The flag is read in convert, so the change shows only on rows bound afterwards; this setter
     * does not refresh the list.
     */
    public void setCanMenu(boolean isCanMenu) {
        mIsCanMenu = isCanMenu;
    }

    @Override
    protected void convert(WZPRecyclerViewHolder wzpRecyclerViewHolder, final DraftsPageBeanData s, final int position) {
        String notice = s.getNoticeTitle();
        // A null or empty title is shown as "无标题通知".
        if (notice == null || notice.equals("")) {
            notice = "无标题通知";
        }
        wzpRecyclerViewHolder.setText(R.id.file_name, notice);
        wzpRecyclerViewHolder.setText(R.id.manu_time, s.getUpdateTime());
        wzpRecyclerViewHolder.setText(R.id.manu_type, s.getNoticeTypeName());

        ImageView menuSelect = (ImageView) wzpRecyclerViewHolder.getView(R.id.right_select);
        menuSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is stored on the data object, so it survives recycling, and the icon
                // below is drawn from it; notifyDataSetChanged triggers that redraw.
                // setItemMenuListener must have been called before the first tap.
                s.setSelect(!s.isSelect());
                mListener.isSelect(position, s);
                notifyDataSetChanged();
            }
        });

        if (mIsCanMenu) {
            wzpRecyclerViewHolder.getView(R.id.left_type).setVisibility(View.GONE);
            menuSelect.setVisibility(View.VISIBLE);
        } else {
            menuSelect.setVisibility(View.GONE);
            wzpRecyclerViewHolder.getView(R.id.left_type).setVisibility(View.VISIBLE);
        }

        if (s.isSelect()) {
            menuSelect.setImageResource(R.mipmap.sex_check);
        } else {
            menuSelect.setImageResource(R.mipmap.check_off);
        }


    }


    public void setItemMenuListener(ItemMenuListener listener) {
        mListener = listener;
    }

    public interface ItemMenuListener {

        void isSelect(int position, DraftsPageBeanData data);
    }
}
