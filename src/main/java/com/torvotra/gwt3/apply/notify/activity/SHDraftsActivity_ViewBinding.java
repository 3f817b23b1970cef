/*
 * Connects SHDraftsActivity's fields to the views in its layout and routes five click targets to
 * its onProcessClick: the delete button and the four tabs. Each lookup is a required one, so a
 * missing id fails the binding at once. The binding keeps its own reference to each clickable
 * view, so unbind can remove the listeners after the activity's fields are cleared. unbind may run
 * only once.
 */
package com.torvotra.gwt3.apply.notify.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseFragmentActivity_ViewBinding;

public class SHDraftsActivity_ViewBinding extends SHBaseFragmentActivity_ViewBinding {
  /**
   * Kept so unbind can clear the activity's fields, and set to null to mark the binding as
   * released.
   */
  private SHDraftsActivity target;

  /**
   * Kept only so unbind can remove the click listener from each view.
   */
  private View deleteAllView;
  private View rlDraftsAllView;
  private View rlDraftsMeetingView;
  private View rlDraftsNotifyView;
  private View rlDraftsMaterialView;

  public SHDraftsActivity_ViewBinding(SHDraftsActivity target) {
    // Looks up views from the window's decor view, so the content view has to be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public SHDraftsActivity_ViewBinding(final SHDraftsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    // delete_all is both a field and a click target, so a single lookup serves both and its result
    // is cast to TextView.
    view = Utils.findRequiredView(source, R.id.delete_all, "field 'mDeleteAll' and method 'onProcessClick'");
    target.mDeleteAll = Utils.castView(view, R.id.delete_all, "field 'mDeleteAll'", TextView.class);
    deleteAllView = view;
    // Every click goes through DebouncingOnClickListener to onProcessClick, which tells the source
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProcessClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_drafts_all, "method 'onProcessClick'");
    rlDraftsAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProcessClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_drafts_meeting, "method 'onProcessClick'");
    rlDraftsMeetingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProcessClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_drafts_notify, "method 'onProcessClick'");
    rlDraftsNotifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProcessClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_drafts_material, "method 'onProcessClick'");
    rlDraftsMaterialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProcessClick(p0);
      }
    });
    // The order all, meeting, notify, material here fixes tab indexes 0 to 3. That must match the
    // pager positions used in onProcessClick and the order of the activity's fragment list.
    target.mRl = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.rl_drafts_all, "field 'mRl'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.rl_drafts_meeting, "field 'mRl'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.rl_drafts_notify, "field 'mRl'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.rl_drafts_material, "field 'mRl'", RelativeLayout.class));
    target.mTv = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_drafts_all, "field 'mTv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_drafts_meeting, "field 'mTv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_drafts_notify, "field 'mTv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_drafts_material, "field 'mTv'", TextView.class));
    target.mView = Utils.listOf(
        Utils.findRequiredView(source, R.id.line_drafts_all, "field 'mView'"), 
        Utils.findRequiredView(source, R.id.line_drafts_meeting, "field 'mView'"), 
        Utils.findRequiredView(source, R.id.line_drafts_notify, "field 'mView'"), 
        Utils.findRequiredView(source, R.id.line_drafts_material, "field 'mView'"));
  }

  @Override
  public void unbind() {
    SHDraftsActivity target = this.target;
    // A second unbind throws here instead of running again on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mDeleteAll = null;
    target.mRl = null;
    target.mTv = null;
    target.mView = null;

    // Listeners are removed so the views no longer call back into the activity after unbind.
    deleteAllView.setOnClickListener(null);
    deleteAllView = null;
    rlDraftsAllView.setOnClickListener(null);
    rlDraftsAllView = null;
    rlDraftsMeetingView.setOnClickListener(null);
    rlDraftsMeetingView = null;
    rlDraftsNotifyView.setOnClickListener(null);
    rlDraftsNotifyView = null;
    rlDraftsMaterialView.setOnClickListener(null);
    rlDraftsMaterialView = null;

    // The base class unbinds last, after this subclass's own fields and listeners are cleared.
    super.unbind();
  }
}
