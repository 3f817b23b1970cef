/*
 * Binds the two text views of SHVersionGWTActivity by id, searching the window's decor view by
 * default, and unbind nulls them again; initData writes to mVersionMsg, so binding must come
 * first.
 */
package com.torvotra.gwt3.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;

public class SHVersionGWTActivity_ViewBinding extends SHBaseActivity_ViewBinding {
    private SHVersionGWTActivity target;

    public SHVersionGWTActivity_ViewBinding(SHVersionGWTActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SHVersionGWTActivity_ViewBinding(SHVersionGWTActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mVersionMsg = Utils.findRequiredViewAsType(source, R.id.m_version_msg, "field 'mVersionMsg'", TextView.class);
        target.mVersionCopy = Utils.findRequiredViewAsType(source, R.id.m_version_copy, "field 'mVersionCopy'", TextView.class);
    }

    @Override
    public void unbind() {
        SHVersionGWTActivity target = this.target;
        // Guards against a second unbind; target is nulled before the fields are released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mVersionMsg = null;
        target.mVersionCopy = null;

        super.unbind();
    }
}
