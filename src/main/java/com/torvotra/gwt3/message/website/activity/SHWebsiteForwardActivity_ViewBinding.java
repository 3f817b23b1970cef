/*
 * Connects `SHWebsiteForwardActivity`'s annotated fields to views found under a root view, and
 * sends clicks on the group, user and post views to `onProcessViewClicked`, which tells them apart
 * by view id. The clickable views are kept in fields so `unbind` can detach their listeners after
 * nulling the activity's fields.
 */
package com.torvotra.gwt3.message.website.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.widget.RTextView;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;

public class SHWebsiteForwardActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  /**
   * Non-null while bound; `unbind` sets it to null and uses that to reject a second call.
   */
  private SHWebsiteForwardActivity target;

  /**
   * Clickable views are kept here only so their listeners can be removed in `unbind`.
   */
  private View view2131297082;

  private View view2131297083;

  private View view2131296874;

  public SHWebsiteForwardActivity_ViewBinding(SHWebsiteForwardActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public SHWebsiteForwardActivity_ViewBinding(final SHWebsiteForwardActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // `findRequiredView` fails if the id is missing, and its message names both the field and the
    // click method involved.
    view = Utils.findRequiredView(source, R.id.my_number_group, "field 'myNumberGroup' and method 'onProcessViewClicked'");
    target.myNumberGroup = Utils.castView(view, R.id.my_number_group, "field 'myNumberGroup'", TextView.class);
    view2131297082 = view;
    // The debouncing listener drops clicks that follow too closely on another, which keeps a
    // double tap on post from sending the forward twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProcessViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_number_user, "field 'myNumberUser' and method 'onProcessViewClicked'");
    target.myNumberUser = Utils.castView(view, R.id.my_number_user, "field 'myNumberUser'", TextView.class);
    view2131297083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProcessViewClicked(p0);
      }
    });
    // The reason field and the department row are only bound; they get no click listener.
    target.mCase = Utils.findRequiredViewAsType(source, R.id.m_case, "field 'mCase'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_post, "field 'mPost' and method 'onProcessViewClicked'");
    target.mPost = Utils.castView(view, R.id.m_post, "field 'mPost'", RTextView.class);
    view2131296874 = view;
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
    SHWebsiteForwardActivity target = this.target;
    // A second `unbind` throws instead of silently clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myNumberGroup = null;
    target.myNumberUser = null;
    target.mCase = null;
    target.mPost = null;
    target.mLinDepartment = null;

    view2131297082.setOnClickListener(null);
    view2131297082 = null;
    view2131297083.setOnClickListener(null);
    view2131297083 = null;
    view2131296874.setOnClickListener(null);
    view2131296874 = null;

    super.unbind();
  }
}
