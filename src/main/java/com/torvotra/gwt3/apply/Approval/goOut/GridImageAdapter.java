/*
 * Shows attachment thumbnails in a RecyclerView, followed by an add cell while the count is under
 * selectMax (default 9). The list is shared with the caller. A delete tap removes the item from it
 * directly, then reports through onDelectPic and onAllPic. The position equal to list.size() is
 * the add cell; every earlier position is a picture.
 */
package com.torvotra.gwt3.apply.Approval.goOut;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.networkService.module.AttachmentList;
import com.calrodex.library.glide.WZPImageLoaderManager;
import com.calrodex.library.glide.WZPImageLoaderOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture grid of an application: the attached images, then an "add" cell as long as there are
 * fewer images than selectMax. Deleting removes the image from the list that setList handed in.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    private static final int TYPE_CAMERA = 1;
    private static final int TYPE_PICTURE = 2;

    /**
     * Starts empty so getItemCount works before setList; setList replaces the reference rather
     * than copying.
     */
    private List<AttachmentList> list = new ArrayList<>();
    private OnItemClickListener mItemClickListener;
    private LayoutInflater mInflater;
    private onAddPicClickListener mOnAddPicClickListener;
    private int selectMax = 9;
    private WZPImageLoaderManager mImageUtils;
    private String mPicUrl;

    /**
     * @param type   kind of grid; the pictures screens pass "" (an editable grid)
     * @param picUrl server address put before relative image paths
     */
    public GridImageAdapter(Context context, String type, onAddPicClickListener addPicClickListener, String picUrl) {
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = addPicClickListener;
        this.mPicUrl = picUrl;
        mImageUtils = WZPImageLoaderManager.getInstance();
    }

    /**
     * No notify here; the new limit shows on the next rebind or data change.
     */
    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Keeps the caller's list by reference and does not notify.
     */
    public void setList(List<AttachmentList> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // Example: 3 images with selectMax 9 give 4 rows, the last being the add cell; 9 images
        // give 9 rows and no add cell.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the extra row at index list.size() is the add cell; when the list is full, that
        // index is never requested.
        return position == list.size() ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.layout_gv_filter_image, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            viewHolder.mImg.setImageResource(R.mipmap.add_image);
            // INVISIBLE keeps the delete area's space, so the add cell stays the same size as the
            // picture cells.
            viewHolder.ll_del.setVisibility(View.INVISIBLE);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            return;
        }
        viewHolder.ll_del.setVisibility(View.VISIBLE);
        viewHolder.ll_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, since earlier removals move the rows.
                int index = viewHolder.getAdapterPosition();
                // Skips a row that is being removed or whose index no longer falls inside the
                // list.
                if (index != RecyclerView.NO_POSITION && index < list.size()) {
                    // The listener sees the item before removal; onAllPic afterwards gets the
                    // shortened list, which is the same object the caller handed in.
                    mOnAddPicClickListener.onDelectPic(index, list.get(index));
                    list.remove(index);
                    // A full refresh, so every later row rebinds at its new index and the add cell
                    // returns once the count drops below selectMax.
                    notifyDataSetChanged();
                    mOnAddPicClickListener.onAllPic(list);
                }
            }
        });
        String picPath = list.get(position).getFullAttaPath();
        // Any path not starting with http (https included) counts as relative: files/a.jpg becomes
        // mPicUrl followed by /files/a.jpg.
        if (!picPath.startsWith("http")) {
            picPath = mPicUrl + "/" + picPath;
        }
        // The placeholder shows while loading and also after a failed load.
        WZPImageLoaderOptions loaderOptions = new WZPImageLoaderOptions.Builder(viewHolder.mImg, picPath)
                .placeholder(R.mipmap.placeholder).error(R.mipmap.placeholder).build();
        mImageUtils.showImage(loaderOptions);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind, so taps stay
                // correct after deletions; the item listener is optional.
                int adapterPosition = viewHolder.getAdapterPosition();
                if (mItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    mItemClickListener.onItemClick(adapterPosition, v);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * Views are looked up once per inflated cell; both ids must exist in layout_gv_filter_image.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        LinearLayout ll_del;

        public ViewHolder(View view) {
            super(view);
            mImg = (ImageView) view.findViewById(R.id.fiv);
            ll_del = (LinearLayout) view.findViewById(R.id.ll_del);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public interface onAddPicClickListener {
        void onAddPicClick();

        void onAllPic(List<AttachmentList> images);

        void onDelectPic(int position, AttachmentList bean);
    }
}
