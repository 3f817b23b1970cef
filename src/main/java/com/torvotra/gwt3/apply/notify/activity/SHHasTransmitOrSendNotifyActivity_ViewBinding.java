/*
 * Binds the views of SHHasTransmitOrSendNotifyActivity by id, wires its four tab containers to
 * processOnclick, and undoes both in unbind. The constructor fills the pager, the title and three
 * four-item lists whose order, first to fourth, is the tab index the activity uses. The tab
 * containers serve both as click sources and as mRl entries. Each clicked view is kept in a field
 * so unbind can clear its listener. unbind may run once; a second call throws
 * IllegalStateException.
 */
package com.torvotra.gwt3.apply.notify.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseFragmentActivity_ViewBinding;

public class SHHasTransmitOrSendNotifyActivity_ViewBinding extends SHBaseFragmentActivity_ViewBinding {
  private SHHasTransmitOrSendNotifyActivity target;

  private View view2131296508;

  private View view2131297301;

  private View view2131297406;

  private View view2131296518;

  public SHHasTransmitOrSendNotifyActivity_ViewBinding(SHHasTransmitOrSendNotifyActivity target) {
    // Without an explicit source, every lookup runs from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SHHasTransmitOrSendNotifyActivity_ViewBinding(final SHHasTransmitOrSendNotifyActivity target,
      View source) {
    // The superclass binds first; this class then records target so unbind can clear it later.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, when the id is missing or
    // the view has another type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.current_title, "field 'mTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.first, "method 'processOnclick'");
    view2131296508 = view;
    // The debounced listener forwards the clicked view to processOnclick, which picks the page
    // from its id. The same wiring repeats for the other three tabs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.processOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.second, "method 'processOnclick'");
    view2131297301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.processOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.third, "method 'processOnclick'");
    view2131297406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.processOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fourth, "method 'processOnclick'");
    view2131296518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.processOnclick(p0);
      }
    });
    // Order first to fourth must match mTv and mView, because changeViewColor uses one index
    // across all three lists.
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
    target.mView = Utils.listOf(
        Utils.findRequiredView(source, R.id.all_view, "field 'mView'"), 
        Utils.findRequiredView(source, R.id.second_view, "field 'mView'"), 
        Utils.findRequiredView(source, R.id.third_view, "field 'mView'"), 
        Utils.findRequiredView(source, R.id.fourth_view, "field 'mView'"));
  }

  @Override
  public void unbind() {
    SHHasTransmitOrSendNotifyActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of running on nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTitle = null;
    target.mRl = null;
    target.mTv = null;
    target.mView = null;

    // Listeners are removed from the stored tab views so those views no longer call into the
    // activity.
    view2131296508.setOnClickListener(null);
    view2131296508 = null;
    view2131297301.setOnClickListener(null);
    view2131297301 = null;
    view2131297406.setOnClickListener(null);
    view2131297406 = null;
    view2131296518.setOnClickListener(null);
    view2131296518 = null;

    // Superclass bindings are released last, after this class's own.
    super.unbind();
  }
}
