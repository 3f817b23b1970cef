/*
 * Links the form activity to its layout: each annotated field is looked up by id and checked for
 * type, and the next, department, entry date and HR status views get debounced click listeners
 * that call onClickView. unbind clears the fields and listeners and may be called only once.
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
import com.torvotra.gwt3.common.base.SHBaseUnProcessBackActivity_ViewBinding;

/**
 * Extends the base binding class, so the base views are bound first through super and released
 * last in unbind.
 */
public class SHAddPersonActivity_ViewBinding extends SHBaseUnProcessBackActivity_ViewBinding {
  private SHAddPersonActivity target;

  /**
   * Keeps the four clickable views so unbind can remove their listeners after the target fields
   * are cleared.
   */
  private View mNextView;
  private View mBumenView;
  private View mRenzhiDataView;
  private View mRenshiZhuangtaiView;

  @UiThread
  public SHAddPersonActivity_ViewBinding(SHAddPersonActivity target) {
    // Uses the window's decor view as the root in which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHAddPersonActivity_ViewBinding(final SHAddPersonActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails when an id is missing from the layout or its view has another
    // type, naming the field in the error.
    target.mId = Utils.findRequiredViewAsType(source, R.id.m_id, "field 'mId'", EditText.class);
    target.mTell = Utils.findRequiredViewAsType(source, R.id.m_tell, "field 'mTell'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.m_next, "field 'mNext' and method 'onClickView'");
    target.mNext = Utils.castView(view, R.id.m_next, "field 'mNext'", RTextView.class);
    mNextView = view;
    // DebouncingOnClickListener forwards the click to onClickView, where the switch on the view id
    // picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mData = Utils.findRequiredViewAsType(source, R.id.m_data, "field 'mData'", TextView.class);
    target.mSex = Utils.findRequiredViewAsType(source, R.id.m_sex, "field 'mSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_bumen, "field 'mBumen' and method 'onClickView'");
    target.mBumen = Utils.castView(view, R.id.m_bumen, "field 'mBumen'", TextView.class);
    mBumenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mDanrenZhiwu = Utils.findRequiredViewAsType(source, R.id.m_danren_zhiwu, "field 'mDanrenZhiwu'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_renzhi_data, "field 'mRenzhiData' and method 'onClickView'");
    target.mRenzhiData = Utils.castView(view, R.id.m_renzhi_data, "field 'mRenzhiData'", TextView.class);
    mRenzhiDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_renshi_zhuangtai, "field 'mRenshiZhuangtai' and method 'onClickView'");
    target.mRenshiZhuangtai = Utils.castView(view, R.id.m_renshi_zhuangtai, "field 'mRenshiZhuangtai'", TextView.class);
    mRenshiZhuangtaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mName = Utils.findRequiredViewAsType(source, R.id.m_name, "field 'mName'", EditText.class);
  }

  @Override
  public void unbind() {
    SHAddPersonActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mId = null;
    target.mTell = null;
    target.mNext = null;
    target.mData = null;
    target.mSex = null;
    target.mBumen = null;
    target.mDanrenZhiwu = null;
    target.mRenzhiData = null;
    target.mRenshiZhuangtai = null;
    target.mName = null;

    // Clears the listeners so the removed target can no longer be reached through the views.
    mNextView.setOnClickListener(null);
    mNextView = null;
    mBumenView.setOnClickListener(null);
    mBumenView = null;
    mRenzhiDataView.setOnClickListener(null);
    mRenzhiDataView = null;
    mRenshiZhuangtaiView.setOnClickListener(null);
    mRenshiZhuangtaiView = null;

    // The base class releases its own bindings last, after this class has cleared its fields.
    super.unbind();
  }
}
