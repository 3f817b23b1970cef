/*
 * Drives an image grid where the held images come first and, while fewer than selectMax are held,
 * one extra trailing tile calls onAddPicClick to add more. Every position inflates the same
 * layout, and getItemViewType decides whether onBindViewHolder sets up the add tile or loads an
 * image with a delete button. Deleting reports the item to the listener, removes it from the held
 * list and redraws the whole grid. When mType is "经办", delete buttons are hidden and the add tile
 * gets no add icon.
 */
package com.torvotra.gwt3.apply.AIPersonnel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.networkService.module.RSImageBean;
import com.calrodex.library.glide.WZPImageLoaderManager;
import com.calrodex.library.glide.WZPImageLoaderOptions;

import java.util.ArrayList;
import java.util.List;

public class SHRSGridImageAdapter extends RecyclerView.Adapter<SHRSGridImageAdapter.ViewHolder> {

    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    private List<RSImageBean> list = new ArrayList<>();

    protected OnItemClickListener mItemClickListener;
    private LayoutInflater mInflater;
    private onAddPicClickListener mOnAddPicClickListener;

    /**
     * Cap on images; once the list holds this many, no add tile is offered. Changing it only
     * affects later count queries, so callers refresh the adapter themselves.
     */
    private int selectMax = 9;
    private WZPImageLoaderManager mImageUtils;
    private String mType;
    private String mPicUrl;
    private Context context;

    public SHRSGridImageAdapter(Context context, String type, onAddPicClickListener mAddPicClickListener,String picUrl) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mAddPicClickListener;
        this.mType = type;
        this.mPicUrl = picUrl;
        mImageUtils = WZPImageLoaderManager.getInstance();
    }


    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Keeps the given list object itself and does not notify, so deletes remove items from the
     * caller's list and callers must refresh after setting it.
     */
    public void setList(List<RSImageBean> list) {
        this.list = list;
    }


    @Override
    public int getItemCount() {
        // Example with selectMax 9: 3 images give 4 items, the last being the add tile; 9 images
        // give 9 items and no add tile.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }


    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            //末尾一项为添加图片
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.layout_gv_filter_image, viewGroup, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * 创建ViewHolder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView mImg;
        LinearLayout ll_del;
        TextView tv_duration;

        public ViewHolder(View view) {
            super(view);
            mImg = (ImageView) view.findViewById(R.id.fiv);
            ll_del = (LinearLayout) view.findViewById(R.id.ll_del);
            tv_duration = (TextView) view.findViewById(R.id.tv_duration);
        }
    }

    /**
     * The add tile sits at index list.size(), which exists only when getItemCount added the extra
     * slot.
     */
    private boolean isShowAddItem(int position) {
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }


    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            // The add click listener is set in every mode; only the icon depends on mType.
            if (!mType.equals("经办")) {
                viewHolder.mImg.setImageResource(R.mipmap.add_image);
            }
            viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            // INVISIBLE keeps the delete control's layout space on the add tile while hiding it.
            viewHolder.ll_del.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.ll_del.setVisibility(View.VISIBLE);
            viewHolder.ll_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int index = viewHolder.getAdapterPosition();
                    // getAdapterPosition() 可能返回 -1，此时不做处理，避免下标越界
                    if (index != RecyclerView.NO_POSITION) {
                        mOnAddPicClickListener.onDelectPic(position,list.get(position));
                        list.remove(index);
                        notifyDataSetChanged();
                    }
                }
            });
            RSImageBean localMedia = list.get(position);
            String picPath = localMedia.getFileUrl();
            // Paths not starting with "http" are prefixed with mPicUrl, e.g. mPicUrl "P" and
            // "img/1.jpg" give "Pimg/1.jpg"; "https" paths also match and stay unchanged.
            if(!picPath.startsWith("http")){
                picPath = mPicUrl + picPath;
            }
            WZPImageLoaderOptions loaderOptions = new WZPImageLoaderOptions.Builder(viewHolder.mImg, picPath).
                    error(R.mipmap.placeholder).error(R.mipmap.placeholder).build();
            mImageUtils.showImage(loaderOptions);
            //itemView 的点击事件

            if (mItemClickListener != null) {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int adapterPosition = viewHolder.getAdapterPosition();
                        mItemClickListener.onItemClick(adapterPosition, v);
                    }
                });
            }
        }
        // Runs after both branches, so in this mode it overrides the visibility set above for add
        // and image tiles alike.
        if(mType.equals("经办")){
            viewHolder.ll_del.setVisibility(View.GONE);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }


    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
        void onAllPic(List<RSImageBean> localMedia);
        void onDelectPic(int position, RSImageBean media);
    }


}
