/*
 * Binds the drafts activity's view pager, top control, top gap and delete button from a root view.
 * Delete-button taps go to onProcessClick with the tapped view, and that method switches on the
 * view's id. unbind nulls the four fields, removes the button's listener and then unbinds the
 * parent. It can run only once.
 */
package com.torvotra.gwt3.apply.webSite;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseFragmentActivity_ViewBinding;

public class SHWebsiteDraftsActivity_ViewBinding extends SHBaseFragmentActivity_ViewBinding {
  private SHWebsiteDraftsActivity target;

  /**
   * Kept so the delete button's listener can be removed in unbind after the activity field is
   * nulled.
   */
  private View mDeleteAllView;

  public SHWebsiteDraftsActivity_ViewBinding(SHWebsiteDraftsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SHWebsiteDraftsActivity_ViewBinding(final SHWebsiteDraftsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTopControl = Utils.findRequiredViewAsType(source, R.id.top_control, "field 'mTopControl'", LinearLayout.class);
    // This lookup is required. A missing delete_all id fails here, and the message names both the
    // field and the click method.
    View view = Utils.findRequiredView(source, R.id.delete_all, "field 'mDeleteAll' and method 'onProcessClick'");
    target.mDeleteAll = Utils.castView(view, R.id.delete_all, "field 'mDeleteAll'", TextView.class);
    mDeleteAllView = view;
    // Debouncing drops rapid repeat taps, so a double tap cannot open two confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProcessClick(p0);
      }
    });
    target.mTopGap = Utils.findRequiredView(source, R.id.top_gap, "field 'mTopGap'");
  }

  @Override
  public void unbind() {
    SHWebsiteDraftsActivity target = this.target;
    // Nulling the target before clearing the views makes a repeated unbind throw instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTopControl = null;
    target.mDeleteAll = null;
    target.mTopGap = null;

    mDeleteAllView.setOnClickListener(null);
    mDeleteAllView = null;

    super.unbind();
  }
}
