/*
 * Binds TestBean items to a single file-row layout with name, time and a type icon, plus a select
 * box whose checked state is stored on each bean. Clicking the box flips the bean's flag, reports
 * it through the ItemMenuListener set by setItemMenuListener, and redraws the whole list so the
 * box image is rebound. The right-hand menu button is always hidden in this adapter.
 */
package com.torvotra.gwt3.apply.pan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.pan.TestBean;
import com.calrodex.library.view.SHBottomDialog;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

public class SHDeliveListAdapter extends WZPRecyclerViewCommonAdapter<TestBean> {
    private SHBottomDialog mBottomDialog;
    private TextView mFileName;
    private TextView mFileSize;
    private TextView mTv_downLoad;
    private TextView mTv_delete=null;
    private View mLine=null;
    private ImageView mFilePic;
    /**
     * Called from every select click with no null check, so it must be set before rows can be
     * clicked.
     */
    private ItemMenuListener mListener;
    public SHDeliveListAdapter(Context context, List<TestBean> testBeans, int layoutId) {
        super(context, testBeans, layoutId);
    }

    @Override
    protected void convert(WZPRecyclerViewHolder vh, final TestBean data, final int position) {
            vh.setText(R.id.file_name,data.getName());
            vh.setText(R.id.manu_time,data.getTime());
            // Type codes 0 to 6 each map to an icon. Any other value sets no icon, so a recycled
            // holder keeps the previous row's image.
            switch(data.getType()){
                case 0://文件夹
                    vh.setImageResource(R.id.left_type, R.mipmap.folder);
                    break;
                case 1://图片
                    vh.setImageResource(R.id.left_type, R.mipmap.ic_launcher);
                    break;
                case 2://word
                    vh.setImageResource(R.id.left_type, R.mipmap.word);
                    break;
                case 3://txt
                    vh.setImageResource(R.id.left_type, R.mipmap.txt);
                    break;
                case 4://压缩包
                    vh.setImageResource(R.id.left_type, R.mipmap.zip);
                    break;
                case 5://ppt
                    vh.setImageResource(R.id.left_type, R.mipmap.ppt);
                    break;
                case 6:
                    vh.setImageResource(R.id.left_type, R.mipmap.unknow);
                    break;
            }
            //右侧View访问
        ImageView menuBtn = vh.getView(R.id.right_menu);

        menuBtn.setVisibility(View.GONE);
        final ImageView menuSelect = vh.getView(R.id.right_select);
        final ImageView menuStartUpload = vh.getView(R.id.right_menu_status);

        // Position and data are captured at bind time, and notifyDataSetChanged rebinds every row,
        // so each listener is replaced with one holding current values.
        menuSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data.setSelect(!data.isSelect());
                mListener.isSelect(position,data);
                notifyDataSetChanged();
            }
        });
        // When canMenu is true, the select box is hidden and the upload-status view is left as it
        // was. Otherwise the select box shows sex_check or check_off according to the bean's flag,
        // and the status view is hidden.
        if(data.isCanMenu()){//是否可以继续操作菜单栏
            menuSelect.setVisibility(View.GONE);
        }else{
            menuSelect.setVisibility(View.VISIBLE);
            menuStartUpload.setVisibility(View.GONE);
            if(data.isSelect()){
                menuSelect.setImageResource(R.mipmap.sex_check);
            }else{
                menuSelect.setImageResource(R.mipmap.check_off);
            }
        }

    }

    public void setItemMenuListener(ItemMenuListener listener){
        this.mListener=listener;
    }
    public interface ItemMenuListener{
        void isSelect(int position,TestBean data);
    }
}
