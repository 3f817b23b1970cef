/*
 * Binds each person row of a selection list: a check icon that mirrors the row's selected flag,
 * the person's name, a fixed placeholder photo and a divider hidden under the last row. Tapping a
 * row hands the row's data and position to the PersonMenuListener given at construction. The
 * adapter never changes the selected flag itself, so the caller updates it and rebinds. Calling
 * setAttendance hides the check icon.
 */
package com.torvotra.gwt3.apply.notify.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.SelectPersonDatas;
import com.torvotra.gwt3.networkService.module.SysOrgUserX;
import com.calrodex.library.glide.WZPImageLoaderManager;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

public class SHSelectPersonAdapter extends WZPRecyclerViewCommonAdapter<SelectPersonDatas> {


    private WZPImageLoaderManager mImageUtil = WZPImageLoaderManager.getInstance();
    private SHNetworkService mNetService = SHNetworkService.getInstance();
    private PersonMenuListener mListener;
    /**
     * Starts false, and setAttendance only ever sets it to true, so the mode cannot be turned off
     * on this instance.
     */
    private boolean mIsAttendance = false;  //如果是批量考勤的filter 则 修改为 true

    public SHSelectPersonAdapter(Context context, List<SelectPersonDatas> selectPersonDatas, int layoutId, PersonMenuListener mListener) {
        super(context, selectPersonDatas, layoutId);
        this.mListener = mListener;
    }


    public void setAttendance(){
        mIsAttendance = true;
    }

    @Override
    public long getItemId(int position) {
        // Row ids are plain positions, so an id follows the slot, not the person, when the list
        // changes.
        return position;
    }


    @Override
    protected void convert(WZPRecyclerViewHolder vh,final SelectPersonDatas data, final int position) {
        ImageView selectIv =  vh.getView(R.id.contact_left_tag);
        // Both branches set an image because row views are reused, and a stale icon from another
        // person would otherwise stay.
        if (!mIsAttendance){
            if (!data.isSelect()){
                selectIv.setImageResource(R.mipmap.check_off);
            }else{
                selectIv.setImageResource(R.mipmap.sex_check);
            }

        }else{
            selectIv.setVisibility(View.GONE);
        }
        View rootView = vh.getView(R.id.select_item_root);
        // The position is stored on the view as a tag and read back at click time. mListener must
        // be non-null by then, since the handler calls it directly.
        rootView.setTag(position);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.select(data,(int)v.getTag());
            }
        });
        // A null real name is shown as an empty string.
        vh.setText(R.id.contact,data.getRealName()==null? "":data.getRealName());
        ImageView ivPhoto = vh.getView(R.id.contact_photo);
        SysOrgUserX suox = data.getSysOrgUserX();
        if (suox!=null){
            String url = suox.getHeadAddress();
            url = mNetService.pathImgUrl(url);
        }
        vh.getView(R.id.contact_more).setVisibility(View.GONE);
        ivPhoto.setImageResource(R.mipmap.error);

        // Example: with 4 rows only position 3 hides the divider. The else branch shows it again
        // because a reused view may come from the former last row.
        if(position == mData.size()-1){
            vh.getView(R.id.bottom_line).setVisibility(View.GONE);
        }else{
            vh.getView(R.id.bottom_line).setVisibility(View.VISIBLE);
        }
    }

    public interface PersonMenuListener {

        /**
         *
         * @param data         选项数据
         * @param position     选项位置
         */
        void select(SelectPersonDatas data,int position);
    }
}
