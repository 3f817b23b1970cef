/*
 * Connects SHOverTimeActivity to its layout. The constructor finds four views by ID in the source
 * view, writes them into the activity's fields, and routes clicks on the holiday row and the
 * submit button to onProcessViewClicked. unbind undoes this: it clears those fields and click
 * listeners, then runs the base unbind. It may be called only once per binding.
 */
package com.torvotra.gwt3.apply.Approval.overTime;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.Approval.goOut.SHTimeLayout;
import com.torvotra.gwt3.common.base.SHBaseFragmentActivity_ViewBinding;

public class SHOverTimeActivity_ViewBinding extends SHBaseFragmentActivity_ViewBinding {
    private SHOverTimeActivity target;
    private View rlSelectOvertimeTypeView;
    private View leavingSubmitView;

    public SHOverTimeActivity_ViewBinding(SHOverTimeActivity target) {
        // When no source view is given, lookups search the activity window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    public SHOverTimeActivity_ViewBinding(SHOverTimeActivity target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType fails if the ID is missing or the view has a different type; the
        // description string names the field in that error.
        target.mName = Utils.findRequiredViewAsType(source, R.id.tv_show_name, "field 'mName'", TextView.class);
        target.mOverTime = Utils.findRequiredViewAsType(source, R.id.tv_show_overTime, "field 'mOverTime'", TextView.class);
        target.mTimeLayout = Utils.findRequiredViewAsType(source, R.id.time_fragment, "field 'mTimeLayout'", SHTimeLayout.class);
        target.mOverTimeReason = Utils.findRequiredViewAsType(source, R.id.edit_meeting_content, "field 'mOverTimeReason'", EditText.class);

        View view;
        view = Utils.findRequiredView(source, R.id.rl_select_overtime_typw, "method 'onProcessViewClicked'");
        rlSelectOvertimeTypeView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before they reach
        // onProcessViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProcessViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.leaving_submit, "method 'onProcessViewClicked'");
        leavingSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProcessViewClicked(p0);
            }
        });

    }

    @Override
    public void unbind() {
        SHOverTimeActivity target = this.target;
        // A second unbind throws instead of repeating the cleanup.
        if(target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mName = null;
        target.mOverTime = null;
        target.mTimeLayout = null;
        target.mOverTimeReason = null;

        // The two clickable views are kept in fields so their listeners can be removed here;
        // removing them drops the listeners' references to the activity.
        rlSelectOvertimeTypeView.setOnClickListener(null);
        rlSelectOvertimeTypeView = null;
        leavingSubmitView.setOnClickListener(null);
        leavingSubmitView = null;

        super.unbind();
    }
}
