/*
 * Connects SHSelectReeportDetailActivity to its layout. The constructor looks up each required
 * view by id under a root view, stores it in the activity's field, and attaches a debounced click
 * listener that forwards taps on the m_jubao_delect view to target.onClick(). unbind() reverses
 * this: it nulls every field it set and detaches that listener before handing over to the parent
 * binding. In both directions the order is fixed: super(...) runs before these lookups, and
 * super.unbind() runs after this class's cleanup.
 */
package com.torvotra.gwt3.message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.widget.RTextView;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHSelectReeportDetailActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHSelectReeportDetailActivity target;

  /**
   * Kept only so unbind() can remove the click listener from the same view it was attached to; the
   * activity's own field is nulled separately.
   */
  private View mJubaoDelectView;

  public SHSelectReeportDetailActivity_ViewBinding(SHSelectReeportDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set before this constructor runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SHSelectReeportDetailActivity_ViewBinding(final SHSelectReeportDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Each findRequiredViewAsType call throws an exception naming the quoted field if the id is
    // absent under source or the view has another type, so every id here must exist in the
    // activity's layout.
    target.myTittleMaking = Utils.findRequiredViewAsType(source, R.id.my_tittle_making, "field 'myTittleMaking'", TextView.class);
    target.myPhotoMaking = Utils.findRequiredViewAsType(source, R.id.my_photo_making, "field 'myPhotoMaking'", ImageView.class);
    target.myNameMaking = Utils.findRequiredViewAsType(source, R.id.my_name_making, "field 'myNameMaking'", TextView.class);
    target.myGroupNameMaking = Utils.findRequiredViewAsType(source, R.id.my_group_name_making, "field 'myGroupNameMaking'", TextView.class);
    target.myTimeMaking = Utils.findRequiredViewAsType(source, R.id.my_time_making, "field 'myTimeMaking'", TextView.class);
    target.myStateMaking = Utils.findRequiredViewAsType(source, R.id.my_state_making, "field 'myStateMaking'", ImageView.class);
    target.tvTimeTip = Utils.findRequiredViewAsType(source, R.id.tv_time_tip, "field 'tvTimeTip'", TextView.class);
    target.myStopTimeMaking = Utils.findRequiredViewAsType(source, R.id.my_stop_time_making, "field 'myStopTimeMaking'", TextView.class);
    target.linTime = Utils.findRequiredViewAsType(source, R.id.lin_time, "field 'linTime'", LinearLayout.class);
    target.myStartAddress = Utils.findRequiredViewAsType(source, R.id.my_start_address, "field 'myStartAddress'", TextView.class);
    target.linAddress = Utils.findRequiredViewAsType(source, R.id.lin_address, "field 'linAddress'", LinearLayout.class);
    target.myNoticeContentMaking = Utils.findRequiredViewAsType(source, R.id.my_notice_content_making, "field 'myNoticeContentMaking'", TextView.class);
    target.myNoticeShowMaking = Utils.findRequiredViewAsType(source, R.id.my_notice_show_making, "field 'myNoticeShowMaking'", LinearLayout.class);
    target.myFujianListMaking = Utils.findRequiredViewAsType(source, R.id.my_fujian_list_making, "field 'myFujianListMaking'", WZPWrapRecyclerView.class);
    target.myFujianShowMaking = Utils.findRequiredViewAsType(source, R.id.my_fujian_show_making, "field 'myFujianShowMaking'", LinearLayout.class);
    // Looked up as a plain View first because the same instance serves both as the RTextView field
    // and as the listener holder kept in mJubaoDelectView.
    View view = Utils.findRequiredView(source, R.id.m_jubao_delect, "field 'mJubaoDelect' and method 'onClick'");
    target.mJubaoDelect = Utils.castView(view, R.id.m_jubao_delect, "field 'mJubaoDelect'", RTextView.class);
    mJubaoDelectView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a rapid double tap reaches target.onClick() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.myNoticeTittle = Utils.findRequiredViewAsType(source, R.id.my_notice_tittle, "field 'myNoticeTittle'", TextView.class);
  }

  @Override
  public void unbind() {
    SHSelectReeportDetailActivity target = this.target;
    // Clearing this.target first makes a second unbind() throw here instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTittleMaking = null;
    target.myPhotoMaking = null;
    target.myNameMaking = null;
    target.myGroupNameMaking = null;
    target.myTimeMaking = null;
    target.myStateMaking = null;
    target.tvTimeTip = null;
    target.myStopTimeMaking = null;
    target.linTime = null;
    target.myStartAddress = null;
    target.linAddress = null;
    target.myNoticeContentMaking = null;
    target.myNoticeShowMaking = null;
    target.myFujianListMaking = null;
    target.myFujianShowMaking = null;
    target.mJubaoDelect = null;
    target.myNoticeTittle = null;

    // The anonymous listener holds a reference to the activity, so detaching it stops the view
    // from keeping the activity reachable.
    mJubaoDelectView.setOnClickListener(null);
    mJubaoDelectView = null;

    super.unbind();
  }
}
