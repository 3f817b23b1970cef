/*
 * Connects SHSexActivity's two labels, two check-mark images and two row layouts to its fields.
 * Clicks on both rows are routed to the activity's onClick through debouncing listeners. The row
 * views are also kept here so that unbind can detach their listeners after it nulls the activity's
 * fields. unbind may run only once; a second call throws.
 */
package com.torvotra.gwt3.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;

public class SHSexActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHSexActivity target;

  /**
   * Kept only so that unbind can remove this row's click listener.
   */
  private View mRelMenView;

  private View mRelWomenView;

  public SHSexActivity_ViewBinding(SHSexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SHSexActivity_ViewBinding(final SHSexActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mSexMen = Utils.findRequiredViewAsType(source, R.id.m_sex_men, "field 'mSexMen'", TextView.class);
    target.mSexOff = Utils.findRequiredViewAsType(source, R.id.m_sex_off, "field 'mSexOff'", ImageView.class);
    // The same view object is stored as mRelMen and also receives the click listener, and castView
    // throws if it is not a RelativeLayout.
    View view = Utils.findRequiredView(source, R.id.m_rel_men, "field 'mRelMen' and method 'onClick'");
    target.mRelMen = Utils.castView(view, R.id.m_rel_men, "field 'mRelMen'", RelativeLayout.class);
    mRelMenView = view;
    // DebouncingOnClickListener lets rapid repeated taps through only once, which limits duplicate
    // save requests from onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSexWomen = Utils.findRequiredViewAsType(source, R.id.m_sex_women, "field 'mSexWomen'", TextView.class);
    target.mSexOff1 = Utils.findRequiredViewAsType(source, R.id.m_sex_off1, "field 'mSexOff1'", ImageView.class);
    // Reuses the local view variable for the women row, following the same pattern as the men row.
    view = Utils.findRequiredView(source, R.id.m_rel_women, "field 'mRelWomen' and method 'onClick'");
    target.mRelWomen = Utils.castView(view, R.id.m_rel_women, "field 'mRelWomen'", RelativeLayout.class);
    mRelWomenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SHSexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind call fails the null check above.
    this.target = null;

    target.mSexMen = null;
    target.mSexOff = null;
    target.mRelMen = null;
    target.mSexWomen = null;
    target.mSexOff1 = null;
    target.mRelWomen = null;

    // The listeners are removed so the row views no longer call into the released activity.
    mRelMenView.setOnClickListener(null);
    mRelMenView = null;
    mRelWomenView.setOnClickListener(null);
    mRelWomenView = null;

    super.unbind();
  }
}
