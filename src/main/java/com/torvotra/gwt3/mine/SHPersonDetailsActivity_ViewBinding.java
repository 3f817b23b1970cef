/*
 * Connects SHPersonDetailsActivity's annotated fields to views in its layout and clears them
 * again. The one-argument constructor uses the activity window's decor view as the search root;
 * the two-argument one binds the base class first, then looks up each required view by id and
 * casts it. The photo and the four editable rows also get a debouncing click listener that
 * forwards to onProcessClick. unbind nulls every field and detaches those listeners, and it can
 * run only once.
 */
package com.torvotra.gwt3.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;

public class SHPersonDetailsActivity_ViewBinding extends SHBaseActivity_ViewBinding {
    /**
     * Held so that unbind can reach the activity; unbind sets it to null, which is how a second
     * unbind is detected.
     */
    private SHPersonDetailsActivity target;

    /**
     * The five clickable views are kept so that unbind can remove their listeners.
     */
    private View photoView;
    private View remarksView;
    private View jobView;
    private View linSexView;
    private View tellIphoneView;

    @UiThread
    public SHPersonDetailsActivity_ViewBinding(SHPersonDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SHPersonDetailsActivity_ViewBinding(final SHPersonDetailsActivity target, View source) {
        // Base-class bindings are made before this class's own fields.
        super(target, source);

        this.target = target;

        target.mName = Utils.findRequiredViewAsType(source, R.id.m_name, "field 'mName'", TextView.class);
        target.mGrade = Utils.findRequiredViewAsType(source, R.id.m_grade, "field 'mGrade'", TextView.class);
        // Fetched as a plain View and then cast, rather than in one call, because the same view
        // also needs the click listener below; the string names the field and method in the error
        // raised when the id is missing.
        View view = Utils.findRequiredView(source, R.id.m_photo, "field 'mPhoto' and method 'onProcessClick'");
        target.mPhoto = Utils.castView(view, R.id.m_photo, "field 'mPhoto'", ImageView.class);
        photoView = view;
        // The debouncing listener filters rapid repeated taps before they reach onProcessClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProcessClick(p0);
            }
        });
        target.mFunction = Utils.findRequiredViewAsType(source, R.id.m_function, "field 'mFunction'", TextView.class);
        target.mySex = Utils.findRequiredViewAsType(source, R.id.my_sex, "field 'mySex'", TextView.class);
        target.mZhiwei = Utils.findRequiredViewAsType(source, R.id.m_zhiwei, "field 'mZhiwei'", TextView.class);
        target.myTell = Utils.findRequiredViewAsType(source, R.id.my_tell, "field 'myTell'", TextView.class);
        target.mRemarksCont = Utils.findRequiredViewAsType(source, R.id.m_remarks_cont, "field 'mRemarksCont'", TextView.class);
        view = Utils.findRequiredView(source, R.id.m_remarks, "field 'mRemarks' and method 'onProcessClick'");
        target.mRemarks = Utils.castView(view, R.id.m_remarks, "field 'mRemarks'", LinearLayout.class);
        remarksView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProcessClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_job, "field 'mJob' and method 'onProcessClick'");
        target.mJob = Utils.castView(view, R.id.m_job, "field 'mJob'", LinearLayout.class);
        jobView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProcessClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_lin_sex, "field 'mLinSex' and method 'onProcessClick'");
        target.mLinSex = Utils.castView(view, R.id.m_lin_sex, "field 'mLinSex'", LinearLayout.class);
        linSexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProcessClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_tell_iphone, "field 'mTellIphone' and method 'onProcessClick'");
        target.mTellIphone = Utils.castView(view, R.id.m_tell_iphone, "field 'mTellIphone'", LinearLayout.class);
        tellIphoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProcessClick(p0);
            }
        });
        target.mGroup2 = Utils.findRequiredViewAsType(source, R.id.m_group_2, "field 'mGroup2'", TextView.class);
    }

    /**
     * Reverses the constructor: clears the target reference, nulls each bound field, removes the
     * five listeners, then lets the base class unbind.
     */
    @Override
    public void unbind() {
        SHPersonDetailsActivity target = this.target;

        // A second call finds target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mName = null;
        target.mGrade = null;
        target.mPhoto = null;
        target.mFunction = null;
        target.mySex = null;
        target.mZhiwei = null;
        target.myTell = null;
        target.mRemarksCont = null;
        target.mRemarks = null;
        target.mJob = null;
        target.mLinSex = null;
        target.mTellIphone = null;
        target.mGroup2 = null;

        photoView.setOnClickListener(null);
        photoView = null;
        remarksView.setOnClickListener(null);
        remarksView = null;
        jobView.setOnClickListener(null);
        jobView = null;
        linSexView.setOnClickListener(null);
        linSexView = null;
        tellIphoneView.setOnClickListener(null);
        tellIphoneView = null;

        super.unbind();
    }
}
