package com.torvotra.gwt3.message.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.swipeMenu.WZPSwipMenuAdapter;
import com.torvotra.gwt3.networkService.module.MessagePageBean;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

public class SHMessageAdapter extends WZPSwipMenuAdapter<MessagePageBean> {
    public SHMessageAdapter(Context context, List<MessagePageBean> strings, int layoutId) {
        super(context, strings, layoutId);
    }

    @Override
    protected void convert(WZPRecyclerViewHolder vh, MessagePageBean s, int postion) {
        TextView m_number = vh.getView(R.id.m_number);
        if(s.getUNREAD_COUNT()>0){
            m_number.setVisibility(View.VISIBLE);
            m_number.setText(s.getUNREAD_COUNT()+"");
        }else{
            m_number.setVisibility(View.GONE);
        }
        ImageView m_img = vh.getView(R.id.m_img);
       TextView m_tittle =  vh.getView(R.id.m_tittle);
        TextView m_time = vh.getView(R.id.m_time);
        TextView m_content = vh.getView(R.id.m_content);
        if(s.getAPP_ID() == 1){
            // 平台消息
            m_img.setBackgroundResource(R.mipmap.msg_pingtai);
        }else if(s.getAPP_ID() == 6){
            m_img.setBackgroundResource(R.mipmap.msg_web);
        }else if(s.getAPP_ID() == 5){
            m_img.setBackgroundResource(R.mipmap.msg_gongwu);
        }else if(s.getAPP_ID() == 37){
            m_img.setBackgroundResource(R.mipmap.msg_gonggao);
        }
        m_tittle.setText(s.getAPP_NAME());
        m_time.setText(s.getCREATE_TIME());
        m_content.setText(s.getTITLE());
    }
}
