/*
 * Wires the activity's views after layout inflation. The recycler, menu and title fields are found
 * by id, and clicks on the search view reach processCurrentView through a debouncing listener. The
 * superclass binds the base-class views first, and unbind clears these fields and the listener
 * before handing back to it.
 */
package com.torvotra.gwt3.Contacts.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseUnProcessBackActivity_ViewBinding;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHContactGroupUnderDomainActivity_ViewBinding extends SHBaseUnProcessBackActivity_ViewBinding{
    private SHContactGroupUnderDomainActivity target;
    private View searchView;

    public SHContactGroupUnderDomainActivity_ViewBinding(SHContactGroupUnderDomainActivity target) {
        // With no root given, views are looked up from the window's decor view, so the layout must
        // already be set.
        this(target,target.getWindow().getDecorView());
    }

        public SHContactGroupUnderDomainActivity_ViewBinding(final SHContactGroupUnderDomainActivity target, View source) {
            super(target, source);

            this.target=target;
             // findRequiredViewAsType throws if the id is missing or the view has another type;
             // the quoted text names the field in that error.
             target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", WZPWrapRecyclerView.class);
        target.mMenu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'mMenu'", TextView.class);

        target.mActivityTitle = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'mActivityTitle'", TextView.class);
            View view;
            // The search view is kept so unbind can detach its listener.
            view = Utils.findRequiredView(source, R.id.search, "method 'processCurrentView'");
            this.searchView = view;
            // The debouncing listener drops repeat clicks that arrive in quick succession, so one
            // tap opens one search screen.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.processCurrentView(p0);
                }
            });
        }
    @Override
    public void unbind() {
        SHContactGroupUnderDomainActivity target=this.target;
        // A second unbind throws, because the first call nulls target.
        if (target==null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target=null;
        target.mRecyclerview = null;
        target.mMenu = null;
        target.mActivityTitle=null;
        this.searchView.setOnClickListener(null);
        this.searchView=null;
        super.unbind();
    }
}
