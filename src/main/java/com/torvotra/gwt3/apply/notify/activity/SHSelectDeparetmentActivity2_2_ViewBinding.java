/*
 * Connects a SHSelectDeparetmentActivity2_2 screen to its layout by filling two fields and
 * attaching a debounced click handler, then undoes that connection on request. The constructor
 * first lets the base binding run, then finds show_select_num and recyclerview under the source
 * view. unbind may run only once after construction, clearing this class's fields and listener
 * before handing off to the base class.
 */
package com.torvotra.gwt3.apply.notify.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseUnProcessBackActivity_ViewBinding;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHSelectDeparetmentActivity2_2_ViewBinding extends SHBaseUnProcessBackActivity_ViewBinding {
  private SHSelectDeparetmentActivity2_2 target;

  private View view2131297126;

  public SHSelectDeparetmentActivity2_2_ViewBinding(SHSelectDeparetmentActivity2_2 target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public SHSelectDeparetmentActivity2_2_ViewBinding(final SHSelectDeparetmentActivity2_2 target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.show_select_num, "field 'mShowSelectNum' and method 'onProcessViewClicked'");
    target.mShowSelectNum = Utils.castView(view, R.id.show_select_num, "field 'mShowSelectNum'", TextView.class);
    // Kept so unbind can later detach the click listener from this exact view.
    view2131297126 = view;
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
    SHSelectDeparetmentActivity2_2 target = this.target;
    // A second unbind fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShowSelectNum = null;
    target.mRecyclerview = null;

    view2131297126.setOnClickListener(null);
    view2131297126 = null;

    super.unbind();
  }
}
