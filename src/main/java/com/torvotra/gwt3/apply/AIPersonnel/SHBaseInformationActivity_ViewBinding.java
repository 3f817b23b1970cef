/*
 * Looks up the views of SHBaseInformationActivity by id and assigns them to its fields: five text
 * inputs, seven tappable views and one recycler view. Each of the seven tappable views gets a
 * debouncing listener that forwards the tap to the activity's single onClickView, which tells them
 * apart by view id. The tappable views are also kept in private fields, so unbind can null all
 * thirteen activity fields and then detach the seven listeners before the base binding unbinds.
 */
package com.torvotra.gwt3.apply.AIPersonnel;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.widget.RTextView;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseUnProcessV2BackActivity_ViewBinding;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHBaseInformationActivity_ViewBinding extends SHBaseUnProcessV2BackActivity_ViewBinding {
  private SHBaseInformationActivity target;

  /**
   * Each of these fields holds one tappable view only so unbind can remove its listener.
   */
  private View viewBumen;

  private View viewZhiwuType;

  private View viewZhiwuJibie;

  private View viewRenshiZhuangtai;

  private View viewAddSave;

  private View viewNext;

  private View viewRenzhiData;

  /**
   * Uses the activity's decor view as the root for the lookups.
   */
  public SHBaseInformationActivity_ViewBinding(SHBaseInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SHBaseInformationActivity_ViewBinding(final SHBaseInformationActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Reused for each tappable view: it is found, cast into the activity field, saved for unbind,
    // then given its listener.
    View view;
    // Plain inputs are found and cast in one step and get no listener.
    target.mName = Utils.findRequiredViewAsType(source, R.id.m_name, "field 'mName'", EditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.m_phone, "field 'mPhone'", EditText.class);
    target.mMail = Utils.findRequiredViewAsType(source, R.id.m_mail, "field 'mMail'", EditText.class);
    // If the id is missing, the description naming the field and method appears in the error.
    view = Utils.findRequiredView(source, R.id.m_bumen, "field 'mBumen' and method 'onClickView'");
    target.mBumen = Utils.castView(view, R.id.m_bumen, "field 'mBumen'", TextView.class);
    viewBumen = view;
    // All seven listeners call the same onClickView, so the activity must switch on the view id to
    // handle each one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mDanrenZhiwu = Utils.findRequiredViewAsType(source, R.id.m_danren_zhiwu, "field 'mDanrenZhiwu'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_zhiwu_type, "field 'mZhiwuType' and method 'onClickView'");
    target.mZhiwuType = Utils.castView(view, R.id.m_zhiwu_type, "field 'mZhiwuType'", TextView.class);
    viewZhiwuType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_zhiwu_jibie, "field 'mZhiwuJibie' and method 'onClickView'");
    target.mZhiwuJibie = Utils.castView(view, R.id.m_zhiwu_jibie, "field 'mZhiwuJibie'", TextView.class);
    viewZhiwuJibie = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mGonghao = Utils.findRequiredViewAsType(source, R.id.m_gonghao, "field 'mGonghao'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_renshi_zhuangtai, "field 'mRenshiZhuangtai' and method 'onClickView'");
    target.mRenshiZhuangtai = Utils.castView(view, R.id.m_renshi_zhuangtai, "field 'mRenshiZhuangtai'", TextView.class);
    viewRenshiZhuangtai = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The add-save view and the next view below route through the same click handler as the
    // selection fields.
    view = Utils.findRequiredView(source, R.id.m_add_save, "field 'mAddSave' and method 'onClickView'");
    target.mAddSave = Utils.castView(view, R.id.m_add_save, "field 'mAddSave'", TextView.class);
    viewAddSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_next, "field 'mNext' and method 'onClickView'");
    target.mNext = Utils.castView(view, R.id.m_next, "field 'mNext'", RTextView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_renzhi_data, "field 'mRenzhiData' and method 'onClickView'");
    target.mRenzhiData = Utils.castView(view, R.id.m_renzhi_data, "field 'mRenzhiData'", TextView.class);
    viewRenzhiData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The recycler view is only assigned; it gets no listener and is not kept for unbind.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", WZPWrapRecyclerView.class);
  }

  /**
   * Clears target before anything else, so a second call throws instead of touching released
   * views.
   */
  @Override
  public void unbind() {
    SHBaseInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirteen activity fields are nulled so the activity keeps no references to views after
    // unbinding.
    target.mName = null;
    target.mPhone = null;
    target.mMail = null;
    target.mBumen = null;
    target.mDanrenZhiwu = null;
    target.mZhiwuType = null;
    target.mZhiwuJibie = null;
    target.mGonghao = null;
    target.mRenshiZhuangtai = null;
    target.mAddSave = null;
    target.mNext = null;
    target.mRenzhiData = null;
    target.mRecyclerview = null;

    // Each saved view has its listener removed and its reference dropped, in the same order the
    // listeners were set.
    viewBumen.setOnClickListener(null);
    viewBumen = null;
    viewZhiwuType.setOnClickListener(null);
    viewZhiwuType = null;
    viewZhiwuJibie.setOnClickListener(null);
    viewZhiwuJibie = null;
    viewRenshiZhuangtai.setOnClickListener(null);
    viewRenshiZhuangtai = null;
    viewAddSave.setOnClickListener(null);
    viewAddSave = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewRenzhiData.setOnClickListener(null);
    viewRenzhiData = null;

    // The base binding is unbound last, after this class has released its own views.
    super.unbind();
  }
}
