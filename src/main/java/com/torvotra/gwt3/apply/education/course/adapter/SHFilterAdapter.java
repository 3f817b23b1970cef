/*
 * Shows a filter list that mixes section headers with selectable options. The constructor's
 * multi-type support chooses each item's layout from its type, and convert fills the matching
 * views. Tapping an option passes its position and model to a FilterCheckedListener. The adapter
 * never changes isChecked itself, so the selection shown only changes when the models change and
 * rows are bound again.
 */
package com.torvotra.gwt3.apply.education.course.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.networkService.module.ApplyModel1;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;
import com.dalderio.recyclerview.util.WZPMulitiTypeSupport;

import java.util.List;

public class SHFilterAdapter extends WZPRecyclerViewCommonAdapter<ApplyModel1> {

    /**
     * Null until setOnFilterSelectListener is called; option taps are ignored until then.
     */
    private FilterCheckedListener mListener;

    public SHFilterAdapter(Context context, List<ApplyModel1> applyModels) {
        super(context, applyModels, new WZPMulitiTypeSupport<ApplyModel1>() {

            @Override
            public int getLayout(ApplyModel1 wrapper) {
                // TypeOne items become headers; every other type uses the option layout.
                ApplyModel1.Type type = wrapper.getType();
                if (type == ApplyModel1.Type.TypeOne) {
                    return R.layout.item_course_filter_type_one;
                } else {
                    return R.layout.item_course_filter_type_two;
                }
            }
        });
    }

    @Override
    protected void convert(WZPRecyclerViewHolder holder, final ApplyModel1 applyModel, final int position) {
        ApplyModel1.Type type = applyModel.getType();
        if (type == ApplyModel1.Type.TypeOne) {
            // Both layouts use the id tv_apply_type_1 for their text.
            holder.setText(R.id.tv_apply_type_1, applyModel.getName());
            View line = holder.getView(R.id.line);
            // The divider is hidden only on the first row, so the list does not open with a line.
            if (position == 0) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }
        } else {
            TextView tv = holder.getView(R.id.tv_apply_type_1);
            // Selected state is set both ways because a recycled option view may still carry the
            // last item's state.
            if (applyModel.isChecked()) {
                tv.setSelected(true);
            } else {
                tv.setSelected(false);
            }
            String name = applyModel.getName();
            tv.setText(name);
            // mListener is read at tap time, so a listener set after binding still receives taps.
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.checked(position, applyModel);
                    }
                }
            });
        }
    }

    /**
     * A new listener replaces the previous one, including for rows already bound.
     */
    public void setOnFilterSelectListener(FilterCheckedListener listener) {
        mListener = listener;
    }

    public interface FilterCheckedListener {
        void checked(int position, ApplyModel1 applyModel);
    }
}
