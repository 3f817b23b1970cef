/*
 * Fills each row of a course list from a CourseList bean: a rounded thumbnail, title, creating
 * department, start and end dates, and a status area. The status area has three views (a text
 * label, a report button and a badge image), and convert decides which to show from the course
 * status, the bean's sysTime compared with the start and end times, the study time, the progress
 * and the report flag. Text colour is greyed for status "4" and reset to dark otherwise. A tap on
 * the report button passes the row position to the listener registered through
 * setOnItemDownloadAccressClickListener.
 */
package com.torvotra.gwt3.apply.education.course.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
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

public class SHCourseAdapter extends WZPRecyclerViewCommonAdapter<CourseList> {

    /**
     * Shared image loader instance used to load each row's thumbnail.
     */
    private WZPImageLoaderManager mImageUtil;
    /**
     * Used only to turn the bean's image path into a full URL.
     */
    private SHNetworkService mNetworkService;
    /**
     * Receives the row position when a row's report button is tapped.
     */
    private onItemThinkReportListener onItemThinkReportListener;

    public SHCourseAdapter(Context context, List<CourseList> strings, int layoutId) {
        super(context, strings, layoutId);
        mImageUtil = WZPImageLoaderManager.getInstance();
        mNetworkService = SHNetworkService.getInstance();
    }

