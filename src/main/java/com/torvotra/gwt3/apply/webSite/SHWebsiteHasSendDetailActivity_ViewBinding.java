/*
 * Butter Knife binding for SHWebsiteHasSendDetailActivity. The constructor resolves sixteen views
 * under a root view, from the bottom container through the title, photo, name, group, time, state
 * and notice content to the attachment list, and assigns each to the activity's matching field.
 * unbind reverses this: it nulls every field and its own target reference before the base
 * binding's unbind runs, so the activity no longer holds these views afterwards.
 */
package com.torvotra.gwt3.apply.webSite;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHWebsiteHasSendDetailActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHWebsiteHasSendDetailActivity target;

  public SHWebsiteHasSendDetailActivity_ViewBinding(SHWebsiteHasSendDetailActivity target) {
    // Defaults the search root to the window's decor view, which requires setContentView to have
    // run already.
    this(target, target.getWindow().getDecorView());
  }

  public SHWebsiteHasSendDetailActivity_ViewBinding(SHWebsiteHasSendDetailActivity target,
      View source) {
    // Views declared on the base activity are bound by the parent binding before this subclass's
    // own fields.
    super(target, source);

    this.target = target;

    // Each lookup fails at once, reporting the quoted field name, if the ID is absent from the
    // layout or the view has a different class. A layout change that drops any one of these IDs
    // therefore breaks the screen when it opens.
    target.mBottomControl = Utils.findRequiredViewAsType(source, R.id.container, "field 'mBottomControl'", LinearLayout.class);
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
    // The attachment list must be declared as a WZPWrapRecyclerView in the layout, not a plain
    // RecyclerView, or the type check throws.
    target.myFujianListMaking = Utils.findRequiredViewAsType(source, R.id.my_fujian_list_making, "field 'myFujianListMaking'", WZPWrapRecyclerView.class);
    target.myFujianShowMaking = Utils.findRequiredViewAsType(source, R.id.my_fujian_show_making, "field 'myFujianShowMaking'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SHWebsiteHasSendDetailActivity target = this.target;
    // target doubles as the "already unbound" flag; it is cleared here, so calling unbind twice
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomControl = null;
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

    // Subclass fields are cleared before the parent's, the reverse of the binding order.
    super.unbind();
  }
}
