/*
 * Finds every view the meeting-notice detail activity uses under one layout root and assigns each
 * to a field on that activity. Seven of those views also get a debounced click listener that
 * forwards to the activity's one onDClick handler. The constructor runs the base binding first,
 * then does the lookups in a single pass, storing each clickable view in a private field. unbind
 * uses those private fields to detach the listeners after clearing the activity's fields. After
 * the first unbind the instance refuses further use and throws.
 */
package com.torvotra.gwt3.message.activity;

import android.support.v4.widget.NestedScrollView;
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
import com.torvotra.gwt3.common.swipeMenu.WZPSwipMenuRecyclerView;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHMeetingNoticeDetailActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  /**
   * Activity receiving the bound views; cleared at the start of unbind, so its being null marks
   * the binding as spent.
   */
  private SHMeetingNoticeDetailActivity target;

  /**
   * Private handle on a clickable view, used only in unbind to take its listener off. The six
   * similar fields below do the same for the other clickable views.
   */
  private View view2131296826;

  private View view2131296875;

  private View view2131296981;

  private View view2131296714;

  private View view2131296690;

  private View view2131296965;

  private View view2131296768;

  /**
   * Uses the window's decor view as the root, so setContentView must have run before this is
   * built. Without that, the first required lookup finds no view and throws.
   */
  public SHMeetingNoticeDetailActivity_ViewBinding(SHMeetingNoticeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any lookup that fails throws IllegalStateException and stops the remaining assignments. Fields
   * set earlier in this constructor, and those set by the base binding, keep their values.
   */
  public SHMeetingNoticeDetailActivity_ViewBinding(final SHMeetingNoticeDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // The quoted description is used only in the error text. If my_state is missing or is not an
    // ImageView, the exception names field 'myState'.
    target.myState = Utils.findRequiredViewAsType(source, R.id.my_state, "field 'myState'", ImageView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    // The lookup and the cast are separate steps here, so the uncast View can be stored for later
    // listener removal. The description mentions onDClick so a missing view is traced to both the
    // field and the handler.
    view = Utils.findRequiredView(source, R.id.m_juqian, "field 'mJuqian' and method 'onDClick'");
    target.mJuqian = Utils.castView(view, R.id.m_juqian, "field 'mJuqian'", RTextView.class);
    view2131296826 = view;
    // Repeated taps that arrive before the previous click has finished dispatching on the main
    // thread are ignored, so onDClick sees a quick double tap once. The listener keeps a reference
    // to target until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this class calls this same handler with the tapped view. The
        // handler can only distinguish the seven sources by that argument.
        target.onDClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_qianshou, "field 'mQianshou' and method 'onDClick'");
    target.mQianshou = Utils.castView(view, R.id.m_qianshou, "field 'mQianshou'", RTextView.class);
    view2131296875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDClick(p0);
      }
    });
    target.mSignVoid = Utils.findRequiredViewAsType(source, R.id.m_sign_void, "field 'mSignVoid'", RelativeLayout.class);
    target.mInfo = Utils.findRequiredViewAsType(source, R.id.m_info, "field 'mInfo'", TextView.class);
    target.mSignIn = Utils.findRequiredViewAsType(source, R.id.m_sign_in, "field 'mSignIn'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.m_zhuanfa, "field 'mZhuanfa' and method 'onDClick'");
    target.mZhuanfa = Utils.castView(view, R.id.m_zhuanfa, "field 'mZhuanfa'", RTextView.class);
    view2131296981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_baoming, "field 'mBaoming' and method 'onDClick'");
    target.mBaoming = Utils.castView(view, R.id.m_baoming, "field 'mBaoming'", RTextView.class);
    view2131296714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDClick(p0);
      }
    });
    target.mSignUp = Utils.findRequiredViewAsType(source, R.id.m_sign_up, "field 'mSignUp'", RelativeLayout.class);
    target.myFujianList = Utils.findRequiredViewAsType(source, R.id.my_fujian_list, "field 'myFujianList'", WZPWrapRecyclerView.class);
    target.myFujianShow = Utils.findRequiredViewAsType(source, R.id.my_fujian_show, "field 'myFujianShow'", LinearLayout.class);
    target.myNoticeShow = Utils.findRequiredViewAsType(source, R.id.my_notice_show, "field 'myNoticeShow'", LinearLayout.class);
    target.myZhuanfaList = Utils.findRequiredViewAsType(source, R.id.my_zhuanfa_list, "field 'myZhuanfaList'", WZPWrapRecyclerView.class);
    target.myZhuanfaShow = Utils.findRequiredViewAsType(source, R.id.my_zhuanfa_show, "field 'myZhuanfaShow'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.m_add_fujian, "field 'mAddFujian' and method 'onDClick'");
    target.mAddFujian = Utils.castView(view, R.id.m_add_fujian, "field 'mAddFujian'", RTextView.class);
    view2131296690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDClick(p0);
      }
    });
    // This list is cast to WZPSwipMenuRecyclerView, while the other two lists are
    // WZPWrapRecyclerView. A layout that places a different list type under m_add_fujian_list
    // fails the cast here.
    target.mAddFujianList = Utils.findRequiredViewAsType(source, R.id.m_add_fujian_list, "field 'mAddFujianList'", WZPSwipMenuRecyclerView.class);
    target.mAddFujianListShow = Utils.findRequiredViewAsType(source, R.id.m_add_fujian_list_show, "field 'mAddFujianListShow'", LinearLayout.class);
    target.myQianshouShow = Utils.findRequiredViewAsType(source, R.id.my_qianshou_show, "field 'myQianshouShow'", LinearLayout.class);
    target.myJuqianCaseShow = Utils.findRequiredViewAsType(source, R.id.my_juqian_case_show, "field 'myJuqianCaseShow'", LinearLayout.class);
    // A LinearLayout container made clickable as a whole, the same way as mFujianTopLin below.
    view = Utils.findRequiredView(source, R.id.m_yibaoming_lin, "field 'mYibaomingLin' and method 'onDClick'");
    target.mYibaomingLin = Utils.castView(view, R.id.m_yibaoming_lin, "field 'mYibaomingLin'", LinearLayout.class);
    view2131296965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_fujian_top_lin, "field 'mFujianTopLin' and method 'onDClick'");
    target.mFujianTopLin = Utils.castView(view, R.id.m_fujian_top_lin, "field 'mFujianTopLin'", LinearLayout.class);
    view2131296768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDClick(p0);
      }
    });
    target.mAddFujianLin = Utils.findRequiredViewAsType(source, R.id.m_add_fujian_lin, "field 'mAddFujianLin'", LinearLayout.class);
    target.myBiangeng = Utils.findRequiredViewAsType(source, R.id.my_biangeng, "field 'myBiangeng'", RTextView.class);
    target.myZhuanfa = Utils.findRequiredViewAsType(source, R.id.my_zhuanfa, "field 'myZhuanfa'", RTextView.class);
    target.myTittle = Utils.findRequiredViewAsType(source, R.id.my_tittle, "field 'myTittle'", TextView.class);
    target.myPhoto = Utils.findRequiredViewAsType(source, R.id.my_photo, "field 'myPhoto'", ImageView.class);
    target.myName = Utils.findRequiredViewAsType(source, R.id.my_name, "field 'myName'", TextView.class);
    target.myGroupName = Utils.findRequiredViewAsType(source, R.id.my_group_name, "field 'myGroupName'", TextView.class);
    target.myTime = Utils.findRequiredViewAsType(source, R.id.my_time, "field 'myTime'", TextView.class);
    target.myStartTime = Utils.findRequiredViewAsType(source, R.id.my_start_time, "field 'myStartTime'", TextView.class);
    target.myStartAddress = Utils.findRequiredViewAsType(source, R.id.my_start_address, "field 'myStartAddress'", TextView.class);
    target.myNoticeContent = Utils.findRequiredViewAsType(source, R.id.my_notice_content, "field 'myNoticeContent'", TextView.class);
    target.mQianshouPhoto = Utils.findRequiredViewAsType(source, R.id.m_qianshou_photo, "field 'mQianshouPhoto'", ImageView.class);
    target.mQianshouName = Utils.findRequiredViewAsType(source, R.id.m_qianshou_name, "field 'mQianshouName'", TextView.class);
    target.mQianshouTime = Utils.findRequiredViewAsType(source, R.id.m_qianshou_time, "field 'mQianshouTime'", TextView.class);
    target.myJuqianCaseContent = Utils.findRequiredViewAsType(source, R.id.my_juqian_case_content, "field 'myJuqianCaseContent'", TextView.class);
    target.mYibaomingNumber = Utils.findRequiredViewAsType(source, R.id.m_yibaoming_number, "field 'mYibaomingNumber'", TextView.class);
    target.mFujianNumber = Utils.findRequiredViewAsType(source, R.id.m_fujian_number, "field 'mFujianNumber'", TextView.class);
    // The field is named ScrollView and its id is ScrollView, and it must be a NestedScrollView
    // for the cast to pass.
    target.ScrollView = Utils.findRequiredViewAsType(source, R.id.ScrollView, "field 'ScrollView'", NestedScrollView.class);
    // These three are bound as plain View without a cast, so any widget under these ids is
    // accepted.
    target.viewState = Utils.findRequiredView(source, R.id.view_state, "field 'viewState'");
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
  }

  @Override
  public void unbind() {
    // Copies target to a local and clears the field before any other work. Later steps use the
    // local while the binding already counts as cleared.
    SHMeetingNoticeDetailActivity target = this.target;
    // Fails on a repeat call, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field assigned in the constructor, so the activity stops holding on to
    // the layout's views.
    target.myState = null;
    target.bottom = null;
    target.mJuqian = null;
    target.mQianshou = null;
    target.mSignVoid = null;
    target.mInfo = null;
    target.mSignIn = null;
    target.mZhuanfa = null;
    target.mBaoming = null;
    target.mSignUp = null;
    target.myFujianList = null;
    target.myFujianShow = null;
    target.myNoticeShow = null;
    target.myZhuanfaList = null;
    target.myZhuanfaShow = null;
    target.mAddFujian = null;
    target.mAddFujianList = null;
    target.mAddFujianListShow = null;
    target.myQianshouShow = null;
    target.myJuqianCaseShow = null;
    target.mYibaomingLin = null;
    target.mFujianTopLin = null;
    target.mAddFujianLin = null;
    target.myBiangeng = null;
    target.myZhuanfa = null;
    target.myTittle = null;
    target.myPhoto = null;
    target.myName = null;
    target.myGroupName = null;
    target.myTime = null;
    target.myStartTime = null;
    target.myStartAddress = null;
    target.myNoticeContent = null;
    target.mQianshouPhoto = null;
    target.mQianshouName = null;
    target.mQianshouTime = null;
    target.myJuqianCaseContent = null;
    target.mYibaomingNumber = null;
    target.mFujianNumber = null;
    target.ScrollView = null;
    target.viewState = null;
    target.view = null;
    target.view1 = null;

    // Each listener references the activity, so it is detached before the view reference is
    // dropped. The private fields are non-null here, because only a completed constructor and a
    // first unbind reach this point.
    view2131296826.setOnClickListener(null);
    view2131296826 = null;
    view2131296875.setOnClickListener(null);
    view2131296875 = null;
    view2131296981.setOnClickListener(null);
    view2131296981 = null;
    view2131296714.setOnClickListener(null);
    view2131296714 = null;
    view2131296690.setOnClickListener(null);
    view2131296690 = null;
    view2131296965.setOnClickListener(null);
    view2131296965 = null;
    view2131296768.setOnClickListener(null);
    view2131296768 = null;

    // Base cleanup runs only after this class has let go of its own fields and listeners.
    super.unbind();
  }
}
