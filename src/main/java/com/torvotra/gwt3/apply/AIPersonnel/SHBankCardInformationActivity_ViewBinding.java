/*
 * Connects SHBankCardInformationActivity's card-number field, bank field and next button to their
 * views by id. The bank field and the next button both send taps to the activity's onClickView
 * through debouncing listeners. The view references are kept so that unbind can detach those
 * listeners and clear the activity's fields.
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

public class SHBankCardInformationActivity_ViewBinding extends SHBaseUnProcessV2BackActivity_ViewBinding {
  private SHBankCardInformationActivity target;

  private View viewKaihuhang;

  private View viewNext;

  /**
   * Uses the window's decor view as the root in which the ids are looked up.
   */
  public SHBankCardInformationActivity_ViewBinding(SHBankCardInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SHBankCardInformationActivity_ViewBinding(final SHBankCardInformationActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mBankCardZh = Utils.findRequiredViewAsType(source, R.id.m_bank_card_zh, "field 'mBankCardZh'", EditText.class);
    // The description string names the field and the method, and is used in the error raised when
    // the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.m_kaihuhang, "field 'mKaihuhang' and method 'onClickView'");
    target.mKaihuhang = Utils.castView(view, R.id.m_kaihuhang, "field 'mKaihuhang'", TextView.class);
    viewKaihuhang = view;
    // Debouncing drops taps that come too close together, so one quick double tap does not submit
    // twice.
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
  }

  /**
   * Allowed only once: target is cleared first, so a second call throws.
   */
  @Override
  public void unbind() {
    SHBankCardInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBankCardZh = null;
    target.mKaihuhang = null;
    target.mNext = null;

    // Listeners are detached so the views no longer call back into the finished activity.
    viewKaihuhang.setOnClickListener(null);
    viewKaihuhang = null;
    viewNext.setOnClickListener(null);
    viewNext = null;

    super.unbind();
  }
}
