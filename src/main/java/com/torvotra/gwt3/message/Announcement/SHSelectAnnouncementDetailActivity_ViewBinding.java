/*
 * Binds the announcement detail activity's views and its delete click. The constructor looks up
 * each required view by id and assigns it to the activity's fields. It then attaches a debounced
 * listener that forwards taps on the delete button to the no-argument onClick. unbind reverses
 * this: it nulls every field, detaches the listener and lets the base binding clear its own views;
 * a second call throws.
 */
package com.torvotra.gwt3.message.Announcement;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHSelectAnnouncementDetailActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared in unbind; null marks a binding that has already been
   * released.
   */
  private SHSelectAnnouncementDetailActivity target;

  /**
   * Kept so that unbind can remove the listener from the delete button.
   */
  private View mJuBaoDelectView;

  @UiThread
  public SHSelectAnnouncementDetailActivity_ViewBinding(SHSelectAnnouncementDetailActivity target) {
    // Uses the window's decor view as the root in which every id is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHSelectAnnouncementDetailActivity_ViewBinding(final SHSelectAnnouncementDetailActivity target,
      View source) {
    // The base binding runs first, so the views the parent class declares are bound before this
    // class's own views.
    super(target, source);

    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view has another type; the
    // message names the field.
    target.myFujianShowNotice = Utils.findRequiredViewAsType(source, R.id.my_fujian_show_notice, "field 'myFujianShowNotice'", LinearLayout.class);
    target.myNoticeShowNotice = Utils.findRequiredViewAsType(source, R.id.my_notice_show_notice, "field 'myNoticeShowNotice'", LinearLayout.class);
    target.myFujianListNotice = Utils.findRequiredViewAsType(source, R.id.my_fujian_list_notice, "field 'myFujianListNotice'", WZPWrapRecyclerView.class);
    target.myTittleNotice = Utils.findRequiredViewAsType(source, R.id.my_tittle_notice, "field 'myTittleNotice'", TextView.class);
    target.myPhotoNotice = Utils.findRequiredViewAsType(source, R.id.my_photo_notice, "field 'myPhotoNotice'", ImageView.class);
    target.myNameNotice = Utils.findRequiredViewAsType(source, R.id.my_name_notice, "field 'myNameNotice'", TextView.class);
    target.myGroupNameNotice = Utils.findRequiredViewAsType(source, R.id.my_group_name_notice, "field 'myGroupNameNotice'", TextView.class);
    target.myTimeNotice = Utils.findRequiredViewAsType(source, R.id.my_time_notice, "field 'myTimeNotice'", TextView.class);
    target.myNoticeContentNotice = Utils.findRequiredViewAsType(source, R.id.my_notice_content_notice, "field 'myNoticeContentNotice'", TextView.class);
    target.myGroupNumber = Utils.findRequiredViewAsType(source, R.id.my_group_number, "field 'myGroupNumber'", TextView.class);
    target.myGroupNumberLin = Utils.findRequiredViewAsType(source, R.id.my_group_number_lin, "field 'myGroupNumberLin'", LinearLayout.class);
    View view;
    // The delete button is required too; it is looked up only to take a click listener, not stored
    // on the activity.
    view = Utils.findRequiredView(source, R.id.m_jubao_delect, "method 'onClick'");
    mJuBaoDelectView = view;
    // The debouncing listener drops taps that come in quick succession, so one burst of taps calls
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SHSelectAnnouncementDetailActivity target = this.target;
    // A second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myFujianShowNotice = null;
    target.myNoticeShowNotice = null;
    target.myFujianListNotice = null;
    target.myTittleNotice = null;
    target.myPhotoNotice = null;
    target.myNameNotice = null;
    target.myGroupNameNotice = null;
    target.myTimeNotice = null;
    target.myNoticeContentNotice = null;
    target.myGroupNumber = null;
    target.myGroupNumberLin = null;

    // Detaches the listener, so the button no longer holds a reference to the released activity.
    mJuBaoDelectView.setOnClickListener(null);
    mJuBaoDelectView = null;

    // The base class is released last, after this class's own fields.
    super.unbind();
  }
}
