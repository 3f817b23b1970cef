/*
 * Connects SHCommonDepartmentSearchFieldActivity's view fields and click handlers to its layout.
 * The constructor looks up each required view, assigns it to the activity's package-private field
 * and attaches debounced click listeners. Taps on delete and back_finish go to processCurrentView;
 * taps on show_select_num, search_post and tv_select_all go to onActivityViewsClick. unbind clears
 * those fields and listeners again.
 */
package com.torvotra.gwt3.apply.notify.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.widget.RRelativeLayout;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHCommonDepartmentSearchFieldActivity_ViewBinding extends SHBaseActivity_ViewBinding {
    /**
     * Stays set until unbind; null means the bindings are already cleared.
     */
    private SHCommonDepartmentSearchFieldActivity target;

    /**
     * Each clickable view is kept here so unbind can detach its listener.
     */
    private View view2131296449;
    private View view2131297333;
    private View view2131297297;
    private View view2131297507;
    private View view2131296314;

    @UiThread
    public SHCommonDepartmentSearchFieldActivity_ViewBinding(SHCommonDepartmentSearchFieldActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SHCommonDepartmentSearchFieldActivity_ViewBinding(final SHCommonDepartmentSearchFieldActivity target, View source) {
        // The base class binds its own fields first.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout; the string describes the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.delete, "field 'mDelete' and method 'processCurrentView'");
        target.mDelete = Utils.castView(view, R.id.delete, "field 'mDelete'", ImageView.class);
        view2131296449 = view;
        // The debouncing listener drops rapid repeat clicks before they reach the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.processCurrentView(p0);
            }
        });
        target.mSearchTxt = Utils.findRequiredViewAsType(source, R.id.search_txt, "field 'mSearchTxt'", EditText.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", WZPWrapRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.show_select_num, "field 'mShowSelectNum' and method 'onActivityViewsClick'");
        target.mShowSelectNum = Utils.castView(view, R.id.show_select_num, "field 'mShowSelectNum'", TextView.class);
        view2131297333 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onActivityViewsClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_post, "field 'searchPost' and method 'onActivityViewsClick'");
        target.searchPost = Utils.castView(view, R.id.search_post, "field 'searchPost'", TextView.class);
        view2131297297 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onActivityViewsClick(p0);
            }
        });
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", RRelativeLayout.class);
        target.lin1 = Utils.findRequiredViewAsType(source, R.id.lin1, "field 'lin1'", RelativeLayout.class);
        // Bound as a plain View with no listener.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'mSelectAll' and method 'onActivityViewsClick'");
        target.mSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'mSelectAll'", TextView.class);
        view2131297507 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onActivityViewsClick(p0);
            }
        });
        // back_finish has no field on the activity; only its click handler is bound.
        view = Utils.findRequiredView(source, R.id.back_finish, "method 'processCurrentView'");
        view2131296314 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.processCurrentView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SHCommonDepartmentSearchFieldActivity target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the views.
        target.mDelete = null;
        target.mSearchTxt = null;
        target.mRecyclerview = null;
        target.mShowSelectNum = null;
        target.searchPost = null;
        target.search = null;
        target.lin1 = null;
        target.view = null;
        target.mSelectAll = null;

        // Listeners are detached before their view references are released.
        view2131296449.setOnClickListener(null);
        view2131296449 = null;
        view2131297333.setOnClickListener(null);
        view2131297333 = null;
        view2131297297.setOnClickListener(null);
        view2131297297 = null;
        view2131297507.setOnClickListener(null);
        view2131297507 = null;
        view2131296314.setOnClickListener(null);
        view2131296314 = null;

        // The base class unbinds last, after this class's fields are cleared.
        super.unbind();
    }
}
