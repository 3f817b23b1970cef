/*
 * Connects a SHSelectDeparetmentActivity screen to its layout: after the
 * SHBaseActivity_ViewBinding constructor runs, it fills mShowSelectNum and mRecyclerview and
 * routes debounced clicks on show_select_num to onProcessViewClicked. unbind reverses this once,
 * clearing fields and the listener before calling the base unbind.
 */
package com.torvotra.gwt3.apply.notify.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHSelectDeparetmentActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHSelectDeparetmentActivity target;

  private View view2131297126;

  public SHSelectDeparetmentActivity_ViewBinding(SHSelectDeparetmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SHSelectDeparetmentActivity_ViewBinding(final SHSelectDeparetmentActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws with a message naming both the field and the method if show_select_num is absent from
    // the source tree, so the field is never left null.
    view = Utils.findRequiredView(source, R.id.show_select_num, "field 'mShowSelectNum' and method 'onProcessViewClicked'");
    target.mShowSelectNum = Utils.castView(view, R.id.show_select_num, "field 'mShowSelectNum'", TextView.class);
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
    SHSelectDeparetmentActivity target = this.target;
    // Guards against double release; target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShowSelectNum = null;
    target.mRecyclerview = null;

    // The stored view is used because the activity field was already cleared above.
    view2131297126.setOnClickListener(null);
    view2131297126 = null;

    super.unbind();
  }
}
