/*
 * Connects the signed-state activity's fields to views found under a root view, and sends taps on
 * the m_one_button_remind view to the activity's onClick. unbind undoes this. The parent binding
 * is set up first and torn down last. Every lookup is required, so the constructor must run after
 * the activity's layout is in place. unbind works only once, because it clears the target and a
 * second call throws IllegalStateException.
 */
package com.torvotra.gwt3.apply.webSite;

import android.support.v4.widget.NestedScrollView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.widget.RTextView;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHWebsiteAllSignedStateActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHWebsiteAllSignedStateActivity target;

  /**
   * Holds the raw clickable view so unbind can still detach its listener after the activity's own
   * field has been nulled.
   */
  private View mOneButtonRemindView;

  public SHWebsiteAllSignedStateActivity_ViewBinding(SHWebsiteAllSignedStateActivity target) {
    // Binding against the window's decor view means the whole activity hierarchy is searched for
    // each id.
    this(target, target.getWindow().getDecorView());
  }

  public SHWebsiteAllSignedStateActivity_ViewBinding(final SHWebsiteAllSignedStateActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.mNotSignedGroup = Utils.findRequiredViewAsType(source, R.id.m_not_signed_group, "field 'mNotSignedGroup'", WZPWrapRecyclerView.class);
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.ScrollView, "field 'mScrollview'", NestedScrollView.class);
    target.mNotSignedPeople = Utils.findRequiredViewAsType(source, R.id.m_not_signed_people, "field 'mNotSignedPeople'", WZPWrapRecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.m_one_button_remind, "field 'mOneButtonRemind' and method 'onClick'");
    target.mOneButtonRemind = Utils.castView(view, R.id.m_one_button_remind, "field 'mOneButtonRemind'", RTextView.class);
    mOneButtonRemindView = view;
    // The debouncing listener ignores a rapid second tap, so a double tap does not run onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.linColor = Utils.findRequiredView(source, R.id.lin_color, "field 'linColor'");
  }

  @Override
  public void unbind() {
    SHWebsiteAllSignedStateActivity target = this.target;
    // The field is read into a local and nulled before anything else, so a repeated unbind fails
    // at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNotSignedGroup = null;
    target.mScrollview = null;
    target.mNotSignedPeople = null;
    target.mOneButtonRemind = null;
    target.linColor = null;

    mOneButtonRemindView.setOnClickListener(null);
    mOneButtonRemindView = null;

    super.unbind();
  }
}
