/*
 * Finds SHHandoverItemActivity's select icon, select-all label and item list by id. It binds the
 * lin_onClick row both to the linOnClick field and to a click that calls onClickView. unbind
 * removes that listener and clears every field it set.
 */
package com.torvotra.gwt3.apply.attendance.handover;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHHandoverItemActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHHandoverItemActivity target;

  /**
   * Holds the lin_onClick view so unbind can remove its click listener.
   */
  private View view2131296634;

  public SHHandoverItemActivity_ViewBinding(SHHandoverItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SHHandoverItemActivity_ViewBinding(SHHandoverItemActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mSelectImg = Utils.findRequiredViewAsType(source, R.id.m_select_img, "field 'mSelectImg'", ImageView.class);
    target.mSelectAll = Utils.findRequiredViewAsType(source, R.id.m_select_all, "field 'mSelectAll'", TextView.class);
    target.myItemList = Utils.findRequiredViewAsType(source, R.id.my_item_list, "field 'myItemList'", WZPWrapRecyclerView.class);
    // One lookup serves both the field and the click binding. castView then throws if the view is
    // not a LinearLayout.
    view2131296634 = Utils.findRequiredView(source, R.id.lin_onClick, "field 'linOnClick' and method 'onClickView'");
    target.linOnClick = Utils.castView(view2131296634, R.id.lin_onClick, "field 'linOnClick'", LinearLayout.class);
    // Debounced, so a tap that arrives before the previous one is handled does not call
    // onClickView again.
    view2131296634.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView();
      }
    });
  }

  @Override
  public void unbind() {
    SHHandoverItemActivity target = this.target;
    // target is set to null just below, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectImg = null;
    target.mSelectAll = null;
    target.myItemList = null;
    target.linOnClick = null;

    view2131296634.setOnClickListener(null);
    view2131296634 = null;

    super.unbind();
  }
}
