/*
 * Shows course chapters, each with its title, a fixed dark text colour and the chapter_false icon.
 * A completion label is added only when the manager flag is unset.
 */
package com.torvotra.gwt3.apply.education.course.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.networkService.module.CourseChapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

/**
 * 课程章节列表
 */
public class SHCourseChapterAdapter extends WZPRecyclerViewCommonAdapter<CourseChapter> {

    /**
     * False by default. Once setFromResource sets it, nothing resets it, and the status text is
     * then never written.
     */
    private boolean mIsFromManager;

    public SHCourseChapterAdapter(Context context, List<CourseChapter> strings, int layoutId) {
        super(context, strings, layoutId);

    }

    /**
     * Should be called before rows are bound; rows already on screen keep their status text until
     * they are bound again.
     */
    public void setFromResource() {
        mIsFromManager = true;
    }

    @Override
    protected void convert(WZPRecyclerViewHolder holder, CourseChapter courseChapter, final int position) {
        TextView tv = holder.getView(R.id.chapter_tv);
        tv.setText(courseChapter.getChapterTitle());

        int chapterProgress = courseChapter.getChapterProgress();
        if (!mIsFromManager) {
            // Only a progress of exactly 100 shows "已学完" (finished). A progress of 0, 50 or any
            // other value sets an empty string.
            holder.setText(R.id.study_status_tv, chapterProgress == 0 ? "" : chapterProgress == 100 ? "已学完" : "");
        }
        // Every row gets the same colour and icon whatever its progress.
        tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_1a1a1a));
        holder.setImageResource(R.id.chapter_iv, R.mipmap.chapter_false);
    }
}
