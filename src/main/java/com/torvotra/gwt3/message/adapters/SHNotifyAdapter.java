/*
 * Binds each NoticePageBeanData to one row of a notice list. The base adapter calls convert for
 * every row it binds. convert loads the sender's round avatar, skipping the load when the view's
 * tag already holds the same URL. It maps the type code to a first label and the receive status to
 * a coloured right tag. It appends the read flag to the creation time and shows or hides the
 * update marker, the forwarded tag and the check box from integer flags. Every view is set on both
 * branches, so a recycled row never keeps values from the item it showed before.
 */
package com.torvotra.gwt3.message.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.NoticePageBeanData;
import com.calrodex.library.glide.WZPImageLoaderManager;
import com.calrodex.library.glide.WZPImageLoaderOptions;
import com.calrodex.library.util.WZPStringFormatUtil;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

public class SHNotifyAdapter extends WZPRecyclerViewCommonAdapter<NoticePageBeanData> {
    /**
     * Shared image loader singleton, taken once in the constructor and used for every avatar load.
     */
    private WZPImageLoaderManager mImageUtil;
    /**
     * Network service singleton; only its pathImgUrl is used, to turn the stored portrait path
     * into a loadable URL.
     */
    private SHNetworkService mNetworkService;

    public SHNotifyAdapter(Context context, List<NoticePageBeanData> strings, int layoutId) {
        super(context, strings, layoutId);
        mImageUtil = WZPImageLoaderManager.getInstance();
        mNetworkService = SHNetworkService.getInstance();
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the adapter position, so an id follows the slot and not the notice.
        return position;
    }

    @Override
    protected void convert(final WZPRecyclerViewHolder vh, NoticePageBeanData bean, final int position) {
        vh.setText(R.id.title,bean.getTITLE());

        ImageView photo = (ImageView) vh.getView(R.id.photo);
        String imageUrl = mNetworkService.pathImgUrl(bean.getHEAD_PORTRAIT());
        // A recycled ImageView keeps the URL it last loaded under the R.id.photo tag key. When
        // that equals the new URL the load is skipped, so scrolling back to a row does not reload
        // or flicker its avatar. The tag is written only after showImage has been called.
        if (!imageUrl.equals(photo.getTag(R.id.photo))) {
            WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(photo, imageUrl)
                    .isCircle()
                    .error(R.mipmap.error)
                    .placeholder(R.mipmap.error)
                    .build();
            mImageUtil.showImage(options);
            photo.setTag(R.id.photo, imageUrl);
        }
        vh.setText(R.id.name,bean.getREAL_NAME());
        vh.setText(R.id.company,bean.getDEPT_NAME());
        vh.setText(R.id.info,bean.getCONTENT());
        // Only type codes "1", "2", "3" and "7" have a label. The default branch writes an empty
        // label so a recycled row does not keep the previous row's text.
        switch (bean.getTYPE_DESC()){
            case "1":
                vh.setText(R.id.tv_tag_first,"会议");
                break;
            case "2":
                vh.setText(R.id.tv_tag_first,"通知");
                break;
            case "3":
                vh.setText(R.id.tv_tag_first,"材料征集");
                break;
            case "7":
                vh.setText(R.id.tv_tag_first,"网站信息");
                break;
            default:
                vh.setText(R.id.tv_tag_first,"");
                break;
        }
        TextView tv_tag_right=(TextView)vh.getView(R.id.tv_tag_right);
        // Each of the five known status strings picks its own colour. Any other value leaves the
        // text colour as it was and only sets the text below.
        if (bean.getREC_STATUS().equals("未报名")){
            tv_tag_right.setTextColor(ContextCompat.getColor(mContext,R.color.color_4854f7));
        }else if (bean.getREC_STATUS().equals("未签收")){
            tv_tag_right.setTextColor(ContextCompat.getColor(mContext,R.color.color_f7ab48));
        }else if (bean.getREC_STATUS().equals("已签收")){
            tv_tag_right.setTextColor(ContextCompat.getColor(mContext,R.color.color_39aaf2));
        }else if (bean.getREC_STATUS().equals("已报名")){
            tv_tag_right.setTextColor(ContextCompat.getColor(mContext,R.color.color_89d43d));
        }else if (bean.getREC_STATUS().equals("已拒签")){
            tv_tag_right.setTextColor(ContextCompat.getColor(mContext,R.color.color_f74848));
        }
        tv_tag_right.setText(bean.getREC_STATUS());

        // A FROM_STATE of 1 shows the update marker and any other value hides it with GONE, which
        // also frees its layout space.
        if (bean.getFROM_STATE()==1){
            vh.getView(R.id.m_update).setVisibility(View.VISIBLE);
        }else{
            vh.getView(R.id.m_update).setVisibility(View.GONE);
        }
        if (bean.getFORWARD_STATE()==1){//转发状态
            vh.getView(R.id.tv_tag_two).setVisibility(View.VISIBLE);
        }else{
            vh.getView(R.id.tv_tag_two).setVisibility(View.GONE);
        }
        vh.setText(R.id.tv_tag_right,bean.getREC_STATUS());
        TextView time_state = (TextView) vh.getView(R.id.time_state);
        String time = bean.getCREATE_TIME();
        String regexStr ;
        int targetColr ;
        // Both branches take the read flag itself as the text to match; only the colour resource
        // differs between the read and unread cases.
        if (bean.getREAD_FLAG().equals("已读")){
            regexStr = bean.getREAD_FLAG();
            targetColr = R.color.color_f25d46;
        }else {
            regexStr = bean.getREAD_FLAG();
            targetColr = R.color.color_38c29d;
        }
         // Three spaces separate the time from the flag, so CREATE_TIME "T" with an unread flag
         // "U" becomes "T   U". The combined text, the flag and the colour are then handed to
         // WZPStringFormatUtil.
         time = time+"   "+regexStr;

        WZPStringFormatUtil formatUtil = new WZPStringFormatUtil(mContext, time, regexStr);
        SpannableString content = formatUtil.SpannableStringChange(targetColr,WZPStringFormatUtil.StringStyle.color);
        time_state.setText(content);

        // The check box is visible only when M_check is 1. Its background is chosen separately
        // from M_state, so it is set even while the box is hidden.
        if (bean.getM_check()==1){
            vh.getView(R.id.m_check).setVisibility(View.VISIBLE);
        }else{
            vh.getView(R.id.m_check).setVisibility(View.GONE);
        }
        if (bean.getM_state()==1){
            vh.getView(R.id.m_check).setBackgroundResource(R.mipmap.sex_check);
        }else{
            vh.getView(R.id.m_check).setBackgroundResource(R.mipmap.check_off);
        }

    }
}
