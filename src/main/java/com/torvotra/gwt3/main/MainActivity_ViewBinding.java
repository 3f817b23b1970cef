/*
 * Connects MainActivity to its layout: each of the four bottom tab layouts gets a debouncing click
 * listener that calls bottomViewClick, and the activity's layout, icon and label lists are filled
 * in first-to-fourth order. unbind reverses both steps and can succeed only once per instance.
 */
package com.torvotra.gwt3.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept so unbind can detach the listener from the same view it was set on.
   */
  private View view2131296681;

  private View view2131296683;

  private View view2131296684;

  private View view2131296682;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window decor view as the search root, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time if the layout lacks this id, rather than leaving a
    // null.
    view = Utils.findRequiredView(source, R.id.ly_first, "method 'bottomViewClick'");
    view2131296681 = view;
    // The debouncing listener drops a second click arriving before the previous one has been
    // handled, so a double tap switches tabs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bottomViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_second, "method 'bottomViewClick'");
    view2131296683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bottomViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_third, "method 'bottomViewClick'");
    view2131296684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bottomViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_fourth, "method 'bottomViewClick'");
    view2131296682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bottomViewClick(p0);
      }
    });
    // Position matters: index i here is the same tab as mFragmentArray[i] and the indexes used in
    // __changeFragment, so the first-to-fourth order must be kept. Each view is fetched again with
    // its type, which checks it is a LinearLayout.
    target.mLinerLayout = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.ly_first, "field 'mLinerLayout'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ly_second, "field 'mLinerLayout'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ly_third, "field 'mLinerLayout'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ly_fourth, "field 'mLinerLayout'", LinearLayout.class));
    target.mImageViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.img_bottom_first, "field 'mImageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.img_bottom_second, "field 'mImageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.img_bottom_third, "field 'mImageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.img_bottom_fourth, "field 'mImageViews'", ImageView.class));
    target.mTextViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tx_bottom_first, "field 'mTextViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tx_bottom_second, "field 'mTextViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tx_bottom_third, "field 'mTextViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tx_bottom_fourth, "field 'mTextViews'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target first makes any second unbind throw instead of touching already nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on MainActivity's three lists are null, so code reading them has to run before
    // onDestroy.
    target.mLinerLayout = null;
    target.mImageViews = null;
    target.mTextViews = null;

    view2131296681.setOnClickListener(null);
    view2131296681 = null;
    view2131296683.setOnClickListener(null);
    view2131296683 = null;
    view2131296684.setOnClickListener(null);
    view2131296684 = null;
    view2131296682.setOnClickListener(null);
    view2131296682 = null;
  }
}
