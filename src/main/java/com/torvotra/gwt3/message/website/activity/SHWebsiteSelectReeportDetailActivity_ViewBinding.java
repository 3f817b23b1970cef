/*
 * Connects the activity's view fields to views found under a root view and routes the delete
 * button's click to the activity's no-argument onClick. The one-argument constructor uses the
 * window's decor view as that root. The two-argument constructor runs the superclass binding
 * first, then looks up each required view by ID and type, failing when one is missing or of the
 * wrong class. unbind undoes this: it clears the fields and the click listener before calling the
 * superclass, and rejects a second call.
 */
package com.torvotra.gwt3.message.website.activity;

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

public class SHWebsiteSelectReeportDetailActivity_ViewBinding extends SHBaseActivity_ViewBinding {
    private SHWebsiteSelectReeportDetailActivity target;

    /**
     * Kept only so that unbind can detach the click listener from the same view.
     */
    private View mJubaoDelectView;

    public SHWebsiteSelectReeportDetailActivity_ViewBinding(SHWebsiteSelectReeportDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SHWebsiteSelectReeportDetailActivity_ViewBinding(final SHWebsiteSelectReeportDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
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
        // The description string only feeds the error message raised when the view is absent from
        // the layout.
        view = Utils.findRequiredView(source, R.id.m_jubao_delect, "field 'mJubaoDelect' and method 'onClick'");
        target.mJubaoDelect = Utils.castView(view, R.id.m_jubao_delect, "field 'mJubaoDelect'", RTextView.class);
        mJubaoDelectView = view;
        // The debouncing listener drops rapid repeated taps, so one tap opens the delete dialog
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        SHWebsiteSelectReeportDetailActivity target = this.target;
        // target is cleared before anything else, so a second unbind hits this check and throws
        // instead of nulling fields twice.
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

        // Removing the listener drops the anonymous listener's reference to the activity.
        mJubaoDelectView.setOnClickListener(null);
        mJubaoDelectView = null;

        super.unbind();
    }
}
