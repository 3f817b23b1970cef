/*
 * Looks up and wires the sign-notify activity's views after the base binding has run. It finds the
 * pager and the title, gives each of three required containers a debounced click listener that
 * calls processOnclick, and fills three parallel lists: the containers, three text views and three
 * plain views, in first, second, third order. unbind undoes this. It clears the target's fields
 * and detaches the three listeners, then hands off to the base unbind; a second call throws.
 */
package com.torvotra.gwt3.apply.webSite;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseFragmentActivity_ViewBinding;

public class SHWebsiteSignNotifyActivity_ViewBinding extends SHBaseFragmentActivity_ViewBinding{
    /**
     * Held until unbind; a null value marks the bindings as already cleared.
     */
    private SHWebsiteSignNotifyActivity target;

    /**
     * These three views are kept only so unbind can detach the click listeners it set on them.
     */
    private View view2131296508;
    private View view2131297301;
    private View view2131297406;

    public SHWebsiteSignNotifyActivity_ViewBinding(SHWebsiteSignNotifyActivity target){
        // Binds against the activity's decor view, so the content view must already be set;
        // otherwise the required-view lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public SHWebsiteSignNotifyActivity_ViewBinding(final SHWebsiteSignNotifyActivity target, View source) {
        // The base binding runs first, so inherited fields are bound before this class's own.
        super(target, source);

        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.current_title, "field 'mTitle'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.first, "method 'processOnclick'");
        view2131296508 = view;
        // The debouncing listener ignores a click that arrives right after another, so a quick
        // double tap does not call processOnclick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.processOnclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.second, "method 'processOnclick'");
        view2131297301 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.processOnclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.third, "method 'processOnclick'");
        view2131297406 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.processOnclick(p0);
            }
        });
        // The same three ids are looked up again as RelativeLayout. Index i in mRl, mTv and mView
        // belongs to the same position, such as index 1 for second, second_content and
        // second_view.
        target.mRl = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.first, "field 'mRl'", RelativeLayout.class), Utils.findRequiredViewAsType(source, R.id.second, "field 'mRl'", RelativeLayout.class), Utils.findRequiredViewAsType(source, R.id.third, "field 'mRl'", RelativeLayout.class));
        target.mTv = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.all_content, "field 'mTv'", TextView.class), Utils.findRequiredViewAsType(source, R.id.second_content, "field 'mTv'", TextView.class), Utils.findRequiredViewAsType(source, R.id.third_content, "field 'mTv'", TextView.class));
        target.mView = Utils.listOf(Utils.findRequiredView(source, R.id.all_view, "field 'mView'"), Utils.findRequiredView(source, R.id.second_view, "field 'mView'"), Utils.findRequiredView(source, R.id.third_view, "field 'mView'"));
    }

    @Override
    public void unbind(){
        SHWebsiteSignNotifyActivity target = this.target;
        // Checking the cleared target first makes a repeated unbind fail instead of nulling fields
        // a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mTitle = null;
        target.mRl = null;
        target.mTv = null;
        target.mView = null;

        view2131296508.setOnClickListener(null);
        view2131296508 = null;
        view2131297301.setOnClickListener(null);
        view2131297301 = null;
        view2131297406.setOnClickListener(null);
        view2131297406 = null;

        // The base binding is released last, after this class has dropped its own references.
        super.unbind();
    }
}
