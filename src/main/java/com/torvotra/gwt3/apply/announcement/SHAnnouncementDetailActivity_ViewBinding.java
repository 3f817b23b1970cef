/*
 * Binds the detail screen's layout to SHAnnouncementDetailActivity by filling each package-private
 * view field from a required lookup under the given root. The department-count row is also made
 * clickable and calls the activity's no-argument onClick. The one-argument constructor starts from
 * the window's decor view, so the activity's content view must already be set. unbind nulls every
 * field it filled, detaches the row's listener and then defers to the superclass.
 */
package com.torvotra.gwt3.apply.announcement;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHAnnouncementDetailActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHAnnouncementDetailActivity target;

  /**
   * Retained only so unbind can detach the listener from this same row view.
   */
  private View myGroupNumberLinView;

  public SHAnnouncementDetailActivity_ViewBinding(SHAnnouncementDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SHAnnouncementDetailActivity_ViewBinding(final SHAnnouncementDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so the layout and the
    // field types must match.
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
    View view;
    view = Utils.findRequiredView(source, R.id.my_group_number_lin, "field 'myGroupNumberLin' and method 'onClick'");
    target.myGroupNumberLin = Utils.castView(view, R.id.my_group_number_lin, "field 'myGroupNumberLin'", LinearLayout.class);
    myGroupNumberLinView = view;
    // The debouncing listener drops further taps until the main thread has handled the current
    // one, so a quick double tap opens the department screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SHAnnouncementDetailActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of running the cleanup twice.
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

    myGroupNumberLinView.setOnClickListener(null);
    myGroupNumberLinView = null;

    // The superclass bindings are released last, after this class has cleared its own fields and
    // listener.
    super.unbind();
  }
}
