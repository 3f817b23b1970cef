/*
 * Binds the rows of the attendance side menu, choosing both the layout and the views to fill from
 * each SlideMenuBean's type. Type 0 is a title. Types 1 and 3 share one layout that shows either a
 * coloured dot or an icon, and type 2 has its own layout with nothing bound in convert.
 */
package com.torvotra.gwt3.apply.attendance.plan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ruffian.library.widget.RView;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.networkService.module.SlideMenuBean;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;
import com.dalderio.recyclerview.util.WZPMulitiTypeSupport;

import java.util.List;

//考勤侧滑菜单对应的适配器
public class SHSlideMenuAdapter extends WZPRecyclerViewCommonAdapter<SlideMenuBean> {

    public SHSlideMenuAdapter(Context context, List<SlideMenuBean> slideMenuBeans){
        super(context, slideMenuBeans, new WZPMulitiTypeSupport<SlideMenuBean>() {

            @Override
            public int getLayout(SlideMenuBean slideMenuBean) {
                // Types outside 0 to 3 return layout id 0.
                int type=slideMenuBean.getType();
                if(type==0){
                    return R.layout.item_attendence_slide_0;
                }else if(type==1||type==3){
                    return R.layout.item_attendence_slide_1;
                }else if(type==2){
                    return R.layout.item_attendence_slide_2;
                }

                return 0;
            }
        });
    }

    @Override
    protected void convert(WZPRecyclerViewHolder vh, SlideMenuBean bean, int position) {
        int type=bean.getType();
        if(type==0){
            vh.setText(R.id.slide_title,bean.getTxt());
        }else if(type==1||type==3){
            vh.setText(R.id.slide_tv,bean.getTxt());
            RView view=vh.getView(R.id.slide_circle);
            ImageView iv=vh.getView(R.id.slide_iv);
            View viewLine=vh.getView(R.id.item_line);
            // Both branches set visibility because recycled rows may still carry the previous
            // row's state.
            if(bean.isShowLine()){//设置下侧线的显示和隐藏
                viewLine.setVisibility(View.VISIBLE);
            }else {
                viewLine.setVisibility(View.GONE);
            }
            // getResc is a colour for type 1, applied to the dot's background, and a drawable
            // resource for type 3, loaded into the icon. The other view is hidden in each case.
            if(type==1){
                view.setVisibility(View.VISIBLE);
                iv.setVisibility(View.GONE);
                view.getHelper().setBackgroundColorNormal(bean.getResc());
            }else {
                view.setVisibility(View.GONE);
                iv.setVisibility(View.VISIBLE);
                iv.setImageResource(bean.getResc());
            }

        }
    }


}
