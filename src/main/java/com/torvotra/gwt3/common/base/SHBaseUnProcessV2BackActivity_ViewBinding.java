/*
 * Connects the base activity's top-bar fields to views in the window and routes four of those
 * views to onProcessViewClicked. The one-argument constructor searches the decor view, and each
 * required lookup throws an exception naming the field if the view is missing or has the wrong
 * type. Click listeners are debounced. unbind clears every field and listener so the activity
 * holds no views after onDestroy, and a second unbind throws.
 */
package com.torvotra.gwt3.common.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;

public class SHBaseUnProcessV2BackActivity_ViewBinding implements Unbinder {
  private SHBaseUnProcessV2BackActivity target;

  /**
   * Kept only so unbind can detach the click listeners.
   */
  private View backLinView;
  private View leftLinView;
  private View rightIvView;
  private View rightTvView;

  @UiThread
  public SHBaseUnProcessV2BackActivity_ViewBinding(SHBaseUnProcessV2BackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHBaseUnProcessV2BackActivity_ViewBinding(final SHBaseUnProcessV2BackActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTop = Utils.findRequiredViewAsType(source, R.id.base_top, "field 'mTop'", RelativeLayout.class);
    // Fetched once and used for both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.back_lin, "field 'mBackLin' and method 'onProcessViewClicked'");
    target.mBackLin = Utils.castView(view, R.id.back_lin, "field 'mBackLin'", LinearLayout.class);
    backLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProcessViewClicked(p0);
      }
    });
    target.mBackTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'mBackTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_left, "field 'mLeftLin' and method 'onProcessViewClicked'");
    target.mLeftLin = Utils.castView(view, R.id.lin_left, "field 'mLeftLin'", LinearLayout.class);
    leftLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProcessViewClicked(p0);
      }
    });
    target.mLeftTv = Utils.findRequiredViewAsType(source, R.id.textview_left, "field 'mLeftTv'", TextView.class);
    // right_iv and right_tv are bound here for clicks and again below as list entries, so each
    // appears in both roles.
    view = Utils.findRequiredView(source, R.id.right_iv, "method 'onProcessViewClicked'");
    rightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProcessViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_tv, "method 'onProcessViewClicked'");
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProcessViewClicked(p0);
      }
    });
    // The order fixes the indexes the activity uses: the title first, the right text second.
    target.mAllTextViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.title, "field 'mAllTextViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mAllTextViews'", TextView.class));
    target.mAllImageViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.back, "field 'mAllImageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'mAllImageViews'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    SHBaseUnProcessV2BackActivity target = this.target;
    // Clearing target first makes a repeat call fail at once instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTop = null;
    target.mBackLin = null;
    target.mBackTv = null;
    target.mLeftLin = null;
    target.mLeftTv = null;
    target.mAllTextViews = null;
    target.mAllImageViews = null;

    // Removing the listeners drops the anonymous classes that capture target.
    backLinView.setOnClickListener(null);
    backLinView = null;
    leftLinView.setOnClickListener(null);
    leftLinView = null;
    rightIvView.setOnClickListener(null);
    rightIvView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;
  }
}
