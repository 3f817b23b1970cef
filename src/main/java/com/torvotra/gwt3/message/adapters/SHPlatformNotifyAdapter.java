/*
 * Binds NoticePageBeanData rows for platform notices. The isShowContent flag switches between two
 * modes. When it is true, the content is shown and the read label comes from READ_FLAG. When it is
 * false, the content is hidden and the label comes from STATE instead. The avatar skips its reload
 * when the view's tag already holds the URL, and type codes map to a first label with a default
 * for unknown codes. The right tag shows the update time rather than a status.
 */
package com.torvotra.gwt3.message.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.NoticePageBeanData;
import com.calrodex.library.glide.WZPImageLoaderManager;
import com.calrodex.library.glide.WZPImageLoaderOptions;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

/**
 * 平台通知adapter
 */

public class SHPlatformNotifyAdapter extends WZPRecyclerViewCommonAdapter<NoticePageBeanData> {
    private WZPImageLoaderManager mImageUtil;
    private SHNetworkService mNetworkService;
    /**
     * Starts true and is read on every bind. After setIsShowContent, rows already on screen keep
     * their old look until they are bound again.
     */
    private Boolean isShowContent = true;

    public SHPlatformNotifyAdapter(Context context, List<NoticePageBeanData> strings, int layoutId) {
        super(context, strings, layoutId);
        mImageUtil = WZPImageLoaderManager.getInstance();
        mNetworkService = SHNetworkService.getInstance();
    }

    @Override
    protected void convert(WZPRecyclerViewHolder vh, NoticePageBeanData bean, int position) {
        // 标题
        vh.setText(R.id.title, bean.getTITLE());
        // 头像
        ImageView photo = (ImageView) vh.getView(R.id.photo);
        String url = mNetworkService.pathImgUrl(bean.getHEAD_PORTRAIT());
        // Works like the avatar cache in the other notice adapter but stores the URL under the
        // R.id.contact_photo tag key. An unchanged URL skips the load.
        if (!url.equals(photo.getTag(R.id.contact_photo))) {
            WZPImageLoaderOptions option = new WZPImageLoaderOptions.Builder(photo, url)
                    .isCircle()
                    .error(R.mipmap.error)
                    .placeholder(R.mipmap.error)
                    .build();
            mImageUtil.showImage(option);
            photo.setTag(R.id.contact_photo, url);
        }
        // 姓名
        vh.setText(R.id.name, bean.getREAL_NAME());
        // 部门
        vh.setText(R.id.company, bean.getDEPT_NAME());
        TextView info = (TextView) vh.getView(R.id.info);
        if (isShowContent) {
            info.setVisibility(View.VISIBLE);
            info.setText(bean.getCONTENT());
        } else {
            info.setVisibility(View.GONE);
        }

        // 当前项的标签
        String msgType = bean.getTYPE_DESC().equals("5") ? "举报" : bean.getTYPE_DESC().equals("6") ? "调岗"
                : bean.getTYPE_DESC().equals("8") ? "部门合并" : "公告";
        vh.setText(R.id.tv_tag_first, msgType);
        // 当前项的第二个标签
        TextView tv_tag_right = (TextView) vh.getView(R.id.tv_tag_right);
        // Unlike the other notice adapter, the second tag holds UPDATE_TIME rather than a receive
        // status, so it gets no status colour.
        tv_tag_right.setText(bean.getUPDATE_TIME());

        TextView textRead = (TextView) vh.getView(R.id.read_state);
        // The mode decides which field gives both the colour test and the displayed text. The text
        // is coloured one way only when that field equals the read string, and every other value
        // gets the unread colour.
        if (isShowContent) {
            if (bean.getREAD_FLAG().equals("已读")) {
                textRead.setTextColor(mContext.getResources().getColor(R.color.color_f25d46));
            } else {
                textRead.setTextColor(mContext.getResources().getColor(R.color.color_38c29d));
            }
            textRead.setText(bean.getREAD_FLAG());
        } else {
            if (bean.getSTATE().equals("已读")) {
                textRead.setTextColor(mContext.getResources().getColor(R.color.color_f25d46));
            } else {
                textRead.setTextColor(mContext.getResources().getColor(R.color.color_38c29d));
            }
            textRead.setText(bean.getSTATE());
        }

        // A FORWARD_STATE of 1 shows the forwarded tag and any other value hides it.
        if (bean.getFORWARD_STATE() == 1) {//转发状态
            vh.getView(R.id.tv_tag_two).setVisibility(View.VISIBLE);
        } else {
            vh.getView(R.id.tv_tag_two).setVisibility(View.GONE);
        }

        // Visibility comes from M_check and the checked or unchecked background from M_state, so
        // the two flags are independent.
        if (bean.getM_check() == 1) {
            vh.getView(R.id.m_check).setVisibility(View.VISIBLE);
        } else {
            vh.getView(R.id.m_check).setVisibility(View.GONE);
        }
        if (bean.getM_state() == 1) {
            vh.getView(R.id.m_check).setBackgroundResource(R.mipmap.sex_check);
        } else {
            vh.getView(R.id.m_check).setBackgroundResource(R.mipmap.check_off);
        }
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position, so ids are tied to slots and not to notices.
        return position;
    }


    public void setIsShowContent(Boolean isShowContent) {
        this.isShowContent = isShowContent;
    }
}
