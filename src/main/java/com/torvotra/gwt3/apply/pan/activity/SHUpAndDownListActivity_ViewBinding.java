/*
 * Binds the pager, the delete_all view and three two-element view lists of
 * SHUpAndDownListActivity, and sends clicks on delete_all, rl_upload and rl_download to
 * processCurrentActivity. Each list is built in a fixed order with upload first, and the activity
 * indexes all three in parallel by tab position. The three clickable views are held in fields so
 * that unbind can remove their listeners, and a second unbind throws.
 */
package com.torvotra.gwt3.apply.pan.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseFragmentActivity_ViewBinding;

public class SHUpAndDownListActivity_ViewBinding extends SHBaseFragmentActivity_ViewBinding {
  private SHUpAndDownListActivity target;

  private View view2131296450;

  private View view2131297264;

  private View view2131297236;

  @UiThread
  public SHUpAndDownListActivity_ViewBinding(SHUpAndDownListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHUpAndDownListActivity_ViewBinding(final SHUpAndDownListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    // delete_all is both a field and a click target, so it is found once, cast, and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.delete_all, "field 'mDeleteAll' and method 'processCurrentActivity'");
    target.mDeleteAll = Utils.castView(view, R.id.delete_all, "field 'mDeleteAll'", TextView.class);
    view2131296450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.processCurrentActivity(p0);
      }
    });
    // rl_upload and rl_download get their listeners here and are looked up again below as entries
    // of mRl. Both lookups use the same ids under the same root.
    view = Utils.findRequiredView(source, R.id.rl_upload, "method 'processCurrentActivity'");
    view2131297264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.processCurrentActivity(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_download, "method 'processCurrentActivity'");
    view2131297236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.processCurrentActivity(p0);
      }
    });
    // Order matters: index 0 is the upload tab and index 1 the download tab, matching the
    // positions processCurrentActivity passes to changeViewColor.
    target.mRl = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.rl_upload, "field 'mRl'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.rl_download, "field 'mRl'", RelativeLayout.class));
    target.mTv = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_upload, "field 'mTv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.all_content, "field 'mTv'", TextView.class));
    // These stay plain View lookups, since the activity only changes their background color.
    target.mView = Utils.listOf(
        Utils.findRequiredView(source, R.id.line_tv_upload, "field 'mView'"), 
        Utils.findRequiredView(source, R.id.all_view, "field 'mView'"));
  }

  @Override
  public void unbind() {
    SHUpAndDownListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mDeleteAll = null;
    target.mRl = null;
    target.mTv = null;
    target.mView = null;

    // The stored views are needed here because rl_upload and rl_download have no field of their
    // own, and mRl has already been nulled.
    view2131296450.setOnClickListener(null);
    view2131296450 = null;
    view2131297264.setOnClickListener(null);
    view2131297264 = null;
    view2131297236.setOnClickListener(null);
    view2131297236 = null;

    super.unbind();
  }
}
