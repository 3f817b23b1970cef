/*
 * Connects SHSignInActivity's annotated fields to their views by id and sends clicks on the sign,
 * footprint, back and address views to onClickView. The constructor looks up each view as required
 * in the given root and casts it to the field's type. The description strings name the field in
 * the error raised when a view is missing or has the wrong type. Debouncing listeners collapse
 * near-simultaneous taps into one onClickView call, and unbind undoes all of this and may be
 * called once.
 */
package com.torvotra.gwt3.apply.attendance.signIn;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.torvotra.gwt3.R;

public class SHSignInActivity_ViewBinding implements Unbinder {
  private SHSignInActivity target;

  /**
   * Kept only so that unbind can detach the click listeners from these same views.
   */
  private View signQiandaoView;
  private View mZujiView;
  private View payBackView;
  private View mAddressView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  public SHSignInActivity_ViewBinding(SHSignInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SHSignInActivity_ViewBinding(final SHSignInActivity target, View source) {
    this.target = target;

    target.signDate = Utils.findRequiredViewAsType(source, R.id.sign_date, "field 'signDate'", TextView.class);
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.sign_qiandao, "field 'signQiandao' and method 'onClickView'");
    target.signQiandao = Utils.castView(view, R.id.sign_qiandao, "field 'signQiandao'", ImageView.class);
    signQiandaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.singText = Utils.findRequiredViewAsType(source, R.id.sing_text, "field 'singText'", TextView.class);
    target.singTime = Utils.findRequiredViewAsType(source, R.id.sing_time, "field 'singTime'", TextView.class);
    target.singNumber = Utils.findRequiredViewAsType(source, R.id.sing_number, "field 'singNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_zuji, "field 'mZuji' and method 'onClickView'");
    target.mZuji = Utils.castView(view, R.id.m_zuji, "field 'mZuji'", ImageView.class);
    mZujiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_back, "field 'payBack' and method 'onClickView'");
    target.payBack = Utils.castView(view, R.id.pay_back, "field 'payBack'", LinearLayout.class);
    payBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.m_address, "field 'mAddress' and method 'onClickView'");
    target.mAddress = Utils.castView(view, R.id.m_address, "field 'mAddress'", ImageView.class);
    mAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    SHSignInActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signDate = null;
    target.map = null;
    target.signQiandao = null;
    target.singText = null;
    target.singTime = null;
    target.singNumber = null;
    target.mZuji = null;
    target.payBack = null;
    target.etRemark = null;
    target.mAddress = null;

    // Detaching the listeners drops the views' references back to the activity through the
    // captured target.
    signQiandaoView.setOnClickListener(null);
    signQiandaoView = null;
    mZujiView.setOnClickListener(null);
    mZujiView = null;
    payBackView.setOnClickListener(null);
    payBackView = null;
    mAddressView.setOnClickListener(null);
    mAddressView = null;
  }
}
