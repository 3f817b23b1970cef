/*
 * Binds sign-in people rows. Each row loads the person's head portrait through the shared image
 * loader as a circle, using the error image as placeholder and fallback, and shows the real name
 * and full organisation name. A tap on the row's check view reports only the row position to the
 * listener set through setOnItemCallClickListener.
 */
package com.torvotra.gwt3.apply.notify.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.SignInData;
import com.calrodex.library.glide.WZPImageLoaderManager;
import com.calrodex.library.glide.WZPImageLoaderOptions;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

public class SHSignInPeopleAdapter extends WZPRecyclerViewCommonAdapter<SignInData> {
    private WZPImageLoaderManager mImageUtil = WZPImageLoaderManager.getInstance();
    private SHNetworkService mNetworkService = SHNetworkService.getInstance();
    private onItemCallListener onItemCallListener;
    private String type;

    public SHSignInPeopleAdapter(Context context, List<SignInData> strings, int layoutId) {
        super(context, strings, layoutId);

    }

    @Override
    protected void convert(WZPRecyclerViewHolder vh, SignInData data, final int position) {
        ImageView m_people_image = vh.getView(R.id.m_people_image);
        // The network service turns the stored portrait path into a loadable URL before it is
        // handed to the image loader.
        String url = mNetworkService.pathImgUrl(data.getHEAD_PORTRAIT());

        WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(m_people_image,url)
                .isCircle()
                .error(R.mipmap.error)
                .placeholder(R.mipmap.error)
                .build();
        mImageUtil.showImage(options);

        vh.setText(R.id.m_name, data.getREAL_NAME());
        vh.setText(R.id.m_group, data.getORG_ALL_NAME());
        // The listener is read at click time, and the constructor sets none, so
        // setOnItemCallClickListener must be called before any check view is tapped.
        vh.getView(R.id.m_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemCallListener.onSignInCallClick(position);
            }
        });

    }

    public void setOnItemCallClickListener(onItemCallListener onItemCallClickListener) {
        this.onItemCallListener = onItemCallClickListener;
    }

    public interface onItemCallListener {
        void onSignInCallClick(int position);
    }
}
