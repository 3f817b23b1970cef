/*
 * Looks up the login form's views in the activity's window and stores them in the activity's
 * fields. It also routes taps on three of them to the activity's onClick. unbind undoes all of
 * this, clearing both the fields and the listeners, and it may run only once.
 */
package com.torvotra.gwt3.personInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

/**
 * Binds the login form of activity_login and sends taps on m_delete, m_forget_pw and m_login to
 * onClick.
 */
public class SHLoginActivity_ViewBinding implements Unbinder {
  private SHLoginActivity target;

  private View mDeleteView;

  private View mForgetPwView;

  private View mLoginView;

  @UiThread
  public SHLoginActivity_ViewBinding(SHLoginActivity target) {
    // Searches from the window's decor view, so setContentView must already have run when this
    // constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHLoginActivity_ViewBinding(final SHLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is missing from the layout. A
    // renamed or deleted view therefore fails at bind time, not at the first tap.
    view = Utils.findRequiredView(source, R.id.m_delete, "field 'mDelete' and method 'onClick'");
    target.mDelete = Utils.castView(view, R.id.m_delete, "field 'mDelete'", ImageView.class);
    mDeleteView = view;
    // DebouncingOnClickListener ignores a second tap until the first has been handled, so a quick
    // double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two text fields get no listener. The cast only checks that each view has the expected
    // type.
    target.mUsername = Utils.findRequiredViewAsType(source, R.id.m_username, "field 'mUsername'", REditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.m_password, "field 'mPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_forget_pw, "field 'mForgetPw' and method 'onClick'");
    target.mForgetPw = Utils.castView(view, R.id.m_forget_pw, "field 'mForgetPw'", TextView.class);
    mForgetPwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_login, "field 'mLogin' and method 'onClick'");
    target.mLogin = Utils.castView(view, R.id.m_login, "field 'mLogin'", RTextView.class);
    mLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SHLoginActivity target = this.target;
    // A second unbind finds target already null and throws, so the bindings are never cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDelete = null;
    target.mUsername = null;
    target.mPassword = null;
    target.mForgetPw = null;
    target.mLogin = null;

    // Removing the listeners drops their references to the activity, so these views no longer keep
    // it reachable.
    mDeleteView.setOnClickListener(null);
    mDeleteView = null;
    mForgetPwView.setOnClickListener(null);
    mForgetPwView = null;
    mLoginView.setOnClickListener(null);
    mLoginView = null;
  }
}
