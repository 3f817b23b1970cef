/*
 * Binds signed-in people of an organisation, showing a circular avatar from the resolved image
 * URL, the real name, the full organisation name and a call button. A call tap passes the row
 * position to the listener registered with setOnItemCallClickListener, which the click handler
 * reads at tap time.
 */
package com.torvotra.gwt3.apply.notify.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.OrgSignData;
import com.calrodex.library.glide.WZPImageLoaderManager;
import com.calrodex.library.glide.WZPImageLoaderOptions;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

public class SHOrgSignPeopleAdapter extends WZPRecyclerViewCommonAdapter<OrgSignData> {
    private WZPImageLoaderManager mImageUtil;
    private SHNetworkService mNetworkService;
    private String type;

    public SHOrgSignPeopleAdapter(Context context, List<OrgSignData> datas, int layoutId) {
        super(context, datas, layoutId);
        mImageUtil = WZPImageLoaderManager.getInstance();
        mNetworkService = SHNetworkService.getInstance();
    }

    @Override
    protected void convert(WZPRecyclerViewHolder holder, OrgSignData data, int position) {

        //  先获取到图片控件，
        ImageView m_people_image = holder.getView(R.id.m_people_image);
        //  再将获取到的路径解析后得到完整的url路径
        String url = mNetworkService.pathImgUrl(data.getHEAD_PORTRAIT());
        //  最后使用options去加载图片，无论加载成功失败都以一张占位图片显示
        WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(m_people_image, url)
                .isCircle()
                .error(R.mipmap.error)
                .placeholder(R.mipmap.error)
                .build();
        mImageUtil.showImage(options);

        // The real name is always shown, since this adapter has no list-kind switch.
        holder.setText(R.id.m_name, data.getREAL_NAME());

        holder.setText(R.id.m_group, data.getORG_ALL_NAME());

        //        打电话接口
        holder.getView(R.id.m_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemCallListener.onSignCallClick(position);
            }
        });

    }

    /**
     * Set only through setOnItemCallClickListener; it stays null until then.
     */
    private onItemCallListener onItemCallListener;

    /**
     * 回调接口
     **/
    public interface onItemCallListener {
        void onSignCallClick(int i);
    }


    /**
     * 点击事件回调
     **/
    public void setOnItemCallClickListener(onItemCallListener listener) {
        this.onItemCallListener = listener;
    }
}
