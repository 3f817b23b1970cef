/*
 * Binds one row per uploader: the user's name, a round avatar and a nested vertical list of that
 * user's attachments. Each bind gives the nested WZPWrapRecyclerView a fresh LinearLayoutManager
 * and a new SHUpLodeFujianItemAdapter built from the bean's attachment list. Those item rows are
 * then drawn by that adapter.
 */
package com.torvotra.gwt3.message.adapters;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.FujianDateBean;
import com.calrodex.library.glide.WZPImageLoaderManager;
import com.calrodex.library.glide.WZPImageLoaderOptions;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

import java.util.List;

public class SHUpLodeFuJianAdapter extends WZPRecyclerViewCommonAdapter<FujianDateBean> {
   private WZPImageLoaderManager mImageUtil;
   private SHNetworkService mNetworkService;
   /**
    * Overwritten on each convert, so it only refers to the nested adapter of the row bound most
    * recently.
    */
   private SHUpLodeFujianItemAdapter  shFuJianAdapter;
    public SHUpLodeFuJianAdapter(Context context, List<FujianDateBean> strings, int layoutId) {
        super(context, strings, layoutId);
        mImageUtil=WZPImageLoaderManager.getInstance();
        mNetworkService=SHNetworkService.getInstance();
    }

    @Override
    protected void convert(WZPRecyclerViewHolder vh, FujianDateBean bean, int position) {
        //用户名
        vh.setText(R.id.item_user_name,bean.getREAL_NAME());
        //用户头像
        ImageView item_user_photo=(ImageView)vh.getView(R.id.item_user_photo);
        String url=mNetworkService.pathImgUrl(bean.getHEADIMG());
        // The avatar is requested on every bind, with no tag check.
        WZPImageLoaderOptions options=new WZPImageLoaderOptions.Builder(item_user_photo,url).isCircle()
                .error(R.mipmap.error)
                .placeholder(R.mipmap.error)
                .build();
        mImageUtil.showImage(options);
        //附件列表
          WZPWrapRecyclerView recyclerView = (WZPWrapRecyclerView)vh.getView(R.id.item_fujian_list);
        // A recycled row's nested list gets a new layout manager each time it is bound, replacing
        // the one set for its previous item.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A new nested adapter is built per bind from ATTA_INFOS and the fixed item layout, so the
        // nested list always shows exactly the current bean's attachments.
        shFuJianAdapter=new SHUpLodeFujianItemAdapter(mContext, bean.getATTA_INFOS(), R.layout.item_uplode_fujian_list);
        recyclerView.setAdapter(shFuJianAdapter);
    }
}
