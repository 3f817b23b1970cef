/*
 * Binds person rows for notice status lists, each with a round avatar, a name, an organisation, a
 * read state, an optional refusal reason and a call button. What a row shows depends on state set
 * before binding. setType supplies the list kind and a name mode that together choose the name
 * field, and three Boolean flags hide the call button, hide the read state or show the refusal
 * reason. A call tap passes the row position to the listener from setOnItemCallClickListener.
 */
package com.torvotra.gwt3.apply.notify.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.NoticePageBeanData;
import com.calrodex.library.glide.WZPImageLoaderManager;
import com.calrodex.library.glide.WZPImageLoaderOptions;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

public class SHNotSignPeopleAdapter extends WZPRecyclerViewCommonAdapter<NoticePageBeanData> {
    private WZPImageLoaderManager mImageUtil;
    private SHNetworkService mNetworkService;
    /**
     * Holds the list kind, which convert compares against literal texts; setType must run before
     * any row binds, because convert calls equals on it.
     */
    private String type;
    /**
     * Read only when type is "未签收", where the value "org" selects the real-name field.
     */
    private String org;
    /**
     * True hides the call button; false, the default, shows it.
     */
    private Boolean isShowCallState = false;
    /**
     * True hides the read-state text; false, the default, shows it.
     */
    private Boolean isShowReadState = false;
    /**
     * True shows the refusal-reason block filled with the row's reason; false, the default, hides
     * it.
     */
    private Boolean isShowJuQianState = false;

    public SHNotSignPeopleAdapter(Context context, List<NoticePageBeanData> datas, int layoutId) {
        super(context, datas, layoutId);
        mImageUtil = WZPImageLoaderManager.getInstance();
        mNetworkService = SHNetworkService.getInstance();
    }

    @Override
    protected void convert(WZPRecyclerViewHolder holder, NoticePageBeanData data, int position) {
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

//        判断是否为已报名或通知失败，给名字设置不同的显示
        if (type.equals("已报名") || type.equals("通知失败")) {
            holder.setText(R.id.m_name, data.getREAL_NAME());
        } else {
            holder.setText(R.id.m_name, data.getRECEIVE_NAME());
        }

//        如果是未签收，判断是按照人显示还是按照组织名显示，分别设置名字
        if (type.equals("未签收")) {
            if (org.equals("org")) {
                holder.setText(R.id.m_name, data.getREAL_NAME());
            } else {
                holder.setText(R.id.m_name, data.getRECEIVE_NAME());
            }
        }

        holder.setText(R.id.m_group, data.getORG_ALL_NAME());

        TextView m_state = holder.getView(R.id.m_state);
        LinearLayout lin_case = holder.getView(R.id.lin_case);
        TextView m_juqian_case = holder.getView(R.id.m_juqian_case);

//        已读未读分颜色显示
        if (data.getREAD_FLAG().equals("已读")) {
            m_state.setTextColor(mContext.getResources().getColor(R.color.color_3ed65b));
        } else {
            m_state.setTextColor(mContext.getResources().getColor(R.color.color_fb5c70));
        }
        m_state.setText(data.getREAD_FLAG());
//        标记为真时隐藏打电话按钮，否则显示
        if (isShowCallState) {
            holder.getView(R.id.m_check).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.m_check).setVisibility(View.VISIBLE);
        }

//        标记为真时隐藏已读状态，否则显示
        if (isShowReadState) {
            m_state.setVisibility(View.GONE);
        } else {
            m_state.setVisibility(View.VISIBLE);
        }

//        显示拒签原因
        if (isShowJuQianState) {
            lin_case.setVisibility(View.VISIBLE);
            m_juqian_case.setText(data.getREFUSE_REASON());
        } else {
            lin_case.setVisibility(View.GONE);
        }

//        打电话接口
        holder.getView(R.id.m_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemCallListener.onCallClick(position);
            }
        });
    }

    private onItemCallListener onItemCallListener;

    /**
     * 回调接口
     **/
    public interface onItemCallListener {
        void onCallClick(int i);
    }

    /**
     * Sets the list kind and the name mode together, and must be called before the adapter binds
     * its first row.
     */
    public void setType(String type, String org) {
        this.type = type;
        this.org = org;
    }

    public void setIsShowCallState(Boolean isShowCallState) {
        this.isShowCallState = isShowCallState;
    }

    public void setIsShowReadState(Boolean isShowReadState) {
        this.isShowReadState = isShowReadState;
    }

    public void setIsShowJuQianState(Boolean isShowJuQianState) {
        this.isShowJuQianState = isShowJuQianState;
    }

    /**
     * 点击事件回调
     **/
    public void setOnItemCallClickListener(onItemCallListener listener) {
        this.onItemCallListener = listener;
    }
}
