/*
 * Binds the views of the matter-details screen to the fields of SHMatterDeatilsActivity and wires
 * up its three clickable views, then undoes all of it on unbind. The constructor looks up each
 * view by resource id under the given root and stores it in the matching activity field. The three
 * tappable views are also kept in this object so their listeners can be removed later. Every tap
 * passes through a DebouncingOnClickListener to the activity's onClickView along with the tapped
 * view. unbind may be called only once after construction: it clears the activity's fields,
 * detaches the listeners and then lets the base binding clear its own.
 */
package com.torvotra.gwt3.apply.attendance.handover;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;

public class SHMatterDeatilsActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private SHMatterDeatilsActivity target;

  /**
   * The tapped views are kept here as well as in the activity, because unbind nulls the activity's
   * fields first and still needs these references to remove the listeners.
   */
  private View clickTopView;
  private View clickPishiView;
  private View clickBanliView;

  public SHMatterDeatilsActivity_ViewBinding(SHMatterDeatilsActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public SHMatterDeatilsActivity_ViewBinding(SHMatterDeatilsActivity target, View source) {
    // The base binding runs first and binds its own views from the same root before this class
    // binds the rest.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // TextView; the quoted text only names the field in that error message.
    target.mLaiyuan = Utils.findRequiredViewAsType(source, R.id.m_laiyuan, "field 'mLaiyuan'", TextView.class);
    target.mLeibie = Utils.findRequiredViewAsType(source, R.id.m_leibie, "field 'mLeibie'", TextView.class);
    target.mJinjiChengdu = Utils.findRequiredViewAsType(source, R.id.m_jinji_chengdu, "field 'mJinjiChengdu'", TextView.class);
    target.mShemiChengdu = Utils.findRequiredViewAsType(source, R.id.m_shemi_chengdu, "field 'mShemiChengdu'", TextView.class);
    target.mDanwei = Utils.findRequiredViewAsType(source, R.id.m_danwei, "field 'mDanwei'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.m_name, "field 'mName'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.m_phone, "field 'mPhone'", TextView.class);
    target.mTittle = Utils.findRequiredViewAsType(source, R.id.m_tittle, "field 'mTittle'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.m_address, "field 'mAddress'", TextView.class);
    target.mShixiangContent = Utils.findRequiredViewAsType(source, R.id.m_shixiang_content, "field 'mShixiangContent'", TextView.class);
    target.mDengjiren = Utils.findRequiredViewAsType(source, R.id.m_dengjiren, "field 'mDengjiren'", TextView.class);
    target.mDengjiTime = Utils.findRequiredViewAsType(source, R.id.m_dengji_time, "field 'mDengjiTime'", TextView.class);
    View view;
    // The view is looked up as a plain View first, so the same instance can both be cast into the
    // field and receive the listener.
    view = Utils.findRequiredView(source, R.id.lin_onClick_top, "field 'linOnClickTop' and method 'onClickView'");
    // The layout must declare this id on a TextView or a subclass, otherwise castView throws.
    target.linOnClickTop = Utils.castView(view, R.id.lin_onClick_top, "field 'linOnClickTop'", TextView.class);
    clickTopView = view;
    // The debouncing listener ignores taps that come too soon after an earlier one, so a quick
    // double tap reaches onClickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share this handler, and the view argument is the only thing
        // that differs between them.
        target.onClickView(p0);
      }
    });
    target.mTopLingdao = Utils.findRequiredViewAsType(source, R.id.m_top_lingdao, "field 'mTopLingdao'", TextView.class);
    target.mTopMessage = Utils.findRequiredViewAsType(source, R.id.m_top_message, "field 'mTopMessage'", TextView.class);
    target.mTopName = Utils.findRequiredViewAsType(source, R.id.m_top_name, "field 'mTopName'", TextView.class);
    target.mTopTime = Utils.findRequiredViewAsType(source, R.id.m_top_time, "field 'mTopTime'", TextView.class);
    // linTopView and linTop are bound as LinearLayout, so those ids must belong to LinearLayouts
    // in the layout.
    target.linTopView = Utils.findRequiredViewAsType(source, R.id.lin_top_view, "field 'linTopView'", LinearLayout.class);
    target.linTop = Utils.findRequiredViewAsType(source, R.id.lin_top, "field 'linTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_onClick_pishi, "field 'linOnClickPishi' and method 'onClickView'");
    target.linOnClickPishi = Utils.castView(view, R.id.lin_onClick_pishi, "field 'linOnClickPishi'", TextView.class);
    clickPishiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mPishiMessage = Utils.findRequiredViewAsType(source, R.id.m_pishi_message, "field 'mPishiMessage'", TextView.class);
    target.mPishiName = Utils.findRequiredViewAsType(source, R.id.m_pishi_name, "field 'mPishiName'", TextView.class);
    target.mPishiTime = Utils.findRequiredViewAsType(source, R.id.m_pishi_time, "field 'mPishiTime'", TextView.class);
    target.linPishiView = Utils.findRequiredViewAsType(source, R.id.lin_pishi_view, "field 'linPishiView'", LinearLayout.class);
    target.linPishi = Utils.findRequiredViewAsType(source, R.id.lin_pishi, "field 'linPishi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_onClick_banli, "field 'linOnClickBanli' and method 'onClickView'");
    target.linOnClickBanli = Utils.castView(view, R.id.lin_onClick_banli, "field 'linOnClickBanli'", TextView.class);
    clickBanliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mBanliStyle = Utils.findRequiredViewAsType(source, R.id.m_banli_style, "field 'mBanliStyle'", TextView.class);
    target.mBanliGroup = Utils.findRequiredViewAsType(source, R.id.m_banli_group, "field 'mBanliGroup'", TextView.class);
    target.mBanliIdea = Utils.findRequiredViewAsType(source, R.id.m_banli_idea, "field 'mBanliIdea'", TextView.class);
    target.mBanliName = Utils.findRequiredViewAsType(source, R.id.m_banli_name, "field 'mBanliName'", TextView.class);
    target.mBanliTime = Utils.findRequiredViewAsType(source, R.id.m_banli_time, "field 'mBanliTime'", TextView.class);
    target.linBanliView = Utils.findRequiredViewAsType(source, R.id.lin_banli_view, "field 'linBanliView'", LinearLayout.class);
    target.linBanli = Utils.findRequiredViewAsType(source, R.id.lin_banli, "field 'linBanli'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SHMatterDeatilsActivity target = this.target;
    // Guards against a second unbind: after the first call target is null and this throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's view references so they no longer keep the layout reachable after
    // unbinding.
    target.mLaiyuan = null;
    target.mLeibie = null;
    target.mJinjiChengdu = null;
    target.mShemiChengdu = null;
    target.mDanwei = null;
    target.mName = null;
    target.mPhone = null;
    target.mTittle = null;
    target.mAddress = null;
    target.mShixiangContent = null;
    target.mDengjiren = null;
    target.mDengjiTime = null;
    target.linOnClickTop = null;
    target.mTopLingdao = null;
    target.mTopMessage = null;
    target.mTopName = null;
    target.mTopTime = null;
    target.linTopView = null;
    target.linTop = null;
    target.linOnClickPishi = null;
    target.mPishiMessage = null;
    target.mPishiName = null;
    target.mPishiTime = null;
    target.linPishiView = null;
    target.linPishi = null;
    target.linOnClickBanli = null;
    target.mBanliStyle = null;
    target.mBanliGroup = null;
    target.mBanliIdea = null;
    target.mBanliName = null;
    target.mBanliTime = null;
    target.linBanliView = null;
    target.linBanli = null;

    // The listeners are removed through the views saved at bind time, because the matching
    // activity fields were already nulled above. Removing them stops the anonymous listeners from
    // keeping the activity reachable through the views.
    clickTopView.setOnClickListener(null);
    clickTopView = null;
    clickPishiView.setOnClickListener(null);
    clickPishiView = null;
    clickBanliView.setOnClickListener(null);
    clickBanliView = null;

    // Called last, the reverse of the constructor, where the base class bound its views first.
    super.unbind();
  }
}
