/*
 * Binds each course row with its cover image, title, creating department, start and end times, and
 * a status badge. The cover URL is built by SHNetworkService.pathImgUrl from the bean's image path
 * and loaded as a circle with a placeholder. The badge depends first on the course status and then
 * on where the server-supplied sysTime falls between the course's start and end times.
 */
package com.torvotra.gwt3.apply.education.courseManagement.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.CourseManagementList;
import com.calrodex.library.glide.WZPImageLoaderManager;
import com.calrodex.library.glide.WZPImageLoaderOptions;
import com.calrodex.library.util.ZSLTools;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

public class SHCourseManagementAdapter extends WZPRecyclerViewCommonAdapter<CourseManagementList> {

    private WZPImageLoaderManager mImageUtil = WZPImageLoaderManager.getInstance();
    private SHNetworkService mNetworkService = SHNetworkService.getInstance();
    public SHCourseManagementAdapter(Context context, List<CourseManagementList> strings, int layoutId) {
        super(context, strings, layoutId);
    }

    @Override
    protected void convert(WZPRecyclerViewHolder vh, CourseManagementList bean, int position) {
        ImageView photo = (ImageView) vh.getView(R.id.course_img);
        String url = mNetworkService.pathImgUrl(bean.getImg());
        WZPImageLoaderOptions options =
                new WZPImageLoaderOptions.Builder(photo, url)
                        .isCircle()
                        .imageRadiusDp(3)
                        .error(R.mipmap.starting)
                        .placeholder(R.mipmap.starting)
                        .build();
        mImageUtil.showImage(options);
        TextView course_tittle = (TextView) vh.getView(R.id.course_tittle);
        TextView course_org = (TextView) vh.getView(R.id.course_org);
        TextView course_create = (TextView) vh.getView(R.id.course_create);
        TextView course_end = (TextView) vh.getView(R.id.course_end);
        course_tittle.setText(bean.getCourseTitle());
        course_org.setText("创建部门："+bean.getCreateDept());
        // A null start or end time leaves only the label prefix, with no date after it.
        String xcTime = "";
        if(bean.getStartTime() != null){
            long createTime = bean.getStartTime();
            xcTime = ZSLTools.parseString3Calendar(createTime);
        }

        course_create.setText("开课时间："+xcTime);
        String endTime = "";
        if(bean.getEndTime() != null){
            long createTime = bean.getEndTime();
            endTime = ZSLTools.parseString3Calendar(createTime);
        }
        course_end.setText("结课时间："+endTime);

        ImageView imageView = (ImageView) vh.getView(R.id.course_study_end);
        long sysTime = bean.getSysTime();
        // For the badge, null times count as 0. For example, sysTime 500 with a null start and end
        // 1000 shows study_open, and a null end shows study_end.
        long courseStartTime = bean.getStartTime() != null ? bean.getStartTime() : 0L;
        long courseEndTime = bean.getEndTime() != null ? bean.getEndTime() : 0L;


        // Status "4" skips the time checks and always shows study_up.
        if(bean.getCourseStatus().equals("4")){
            imageView.setBackgroundResource(R.mipmap.study_up);
        }else {
            // Both comparisons are strict. With start 100 and end 200, a sysTime of 50 shows
            // study_no_open and 150 shows study_open, while exactly 100 or 200 falls through to
            // study_end.
            if(sysTime < courseStartTime){
                imageView.setBackgroundResource(R.mipmap.study_no_open);
            }else if(sysTime>courseStartTime && sysTime<courseEndTime){
                imageView.setBackgroundResource(R.mipmap.study_open);
            }else {
                imageView.setBackgroundResource(R.mipmap.study_end);
            }
        }

    }
}
