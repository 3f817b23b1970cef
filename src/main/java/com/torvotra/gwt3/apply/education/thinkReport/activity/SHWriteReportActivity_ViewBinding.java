/*
 * Binds SHWriteReportActivity's report text field, attachment list and add-folder image, and sends
 * taps on that image to the activity's no-argument onClick through a debouncing listener. unbind
 * clears the three fields, removes the listener, then calls the base unbind.
 */
package com.torvotra.gwt3.apply.education.thinkReport.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHWriteReportActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind, which uses null to detect a repeated call.
   */
  private SHWriteReportActivity target;

  private View addFolderView;

  @UiThread
  public SHWriteReportActivity_ViewBinding(SHWriteReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHWriteReportActivity_ViewBinding(final SHWriteReportActivity target, View source) {
    super(target, source);

    this.target = target;

    target.reportContent = Utils.findRequiredViewAsType(source, R.id.report_content, "field 'reportContent'", EditText.class);
    target.myFujianList = Utils.findRequiredViewAsType(source, R.id.my_fujian_list, "field 'myFujianList'", WZPWrapRecyclerView.class);
    // Throws if addFolder is missing from the layout, and the message names both the field and
    // onClick.
    View view = Utils.findRequiredView(source, R.id.addFolder, "field 'addFolder' and method 'onClick'");
    target.addFolder = Utils.castView(view, R.id.addFolder, "field 'addFolder'", ImageView.class);
    addFolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Drops the tapped view and calls the activity's onClick without arguments.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SHWriteReportActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportContent = null;
    target.myFujianList = null;
    target.addFolder = null;

    addFolderView.setOnClickListener(null);
    addFolderView = null;

    super.unbind();
  }
}
