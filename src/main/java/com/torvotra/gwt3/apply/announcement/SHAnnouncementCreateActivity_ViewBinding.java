/*
 * Looks up the create screen's views under a root view and stores them in fields of
 * SHAnnouncementCreateActivity. Taps on the two RTextView items go to the activity's
 * onProcessViewClicked through debouncing listeners. Lookup starts from the given root, so the
 * content view must already be set. unbind undoes the work: it clears the activity's fields,
 * detaches both listeners and then calls the superclass unbind.
 */
package com.torvotra.gwt3.apply.announcement;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.widget.RTextView;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHAnnouncementCreateActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHAnnouncementCreateActivity target;

  /**
   * Held only so unbind can remove the click listener from this same view instance.
   */
  private View mJuqianView;

  private View mQianshouView;

  public SHAnnouncementCreateActivity_ViewBinding(SHAnnouncementCreateActivity target) {
    // The decor view is the window's root, so this constructor finds nothing unless setContentView
    // has already run.
    this(target, target.getWindow().getDecorView());
  }

  public SHAnnouncementCreateActivity_ViewBinding(final SHAnnouncementCreateActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", WZPWrapRecyclerView.class);
    View view;
    // findRequiredView throws if the id is absent from the layout; the quoted text names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.m_juqian, "field 'mJuqian' and method 'onProcessViewClicked'");
    target.mJuqian = Utils.castView(view, R.id.m_juqian, "field 'mJuqian'", RTextView.class);
    mJuqianView = view;
    // Both tap targets call the same handler, so the activity tells them apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProcessViewClicked(p0);
      }
    });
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
    SHAnnouncementCreateActivity target = this.target;
    // Nulling target first makes a second unbind call fail fast instead of clearing fields twice.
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
