/*
 * Binds SHPersonHomeActivity's views for ButterKnife. The constructor looks up thirteen views by
 * id under the source view and assigns them to the activity's package-visible fields. It also
 * attaches debouncing click listeners to five views, routing two to onClickView and three to
 * onClickview1. The clickable views are kept in fields so unbind can detach their listeners.
 * unbind nulls every field it set and then calls the base binding's unbind, and a second call
 * throws.
 */
package com.torvotra.gwt3.apply.AIPersonnel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;

public class SHPersonHomeActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; its nulling marks the binding as cleared.
   */
  private SHPersonHomeActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view2131296868;

  private View view2131296952;

  private View view2131296957;

  private View view2131296741;

  private View view2131296805;

  public SHPersonHomeActivity_ViewBinding(SHPersonHomeActivity target) {
    // Uses the window's decor view as the search root, so it must run after setContentView has
    // inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  public SHPersonHomeActivity_ViewBinding(final SHPersonHomeActivity target, View source) {
    // The base binding runs first, so the fields it manages are bound before this class's fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.mState = Utils.findRequiredViewAsType(source, R.id.m_state, "field 'mState'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.m_name, "field 'mName'", TextView.class);
    target.mGroup = Utils.findRequiredViewAsType(source, R.id.m_group, "field 'mGroup'", TextView.class);
    target.mBirthday = Utils.findRequiredViewAsType(source, R.id.m_birthday, "field 'mBirthday'", TextView.class);
    target.mSex = Utils.findRequiredViewAsType(source, R.id.m_sex, "field 'mSex'", TextView.class);
    target.mMinzu = Utils.findRequiredViewAsType(source, R.id.m_minzu, "field 'mMinzu'", TextView.class);
    target.mHujiLeixing = Utils.findRequiredViewAsType(source, R.id.m_huji_leixing, "field 'mHujiLeixing'", TextView.class);
    target.mZhengzhiMianmao = Utils.findRequiredViewAsType(source, R.id.m_zhengzhi_mianmao, "field 'mZhengzhiMianmao'", TextView.class);
    target.mHunyuZhuangkuang = Utils.findRequiredViewAsType(source, R.id.m_hunyu_zhuangkuang, "field 'mHunyuZhuangkuang'", TextView.class);
    target.mWaidiaoNumber = Utils.findRequiredViewAsType(source, R.id.m_waidiao_number, "field 'mWaidiaoNumber'", TextView.class);
    target.mDiaogangNumber = Utils.findRequiredViewAsType(source, R.id.m_diaogang_number, "field 'mDiaogangNumber'", TextView.class);
    target.mJianrenBiandong = Utils.findRequiredViewAsType(source, R.id.m_jianren_biandong, "field 'mJianrenBiandong'", TextView.class);
    target.mGroupBumen = Utils.findRequiredViewAsType(source, R.id.m_group_bumen, "field 'mGroupBumen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_person_dangan, "method 'onClickView'");
    view2131296868 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap cannot start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // This view calls the same onClickView handler as the record entry, and that handler acts only
    // on the m_person_dangan id.
    view = Utils.findRequiredView(source, R.id.m_waidiao_msg, "method 'onClickView'");
    view2131296952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_waidiao_xinxi, "method 'onClickview1'");
    view2131296957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickview1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_diaogang_msg, "method 'onClickview1'");
    view2131296741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickview1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_jianren_msg, "method 'onClickview1'");
    view2131296805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickview1(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SHPersonHomeActivity target = this.target;
    // unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mState = null;
    target.mName = null;
    target.mGroup = null;
    target.mBirthday = null;
    target.mSex = null;
    target.mMinzu = null;
    target.mHujiLeixing = null;
    target.mZhengzhiMianmao = null;
    target.mHunyuZhuangkuang = null;
    target.mWaidiaoNumber = null;
    target.mDiaogangNumber = null;
    target.mJianrenBiandong = null;
    target.mGroupBumen = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer hold it.
    view2131296868.setOnClickListener(null);
    view2131296868 = null;
    view2131296952.setOnClickListener(null);
    view2131296952 = null;
    view2131296957.setOnClickListener(null);
    view2131296957 = null;
    view2131296741.setOnClickListener(null);
    view2131296741 = null;
    view2131296805.setOnClickListener(null);
    view2131296805 = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
