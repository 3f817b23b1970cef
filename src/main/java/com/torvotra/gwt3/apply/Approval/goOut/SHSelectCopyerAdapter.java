/*
 * Shows employees to pick as copy recipients. Each row has a check mark that follows the item's
 * selected flag, the employee name, the organisation and a fixed placeholder photo. A tap on a row
 * is passed to PersonMenuListener.select with the item and its position. The adapter only reads
 * the selected flag, so the listener must change the data and refresh the list for the mark to
 * change.
 */
package com.torvotra.gwt3.apply.Approval.goOut;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.HrEmpData;
import com.calrodex.library.glide.WZPImageLoaderManager;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

/**
 * 类描述:选择联系人界面
 */
public class SHSelectCopyerAdapter extends WZPRecyclerViewCommonAdapter<HrEmpData> {
    private PersonMenuListener mListener;
    private WZPImageLoaderManager mImageUtil = WZPImageLoaderManager.getInstance();
    private SHNetworkService mNetService = SHNetworkService.getInstance();

    public SHSelectCopyerAdapter(Context context, List<HrEmpData> selectPersonDatas, int layoutId, PersonMenuListener listener) {
        super(context, selectPersonDatas, layoutId);
        this.mListener = listener;
    }


    @Override
    public long getItemId(int position) {
        // The position serves as the item id, so ids follow the position, not the employee.
        return position;
    }

    @Override
    protected void convert(WZPRecyclerViewHolder vh, final HrEmpData data, final int position) {
        ImageView selectIv = vh.getView(R.id.contact_left_tag);
        if (!data.isSelect()) {
            selectIv.setImageResource(R.mipmap.check_off);
        } else {
            selectIv.setImageResource(R.mipmap.sex_check);
        }

        View rootView = vh.getView(R.id.select_item_root);
        // The position read back from this tag is the one from the latest bind of this row view.
        rootView.setTag(position);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.select(data, (int) v.getTag());
            }
        });

        vh.setText(R.id.contact, data.getHrEmp().getName());
        vh.setText(R.id.contact_department, data.getOrgName());
        vh.setText(R.id.contact_department, data.getOrgName());

        mNetService.pathImgUrl(data.getFullPath());
        ImageView ivPhoto = vh.getView(R.id.contact_photo);

        vh.getView(R.id.contact_more).setVisibility(View.GONE);
        ivPhoto.setImageResource(R.mipmap.error);
    }


    public interface PersonMenuListener {
        void select(HrEmpData data, int pos);
    }
}
