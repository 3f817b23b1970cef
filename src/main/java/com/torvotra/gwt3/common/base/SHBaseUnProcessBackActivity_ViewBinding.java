/*
 * Finds the base screen's top-bar views in a view tree, stores them in the activity's fields and
 * sends clicks on four of them to onViewClicked. The constructor throws an exception naming the
 * field when a view is missing or has the wrong type. unbind clears every field and listener and
 * marks the binder as used, so a second unbind throws.
 */
package com.torvotra.gwt3.common.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;

public class SHBaseUnProcessBackActivity_ViewBinding implements Unbinder {
    private SHBaseUnProcessBackActivity target;

    private View backLinView;
    private View leftLinView;
    private View rightIvView;
    private View rightTvView;

    @UiThread
    public SHBaseUnProcessBackActivity_ViewBinding(SHBaseUnProcessBackActivity target) {
        // Searches the whole window from the decor view, so ids in both the base layout and the
        // subclass content can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SHBaseUnProcessBackActivity_ViewBinding(final SHBaseUnProcessBackActivity target, View source) {
        this.target = target;

        View view;
        target.mTop = Utils.findRequiredViewAsType(source, R.id.base_top, "field 'mTop'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.back_lin, "field 'mBackLin' and method 'onViewClicked'");
        target.mBackLin = Utils.castView(view, R.id.back_lin, "field 'mBackLin'", LinearLayout.class);
        backLinView = view;
        // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
        // quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mBackTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'mBackTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_left, "field 'mLeftLin' and method 'onViewClicked'");
        target.mLeftLin = Utils.castView(view, R.id.lin_left, "field 'mLeftLin'", LinearLayout.class);
        leftLinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLeftTv = Utils.findRequiredViewAsType(source, R.id.textview_left, "field 'mLeftTv'", TextView.class);
        // right_iv has no field of its own; the activity reaches it through index 1 of
        // mAllImageViews.
        view = Utils.findRequiredView(source, R.id.right_iv, "method 'onViewClicked'");
        rightIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_tv, "method 'onViewClicked'");
        rightTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list order sets the indexes the activity relies on: 0 is the title and 1 is the
        // right text.
        target.mAllTextViews = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.title, "field 'mAllTextViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mAllTextViews'", TextView.class));
        // Here 0 is the back image and 1 is the right image.
        target.mAllImageViews = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.back, "field 'mAllImageViews'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'mAllImageViews'", ImageView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        SHBaseUnProcessBackActivity target = this.target;
        // Clearing target first makes a second unbind fail at once instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTop = null;
        target.mBackLin = null;
        target.mBackTv = null;
        target.mLeftLin = null;
        target.mLeftTv = null;
        target.mAllTextViews = null;
        target.mAllImageViews = null;

        // The anonymous listeners capture target, so they are detached here to release the
        // activity.
        backLinView.setOnClickListener(null);
        backLinView = null;
        leftLinView.setOnClickListener(null);
        leftLinView = null;
        rightIvView.setOnClickListener(null);
        rightIvView = null;
        rightTvView.setOnClickListener(null);
        rightTvView = null;
    }
}
