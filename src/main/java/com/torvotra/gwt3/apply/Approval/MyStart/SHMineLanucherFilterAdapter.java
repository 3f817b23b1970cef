/*
 * Renders ApplyModel1 rows in a list with two layouts chosen by item type: TypeOne rows are
 * headings with a coloured dot and a divider line, and every other row is a tappable filter chip.
 * The layout chooser given to the base adapter and convert use the same type test, so each layout
 * always gets the matching binding. Taps on chips go to a FilterCheckedListener set through
 * setOnFilterSelectListener. The adapter never changes the checked flag itself, so the listener
 * has to update the model and refresh the list.
 */
package com.torvotra.gwt3.apply.Approval.MyStart;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ruffian.library.widget.RView;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.networkService.module.ApplyModel1;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;
import com.dalderio.recyclerview.util.WZPMulitiTypeSupport;

import java.util.List;

public class SHMineLanucherFilterAdapter extends WZPRecyclerViewCommonAdapter<ApplyModel1> {
    /**
     * Null until setOnFilterSelectListener is called; chip taps are ignored while it is null.
     */
    private FilterCheckedListener mListener;
    public SHMineLanucherFilterAdapter(Context context, List<ApplyModel1> list) {
        super(context, list,new WZPMulitiTypeSupport<ApplyModel1>() {
            @Override
            public int getLayout(ApplyModel1 courseFilterModel) {
                // Any type other than TypeOne, including null, falls through to the chip layout.
                ApplyModel1.Type type =  courseFilterModel.getType();
                if (type == ApplyModel1.Type.TypeOne) {
                     return R.layout.item_course_filter_type_one;
                }
                return R.layout.item_course_filter_type_two;
            }
        });
    }


    @Override
    protected void convert(WZPRecyclerViewHolder holder, final ApplyModel1 applyModel, final int position) {
        ApplyModel1.Type type =  applyModel.getType();
        if (type == ApplyModel1.Type.TypeOne) {
            holder.setText(R.id.tv_apply_type_1,applyModel.getName());
            View line = holder.getView(R.id.line);
            // The first row hides its divider so the list does not open with a line: position 0
            // gives GONE and position 3 gives VISIBLE. Both branches are needed because a recycled
            // holder keeps the previous row's visibility.
            if (position == 0){
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }
            RView RView = holder.getView(R.id.circle);
            RView.setVisibility(View.VISIBLE);
            RView.getHelper().setBackgroundColorNormal(applyModel.getCircleColor());
        } else {
            TextView textView = holder.getView(R.id.tv_apply_type_1);
            // The selected state and both colours come from the model. Each branch sets all three,
            // so a recycled chip never keeps another row's look.
            if (applyModel.isChecked()) {
                textView.setSelected(true);
                textView.setBackgroundColor(applyModel.getCheckedBackColor());
                textView.setTextColor(applyModel.getCheckedTextColor());
            } else {
                textView.setSelected(false);
                textView.setBackgroundColor(applyModel.getUnCheckedBackColor());
                textView.setTextColor(applyModel.getUnCheckedTextColor());
            }
            String name = applyModel.getName();
            textView.setText(name);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.checked(position,applyModel);
                    }
                }
            });
        }

    }

    public void setOnFilterSelectListener(FilterCheckedListener listener){
        mListener = listener;
    }
    public interface FilterCheckedListener{
        void checked(int position,ApplyModel1 applyModel);
    }

}
