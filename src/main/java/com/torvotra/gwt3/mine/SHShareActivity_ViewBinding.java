/*
 * Connects SHShareActivity to its layout. The constructor looks up four required views by id,
 * stores them in the activity's fields, and wires the copy button to the activity's onClick();
 * unbind reverses all of this. The one-argument constructor searches the window's decor view, so
 * the activity's content must already be set when it runs.
 */
package com.torvotra.gwt3.mine;

import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;

public class SHShareActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHShareActivity target;

  /**
   * Holds the copy button so unbind can still detach its click listener after the target's mCopy
   * field has been cleared.
   */
  private View view2131296723;

  @UiThread
  public SHShareActivity_ViewBinding(SHShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHShareActivity_ViewBinding(final SHShareActivity target, View source) {
    super(target, source);

    this.target = target;

    target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", CardView.class);
    target.mErweima = Utils.findRequiredViewAsType(source, R.id.m_erweima, "field 'mErweima'", ImageView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.m_address, "field 'mAddress'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.m_copy, "field 'mCopy' and method 'onClick'");
    target.mCopy = Utils.castView(view, R.id.m_copy, "field 'mCopy'", Button.class);
    view2131296723 = view;
    // Debounced, so a burst of taps delivered together runs onClick() only once instead of copying
    // and showing the snackbar repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SHShareActivity target = this.target;
    // A second unbind throws, because the first one already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardview = null;
    target.mErweima = null;
    target.mAddress = null;
    target.mCopy = null;

    view2131296723.setOnClickListener(null);
    view2131296723 = null;

    super.unbind();
  }
}
