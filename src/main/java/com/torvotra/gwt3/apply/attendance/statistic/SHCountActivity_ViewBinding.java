/*
 * Binds the views of SHCountActivity. It finds the two charts and the seven text views in the
 * given root view, assigns them to the activity's fields, and makes taps on the date text call
 * onClickView. unbind reverses all of this and may be called only once.
 */
package com.torvotra.gwt3.apply.attendance.statistic;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;

/*
领导值班统计
 */
public class SHCountActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHCountActivity target;

  private View  mDataView;

  public SHCountActivity_ViewBinding(SHCountActivity target) {
    // With only an activity, the lookup searches the window's decor view, which holds the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  public SHCountActivity_ViewBinding(final SHCountActivity target, View source) {
    super(target, source);
    this.target = target;

    // Each lookup throws when the id is missing or the view has a different type. A layout lacking
    // any of these views therefore fails here, during binding, rather than at first use.
    target.chart1 = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'chart1'", PieChart.class);
    target.chart2 = Utils.findRequiredViewAsType(source, R.id.chart2, "field 'chart2'", BarChart.class);
    View view = Utils.findRequiredView(source, R.id.m_data, "field 'mData' and method 'onClickView'"); //值班日期
    target.mData = Utils.castView(view, R.id.m_data, "field 'mData'", TextView.class);
    mDataView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap opens
    // the picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView();
      }
    });
    target.mYingpaiban = Utils.findRequiredViewAsType(source, R.id.m_yingpaiban, "field 'mYingpaiban'", TextView.class);
    target.mYipaibanDay = Utils.findRequiredViewAsType(source, R.id.m_yipaiban_day, "field 'mYipaibanDay'", TextView.class);
    target.mPaibanNumber = Utils.findRequiredViewAsType(source, R.id.m_paiban_number, "field 'mPaibanNumber'", TextView.class);
    target.mYitiaoban = Utils.findRequiredViewAsType(source, R.id.m_yitiaoban, "field 'mYitiaoban'", TextView.class);
    target.mYizhiban = Utils.findRequiredViewAsType(source, R.id.m_yizhiban, "field 'mYizhiban'", TextView.class);
    target.mWeizhiban = Utils.findRequiredViewAsType(source, R.id.m_weizhiban, "field 'mWeizhiban'", TextView.class);
  }

  @Override
  public void unbind() {
    SHCountActivity target = this.target;
    // Clearing target first makes a second unbind fail with this exception. The stored mDataView
    // lets the click listener be removed even after the activity's field has been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.chart1 = null;
    target.chart2 = null;
    target.mData = null;
    target.mYingpaiban = null;
    target.mYipaibanDay = null;
    target.mPaibanNumber = null;
    target.mYitiaoban = null;
    target.mYizhiban = null;
    target.mWeizhiban = null;

    mDataView.setOnClickListener(null);
    mDataView = null;

    super.unbind();
  }
}
