/*
 * Wires the drill-down screen's views. The constructor finds show_select_num, casts it to TextView
 * and sends its clicks through a debouncing listener to onProcessViewClicked, then finds the
 * recycler view. unbind nulls both fields, detaches the click listener and throws if called a
 * second time.
 */
package com.torvotra.gwt3.apply.notify.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseUnProcessBackActivity_ViewBinding;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHSelectDeparetmentActivity2_1_ViewBinding extends SHBaseUnProcessBackActivity_ViewBinding {
  private SHSelectDeparetmentActivity2_1 target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View view2131297333;

  @UiThread
  public SHSelectDeparetmentActivity2_1_ViewBinding(SHSelectDeparetmentActivity2_1 target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHSelectDeparetmentActivity2_1_ViewBinding(final SHSelectDeparetmentActivity2_1 target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.show_select_num, "field 'mShowSelectNum' and method 'onProcessViewClicked'");
    target.mShowSelectNum = Utils.castView(view, R.id.show_select_num, "field 'mShowSelectNum'", TextView.class);
    view2131297333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProcessViewClicked(p0);
      }
    });
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", WZPWrapRecyclerView.class);
  }

  @Override
  public void unbind() {
    SHSelectDeparetmentActivity2_1 target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShowSelectNum = null;
    target.mRecyclerview = null;

    view2131297333.setOnClickListener(null);
    view2131297333 = null;

    super.unbind();
  }
}