    @Override
    protected void convert(WZPRecyclerViewHolder holder, CourseList bean, int position) {
        ImageView photo = holder.getView(R.id.course_img);
        String url=mNetworkService.pathImgUrl(bean.getImg());
        // Rounded corners of 3dp, with the same starting image used as both placeholder and error
        // image.
        WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(photo, url).isCircle().imageRadiusDp(3).error(R.mipmap.starting).placeholder(R.mipmap.starting).build();
        mImageUtil.showImage(options);
        TextView course_tittle=holder.getView(R.id.course_tittle);
        TextView course_org=holder.getView(R.id.course_org);
        TextView course_create=holder.getView(R.id.course_create);
        TextView course_end=holder.getView(R.id.course_end);
        course_tittle.setText(bean.getCourseTitle());
        // Label reads "creating department:", followed by the bean's value.
        course_org.setText("创建部门："+bean.getCreateDept());

        String createTimeStr = "";
        // A null start time leaves the date empty, so the row shows the label with nothing after
        // it.
        if (bean.getCourseStartTime() != null && !bean.getCourseStartTime().equals("")) {
            long createTime = bean.getCourseStartTime();
            // The start time is a millisecond timestamp, formatted here by
            // ZSLTools.parseString3Calendar.
            createTimeStr = ZSLTools.parseString3Calendar(createTime);
        }
        course_create.setText("开课时间："+createTimeStr);

        String endTime = "";
        if (bean.getCourseEndTime() != null && !bean.getCourseEndTime().equals("")) {
            long createTime = bean.getCourseEndTime();
            endTime = ZSLTools.parseString3Calendar(createTime);
        }
        course_end.setText("结课时间："+endTime);

        final TextView course_study_state=holder.getView(R.id.course_study_state);
        final TextView course_study_idea=holder.getView(R.id.course_study_idea);
        final ImageView course_study_end=holder.getView(R.id.course_study_end);

        // A new listener is attached on every bind, so a recycled row reports its current
        // position. The listener field is read at tap time, not at bind time.
        course_study_idea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemThinkReportListener.onThinkReportClick(position);
            }
        });

        long sysTime = bean.getSysTime();//服务器的时间戳 毫秒
        // Null times become 0. A missing start therefore counts as already started, since sysTime
        // < 0 is false, and a missing end counts as ended: with end = 0 and sysTime = 5000,
        // sysTime > courseEndTime holds.
        long courseStartTime = bean.getCourseStartTime() != null ? bean.getCourseStartTime() : 0L;
        long courseEndTime = bean.getCourseEndTime() != null ? bean.getCourseEndTime() : 0L;
        // Status "4" overrides every time check: grey text and the study_up badge. The status must
        // be non-null here, since equals is called on it.
        if(bean.getCourseStatus().equals("4")){
            course_study_state.setVisibility(View.GONE);
            course_study_idea.setVisibility(View.GONE);
            course_study_end.setVisibility(View.VISIBLE);
            course_study_end.setBackgroundResource(R.mipmap.study_up);
            course_tittle.setTextColor(ContextCompat.getColor(mContext, R.color.color_999));
            course_org.setTextColor(ContextCompat.getColor(mContext, R.color.color_999));
            course_create.setTextColor(ContextCompat.getColor(mContext, R.color.color_999));
            course_end.setTextColor(ContextCompat.getColor(mContext, R.color.color_999));
        }else {
            // Dark text is set explicitly because a recycled row may have been greyed by a status
            // "4" course.
            course_tittle.setTextColor(ContextCompat.getColor(mContext, R.color.color_1a1a1a));
            course_org.setTextColor(ContextCompat.getColor(mContext, R.color.color_1a1a1a));
            course_create.setTextColor(ContextCompat.getColor(mContext, R.color.color_1a1a1a));
            course_end.setTextColor(ContextCompat.getColor(mContext, R.color.color_1a1a1a));

            if(sysTime<courseStartTime){//未开课
                course_study_state.setVisibility(View.GONE);
                course_study_idea.setVisibility(View.GONE);
                course_study_end.setVisibility(View.VISIBLE);
                course_study_end.setBackgroundResource(R.mipmap.study_no_open);
            }else {
                // With no study time, the report button is hidden. The row then shows either the
                // ended badge or "未学习" (not studied).
                if(bean.getStudyTime()==0){//未开始学习
                    course_study_idea.setVisibility(View.GONE);
                    if(sysTime>courseEndTime){//已结课
                        course_study_state.setVisibility(View.GONE);
                        course_study_end.setVisibility(View.VISIBLE);
                        course_study_end.setBackgroundResource(R.mipmap.study_end);
                    }else {
                        course_study_state.setVisibility(View.VISIBLE);
                        course_study_end.setVisibility(View.GONE);
                        course_study_state.setText("未学习");
                        course_study_state.setTextColor(mContext.getResources().getColor(R.color.color_38c29d));
                    }
                }else {
                    // The comparisons are strict. With start = 1000 and end = 2000, a sysTime of
                    // exactly 1000 or 2000 matches neither this branch nor the ended branch, so
                    // none of the three views has its visibility set and the row keeps what it
                    // showed before recycling.
                    if(sysTime>courseStartTime&&sysTime<courseEndTime){//时间处在课程开始结束之间
                        // Progress 0 to 99 shows "学习中" (studying). Exactly 100 depends on the
                        // report flag. Any other value sets no visibility at all.
                        if(bean.getProgress()>=0&&bean.getProgress()<100){
                            course_study_state.setVisibility(View.VISIBLE);
                            course_study_idea.setVisibility(View.GONE);
                            course_study_end.setVisibility(View.GONE);
                            course_study_state.setText("学习中");
                            course_study_state.setTextColor(mContext.getResources().getColor(R.color.color_fb5c70));
                        }else if(bean.getProgress()==100){
                            // A report flag of "0" shows "已学完" (finished). Any other flag shows
                            // the report button instead. The flag must be non-null, since equals
                            // is called on it.
                            if(bean.getIsReport().equals("0")){
                                course_study_state.setVisibility(View.VISIBLE);
                                course_study_idea.setVisibility(View.GONE);
                                course_study_end.setVisibility(View.GONE);
                                course_study_state.setText("已学完");
                                course_study_state.setTextColor(mContext.getResources().getColor(R.color.color_f7ab48));
                            }else {
                                course_study_state.setVisibility(View.GONE);
                                course_study_idea.setVisibility(View.VISIBLE);
                                course_study_end.setVisibility(View.GONE);
                            }
                        }
                    }else if(sysTime>courseEndTime){//已结课
                        course_study_state.setVisibility(View.GONE);
                        course_study_idea.setVisibility(View.GONE);
                        course_study_end.setVisibility(View.VISIBLE);
                        course_study_end.setBackgroundResource(R.mipmap.study_end);
                    }
                }
            }
        }

    }

    /**
     * 设置点击监听
     * @param mDownloadListener
     */
    public void setOnItemDownloadAccressClickListener(onItemThinkReportListener mDownloadListener) {
        // Only one listener is kept; replacing it also affects rows already bound, because they
        // read this field when tapped.
        onItemThinkReportListener = mDownloadListener;
    }

    /**
     * Called with the adapter position of the row whose report button was tapped.
     */
    public interface onItemThinkReportListener{
        void onThinkReportClick(int position);
    }
}
