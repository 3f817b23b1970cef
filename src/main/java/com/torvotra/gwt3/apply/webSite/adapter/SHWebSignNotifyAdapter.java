/*
 * Binds notice rows in a recycler list. Each row gets a circular avatar, a name, an organisation
 * and the content text. The tag, title and marker views are then filled differently depending on
 * the type string set through setmType. The two listed types show the item name and notice title
 * and drive the update marker from FROM_ID. Any other type shows the type description, title and
 * department, and drives the second tag and the marker from FORWARD_STATE and FROM_STATE.
 */
package com.torvotra.gwt3.apply.webSite.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.NoticePageBeanData;
import com.calrodex.library.glide.WZPImageLoaderManager;
import com.calrodex.library.glide.WZPImageLoaderOptions;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

public class SHWebSignNotifyAdapter extends WZPRecyclerViewCommonAdapter<NoticePageBeanData>{
    /**
     * Must be set through setmType before any row binds, because convert calls equals on it.
     */
    private String mType;
    private WZPImageLoaderManager mImageUtil = WZPImageLoaderManager.getInstance();
    private SHNetworkService mNetworkService = SHNetworkService.getInstance();

    public SHWebSignNotifyAdapter(Context context,List<NoticePageBeanData> strings,int layoutId){
        super(context,strings,layoutId);
    }

    @Override
    protected void convert(WZPRecyclerViewHolder holder,NoticePageBeanData bean,int position){
        // The check and time-state views are hidden on every row of this list.
        holder.getView(R.id.m_check).setVisibility(View.GONE);
        holder.getView(R.id.time_state).setVisibility(View.GONE);
        ImageView photo = (ImageView)holder.getView(R.id.photo);
        // The portrait value is passed through pathImgUrl before loading. The error drawable
        // serves as both the placeholder and the failure image.
        String url = mNetworkService.pathImgUrl(bean.getHEAD_PORTRAIT());
        WZPImageLoaderOptions options =new WZPImageLoaderOptions.Builder(photo,url)
                .isCircle()
                .error(R.mipmap.error)
                .placeholder(R.mipmap.error)
                .build();
        mImageUtil.showImage(options);
        holder.setText(R.id.name,bean.getREAL_NAME());
        holder.setText(R.id.company, bean.getORG_ALL_NAME());
        holder.setText(R.id.info,bean.getCONTENT());
        if(mType.equals("已发通知") || mType.equals("已转发通知")){
            holder.setText(R.id.tv_tag_first, bean.getITEM_NAME());
            holder.setText(R.id.title,bean.getNOTICE_TITLE());
            holder.getView(R.id.tv_tag_two).setVisibility(View.GONE);
            // Visibility is set in both branches because holder views are recycled. A row reused
            // from one that showed the marker would otherwise keep showing it.
            if(bean.getFROM_ID()==1){
                holder.getView(R.id.m_update).setVisibility(View.VISIBLE);
            }else{
                holder.getView(R.id.m_update).setVisibility(View.GONE);
            }
        }else{
            holder.setText(R.id.tv_tag_first, bean.getTYPE_DESC());
            holder.setText(R.id.title,bean.getTITLE());
            // This overwrites the organisation name set above with the department name, for this
            // branch only.
            holder.setText(R.id.company,bean.getDEPT_NAME());
            // Only the value 1 shows the second tag; any other value hides it.
            if(bean.getFORWARD_STATE() == 1){
                holder.getView(R.id.tv_tag_two).setVisibility(View.VISIBLE);
            }else{
                holder.getView(R.id.tv_tag_two).setVisibility(View.GONE);
            }
            if(bean.getFROM_STATE()==1){
                holder.getView(R.id.m_update).setVisibility(View.VISIBLE);
            }else{
                holder.getView(R.id.m_update).setVisibility(View.GONE);
            }
        }
        if(mType.equals("已发通知")){
            holder.setText(R.id.tv_tag_right,bean.getCREATE_TIME());
        }else{
            holder.setText(R.id.tv_tag_right,bean.getFORWARD_TIME());
        }
        holder.setText(R.id.tv_tag_right,bean.getCREATE_TIME());
    }

    public void setmType(String type) {
        mType = type;
    }


}
