/*
 * Connects the notice detail screen's layout to the fields of SHNoticeDetailActivity and sends
 * clicks on three of its text views to the activity's onDClick. The constructor lets the base
 * binding bind first, then looks up each view by id under the given root and stores it on the
 * activity. The three clickable views are also kept here so their listeners can be removed later.
 * unbind nulls the activity's fields, detaches those listeners and then hands over to the base
 * binding, and it may run only once per binding.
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

/**
 * Extends the base activity binding, so the base class's own views are bound and cleared by the
 * super calls at the start of the constructor and the end of unbind.
 */
public class SHNoticeDetailActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private SHNoticeDetailActivity target;

  /**
   * Kept apart from the activity's fields because unbind nulls those fields first and still needs
   * these references afterwards to remove the listeners.
   */
  private View mJuqianNoticeView;
  private View mQianshouNoticeView;
  private View mZhuanfaNoticeView;

  /**
   * Uses the activity's window decor view as the root, so every id below is searched in the whole
   * window; required lookups throw when an id is missing, so the content view must already be set.
   */
  public SHNoticeDetailActivity_ViewBinding(SHNoticeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong class makes Utils throw an IllegalStateException naming
   * the field from the description string, so a layout change that drops or retypes one of these
   * views fails here at bind time.
   */
  public SHNoticeDetailActivity_ViewBinding(final SHNoticeDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.myStateNotice = Utils.findRequiredViewAsType(source, R.id.my_state_notice, "field 'myStateNotice'", ImageView.class);
    target.bottomNotice = Utils.findRequiredViewAsType(source, R.id.bottom_notice, "field 'bottomNotice'", LinearLayout.class);
    target.mSignInNotice = Utils.findRequiredViewAsType(source, R.id.m_sign_in_notice, "field 'mSignInNotice'", RelativeLayout.class);
    // Looked up once and then cast, because the same instance is both stored in the field and
    // given the click listener; the description names both uses so an error mentions them.
    View view = Utils.findRequiredView(source, R.id.m_juqian_notice, "field 'mJuqianNotice' and method 'onDClick'");
    target.mJuqianNotice = Utils.castView(view, R.id.m_juqian_notice, "field 'mJuqianNotice'", RTextView.class);
    mJuqianNoticeView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable step, which it
    // posts to the main thread after each handled click, so a quick double tap reaches onDClick
    // once.
    mJuqianNoticeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_qianshou_notice, "field 'mQianshouNotice' and method 'onDClick'");
    target.mQianshouNotice = Utils.castView(view, R.id.m_qianshou_notice, "field 'mQianshouNotice'", RTextView.class);
    mQianshouNoticeView = view;
    // All three clickable views call the same onDClick, and the clicked view passed in is the only
    // thing that tells it which one was pressed.
    mQianshouNoticeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDClick(clickedView);
      }
    });
    target.mSignUpNotice = Utils.findRequiredViewAsType(source, R.id.m_sign_up_notice, "field 'mSignUpNotice'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.m_zhuanfa_notice, "field 'mZhuanfaNotice' and method 'onDClick'");
    target.mZhuanfaNotice = Utils.castView(view, R.id.m_zhuanfa_notice, "field 'mZhuanfaNotice'", RTextView.class);
    mZhuanfaNoticeView = view;
    mZhuanfaNoticeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDClick(clickedView);
      }
    });
    target.myFujianShowNotice = Utils.findRequiredViewAsType(source, R.id.my_fujian_show_notice, "field 'myFujianShowNotice'", LinearLayout.class);
    target.myNoticeShowNotice = Utils.findRequiredViewAsType(source, R.id.my_notice_show_notice, "field 'myNoticeShowNotice'", LinearLayout.class);
    // Both list views are cast to WZPWrapRecyclerView, so the layout must declare that class or a
    // subclass for these ids.
    target.myZhuanfaListNotice = Utils.findRequiredViewAsType(source, R.id.my_zhuanfa_list_notice, "field 'myZhuanfaListNotice'", WZPWrapRecyclerView.class);
    target.myZhuanfaShowNotice = Utils.findRequiredViewAsType(source, R.id.my_zhuanfa_show_notice, "field 'myZhuanfaShowNotice'", LinearLayout.class);
    target.myQianshouShowNotice = Utils.findRequiredViewAsType(source, R.id.my_qianshou_show_notice, "field 'myQianshouShowNotice'", LinearLayout.class);
    target.myJuqianCaseShowNotice = Utils.findRequiredViewAsType(source, R.id.my_juqian_case_show_notice, "field 'myJuqianCaseShowNotice'", LinearLayout.class);
    target.myFujianListNotice = Utils.findRequiredViewAsType(source, R.id.my_fujian_list_notice, "field 'myFujianListNotice'", WZPWrapRecyclerView.class);
    target.myBiangengState = Utils.findRequiredViewAsType(source, R.id.my_biangeng_state, "field 'myBiangengState'", RTextView.class);
    target.myZhuanfaState = Utils.findRequiredViewAsType(source, R.id.my_zhuanfa_state, "field 'myZhuanfaState'", RTextView.class);
    target.myTittleNotice = Utils.findRequiredViewAsType(source, R.id.my_tittle_notice, "field 'myTittleNotice'", TextView.class);
    target.myPhotoNotice = Utils.findRequiredViewAsType(source, R.id.my_photo_notice, "field 'myPhotoNotice'", ImageView.class);
    target.myNameNotice = Utils.findRequiredViewAsType(source, R.id.my_name_notice, "field 'myNameNotice'", TextView.class);
    target.myGroupNameNotice = Utils.findRequiredViewAsType(source, R.id.my_group_name_notice, "field 'myGroupNameNotice'", TextView.class);
    target.myTimeNotice = Utils.findRequiredViewAsType(source, R.id.my_time_notice, "field 'myTimeNotice'", TextView.class);
    target.myNoticeContentNotice = Utils.findRequiredViewAsType(source, R.id.my_notice_content_notice, "field 'myNoticeContentNotice'", TextView.class);
    target.mQianshouPhotoNotice = Utils.findRequiredViewAsType(source, R.id.m_qianshou_photo_notice, "field 'mQianshouPhotoNotice'", ImageView.class);
    target.mQianshouNameNotice = Utils.findRequiredViewAsType(source, R.id.m_qianshou_name_notice, "field 'mQianshouNameNotice'", TextView.class);
    target.mQianshouTimeNotice = Utils.findRequiredViewAsType(source, R.id.m_qianshou_time_notice, "field 'mQianshouTimeNotice'", TextView.class);
    target.myJuqianCaseContentNotice = Utils.findRequiredViewAsType(source, R.id.my_juqian_case_content_notice, "field 'myJuqianCaseContentNotice'", TextView.class);
    target.mInfoNotice = Utils.findRequiredViewAsType(source, R.id.m_info_notice, "field 'mInfoNotice'", TextView.class);
    target.mSignVoidNotice = Utils.findRequiredViewAsType(source, R.id.m_sign_void_notice, "field 'mSignVoidNotice'", RelativeLayout.class);
    // viewState is taken as a plain View with no cast, so any view class under this id satisfies
    // the binding.
    target.viewState = Utils.findRequiredView(source, R.id.view_state, "field 'viewState'");
  }

  @Override
  public void unbind() {
    // Reading target into a local before nulling the field lets the rest of the method keep using
    // it, while a second call finds the field already null and throws.
    SHNoticeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myStateNotice = null;
    target.bottomNotice = null;
    target.mSignInNotice = null;
    target.mJuqianNotice = null;
    target.mQianshouNotice = null;
    target.mSignUpNotice = null;
    target.mZhuanfaNotice = null;
    target.myFujianShowNotice = null;
    target.myNoticeShowNotice = null;
    target.myZhuanfaListNotice = null;
    target.myZhuanfaShowNotice = null;
    target.myQianshouShowNotice = null;
    target.myJuqianCaseShowNotice = null;
    target.myFujianListNotice = null;
    target.myBiangengState = null;
    target.myZhuanfaState = null;
    target.myTittleNotice = null;
    target.myPhotoNotice = null;
    target.myNameNotice = null;
    target.myGroupNameNotice = null;
    target.myTimeNotice = null;
    target.myNoticeContentNotice = null;
    target.mQianshouPhotoNotice = null;
    target.mQianshouNameNotice = null;
    target.mQianshouTimeNotice = null;
    target.myJuqianCaseContentNotice = null;
    target.mInfoNotice = null;
    target.mSignVoidNotice = null;
    target.viewState = null;

    // Each anonymous listener holds the activity, so listeners are detached before the saved views
    // are dropped.
    mJuqianNoticeView.setOnClickListener(null);
    mJuqianNoticeView = null;
    mQianshouNoticeView.setOnClickListener(null);
    mQianshouNoticeView = null;
    mZhuanfaNoticeView.setOnClickListener(null);
    mZhuanfaNoticeView = null;

    super.unbind();
  }
}
