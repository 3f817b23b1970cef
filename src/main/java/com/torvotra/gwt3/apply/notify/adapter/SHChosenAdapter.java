/*
 * Binds a chosen entry as either a department or a person, decided by getType. Both kinds show
 * check_off or sex_check from their own isSelect flag and write a name into the contact view.
 * Person rows also switch to the lin_person block, fill its name and department lines, and show
 * the photo view.
 */
package com.torvotra.gwt3.apply.notify.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.ChosenDepartment;
import com.torvotra.gwt3.networkService.module.SelectDepartmentUnderGroup;
import com.torvotra.gwt3.networkService.module.SelectPersonDatas;
import com.torvotra.gwt3.networkService.module.SysOrgUserX;
import com.calrodex.library.glide.WZPImageLoaderManager;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

public class SHChosenAdapter extends WZPRecyclerViewCommonAdapter<ChosenDepartment> {
    private WZPImageLoaderManager mImageUtil;
    private SHNetworkService mNetService;

    public SHChosenAdapter(Context context, List<ChosenDepartment> chosenDepartments, int layoutId) {
        super(context, chosenDepartments, layoutId);
        mImageUtil = WZPImageLoaderManager.getInstance();
        mNetService = SHNetworkService.getInstance();
    }

    @Override
    protected void convert(WZPRecyclerViewHolder wzpRecyclerViewHolder, ChosenDepartment bean, int i) {

        ImageView selectIv = (ImageView) wzpRecyclerViewHolder.getView(R.id.contact_left_tag);
        TextView tv_department_name = (TextView) wzpRecyclerViewHolder.getView(R.id.contact);
        // Type 1 reads the entry through getDepartment; every other type value is read as a person
        // through getPerson.
        if (bean.getType() == 1) {
            SelectDepartmentUnderGroup data = bean.getDepartment();
            // The icon mirrors the item's own flag: unselected shows check_off, selected shows
            // sex_check.
            if (!data.isSelect()) {
                selectIv.setImageResource(R.mipmap.check_off);
            } else {
                selectIv.setImageResource(R.mipmap.sex_check);
            }
            tv_department_name.setText(data.getOrgAllName());

        } else {
            // Person rows hide the plain contact line and show the lin_person block that holds the
            // photo, name and department.
            wzpRecyclerViewHolder.getView(R.id.contact).setVisibility(View.GONE);
            wzpRecyclerViewHolder.getView(R.id.lin_person).setVisibility(View.VISIBLE);
            SelectPersonDatas data = bean.getPerson();
            if (!data.isSelect()) {
                selectIv.setImageResource(R.mipmap.check_off);
            } else {
                selectIv.setImageResource(R.mipmap.sex_check);
            }
            tv_department_name.setText(data.getRealName());
            ImageView ivPhoto = (ImageView) wzpRecyclerViewHolder.getView(R.id.contact_photo);
            ivPhoto.setVisibility(View.VISIBLE);
            SysOrgUserX suox = data.getSysOrgUserX();
            wzpRecyclerViewHolder.setText(R.id.contact_name, data.getRealName());
            // A person without a SysOrgUserX gets an empty department line, and the lookup below
            // is skipped.
            wzpRecyclerViewHolder.setText(R.id.contact_department, suox != null ? suox.getOrgAllName() : "");
            if (suox != null) {
                String url = suox.getHeadAddress();
                mNetService.pathImgUrl(url);
            }
            // Every person row's photo view is set to the error mipmap.
            ivPhoto.setImageResource(R.mipmap.error);
        }

    }
}
