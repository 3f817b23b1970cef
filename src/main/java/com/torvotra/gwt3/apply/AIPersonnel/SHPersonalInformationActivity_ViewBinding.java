/*
 * Binds the personal information form for ButterKnife. Free-text EditText fields and the list
 * recycler are only looked up and assigned. Nine picker and action views are looked up, cast to
 * their field type and given debouncing listeners that all call onClickView. The activity must
 * therefore tell these nine apart by view id. unbind nulls all sixteen fields, detaches the nine
 * listeners and then clears the base binding.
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

public class SHPersonalInformationActivity_ViewBinding extends SHBaseUnProcessV2BackActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind, which throws if it is already null.
   */
  private SHPersonalInformationActivity target;

  private View view2131296729;

  private View view2131296904;

  private View view2131296842;

  private View view2131296993;

  private View view2131296787;

  private View view2131296788;

  private View view2131296802;

  private View view2131296700;

  private View view2131296851;

  public SHPersonalInformationActivity_ViewBinding(SHPersonalInformationActivity target) {
    // Searches from the decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SHPersonalInformationActivity_ViewBinding(final SHPersonalInformationActivity target,
      View source) {
    // The base binding fields are bound before this class's own fields.
    super(target, source);

    this.target = target;

    View view;
    target.mName = Utils.findRequiredViewAsType(source, R.id.m_name, "field 'mName'", EditText.class);
    target.mId = Utils.findRequiredViewAsType(source, R.id.m_id, "field 'mId'", EditText.class);
    // For views that are both a field and a click target, the view is found once and reused for
    // the cast and the listener. The description names both uses in any error message.
    view = Utils.findRequiredView(source, R.id.m_data, "field 'mData' and method 'onClickView'");
    // castView throws if the found view is not a TextView.
    target.mData = Utils.castView(view, R.id.m_data, "field 'mData'", TextView.class);
    view2131296729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_sex, "field 'mSex' and method 'onClickView'");
    target.mSex = Utils.castView(view, R.id.m_sex, "field 'mSex'", TextView.class);
    view2131296904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_minzu, "field 'mMinzu' and method 'onClickView'");
    target.mMinzu = Utils.castView(view, R.id.m_minzu, "field 'mMinzu'", TextView.class);
    view2131296842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // These are text inputs with no click handling, so they are only looked up and assigned.
    target.mJiguan = Utils.findRequiredViewAsType(source, R.id.m_jiguan, "field 'mJiguan'", EditText.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.m_address, "field 'mAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_zzmm, "field 'mZzmm' and method 'onClickView'");
    target.mZzmm = Utils.castView(view, R.id.m_zzmm, "field 'mZzmm'", TextView.class);
    view2131296993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_huji_leixing, "field 'mHujiLeixing' and method 'onClickView'");
    target.mHujiLeixing = Utils.castView(view, R.id.m_huji_leixing, "field 'mHujiLeixing'", TextView.class);
    view2131296787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_hunyu_qiangkuang, "field 'mHunyuQiangkuang' and method 'onClickView'");
    target.mHunyuQiangkuang = Utils.castView(view, R.id.m_hunyu_qiangkuang, "field 'mHunyuQiangkuang'", TextView.class);
    view2131296788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_jiankang_zk, "field 'mJiankangZk' and method 'onClickView'");
    target.mJiankangZk = Utils.castView(view, R.id.m_jiankang_zk, "field 'mJiankangZk'", TextView.class);
    view2131296802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The list recycler is bound as a field only; any item click handling is not set up here.
    target.myWaiyuList = Utils.findRequiredViewAsType(source, R.id.my_waiyu_list, "field 'myWaiyuList'", WZPWrapRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.m_add_save, "field 'mAddSave' and method 'onClickView'");
    target.mAddSave = Utils.castView(view, R.id.m_add_save, "field 'mAddSave'", TextView.class);
    view2131296700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mShebaozhanghao = Utils.findRequiredViewAsType(source, R.id.m_shebaozhanghao, "field 'mShebaozhanghao'", EditText.class);
    target.mGongjijinzhanghao = Utils.findRequiredViewAsType(source, R.id.m_gongjijinzhanghao, "field 'mGongjijinzhanghao'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_next, "field 'mNext' and method 'onClickView'");
    // mNext is typed as RTextView, so the layout view must be that class or a subclass.
    target.mNext = Utils.castView(view, R.id.m_next, "field 'mNext'", RTextView.class);
    view2131296851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SHPersonalInformationActivity target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mId = null;
    target.mData = null;
    target.mSex = null;
    target.mMinzu = null;
    target.mJiguan = null;
    target.mAddress = null;
    target.mZzmm = null;
    target.mHujiLeixing = null;
    target.mHunyuQiangkuang = null;
    target.mJiankangZk = null;
    target.myWaiyuList = null;
    target.mAddSave = null;
    target.mShebaozhanghao = null;
    target.mGongjijinzhanghao = null;
    target.mNext = null;

    // Each stored clickable view loses its listener before its reference is dropped, so none keeps
    // a path back to the activity.
    view2131296729.setOnClickListener(null);
    view2131296729 = null;
    view2131296904.setOnClickListener(null);
    view2131296904 = null;
    view2131296842.setOnClickListener(null);
    view2131296842 = null;
    view2131296993.setOnClickListener(null);
    view2131296993 = null;
    view2131296787.setOnClickListener(null);
    view2131296787 = null;
    view2131296788.setOnClickListener(null);
    view2131296788 = null;
    view2131296802.setOnClickListener(null);
    view2131296802 = null;
    view2131296700.setOnClickListener(null);
    view2131296700 = null;
    view2131296851.setOnClickListener(null);
    view2131296851 = null;

    // The base binding's own fields are cleared after this class's fields.
    super.unbind();
  }
}
