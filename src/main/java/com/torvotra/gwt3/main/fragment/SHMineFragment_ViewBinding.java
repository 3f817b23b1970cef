/*
 * Wires the views of the fragment's layout into fields of an SHMineFragment and routes clicks on
 * six of them to its onpClick method. The constructor looks up each view by id under the given
 * root and stores it on the target. For clickable views it also keeps its own reference, which
 * unbind later uses to detach the listeners before clearing the target's fields. Construction must
 * happen after the layout is inflated, and unbind may run at most once.
 */
package com.torvotra.gwt3.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.calrodex.library.view.SHCircleImageView;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHMineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a non-null value marks the binding as live.
   */
  private SHMineFragment target;

  /**
   * Holds the clickable view so unbind can remove its listener even after the target's fields are
   * cleared; the five view fields below do the same for the other clickable views.
   */
  private View mTabClickView;

  private View mSettingClickView;

  private View mShareClickView;

  private View mAdoutClickView;

  private View mItemOnclickClickView;

  private View mPhoneNumClickView;

  public SHMineFragment_ViewBinding(final SHMineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException quoting the given description when the
    // id is absent or the view has another type, so a layout mismatch fails at bind time rather
    // than later.
    target.mName = Utils.findRequiredViewAsType(source, R.id.m_name, "field 'mName'", TextView.class);
    target.mPhoto = Utils.findRequiredViewAsType(source, R.id.m_photo, "field 'mPhoto'", SHCircleImageView.class);
    target.mFunction = Utils.findRequiredViewAsType(source, R.id.m_function, "field 'mFunction'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.m_tab, "field 'mTab' and method 'onpClick'");
    target.mTab = Utils.castView(view, R.id.m_tab, "field 'mTab'", LinearLayout.class);
    mTabClickView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap
    // reaches onpClick once; all six views share that one handler, which must tell them apart by
    // the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onpClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_setting, "field 'mSetting' and method 'onpClick'");
    target.mSetting = Utils.castView(view, R.id.m_setting, "field 'mSetting'", LinearLayout.class);
    mSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onpClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_share, "field 'mShare' and method 'onpClick'");
    target.mShare = Utils.castView(view, R.id.m_share, "field 'mShare'", LinearLayout.class);
    mShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onpClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_adout, "field 'mAdout' and method 'onpClick'");
    target.mAdout = Utils.castView(view, R.id.m_adout, "field 'mAdout'", LinearLayout.class);
    mAdoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onpClick(p0);
      }
    });
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", WZPWrapRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.m_itemOnclick, "field 'mItemOnclick' and method 'onpClick'");
    target.mItemOnclick = view;
    mItemOnclickClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onpClick(p0);
      }
    });
    // This view is bound only for its click and gets no field on the target, so it is released
    // below only through mPhoneNumClickView.
    view = Utils.findRequiredView(source, R.id.phone_num, "method 'onpClick'");
    mPhoneNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onpClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SHMineFragment target = this.target;
    // A second unbind throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mPhoto = null;
    target.mFunction = null;
    target.mTab = null;
    target.mSetting = null;
    target.mShare = null;
    target.mAdout = null;
    target.mRecyclerview = null;
    target.mItemOnclick = null;

    // Removing the listeners drops the views' references to the fragment held by the anonymous
    // listeners.
    mTabClickView.setOnClickListener(null);
    mTabClickView = null;
    mSettingClickView.setOnClickListener(null);
    mSettingClickView = null;
    mShareClickView.setOnClickListener(null);
    mShareClickView = null;
    mAdoutClickView.setOnClickListener(null);
    mAdoutClickView = null;
    mItemOnclickClickView.setOnClickListener(null);
    mItemOnclickClickView = null;
    mPhoneNumClickView.setOnClickListener(null);
    mPhoneNumClickView = null;
  }
}
