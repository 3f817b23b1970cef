/*
 * Binds notice rows for a list whose mode is a label string set with setmType. Every row loads a
 * circular portrait and shows name, organisation and content. The mode then decides which title,
 * type tag, forwarded tag and update marker appear. In the sent and forwarded modes the type comes
 * from ITEM_NAME and the forwarded tag is hidden. In any other mode the type comes from TYPE_DESC,
 * title and company come from other fields, and two state flags drive the tags.
 */
package com.torvotra.gwt3.apply.notify.adapter;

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

public class SHSignNotifyAdapter extends WZPRecyclerViewCommonAdapter<NoticePageBeanData> {
    private WZPImageLoaderManager mImageUtil = WZPImageLoaderManager.getInstance();
    private SHNetworkService mNetworkService = SHNetworkService.getInstance();
    /**
     * Compared with equals on every bind, so setmType must be called before the list binds any
     * row.
     */
    private String mType;


    public SHSignNotifyAdapter(Context context, List<NoticePageBeanData> strings, int layoutId) {
        super(context, strings, layoutId);

    }

    @Override
    protected void convert(WZPRecyclerViewHolder vh, NoticePageBeanData bean, final int position) {
        vh.getView(R.id.m_check).setVisibility(View.GONE);
        vh.getView(R.id.time_state).setVisibility(View.GONE);
        ImageView photo = vh.getView(R.id.photo);
        String url = mNetworkService.pathImgUrl(bean.getHEAD_PORTRAIT());
        WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(photo,url)
                .isCircle()
                .error(R.mipmap.error)
                .placeholder(R.mipmap.error)
                .build();
        mImageUtil.showImage(options);
        vh.setText(R.id.name, bean.getREAL_NAME());
        vh.setText(R.id.company, bean.getORG_ALL_NAME());
        vh.setText(R.id.info, bean.getCONTENT());
        // The first label marks sent notices and the second forwarded notices, and both share this
        // branch.
        if (mType.equals("已发通知") || mType.equals("已转发通知")) {
            vh.setText(R.id.title, bean.getNOTICE_TITLE());
            vh.getView(R.id.tv_tag_two).setVisibility(View.GONE);
            // Only a FROM_ID of exactly 1 shows the update marker; any other value hides it.
            if (bean.getFROM_ID() == 1) {
                vh.getView(R.id.m_update).setVisibility(View.VISIBLE);
            } else {
                vh.getView(R.id.m_update).setVisibility(View.GONE);
            }
            String type = bean.getITEM_NAME();
            String typeStr;
            // Example: ITEM_NAME "3" gives the material collection tag, while any code other than
            // "1" to "3" falls through to the website information tag. equals is called on
            // ITEM_NAME, so it must not be null.
            if (type.equals("1")) {
                typeStr = "会议";
            } else if (type.equals("2")) {
                typeStr = "通知";
            } else if (type.equals("3")) {
                typeStr = "材料征集";
            } else {
                typeStr = "网站信息";
            }

            vh.setText(R.id.tv_tag_first, typeStr);
        } else {
            String type = bean.getTYPE_DESC();
            String typeStr = "通知";
            // A switch on a null TYPE_DESC throws. Unlike the sent branch, "3" or any unknown code
            // yields the material collection tag and never website information.
            switch (type) {
                case "1":
                    typeStr = "会议";
                    break;
                case "2":
                    typeStr = "通知";
                    break;
                default:
                    typeStr = "材料征集";
            }
            vh.setText(R.id.tv_tag_first, typeStr);
            vh.setText(R.id.title, bean.getTITLE());
            // For these modes this replaces the organisation name set above with the department
            // name.
            vh.setText(R.id.company, bean.getDEPT_NAME());
            if (bean.getFORWARD_STATE() == 1) {//已转发
                vh.getView(R.id.tv_tag_two).setVisibility(View.VISIBLE);
            } else {
                vh.getView(R.id.tv_tag_two).setVisibility(View.GONE);
            }
            if (bean.getFROM_STATE() == 1) {//同事发布
                vh.getView(R.id.m_update).setVisibility(View.VISIBLE);
            } else {
                vh.getView(R.id.m_update).setVisibility(View.GONE);
            }
        }

        if (mType.equals("已发通知")) {
            vh.setText(R.id.tv_tag_right, bean.getCREATE_TIME());
        } else {
            vh.setText(R.id.tv_tag_right, bean.getFORWARD_TIME());
        }
        vh.setText(R.id.tv_tag_right, bean.getCREATE_TIME());
    }

    public void setmType(String type) {
        this.mType = type;
    }

}
