/*
 * Binds the chapter list's recycler view into SHChapterListActivity and clears it on unbind, on
 * top of the base class binding. The one-argument constructor searches from the window's decor
 * view. unbind nulls its target, so a second call throws.
 */
package com.torvotra.gwt3.apply.education.course.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHChapterListActivity_ViewBinding extends SHBaseActivity_ViewBinding {
    private SHChapterListActivity target;

    public SHChapterListActivity_ViewBinding(SHChapterListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SHChapterListActivity_ViewBinding(SHChapterListActivity target, View source) {
        super(target, source);

        this.target = target;

        // The binding is required, so a missing view or a view of the wrong type fails here
        // instead of leaving the field null.
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.my_platform_list_notice, "field 'mRecyclerview'", WZPWrapRecyclerView.class);
    }

    @Override
    public void unbind() {
        SHChapterListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerview = null;

        super.unbind();
    }
}
