/*
 * Binds the eight views of the contact-detail screen into the activity's fields by resource id,
 * and clears them again on unbind, alongside the base class binding. Every lookup is required, so
 * a layout missing one of these ids fails at bind time instead of leaving a null field.
 */
package com.torvotra.gwt3.Contacts.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseUnProcessBackActivity_ViewBinding;

public class SHContactPersonDetailActivity_ViewBinding extends SHBaseUnProcessBackActivity_ViewBinding {
    private SHContactPersonDetailActivity target;

    public SHContactPersonDetailActivity_ViewBinding(SHContactPersonDetailActivity target) {
        // With no explicit root, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public SHContactPersonDetailActivity_ViewBinding(SHContactPersonDetailActivity target, View source) {
        // The base class binds its own views first, before these fields are assigned.
        super(target, source);

        this.target = target;

        target.mName = Utils.findRequiredViewAsType(source, R.id.m_name, "field 'mName'", TextView.class);
        target.mPhoto = Utils.findRequiredViewAsType(source, R.id.m_photo, "field 'mPhoto'", ImageView.class);
        target.mLevel = Utils.findRequiredViewAsType(source, R.id.m_function, "field 'mLevel'", TextView.class);
        target.mySex = Utils.findRequiredViewAsType(source, R.id.my_sex, "field 'mySex'", TextView.class);
        target.mPeofession = Utils.findRequiredViewAsType(source, R.id.m_zhiwei, "field 'mPeofession'", TextView.class);
        target.myTellNumber = Utils.findRequiredViewAsType(source, R.id.my_tell, "field 'myTellNumber'", TextView.class);
        target.mMobilePhoneNumber = Utils.findRequiredViewAsType(source, R.id.m_remarks_cont, "field 'mMobilePhoneNumber'", TextView.class);
        target.mTvFlag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'mTvFlag'", TextView.class);
    }

    @Override
    public void unbind() {
        SHContactPersonDetailActivity target = this.target;
        // A second unbind throws; the stored target is cleared before the fields so the check
        // trips on any later call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mName = null;
        target.mPhoto = null;
        target.mLevel = null;
        target.mySex = null;
        target.mPeofession = null;
        target.myTellNumber = null;
        target.mMobilePhoneNumber = null;
        target.mTvFlag = null;


        // The base class bindings are released last, after this class's fields.
        super.unbind();
    }
}
