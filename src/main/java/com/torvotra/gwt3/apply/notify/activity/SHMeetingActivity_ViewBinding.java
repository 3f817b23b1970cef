/*
 * Binds the views of SHMeetingActivity in the same pattern as the other notify bindings: a
 * WZPSwipMenuRecyclerView list, two RTextView buttons sharing onProcessViewClicked, and a
 * LinearLayout. unbind reverses the constructor: it clears target, nulls the four fields, detaches
 * both button listeners and then calls the superclass. A second unbind throws
 * IllegalStateException.
 */
package com.torvotra.gwt3.apply.notify.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.widget.RTextView;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseUnProcessBackActivity_ViewBinding;
import com.torvotra.gwt3.common.swipeMenu.WZPSwipMenuRecyclerView;

public class SHMeetingActivity_ViewBinding extends SHBaseUnProcessBackActivity_ViewBinding {
  private SHMeetingActivity target;

  private View view2131296826;

  private View view2131296875;

  public SHMeetingActivity_ViewBinding(SHMeetingActivity target) {
    // With no source given, lookups start at the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SHMeetingActivity_ViewBinding(final SHMeetingActivity target, View source) {
    // Base-class bindings are made before this class's own.
    super(target, source);

    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", WZPSwipMenuRecyclerView.class);
    View view;
    // A missing id or a view that is not an RTextView makes this lookup and cast throw, and the
    // bound field then stays unset.
    view = Utils.findRequiredView(source, R.id.m_juqian, "field 'mJuqian' and method 'onProcessViewClicked'");
    target.mJuqian = Utils.castView(view, R.id.m_juqian, "field 'mJuqian'", RTextView.class);
    view2131296826 = view;
    // The debounced listener hands the clicked view to onProcessViewClicked; the second button
    // uses the same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProcessViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_qianshou, "field 'mQianshou' and method 'onProcessViewClicked'");
    target.mQianshou = Utils.castView(view, R.id.m_qianshou, "field 'mQianshou'", RTextView.class);
    view2131296875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProcessViewClicked(p0);
      }
    });
    // Only a field binding, so no click reaches the activity from mSignIn through this class.
    target.mSignIn = Utils.findRequiredViewAsType(source, R.id.m_sign_in, "field 'mSignIn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SHMeetingActivity target = this.target;
    // Guards against unbinding twice, since target is set to null right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mJuqian = null;
    target.mQianshou = null;
    target.mSignIn = null;

    // The stored button views let unbind remove exactly the listeners attached in the constructor.
    view2131296826.setOnClickListener(null);
    view2131296826 = null;
    view2131296875.setOnClickListener(null);
    view2131296875 = null;

    super.unbind();
  }
}
