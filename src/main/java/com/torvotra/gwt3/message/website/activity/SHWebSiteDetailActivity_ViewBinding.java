/*
 * Connects the views of SHWebSiteDetailActivity's layout to its fields, and clears them again on
 * unbind. The constructor lets the base binding bind its views first. It then looks up each ID
 * under the source view and assigns the result to a field on the target, failing at once if an ID
 * is absent or has the wrong type. Four RTextView buttons get debounced listeners that forward to
 * the target's onDClick. unbind may run only once: it nulls the target's fields, removes those
 * four listeners, then hands off to the base class.
 */
package com.torvotra.gwt3.message.website.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.widget.RTextView;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

/**
 * Binds the activity's views to its fields and routes four of them to onDClick. It holds the
 * target until unbind, and keeps the four clickable views so their listeners can be detached
 * later.
 */
public class SHWebSiteDetailActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, which uses null here as its marker that bindings were
   * already cleared.
   */
  private SHWebSiteDetailActivity target;

  /**
   * Raw view for the first clickable button, kept apart from the target's field so unbind can
   * still reach it to remove its listener.
   */
  private View mJuqianMakingView;

  private View mQianshouMakingView;

  private View mZhuanfaMakingView;

  private View mAddFujianMakingView;

  /**
   * Uses the window's decor view as the search root, so every ID is looked up across the whole
   * window; the content view must already be set, or the first required lookup fails.
   */
  public SHWebSiteDetailActivity_ViewBinding(SHWebSiteDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SHWebSiteDetailActivity_ViewBinding(final SHWebSiteDetailActivity target, View source) {
    // The base class binds its own views before this subclass binds any of its views.
    super(target, source);

    this.target = target;

    // Throws instead of returning null if the ID is absent from source or its view is not an
    // ImageView; the quoted description names the field in that error.
    target.myStateMaking = Utils.findRequiredViewAsType(source, R.id.my_state_making, "field 'myStateMaking'", ImageView.class);
    target.bottomMaking = Utils.findRequiredViewAsType(source, R.id.bottom_making, "field 'bottomMaking'", LinearLayout.class);
    // One local is reused for each of the four clickable views, which need the raw View for both
    // the cast and the listener.
    View view;
    // The description names both the field and the click method, so a missing-view error points at
    // both bindings that depend on this ID.
    view = Utils.findRequiredView(source, R.id.m_juqian_making, "field 'mJuqianMaking' and method 'onDClick'");
    // Checks that the view found by ID is an RTextView before it is stored on the target; a
    // mismatch throws.
    target.mJuqianMaking = Utils.castView(view, R.id.m_juqian_making, "field 'mJuqianMaking'", RTextView.class);
    mJuqianMakingView = view;
    // The debouncing listener drops a further click on any debounced view until the main thread
    // runs its re-enable step, so two fast taps yield one onDClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four buttons call the same handler, so onDClick must tell them apart by the view
        // passed in, usually by its id.
        target.onDClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_qianshou_making, "field 'mQianshouMaking' and method 'onDClick'");
    target.mQianshouMaking = Utils.castView(view, R.id.m_qianshou_making, "field 'mQianshouMaking'", RTextView.class);
    mQianshouMakingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDClick(p0);
      }
    });
    // Bound as a field only; this layout gets no click listener here.
    target.mSignInMaking = Utils.findRequiredViewAsType(source, R.id.m_sign_in_making, "field 'mSignInMaking'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.m_zhuanfa_making, "field 'mZhuanfaMaking' and method 'onDClick'");
    target.mZhuanfaMaking = Utils.castView(view, R.id.m_zhuanfa_making, "field 'mZhuanfaMaking'", RTextView.class);
    mZhuanfaMakingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDClick(p0);
      }
    });
    target.mSignUpMaking = Utils.findRequiredViewAsType(source, R.id.m_sign_up_making, "field 'mSignUpMaking'", RelativeLayout.class);
    target.myFujianListMaking = Utils.findRequiredViewAsType(source, R.id.my_fujian_list_making, "field 'myFujianListMaking'", WZPWrapRecyclerView.class);
    target.myFujianShowMaking = Utils.findRequiredViewAsType(source, R.id.my_fujian_show_making, "field 'myFujianShowMaking'", LinearLayout.class);
    target.myNoticeShowMaking = Utils.findRequiredViewAsType(source, R.id.my_notice_show_making, "field 'myNoticeShowMaking'", LinearLayout.class);
    target.myZhuanfaListMaking = Utils.findRequiredViewAsType(source, R.id.my_zhuanfa_list_making, "field 'myZhuanfaListMaking'", WZPWrapRecyclerView.class);
    target.myZhuanfaShowMaking = Utils.findRequiredViewAsType(source, R.id.my_zhuanfa_show_making, "field 'myZhuanfaShowMaking'", LinearLayout.class);
    // Last of the four clickable views; the same find, cast, store and listen sequence as the
    // three above.
    view = Utils.findRequiredView(source, R.id.m_add_fujian_making, "field 'mAddFujianMaking' and method 'onDClick'");
    target.mAddFujianMaking = Utils.castView(view, R.id.m_add_fujian_making, "field 'mAddFujianMaking'", RTextView.class);
    mAddFujianMakingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDClick(p0);
      }
    });
    // The remaining lookups are field-only bindings, each of which throws on a missing ID or a
    // wrong type just as above.
    target.mAddFujianListMaking = Utils.findRequiredViewAsType(source, R.id.m_add_fujian_list_making, "field 'mAddFujianListMaking'", WZPWrapRecyclerView.class);
    target.mAddFujianListShowMaking = Utils.findRequiredViewAsType(source, R.id.m_add_fujian_list_show_making, "field 'mAddFujianListShowMaking'", LinearLayout.class);
    target.myQianshouShowMaking = Utils.findRequiredViewAsType(source, R.id.my_qianshou_show_making, "field 'myQianshouShowMaking'", LinearLayout.class);
    target.myJuqianCaseShowMaking = Utils.findRequiredViewAsType(source, R.id.my_juqian_case_show_making, "field 'myJuqianCaseShowMaking'", LinearLayout.class);
    target.myBiangengMaking = Utils.findRequiredViewAsType(source, R.id.my_biangeng_making, "field 'myBiangengMaking'", RTextView.class);
    target.myZhuanfaMaking = Utils.findRequiredViewAsType(source, R.id.my_zhuanfa_making, "field 'myZhuanfaMaking'", RTextView.class);
    target.myTittleMaking = Utils.findRequiredViewAsType(source, R.id.my_tittle_making, "field 'myTittleMaking'", TextView.class);
    target.myPhotoMaking = Utils.findRequiredViewAsType(source, R.id.my_photo_making, "field 'myPhotoMaking'", ImageView.class);
    target.myNameMaking = Utils.findRequiredViewAsType(source, R.id.my_name_making, "field 'myNameMaking'", TextView.class);
    target.myGroupNameMaking = Utils.findRequiredViewAsType(source, R.id.my_group_name_making, "field 'myGroupNameMaking'", TextView.class);
    target.myTimeMaking = Utils.findRequiredViewAsType(source, R.id.my_time_making, "field 'myTimeMaking'", TextView.class);
    target.myStopTimeMaking = Utils.findRequiredViewAsType(source, R.id.my_stop_time_making, "field 'myStopTimeMaking'", TextView.class);
    target.myNoticeContentMaking = Utils.findRequiredViewAsType(source, R.id.my_notice_content_making, "field 'myNoticeContentMaking'", TextView.class);
    target.mQianshouPhotoMaking = Utils.findRequiredViewAsType(source, R.id.m_qianshou_photo_making, "field 'mQianshouPhotoMaking'", ImageView.class);
    target.mQianshouNameMaking = Utils.findRequiredViewAsType(source, R.id.m_qianshou_name_making, "field 'mQianshouNameMaking'", TextView.class);
    target.mQianshouTimeMaking = Utils.findRequiredViewAsType(source, R.id.m_qianshou_time_making, "field 'mQianshouTimeMaking'", TextView.class);
    target.myJuqianCaseContentMaking = Utils.findRequiredViewAsType(source, R.id.my_juqian_case_content_making, "field 'myJuqianCaseContentMaking'", TextView.class);
    target.mFujianNumberMaking = Utils.findRequiredViewAsType(source, R.id.m_fujian_number_making, "field 'mFujianNumberMaking'", TextView.class);
    target.mInfoMaking = Utils.findRequiredViewAsType(source, R.id.m_info_making, "field 'mInfoMaking'", TextView.class);
    target.mSignVoidMaking = Utils.findRequiredViewAsType(source, R.id.m_sign_void_making, "field 'mSignVoidMaking'", RelativeLayout.class);
  }

  /**
   * Undoes the constructor's work. After it runs, the activity's view fields are null, so code
   * that reads them later must check for null.
   */
  @Override
  public void unbind() {
    SHWebSiteDetailActivity target = this.target;
    // A second call reaches this line with a null target and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that even a partial failure below leaves this binding marked as
    // unbound.
    this.target = null;

    target.myStateMaking = null;
    target.bottomMaking = null;
    target.mJuqianMaking = null;
    target.mQianshouMaking = null;
    target.mSignInMaking = null;
    target.mZhuanfaMaking = null;
    target.mSignUpMaking = null;
    target.myFujianListMaking = null;
    target.myFujianShowMaking = null;
    target.myNoticeShowMaking = null;
    target.myZhuanfaListMaking = null;
    target.myZhuanfaShowMaking = null;
    target.mAddFujianMaking = null;
    target.mAddFujianListMaking = null;
    target.mAddFujianListShowMaking = null;
    target.myQianshouShowMaking = null;
    target.myJuqianCaseShowMaking = null;
    target.myBiangengMaking = null;
    target.myZhuanfaMaking = null;
    target.myTittleMaking = null;
    target.myPhotoMaking = null;
    target.myNameMaking = null;
    target.myGroupNameMaking = null;
    target.myTimeMaking = null;
    target.myStopTimeMaking = null;
    target.myNoticeContentMaking = null;
    target.mQianshouPhotoMaking = null;
    target.mQianshouNameMaking = null;
    target.mQianshouTimeMaking = null;
    target.myJuqianCaseContentMaking = null;
    target.mFujianNumberMaking = null;
    target.mInfoMaking = null;
    target.mSignVoidMaking = null;

    // Each anonymous listener holds the target activity, so removing it lets the views stop
    // referencing the activity and stop calling onDClick.
    mJuqianMakingView.setOnClickListener(null);
    mJuqianMakingView = null;
    mQianshouMakingView.setOnClickListener(null);
    mQianshouMakingView = null;
    mZhuanfaMakingView.setOnClickListener(null);
    mZhuanfaMakingView = null;
    mAddFujianMakingView.setOnClickListener(null);
    mAddFujianMakingView = null;

    // The base class unbinds last, the reverse of the constructor's order, so subclass fields are
    // cleared before base bindings.
    super.unbind();
  }
}
