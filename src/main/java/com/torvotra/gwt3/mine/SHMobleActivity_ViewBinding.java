/*
 * Binds R.id.m_moble_list to SHMobleActivity.mMobleList, using the window's decor view when no
 * source view is given, and clears the field on unbind.
 */
package com.torvotra.gwt3.mine;

import android.view.View;

import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;
import com.torvotra.gwt3.common.swipeMenu.WZPSwipMenuRecyclerView;

public class SHMobleActivity_ViewBinding extends SHBaseActivity_ViewBinding
{
    private SHMobleActivity target;

    public SHMobleActivity_ViewBinding(SHMobleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SHMobleActivity_ViewBinding(SHMobleActivity target, View source) {
        super(target, source);

        this.target = target;

        // Butter Knife throws here if the view is missing or is not a WZPSwipMenuRecyclerView.
        target.mMobleList = Utils.findRequiredViewAsType(source, R.id.m_moble_list, "field 'mMobleList'", WZPSwipMenuRecyclerView.class);
    }

    @Override
    public void unbind()
    {
        SHMobleActivity target = this.target;
        // Calling unbind a second time throws, because target was nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMobleList = null;

        super.unbind();
    }
}
