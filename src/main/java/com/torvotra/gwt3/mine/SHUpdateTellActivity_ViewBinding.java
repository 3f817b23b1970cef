/*
 * Wires SHUpdateTellActivity's view fields to views found by id in a source view, and routes
 * clicks on the two clear icons and the code button to the activity's onClick. Every click
 * listener is a debouncing one, and the clickable views are kept so unbind can detach their
 * listeners. The activity's initData reads mNewTell and mNewYzm, so these fields must be bound
 * first.
 */
package com.torvotra.gwt3.mine;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.widget.REditText;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;
import com.calrodex.library.view.SHMsgCodeButton;

public class SHUpdateTellActivity_ViewBinding extends SHBaseActivity_ViewBinding {
    private SHUpdateTellActivity target;

    public SHUpdateTellActivity_ViewBinding(SHUpdateTellActivity target) {
        // Defaults the source to the window's decor view, so ids are searched across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public SHUpdateTellActivity_ViewBinding(SHUpdateTellActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mNewTell = Utils.findRequiredViewAsType(source, R.id.m_new_tell, "field 'mNewTell'", REditText.class);
        // Throws when the id is absent from the layout, using the given description in the
        // message.
        View view = Utils.findRequiredView(source, R.id.m_delete_tell, "field 'mDeleteTell' and method 'onClick'");
        target.mDeleteTell = Utils.castView(view, R.id.m_delete_tell, "field 'mDeleteTell'", ImageView.class);
        mDeleteTellView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.mNewYzm = Utils.findRequiredViewAsType(source, R.id.m_new_yzm, "field 'mNewYzm'", REditText.class);
        view = Utils.findRequiredView(source, R.id.m_delete_yzm, "field 'mDeleteYzm' and method 'onClick'");
        target.mDeleteYzm = Utils.castView(view, R.id.m_delete_yzm, "field 'mDeleteYzm'", ImageView.class);
        mDeleteYzmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.m_yzm, "field 'mYzm' and method 'onClick'");
        target.mYzm = Utils.castView(view, R.id.m_yzm, "field 'mYzm'", SHMsgCodeButton.class);
        mYzmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }


    /**
     * Kept only so unbind can remove the click listeners.
     */
    private View mDeleteTellView;
    private View mDeleteYzmView;
    private View mYzmView;

    @Override
    public void unbind() {
        SHUpdateTellActivity target = this.target;
        // A second unbind throws rather than clearing the fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mNewTell = null;
        target.mDeleteTell = null;
        target.mNewYzm = null;
        target.mDeleteYzm = null;
        target.mYzm = null;

        // Clearing the listeners stops the views from holding listeners that reference the
        // activity.
        mDeleteTellView.setOnClickListener(null);
        mDeleteTellView = null;
        mDeleteYzmView.setOnClickListener(null);
        mDeleteYzmView = null;
        mYzmView.setOnClickListener(null);
        mYzmView = null;

        super.unbind();
    }
}
