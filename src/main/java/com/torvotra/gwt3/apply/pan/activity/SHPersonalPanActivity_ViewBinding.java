/*
 * Binds the refreshable list and refresh header of SHPersonalPanActivity, plus its delete_all and
 * addFolder views, and sends clicks on those two views to processAllViewClicked. Every lookup is
 * required, so a layout missing any of these ids fails while binding. The two clickable views are
 * held in view2131296450 and view2131296288 so that unbind can strip their listeners before it
 * releases the superclass binding.
 */
package com.torvotra.gwt3.apply.pan.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseUnProcessBackActivity_ViewBinding;
import com.calrodex.library.refresh.recyclerviewRefresh.SwipeToLoadLayout;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPRefreshHeaderView;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHPersonalPanActivity_ViewBinding extends SHBaseUnProcessBackActivity_ViewBinding {
  private SHPersonalPanActivity target;

  private View view2131296450;

  private View view2131296288;

  @UiThread
  public SHPersonalPanActivity_ViewBinding(SHPersonalPanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHPersonalPanActivity_ViewBinding(final SHPersonalPanActivity target, View source) {
    // The superclass binds its own fields before these are looked up.
    super(target, source);

    this.target = target;

    View view;
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", WZPWrapRecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mRefreshHeader'", WZPRefreshHeaderView.class);
    // The view is fetched untyped first, so the same instance receives both the cast field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.delete_all, "field 'mDeleteAll' and method 'processAllViewClicked'");
    target.mDeleteAll = Utils.castView(view, R.id.delete_all, "field 'mDeleteAll'", TextView.class);
    view2131296450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.processAllViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addFolder, "field 'mAddFolder' and method 'processAllViewClicked'");
    target.mAddFolder = Utils.castView(view, R.id.addFolder, "field 'mAddFolder'", ImageView.class);
    view2131296288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.processAllViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SHPersonalPanActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit the null fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeTarget = null;
    target.mSwipeToLoadLayout = null;
    target.mRefreshHeader = null;
    target.mDeleteAll = null;
    target.mAddFolder = null;

    // Detaching the listeners drops the anonymous classes that capture target.
    view2131296450.setOnClickListener(null);
    view2131296450 = null;
    view2131296288.setOnClickListener(null);
    view2131296288 = null;

    super.unbind();
  }
}
