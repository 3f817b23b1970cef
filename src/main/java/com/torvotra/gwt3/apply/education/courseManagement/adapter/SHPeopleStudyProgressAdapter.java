/*
 * Binds each member row with an avatar, name and department, and shows a per-row check area only
 * in state 4. setStateID and setOnItemSelectClickListener are both read during binding, so call
 * them before rows are bound, or rebind the rows after calling them.
 */
package com.torvotra.gwt3.apply.education.courseManagement.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.UserData;
import com.calrodex.library.glide.WZPImageLoaderManager;
import com.calrodex.library.glide.WZPImageLoaderOptions;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

public class SHPeopleStudyProgressAdapter extends WZPRecyclerViewCommonAdapter<UserData> {

    private WZPImageLoaderManager mImageUtil = WZPImageLoaderManager.getInstance();
    private SHNetworkService mNetworkService = SHNetworkService.getInstance();
    private onItemSelectListener onItemSelectListener;
    /**
     * The value is -1 until setStateID is called, and any value other than 4 hides the check area.
     */
    private int stateID = -1;
    public SHPeopleStudyProgressAdapter(final Context context, final List<UserData> strings, int layoutId) {
        super(context, strings, layoutId);
    }

    @Override
    protected void convert(WZPRecyclerViewHolder vh, final UserData userData, final int position) {
        ImageView m_people_image = (ImageView) vh.getView(R.id.m_people_image);
        String url = "";
        WZPImageLoaderOptions options =
                new WZPImageLoaderOptions.Builder(m_people_image, url)
                        .isCircle()
                        .error(R.mipmap.error)
                        .placeholder(R.mipmap.error)
                        .build();
        mImageUtil.showImage(options);
        vh.setText(R.id.m_name,userData.getUserName());
        vh.setText(R.id.m_group,userData.getUserDept());
        LinearLayout m_check = (LinearLayout) vh.getView(R.id.m_check);
        // Rows are recycled, so both branches set visibility explicitly; otherwise a reused row
        // could keep a check area from an earlier binding.
        if (stateID == 4){
            m_check.setVisibility(View.VISIBLE);
            m_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener gets the position captured when the row was bound. In state 4,
                    // setOnItemSelectClickListener must have been called before a tap, because
                    // this handler calls the listener without a null check.
                    onItemSelectListener.onSelectClick(position);
                }
            });
        }else {
            m_check.setVisibility(View.GONE);
        }


    }

    public void setOnItemSelectClickListener(onItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }
    public interface onItemSelectListener{
        void onSelectClick(int position);
    }
    public void setStateID(int stateID) {
        this.stateID = stateID;
    }
}
