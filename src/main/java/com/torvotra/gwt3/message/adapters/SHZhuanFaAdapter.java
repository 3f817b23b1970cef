/*
 * Binds forwarding history rows: a round avatar, the forwarder's name, a bracketed action label
 * coloured by action type, and the creation time. An optional forwarding note is hidden when
 * empty, and the divider view is hidden on the last row so no line is drawn under it.
 */
package com.torvotra.gwt3.message.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.ForWardHistoryList;
import com.calrodex.library.glide.WZPImageLoaderManager;
import com.calrodex.library.glide.WZPImageLoaderOptions;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

public class SHZhuanFaAdapter extends WZPRecyclerViewCommonAdapter<ForWardHistoryList> {
    private WZPImageLoaderManager mImageUtil;
    private SHNetworkService mNetworkService;
    public SHZhuanFaAdapter(Context context, List<ForWardHistoryList> strings, int layoutId) {
        super(context, strings, layoutId);
        mImageUtil = WZPImageLoaderManager.getInstance();
        mNetworkService = SHNetworkService.getInstance();
    }

    @Override
    protected void convert(WZPRecyclerViewHolder vh, ForWardHistoryList bean, int position) {
        ImageView photo=(ImageView)vh.getView(R.id.m_state);
        // The avatar is requested on every bind, with no tag check for reuse.
        String url=mNetworkService.pathImgUrl(bean.getSMALL_IMG_PATH());
        WZPImageLoaderOptions option=new WZPImageLoaderOptions.Builder(photo,url).isCircle()
                .error(R.mipmap.error)
                .placeholder(R.mipmap.error)
                .build();
         mImageUtil.showImage(option);

        TextView time_state = (TextView) vh.getView(R.id.m_zhuanfa_name);
        time_state.setText(bean.getREAL_NAME());


        TextView z_state = (TextView) vh.getView(R.id.m_zhuanfa_state);
        // Any TYPE_NAME containing the publish word shows the fixed "(发布)" label in the first
        // colour. Every other name is shown in its own brackets in the second colour, so a type
        // name "X" gives "(X)".
        if (bean.getTYPE_NAME().contains("发布")){
            z_state.setText("(发布)");
            z_state.setTextColor(mContext.getResources().getColor(R.color.color_39aaf2));
        }else{
            z_state.setText("("+bean.getTYPE_NAME()+")");
            z_state.setTextColor(mContext.getResources().getColor(R.color.color_f7ab48));
        }

        vh.setText(R.id.m_zhuanfa_time, bean.getCREATE_TIME());


        TextView m_zhuanfa_case = (TextView) vh.getView(R.id.m_zhuanfa_case);
        View view =vh.getView(R.id.m_zhuanfa_view);
        // Only an exactly empty note hides the view. Any other text, even whitespace, is shown.
        if (bean.getFORWARD_DESC().equals("")){
            m_zhuanfa_case.setVisibility(View.GONE);
        }else{
            m_zhuanfa_case.setVisibility(View.VISIBLE);
            m_zhuanfa_case.setText(bean.getFORWARD_DESC());
        }
        // mData is the base adapter's list, so mData.size()-1 is the last position. With 3 items,
        // only position 2 hides its divider.
        if (mData.size()-1==position){
            view.setVisibility(View.GONE);
        }else{
            view.setVisibility(View.VISIBLE);
        }

    }
}
