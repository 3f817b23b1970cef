/*
 * Sets SHMessageFragment's four list views and wires the scan button's click to the fragment's
 * onClick on construction, then undoes both in unbind. The scan view is kept in its own field
 * because the fragment has no field for it, and unbind still needs it to detach the listener. A
 * second unbind throws, since target is then null.
 */
package com.torvotra.gwt3.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.calrodex.library.refresh.recyclerviewRefresh.SwipeToLoadLayout;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPRefreshHeaderView;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

/**
 * Binds the message list of fragment_message; a tap on scan starts the QR login scan through
 * onClick.
 */
public class SHMessageFragment_ViewBinding implements Unbinder {
  private SHMessageFragment target;

  /**
   * Held only so unbind can remove the click listener set below.
   */
  private View scanView;

  @UiThread
  public SHMessageFragment_ViewBinding(final SHMessageFragment target, View source) {
    this.target = target;

    View view;
    target.nodate = Utils.findRequiredViewAsType(source, R.id.nodate, "field 'nodate'", LinearLayout.class);
    target.mRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mRefreshHeader'", WZPRefreshHeaderView.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.mSwipeTarget, "field 'mSwipeTarget'", WZPWrapRecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    view = Utils.findRequiredView(source, R.id.scan, "method 'onClick'");
    scanView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap starts the scan
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SHMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nodate = null;
    target.mRefreshHeader = null;
    target.mSwipeTarget = null;
    target.mSwipeToLoadLayout = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // fragment as target.
    scanView.setOnClickListener(null);
    scanView = null;
  }
}
