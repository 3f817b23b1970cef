package com.torvotra.gwt3.Contacts.adapter;

import android.content.Context;
import android.view.View;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.networkService.module.TestPerson;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

public class SHContactsMutiAdapter extends WZPRecyclerViewCommonAdapter<TestPerson> {

    /**
     * Type of the list item before the row being bound. It is 0 for the first row, so a type-4
     * first row still gets the gap.
     */
    private int mPreType ;
    public SHContactsMutiAdapter(Context context, List<TestPerson> strings, int layoutId) {
        super(context, strings, layoutId);
        mPreType = 0;
    }

    @Override
    protected void convert(WZPRecyclerViewHolder vh, TestPerson data, int position) {

        vh.setText(R.id.contact,data.getPersonName());
        int type = data.getType();
        mPreType = position > 0 ? mData.get(position - 1).getType() : 0;
        // This reduces to "type 4 after a list item of another type". For types 0,3,4,4 only the
        // first 4 shows the gap.
        if(type != 1 && type == 4 &&  mPreType != type){
            vh.getView(R.id.gap).setVisibility(View.VISIBLE);
        }else {
            vh.getView(R.id.gap).setVisibility(View.GONE);
        }
        // Types 3 and 4 share the department icon. Other values set no tag image.
        switch (type){
            case 0:
                vh.setImageResource(R.id.contact_left_tag,R.mipmap.often_contact);
                break;
            case 1:
                vh.setImageResource(R.id.contact_left_tag,R.mipmap.ic_launcher_round);
                break;
            case 2:
                vh.setImageResource(R.id.contact_left_tag,R.mipmap.contact_group);
                break;
            case 3:
            case 4:
                vh.setImageResource(R.id.contact_left_tag,R.mipmap.department);
                break;
        }
        // Must run after the gap check, which compares against the list item before this one.
        mPreType = type;

    }
}
