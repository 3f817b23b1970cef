/*
 * Binds SHCheckIDActivity's views and clicks: the constructor looks up each view by id in the
 * source view, stores it in the activity's fields, and gives the code button and the OK button
 * listeners that both forward to onClicks. unbind reverses this once, clearing the fields and
 * listeners; a second call throws IllegalStateException.
 */
package com.torvotra.gwt3.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;
import com.calrodex.library.view.SHMsgCodeButton;

public class SHCheckIDActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHCheckIDActivity target;

  private View view2131296795;

  private View view2131296794;

  public SHCheckIDActivity_ViewBinding(SHCheckIDActivity target) {
    // Searches the activity's whole window by using its decor view as the source.
    this(target, target.getWindow().getDecorView());
  }

  public SHCheckIDActivity_ViewBinding(final SHCheckIDActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Required lookups throw with a message naming the field if the layout lacks the id or the
    // view has a different type.
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.m_phone, "field 'mPhone'", RTextView.class);
    target.mIdNumber = Utils.findRequiredViewAsType(source, R.id.m_id_number, "field 'mIdNumber'", REditText.class);
    view = Utils.findRequiredView(source, R.id.m_id_yzm, "field 'mIdYzm' and method 'onClicks'");
    target.mIdYzm = Utils.castView(view, R.id.m_id_yzm, "field 'mIdYzm'", SHMsgCodeButton.class);
    // Kept so unbind can detach the listener later.
    view2131296795 = view;
    // The debouncing listener ignores a repeat tap that arrives before the next frame, so a quick
    // double tap reaches onClicks once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_id_ok, "field 'mIdOk' and method 'onClicks'");
    target.mIdOk = Utils.castView(view, R.id.m_id_ok, "field 'mIdOk'", RTextView.class);
    view2131296794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SHCheckIDActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhone = null;
    target.mIdNumber = null;
    target.mIdYzm = null;
    target.mIdOk = null;

    // The listeners are detached before the view references are dropped, so they no longer hold
    // the cleared target.
    view2131296795.setOnClickListener(null);
    view2131296795 = null;
    view2131296794.setOnClickListener(null);
    view2131296794 = null;

    super.unbind();
  }
}
