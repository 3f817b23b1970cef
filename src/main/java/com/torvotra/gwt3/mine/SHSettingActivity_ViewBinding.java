/*
 * Each of the four rows is found in the layout by id, cast to its layout type and stored on the
 * activity. Its taps go through a debouncing listener to the activity's single onClick, which
 * receives the tapped view so it can tell the rows apart. The binding keeps its own reference to
 * each row, so unbind can clear the activity fields, detach each listener and then let the base
 * binding release its own views.
 */
package com.torvotra.gwt3.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;

/**
 * Binds the four rows of activity_setting and sends their taps to onClick.
 */
public class SHSettingActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHSettingActivity target;

  private View mLoginPsView;

  private View mMobleView;

  private View mOutView;

  private View mUpdatePhoneView;

  @UiThread
  public SHSettingActivity_ViewBinding(SHSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHSettingActivity_ViewBinding(final SHSettingActivity target, View source) {
    // The base binding runs first, so its views are bound before the four rows here.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, and castView fails when the
    // view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.m_login_ps, "field 'mLoginPs' and method 'onClick'");
    target.mLoginPs = Utils.castView(view, R.id.m_login_ps, "field 'mLoginPs'", LinearLayout.class);
    mLoginPsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_moble, "field 'mMoble' and method 'onClick'");
    target.mMoble = Utils.castView(view, R.id.m_moble, "field 'mMoble'", LinearLayout.class);
    mMobleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This row is cast to RelativeLayout, unlike the other three, which are LinearLayouts.
    view = Utils.findRequiredView(source, R.id.m_out, "field 'mOut' and method 'onClick'");
    target.mOut = Utils.castView(view, R.id.m_out, "field 'mOut'", RelativeLayout.class);
    mOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_update_phone, "field 'mUpdatePhone' and method 'onClick'");
    target.mUpdatePhone = Utils.castView(view, R.id.m_update_phone, "field 'mUpdatePhone'", LinearLayout.class);
    mUpdatePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SHSettingActivity target = this.target;
    // Unbinding twice throws here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginPs = null;
    target.mMoble = null;
    target.mOut = null;
    target.mUpdatePhone = null;

    mLoginPsView.setOnClickListener(null);
    mLoginPsView = null;
    mMobleView.setOnClickListener(null);
    mMobleView = null;
    mOutView.setOnClickListener(null);
    mOutView = null;
    mUpdatePhoneView.setOnClickListener(null);
    mUpdatePhoneView = null;

    // The base binding is released last, after this class has cleared its own views.
    super.unbind();
  }
}
