/*
 * Binds the create activity's recycler view, sign-in layout and two clickable text views from a
 * root view. Taps on both text views go to the single onProcessViewClicked handler, which receives
 * the tapped view. Because the handler is shared, it has to tell m_juqian and m_qianshou apart by
 * the view it is given. unbind nulls the fields, removes both listeners and then unbinds the
 * parent. Calling it a second time throws.
 */
package com.torvotra.gwt3.apply.webSite;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.widget.RTextView;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseUnProcessBackActivity_ViewBinding;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHWebsiteCreateActivity_ViewBinding extends SHBaseUnProcessBackActivity_ViewBinding {
  private SHWebsiteCreateActivity target;

  /**
   * The raw views are kept apart from the activity fields so that unbind can reach their listeners
   * after those fields are cleared.
   */
  private View mJuqianView;

  private View mQianshouView;

  public SHWebsiteCreateActivity_ViewBinding(SHWebsiteCreateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SHWebsiteCreateActivity_ViewBinding(final SHWebsiteCreateActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", WZPWrapRecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.m_juqian, "field 'mJuqian' and method 'onProcessViewClicked'");
    target.mJuqian = Utils.castView(view, R.id.m_juqian, "field 'mJuqian'", RTextView.class);
    mJuqianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view itself, here m_juqian. The shared handler can branch on it.
        target.onProcessViewClicked(p0);
      }
    });
    // The local view variable is reused for the second clickable view. It is stored in
    // mQianshouView before its listener is attached, so unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.m_qianshou, "field 'mQianshou' and method 'onProcessViewClicked'");
    target.mQianshou = Utils.castView(view, R.id.m_qianshou, "field 'mQianshou'", RTextView.class);
    mQianshouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProcessViewClicked(p0);
      }
    });
    target.mSignIn = Utils.findRequiredViewAsType(source, R.id.m_sign_in, "field 'mSignIn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SHWebsiteCreateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mJuqian = null;
    target.mQianshou = null;
    target.mSignIn = null;

    mJuqianView.setOnClickListener(null);
    mJuqianView = null;
    mQianshouView.setOnClickListener(null);
    mQianshouView = null;

    super.unbind();
  }
}
