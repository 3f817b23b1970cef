/*
 * Wires SHForwardActivity's views using ButterKnife helpers. The constructor looks up each
 * required view in the source, stores it in the activity's fields, and gives the group count,
 * person count and post views debounced click listeners that all call onProcessViewClicked. It
 * keeps its own references to those three clickable views so that unbind can detach their
 * listeners. Unbind also nulls the activity's fields, so binding must come first and unbind may
 * run only once.
 */
package com.torvotra.gwt3.message.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.widget.RTextView;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;

public class SHForwardActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHForwardActivity target;

  private View myNumberGroupView;
  private View myNumberUserView;
  private View mPostView;

  public SHForwardActivity_ViewBinding(SHForwardActivity target) {
    // The one-argument form searches the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SHForwardActivity_ViewBinding(final SHForwardActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is absent, so a missing layout
    // view stops binding here.
    view = Utils.findRequiredView(source, R.id.my_number_group, "field 'myNumberGroup' and method 'onProcessViewClicked'");
    target.myNumberGroup = Utils.castView(view, R.id.my_number_group, "field 'myNumberGroup'", TextView.class);
    myNumberGroupView = view;
    // The debouncing listener drops a rapid repeat click, which keeps a double tap on post from
    // sending the forward twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProcessViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_number_user, "field 'myNumberUser' and method 'onProcessViewClicked'");
    target.myNumberUser = Utils.castView(view, R.id.my_number_user, "field 'myNumberUser'", TextView.class);
    myNumberUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProcessViewClicked(p0);
      }
    });
    // The text field and the department row are bound without listeners, so no view reference is
    // kept for them.
    target.mCase = Utils.findRequiredViewAsType(source, R.id.m_case, "field 'mCase'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_post, "field 'mPost' and method 'onProcessViewClicked'");
    target.mPost = Utils.castView(view, R.id.m_post, "field 'mPost'", RTextView.class);
    mPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProcessViewClicked(p0);
      }
    });
    target.mLinDepartment = Utils.findRequiredViewAsType(source, R.id.lin_department, "field 'mLinDepartment'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SHForwardActivity target = this.target;
    // A second unbind throws instead of clearing bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myNumberGroup = null;
    target.myNumberUser = null;
    target.mCase = null;
    target.mPost = null;
    target.mLinDepartment = null;

    // Listeners are detached before the references are dropped, so the views no longer call back
    // into the activity.
    myNumberGroupView.setOnClickListener(null);
    myNumberGroupView = null;
    myNumberUserView.setOnClickListener(null);
    myNumberUserView = null;
    mPostView.setOnClickListener(null);
    mPostView = null;

    super.unbind();
  }
}
