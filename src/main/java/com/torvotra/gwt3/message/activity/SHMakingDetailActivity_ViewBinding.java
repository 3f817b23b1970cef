/*
 * Finds every view this detail screen's activity uses under one layout root and stores each one
 * into a field on the activity. Five of those views also get a debounced click listener that
 * forwards to the activity's single onDClick handler. The constructor runs the base binding first,
 * then does all lookups in one pass, keeping its own references to the clickable views so their
 * listeners can be detached later. unbind reverses the work: it drops the activity reference,
 * nulls every field it set, removes the five listeners, then hands off to the base binding. An
 * instance is single-use, and a second unbind throws.
 */
package com.torvotra.gwt3.message.activity;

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

public class SHMakingDetailActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  /**
   * The activity whose fields are filled. It becomes null once unbind starts, which is how a
   * repeated unbind is detected.
   */
  private SHMakingDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view. The four view fields below
   * play the same role for the other clickable views.
   */
  private View view2131296828;

  private View view2131296876;

  private View view2131296983;

  private View view2131296699;

  private View view2131296769;

  /**
   * Binds against the window's decor view, so the activity's content must already be set.
   * Otherwise the first required lookup finds nothing and throws.
   */
  public SHMakingDetailActivity_ViewBinding(SHMakingDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing view or a view of the wrong type aborts construction with IllegalStateException.
   * Fields assigned before the failing lookup stay set on the activity.
   */
  public SHMakingDetailActivity_ViewBinding(final SHMakingDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the type check together, and the quoted text only
    // feeds the error message. For example, a layout without my_state_making yields an exception
    // naming field 'myStateMaking'.
    target.myStateMaking = Utils.findRequiredViewAsType(source, R.id.my_state_making, "field 'myStateMaking'", ImageView.class);
    target.bottomMaking = Utils.findRequiredViewAsType(source, R.id.bottom_making, "field 'bottomMaking'", LinearLayout.class);
    // For clickable views the lookup and the cast are split, so the raw View can also be kept and
    // given a listener. The description names both the field and onDClick, so a failure points at
    // either binding.
    view = Utils.findRequiredView(source, R.id.m_juqian_making, "field 'mJuqianMaking' and method 'onDClick'");
    target.mJuqianMaking = Utils.castView(view, R.id.m_juqian_making, "field 'mJuqianMaking'", RTextView.class);
    view2131296828 = view;
    // The debouncing listener drops a click that arrives while a previous one is still pending on
    // the main thread, so a quick double tap reaches onDClick once. The anonymous class captures
    // target, which is why unbind has to remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same handler with the tapped view, so that handler must tell
        // the buttons apart by the view it receives.
        target.onDClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_qianshou_making, "field 'mQianshouMaking' and method 'onDClick'");
    target.mQianshouMaking = Utils.castView(view, R.id.m_qianshou_making, "field 'mQianshouMaking'", RTextView.class);
    view2131296876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDClick(p0);
      }
    });
    target.mSignInMaking = Utils.findRequiredViewAsType(source, R.id.m_sign_in_making, "field 'mSignInMaking'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.m_zhuanfa_making, "field 'mZhuanfaMaking' and method 'onDClick'");
    target.mZhuanfaMaking = Utils.castView(view, R.id.m_zhuanfa_making, "field 'mZhuanfaMaking'", RTextView.class);
    view2131296983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDClick(p0);
      }
    });
    target.mSignUpMaking = Utils.findRequiredViewAsType(source, R.id.m_sign_up_making, "field 'mSignUpMaking'", RelativeLayout.class);
    // The lists are only located and cast here; no adapter or layout manager is set on them by
    // this binding.
    target.myFujianListMaking = Utils.findRequiredViewAsType(source, R.id.my_fujian_list_making, "field 'myFujianListMaking'", WZPWrapRecyclerView.class);
    target.myFujianShowMaking = Utils.findRequiredViewAsType(source, R.id.my_fujian_show_making, "field 'myFujianShowMaking'", LinearLayout.class);
    target.myNoticeShowMaking = Utils.findRequiredViewAsType(source, R.id.my_notice_show_making, "field 'myNoticeShowMaking'", LinearLayout.class);
    target.myZhuanfaListMaking = Utils.findRequiredViewAsType(source, R.id.my_zhuanfa_list_making, "field 'myZhuanfaListMaking'", WZPWrapRecyclerView.class);
    target.myZhuanfaShowMaking = Utils.findRequiredViewAsType(source, R.id.my_zhuanfa_show_making, "field 'myZhuanfaShowMaking'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.m_add_fujian_making, "field 'mAddFujianMaking' and method 'onDClick'");
    target.mAddFujianMaking = Utils.castView(view, R.id.m_add_fujian_making, "field 'mAddFujianMaking'", RTextView.class);
    view2131296699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDClick(p0);
      }
    });
    target.mAddFujianListMaking = Utils.findRequiredViewAsType(source, R.id.m_add_fujian_list_making, "field 'mAddFujianListMaking'", WZPWrapRecyclerView.class);
    target.mAddFujianListShowMaking = Utils.findRequiredViewAsType(source, R.id.m_add_fujian_list_show_making, "field 'mAddFujianListShowMaking'", LinearLayout.class);
    target.myQianshouShowMaking = Utils.findRequiredViewAsType(source, R.id.my_qianshou_show_making, "field 'myQianshouShowMaking'", LinearLayout.class);
    target.myJuqianCaseShowMaking = Utils.findRequiredViewAsType(source, R.id.my_juqian_case_show_making, "field 'myJuqianCaseShowMaking'", LinearLayout.class);
    // Unlike the other clickable views, this one is cast to LinearLayout, so its click area is the
    // whole container rather than a text widget.
    view = Utils.findRequiredView(source, R.id.m_fujian_top_lin_making, "field 'mFujianTopLinMaking' and method 'onDClick'");
    target.mFujianTopLinMaking = Utils.castView(view, R.id.m_fujian_top_lin_making, "field 'mFujianTopLinMaking'", LinearLayout.class);
    view2131296769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDClick(p0);
      }
    });
    target.mAddFujianLinMaking = Utils.findRequiredViewAsType(source, R.id.m_add_fujian_lin_making, "field 'mAddFujianLinMaking'", LinearLayout.class);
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
    // Bound as a plain View with no cast, so any view type under view_state is accepted.
    target.viewState = Utils.findRequiredView(source, R.id.view_state, "field 'viewState'");
  }

  @Override
  public void unbind() {
    // The field is read into a local and then cleared at once, so the binding already reports
    // itself as cleared while the local is used for the nulling below.
    SHMakingDetailActivity target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the activity from keeping the layout's views reachable after
    // unbind.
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
    target.mFujianTopLinMaking = null;
    target.mAddFujianLinMaking = null;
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
    target.viewState = null;

    // Each listener holds the activity through its captured target, so it is removed before the
    // stored view reference is dropped. Calling this on a field already null would throw, which
    // the guard above prevents.
    view2131296828.setOnClickListener(null);
    view2131296828 = null;
    view2131296876.setOnClickListener(null);
    view2131296876 = null;
    view2131296983.setOnClickListener(null);
    view2131296983 = null;
    view2131296699.setOnClickListener(null);
    view2131296699 = null;
    view2131296769.setOnClickListener(null);
    view2131296769 = null;

    // Base cleanup runs last, after this class has released its own fields.
    super.unbind();
  }
}
