/*
 * Binds the add-matter screen's views onto an SHAddMatterActivity and sends their clicks to its
 * onClickView method. The parent binding runs first in the constructor and is released last in
 * unbind. Five TextViews and the next button forward clicks through a debouncing listener, while
 * the six EditTexts are only assigned to fields. Each clickable view is also kept in a private
 * field so unbind can detach its listener. unbind may run once per binding, and a second call
 * throws.
 */
package com.torvotra.gwt3.apply.attendance.registration;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseUnProcessBackActivity_ViewBinding;

public class SHAddMatterActivity_ViewBinding extends SHBaseUnProcessBackActivity_ViewBinding {
  /**
   * Activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private SHAddMatterActivity target;

  /**
   * Views that received click listeners, held only so unbind can remove those listeners. The
   * activity's own fields are cleared separately.
   */
  private View mMatterLaiyuanView;
  private View mMatterLiebieView;
  private View mJinjiChengduView;
  private View mShemiChengduView;
  private View mAddressView;
  private View mNextView;

  /**
   * Binds against the activity's whole window decor view, so the activity's content must already
   * be set when this runs.
   */
  public SHAddMatterActivity_ViewBinding(SHAddMatterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView and the cast helpers throw IllegalStateException naming the field or method
   * when an id is missing or has the wrong type. A layout change therefore fails at bind time, not
   * on first use.
   */
  public SHAddMatterActivity_ViewBinding(final SHAddMatterActivity target, View source) {
    // The parent binding runs before any view here is looked up.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.m_matter_laiyuan, "field 'mMatterLaiyuan' and method 'onClickView'");
    target.mMatterLaiyuan = Utils.castView(view, R.id.m_matter_laiyuan, "field 'mMatterLaiyuan'", TextView.class);
    mMatterLaiyuanView = view;
    // DebouncingOnClickListener drops a click that arrives while another is still being handled,
    // so a quick double tap reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_matter_liebie, "field 'mMatterLiebie' and method 'onClickView'");
    target.mMatterLiebie = Utils.castView(view, R.id.m_matter_liebie, "field 'mMatterLiebie'", TextView.class);
    mMatterLiebieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_jinji_chengdu, "field 'mJinjiChengdu' and method 'onClickView'");
    target.mJinjiChengdu = Utils.castView(view, R.id.m_jinji_chengdu, "field 'mJinjiChengdu'", TextView.class);
    mJinjiChengduView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_shemi_chengdu, "field 'mShemiChengdu' and method 'onClickView'");
    target.mShemiChengdu = Utils.castView(view, R.id.m_shemi_chengdu, "field 'mShemiChengdu'", TextView.class);
    mShemiChengduView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // EditTexts are bound as fields only; typing in them triggers nothing here.
    target.mDanwei = Utils.findRequiredViewAsType(source, R.id.m_danwei, "field 'mDanwei'", EditText.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.m_name, "field 'mName'", EditText.class);
    target.mTell = Utils.findRequiredViewAsType(source, R.id.m_tell, "field 'mTell'", EditText.class);
    target.mTittle = Utils.findRequiredViewAsType(source, R.id.m_tittle, "field 'mTittle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_address, "field 'mAddress' and method 'onClickView'");
    target.mAddress = Utils.castView(view, R.id.m_address, "field 'mAddress'", TextView.class);
    mAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mDetailAddress = Utils.findRequiredViewAsType(source, R.id.m_detail_address, "field 'mDetailAddress'", EditText.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.m_content, "field 'mContent'", EditText.class);
    // The next button gets a click listener but no activity field, so unbind clears no target
    // field for it.
    view = Utils.findRequiredView(source, R.id.m_next, "method 'onClickView'");
    mNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SHAddMatterActivity target = this.target;
    // A null target means unbind already ran; throwing instead of returning makes a double unbind
    // visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases the views it was holding.
    target.mMatterLaiyuan = null;
    target.mMatterLiebie = null;
    target.mJinjiChengdu = null;
    target.mShemiChengdu = null;
    target.mDanwei = null;
    target.mName = null;
    target.mTell = null;
    target.mTittle = null;
    target.mAddress = null;
    target.mDetailAddress = null;
    target.mContent = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, which reference
    // the activity.
    mMatterLaiyuanView.setOnClickListener(null);
    mMatterLaiyuanView = null;
    mMatterLiebieView.setOnClickListener(null);
    mMatterLiebieView = null;
    mJinjiChengduView.setOnClickListener(null);
    mJinjiChengduView = null;
    mShemiChengduView.setOnClickListener(null);
    mShemiChengduView = null;
    mAddressView.setOnClickListener(null);
    mAddressView = null;
    mNextView.setOnClickListener(null);
    mNextView = null;

    // Parent bindings are released after this class's own, in reverse of the constructor's order.
    super.unbind();
  }
}
