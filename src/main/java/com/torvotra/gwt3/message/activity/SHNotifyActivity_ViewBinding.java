/*
 * Connects SHNotifyActivity's ViewPager and four tabs to the activity's fields and sends tab
 * clicks to processOnclick. Each tab container is both a click target and an entry of mRl. Each
 * tab's text and indicator view go into mTv and mView at the same index, which changeViewColor
 * relies on to colour tab i for page i. unbind clears the fields, detaches the four listeners and
 * then calls the base unbind, and it may run only once.
 */
package com.torvotra.gwt3.message.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseFragmentActivity_ViewBinding;

public class SHNotifyActivity_ViewBinding extends SHBaseFragmentActivity_ViewBinding {
  private SHNotifyActivity target;

  private View mFirstView;
  private View mSecondView;
  private View mThirdView;
  private View mFourthView;

  /**
   * Uses the window decor view as root, so the content view must already be set or the required
   * lookups throw.
   */
  public SHNotifyActivity_ViewBinding(SHNotifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SHNotifyActivity_ViewBinding(final SHNotifyActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    // The description names only the method, because these tab views get no field of their own
    // here; they are kept just so unbind can remove the listener.
    View view = Utils.findRequiredView(source, R.id.first, "method 'processOnclick'");
    mFirstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.processOnclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.second, "method 'processOnclick'");
    mSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.processOnclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.third, "method 'processOnclick'");
    mThirdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.processOnclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fourth, "method 'processOnclick'");
    mFourthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.processOnclick(clickedView);
      }
    });

    // The same ids as the click targets above, cast to RelativeLayout; list order fixes the tab
    // index, with first at 0.
    target.mRl = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.first, "field 'mRl'", RelativeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.second, "field 'mRl'", RelativeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.third, "field 'mRl'", RelativeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.fourth, "field 'mRl'", RelativeLayout.class));
    target.mTv = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.all_content, "field 'mTv'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.second_content, "field 'mTv'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.third_content, "field 'mTv'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.fourth_content, "field 'mTv'", TextView.class));
    // Indicator views are taken as plain View, so any view class works under these ids.
    target.mView = Utils.listOf(
        Utils.findRequiredView(source, R.id.all_view, "field 'mView'"),
        Utils.findRequiredView(source, R.id.second_view, "field 'mView'"),
        Utils.findRequiredView(source, R.id.third_view, "field 'mView'"),
        Utils.findRequiredView(source, R.id.fourth_view, "field 'mView'"));
  }

  @Override
  public void unbind() {
    SHNotifyActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mRl = null;
    target.mTv = null;
    target.mView = null;

    // The listeners hold the activity through target, so they are removed before the references
    // are dropped.
    mFirstView.setOnClickListener(null);
    mFirstView = null;
    mSecondView.setOnClickListener(null);
    mSecondView = null;
    mThirdView.setOnClickListener(null);
    mThirdView = null;
    mFourthView.setOnClickListener(null);
    mFourthView = null;

    super.unbind();
  }
}
