/*
 * Connects the views of an SHBaseActivity's window to that activity's fields, and routes taps on
 * the back area, the left area, the right icon and the right text into its onViewClicked method.
 * The constructor looks up each view by id. It fails at once, naming the field in its message, if
 * a required view is absent or of the wrong type. unbind later clears the fields and listeners,
 * and it can run only once.
 */
package com.torvotra.gwt3.common.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;

public class SHBaseActivity_ViewBinding implements Unbinder {
  private SHBaseActivity target;

  /**
   * Views that received click listeners, kept so unbind can detach those listeners after the
   * target fields are cleared.
   */
  private View backLinView;
  private View leftLinView;
  private View rightIvView;
  private View rightTvView;

  /**
   * Without an explicit source view, lookups search the whole window through its decor view, so
   * the target's content must already be set.
   */
  public SHBaseActivity_ViewBinding(SHBaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SHBaseActivity_ViewBinding(final SHBaseActivity target, View source) {
    this.target = target;

    View view;
    target.mTop = Utils.findRequiredViewAsType(source, R.id.base_top, "field 'mTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back_lin, "field 'mBackLin' and method 'onViewClicked'");
    target.mBackLin = Utils.castView(view, R.id.back_lin, "field 'mBackLin'", LinearLayout.class);
    backLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBackTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'mBackTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_left, "field 'mLeftLin' and method 'onViewClicked'");
    target.mLeftLin = Utils.castView(view, R.id.lin_left, "field 'mLeftLin'", LinearLayout.class);
    leftLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLeftTv = Utils.findRequiredViewAsType(source, R.id.textview_left, "field 'mLeftTv'", TextView.class);
    // The right icon and the right text get only click handlers here; their typed references are
    // filled into the two lists below.
    view = Utils.findRequiredView(source, R.id.right_iv, "method 'onViewClicked'");
    rightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_tv, "method 'onViewClicked'");
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // List order is what the activity indexes by: 0 is the title and 1 the right text; for images,
    // 0 is the back icon and 1 the right icon.
    target.mAllTextViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.title, "field 'mAllTextViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mAllTextViews'", TextView.class));
    target.mAllImageViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.back, "field 'mAllImageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'mAllImageViews'", ImageView.class));
  }

  @Override
  public void unbind() {
    SHBaseActivity target = this.target;
    // Clearing the target first makes a second unbind throw instead of dereferencing the nulled
    // listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTop = null;
    target.mBackLin = null;
    target.mBackTv = null;
    target.mLeftLin = null;
    target.mLeftTv = null;
    target.mAllTextViews = null;
    target.mAllImageViews = null;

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
