/*
 * Binds people who refused a notice, showing a circular avatar, the real name, the organisation
 * and the refusal reason. Each row also has a call button that reports the tapped position to the
 * listener registered through setOnItemCallClickListener. Unlike SHNotSignPeopleAdapter there are
 * no display flags, so the call button and the reason block are shown on every row.
 */
package com.torvotra.gwt3.apply.notify.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.SignInData;
import com.calrodex.library.glide.WZPImageLoaderManager;
import com.calrodex.library.glide.WZPImageLoaderOptions;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

/**
 * 拒签人员列表adapter
 **/
public class SHReFusePeopleAdapter extends WZPRecyclerViewCommonAdapter<SignInData> {
    private WZPImageLoaderManager mImageUtil;
    private SHNetworkService mNetworkService;

    public SHReFusePeopleAdapter(Context context, List<SignInData> datas, int layoutId) {
        super(context, datas, layoutId);
        mImageUtil = WZPImageLoaderManager.getInstance();
        mNetworkService = SHNetworkService.getInstance();
    }

    @Override
    protected void convert(WZPRecyclerViewHolder holder, SignInData data, int position) {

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

        holder.setText(R.id.m_name, data.getREAL_NAME());

        holder.setText(R.id.m_group, data.getORG_ALL_NAME());

        LinearLayout lin_case = holder.getView(R.id.lin_case);
        TextView m_juqian_case = holder.getView(R.id.m_juqian_case);
        // The call button and reason block are set visible on every bind, so recycled holders
        // always show them whatever state they carried before.
        holder.getView(R.id.m_check).setVisibility(View.VISIBLE);
        lin_case.setVisibility(View.VISIBLE);
        m_juqian_case.setText(data.getREFUSE_REASON());
        //        打电话接口
        holder.getView(R.id.m_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemCallListener.onReFuseCallClick(position);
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
        void onReFuseCallClick(int i);
    }


    /**
     * 点击事件回调
     **/
    public void setOnItemCallClickListener(onItemCallListener listener) {
        this.onItemCallListener = listener;
    }
}
