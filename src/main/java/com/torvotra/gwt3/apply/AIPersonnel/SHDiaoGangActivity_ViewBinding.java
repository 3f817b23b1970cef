/*
 * Connects SHDiaoGangActivity's annotated fields and click handler to the views in its layout, and
 * undoes that link on unbind. The constructor looks up each required view by id and casts it to
 * the field's type. The start-time, next and department views also get a DebouncingOnClickListener
 * that forwards to onClickView, and those three views are kept so that unbind can remove the
 * listeners.
 */
package com.torvotra.gwt3.apply.AIPersonnel;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.widget.RTextView;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseUnProcessV2BackActivity_ViewBinding;

public class SHDiaoGangActivity_ViewBinding extends SHBaseUnProcessV2BackActivity_ViewBinding {
  private SHDiaoGangActivity target;

  private View mStartTimeView;

  private View mNextView;

  private View mDiaoruBumenView;

  @UiThread
  public SHDiaoGangActivity_ViewBinding(SHDiaoGangActivity target) {
    // Without an explicit root the window's decor view is searched, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHDiaoGangActivity_ViewBinding(final SHDiaoGangActivity target, View source) {
    // The base binding runs first so the inherited fields are set before this class's own.
    super(target, source);

    this.target = target;

    target.mWaidiaoName = Utils.findRequiredViewAsType(source, R.id.m_waidiao_name, "field 'mWaidiaoName'", TextView.class);
    View view;
    // One lookup serves both the field cast and the click listener; the message names both so that
    // a missing id reports what depended on it.
    view = Utils.findRequiredView(source, R.id.m_start_time, "field 'mStartTime' and method 'onClickView'");
    target.mStartTime = Utils.castView(view, R.id.m_start_time, "field 'mStartTime'", TextView.class);
    mStartTimeView = view;
    // The debouncing listener ignores extra clicks that arrive before the first one has been
    // dispatched, so repeated taps reach onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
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
  }

  @Override
  public void unbind() {
    SHDiaoGangActivity target = this.target;
    // A second unbind throws instead of running again on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWaidiaoName = null;
    target.mStartTime = null;
    target.mWaidiaoShiyou = null;
    target.mNext = null;
    target.mDiaoruBumen = null;
    target.mDiaoruZhiwu = null;

    // Listeners are removed from the kept views so clicks no longer reach the activity after
    // unbind.
    mStartTimeView.setOnClickListener(null);
    mStartTimeView = null;
    mNextView.setOnClickListener(null);
    mNextView = null;
    mDiaoruBumenView.setOnClickListener(null);
    mDiaoruBumenView = null;

    // The base unbind runs last, after this class has cleared its own references.
    super.unbind();
  }
}
