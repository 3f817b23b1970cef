/*
 * Binds the activity's layout views into its fields and sends clicks on five of them (start time,
 * end time, next, mDiaoruBumen, mShoushu) to the activity's onClickView. The superclass binding
 * runs first in the constructor and is released last in unbind, so base-class views are ready
 * before these are looked up. Each required lookup throws if the id is missing from the layout or
 * the view has a different type. unbind clears the fields and detaches the listeners, and it can
 * succeed only once per binding.
 */
package com.torvotra.gwt3.apply.AIPersonnel;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.widget.RTextView;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseUnProcessV2BackActivity_ViewBinding;

public class SHWaiDiaoActivity_ViewBinding extends SHBaseUnProcessV2BackActivity_ViewBinding {
  /**
   * Held so unbind can clear the activity's fields. It is set to null on unbind, which is how a
   * second unbind is detected.
   */
  private SHWaiDiaoActivity target;

  /**
   * The binding keeps its own reference to each clickable view, so unbind can still detach the
   * listener after the activity's fields have been nulled.
   */
  private View mStartTimeView;
  private View mEndTimeView;
  private View mNextView;
  private View mDiaoruBumenView;
  private View mShoushuView;

  public SHWaiDiaoActivity_ViewBinding(SHWaiDiaoActivity target) {
    // Uses the window's decor view as the lookup root, so every id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public SHWaiDiaoActivity_ViewBinding(final SHWaiDiaoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mWaidiaoName = Utils.findRequiredViewAsType(source, R.id.m_waidiao_name, "field 'mWaidiaoName'", TextView.class);
    // A single lookup serves both the typed field and the click listener. The description string
    // names both and only appears in the error message.
    view = Utils.findRequiredView(source, R.id.m_start_time, "field 'mStartTime' and method 'onClickView'");
    target.mStartTime = Utils.castView(view, R.id.m_start_time, "field 'mStartTime'", TextView.class);
    mStartTimeView = view;
    // ButterKnife's debouncing listener drops further clicks until the current one has been
    // handled, so fast double taps reach onClickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_end_time, "field 'mEndTime' and method 'onClickView'");
    target.mEndTime = Utils.castView(view, R.id.m_end_time, "field 'mEndTime'", TextView.class);
    mEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mNumberDay = Utils.findRequiredViewAsType(source, R.id.m_number_day, "field 'mNumberDay'", EditText.class);
    target.mWaidiaoShiyou = Utils.findRequiredViewAsType(source, R.id.m_waidiao_shiyou, "field 'mWaidiaoShiyou'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_next, "field 'mNext' and method 'onClickView'");
    target.mNext = Utils.castView(view, R.id.m_next, "field 'mNext'", RTextView.class);
    mNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_diaoru_bumen, "field 'mDiaoruBumen' and method 'onClickView'");
    target.mDiaoruBumen = Utils.castView(view, R.id.m_diaoru_bumen, "field 'mDiaoruBumen'", TextView.class);
    mDiaoruBumenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mDiaoruZhiwu = Utils.findRequiredViewAsType(source, R.id.m_diaoru_zhiwu, "field 'mDiaoruZhiwu'", EditText.class);
    target.mTextBumen = Utils.findRequiredViewAsType(source, R.id.m_text_bumen, "field 'mTextBumen'", LinearLayout.class);
    target.mDiaoruBumen1 = Utils.findRequiredViewAsType(source, R.id.m_diaoru_bumen_1, "field 'mDiaoruBumen1'", EditText.class);
    target.mEditBumen = Utils.findRequiredViewAsType(source, R.id.m_edit_bumen, "field 'mEditBumen'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.m_shoushu, "field 'mShoushu' and method 'onClickView'");
    target.mShoushu = Utils.castView(view, R.id.m_shoushu, "field 'mShoushu'", ImageView.class);
    mShoushuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SHWaiDiaoActivity target = this.target;
    // Guards against a second unbind, which would otherwise throw a NullPointerException on the
    // stored views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWaidiaoName = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.mNumberDay = null;
    target.mWaidiaoShiyou = null;
    target.mNext = null;
    target.mDiaoruBumen = null;
    target.mDiaoruZhiwu = null;
    target.mTextBumen = null;
    target.mDiaoruBumen1 = null;
    target.mEditBumen = null;
    target.mShoushu = null;

    // Listeners are removed before the references are dropped, so any view that outlives the
    // activity no longer holds onto it.
    mStartTimeView.setOnClickListener(null);
    mStartTimeView = null;
    mEndTimeView.setOnClickListener(null);
    mEndTimeView = null;
    mNextView.setOnClickListener(null);
    mNextView = null;
    mDiaoruBumenView.setOnClickListener(null);
    mDiaoruBumenView = null;
    mShoushuView.setOnClickListener(null);
    mShoushuView = null;

    // Runs last so the subclass is torn down before the base bindings it was built on.
    super.unbind();
  }
}
