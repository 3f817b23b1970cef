/*
 * Connects SHAllSignedStateActivity's view fields to the layout through ButterKnife's Utils
 * lookups. It also routes clicks on the reminder button to the activity's onClick(), and unbind
 * clears every field and the click listener.
 */
package com.torvotra.gwt3.apply.notify.activity;

import android.support.v4.widget.NestedScrollView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.widget.RTextView;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHAllSignedStateActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHAllSignedStateActivity target;

  private View view2131296861;

  /**
   * Uses the window's decor view as the root in which every required view is looked up.
   */
  public SHAllSignedStateActivity_ViewBinding(SHAllSignedStateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its view is missing or of the wrong type, naming the field in the
   * message.
   */
  public SHAllSignedStateActivity_ViewBinding(SHAllSignedStateActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mNotSignedGroup = Utils.findRequiredViewAsType(source, R.id.m_not_signed_group, "field 'mNotSignedGroup'", WZPWrapRecyclerView.class);
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.ScrollView, "field 'mScrollview'", NestedScrollView.class);
    target.mNotSignedPeople = Utils.findRequiredViewAsType(source, R.id.m_not_signed_people, "field 'mNotSignedPeople'", WZPWrapRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.m_one_button_remind, "field 'mOneButtonRemind' and method 'onClick'");
    target.mOneButtonRemind = Utils.castView(view, R.id.m_one_button_remind, "field 'mOneButtonRemind'", RTextView.class);
    view2131296861 = view;
    // A DebouncingOnClickListener collapses rapid repeated taps, so one burst of taps triggers one
    // reminder request.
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
    SHAllSignedStateActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNotSignedGroup = null;
    target.mScrollview = null;
    target.mNotSignedPeople = null;
    target.mOneButtonRemind = null;
    target.linColor = null;

    // Removing the listener drops the button's reference to the activity before the stored view is
    // cleared.
    view2131296861.setOnClickListener(null);
    view2131296861 = null;

    super.unbind();
  }
}
