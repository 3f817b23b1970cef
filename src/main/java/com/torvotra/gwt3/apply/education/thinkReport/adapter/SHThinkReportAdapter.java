/*
 * Binds each CourseList to a course row: a rounded image loaded from the service-resolved image
 * path with a fallback picture, the title, the creating department, and start and end times
 * formatted by ZSLTools.
 */
package com.torvotra.gwt3.apply.education.thinkReport.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.CourseList;
import com.calrodex.library.glide.WZPImageLoaderManager;
import com.calrodex.library.glide.WZPImageLoaderOptions;
import com.calrodex.library.util.ZSLTools;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

public class SHThinkReportAdapter extends WZPRecyclerViewCommonAdapter<CourseList> {

    private WZPImageLoaderManager mImageUtil;
    private SHNetworkService mNetworkService;

    public SHThinkReportAdapter(Context mContext, List<CourseList> data, int layoutId) {
        super(mContext, data, layoutId);
        this.mImageUtil =  WZPImageLoaderManager.getInstance();
        this.mNetworkService = SHNetworkService.getInstance();
    }

    @Override
    protected void convert(WZPRecyclerViewHolder holder, CourseList bean, int position) {
        ImageView photo = (ImageView) holder.getView(R.id.course_img);
        // The image address is resolved through the network service rather than used as the raw
        // field value.
        String url = mNetworkService.pathImgUrl(bean.getImg());
        //课程图片做成圆角
        WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(photo, url)
                .isCircle()
                .imageRadiusDp(3)
                .error(R.mipmap.starting)
                .placeholder(R.mipmap.starting)
                .build();
        // The starting picture serves both as the placeholder while loading and as the error
        // image.
        mImageUtil.showImage(options);
        //名称
        holder.setText(R.id.course_tittle, bean.getCourseTitle()) ;
        holder.setText(R.id.course_org, "创建部门："+bean.getCreateDept());
        //开课与结课时间
        TextView course_create = (TextView) holder.getView(R.id.course_create);
        TextView course_end = (TextView) holder.getView(R.id.course_end);
        String createTimeStr = "";
        // The null check guards the unboxing on the next line. A missing start time leaves the
        // label as just its prefix with an empty time.
        if(bean.getCourseStartTime() != null && !bean.getCourseStartTime().equals("")){
            long createTime = bean.getCourseStartTime();
            createTimeStr = ZSLTools.parseString3Calendar(createTime);
        }
        course_create.setText("开课时间：" + createTimeStr);
        String endTime = "";
        // The end time gets the same handling: without a value the row shows the end label with
        // nothing after it.
        if(bean.getCourseEndTime() != null && !bean.getCourseEndTime().equals("")){
            long createTime = bean.getCourseEndTime();
            endTime = ZSLTools.parseString3Calendar(createTime);
        }
        course_end.setText("结课时间："+endTime);
    }


}
