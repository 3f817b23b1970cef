/*
 * Lists a user's cloud-disk entries, with a type icon, name and update time per row, and either a
 * menu button or a select box depending on each entry's canMenu flag. The menu button opens one
 * bottom dialog that is built lazily and reused for every row. The dialog's delete action and the
 * public __deleteFile share one path: entries are split into folder and file ids, sent in a single
 * request, and on success removed from the adapter data with the listener notified. setImageByType
 * picks the icon for both the rows and the dialog header.
 */
package com.torvotra.gwt3.apply.pan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.PersonalCloudDiskDatas;
import com.torvotra.gwt3.networkService.module.SHResponse;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.glide.WZPImageLoaderManager;
import com.calrodex.library.glide.WZPImageLoaderOptions;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHBottomDialog;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SHPanAdapter extends WZPRecyclerViewCommonAdapter<PersonalCloudDiskDatas> {
    /**
     * Dialog and its views stay null until the first showMenuDialog call, then are reused for
     * every later menu.
     */
    private SHBottomDialog mBottomDialog;
    private TextView mFileName;
    private TextView mFileSize;
    private TextView mTv_downLoad;
    private TextView mTv_delete=null;
    private View mLine=null;
    private ImageView mFilePic;
    private ItemMenuListener mListener;
    private SHNetworkService mNetworkService = SHNetworkService.getInstance();
    private WZPImageLoaderManager mImageUtil = WZPImageLoaderManager.getInstance();
    //菜单当前对应的条目
    private PersonalCloudDiskDatas mMenuData;
    /**
     * mMenuData and mMenuPosition are overwritten on each showMenuDialog call. The delete button
     * is wired only once and reads these fields at click time, so it acts on the row whose menu is
     * currently open.
     */
    private int mMenuPosition;
    public SHPanAdapter(Context context, List<PersonalCloudDiskDatas> testBeans, int layoutId) {
        super(context, testBeans, layoutId);
    }

    @Override
    protected void convert(WZPRecyclerViewHolder vh, final PersonalCloudDiskDatas data, final int position) {
            String fileName = data.getOriginalName();
            vh.setText(R.id.file_name,fileName == null ? "" : fileName);
            String updateTime = data.getUpdateTime();
            vh.setText(R.id.manu_time, updateTime != null ? updateTime : "");
            //左侧View访问
            ImageView iv = vh.getView(R.id.left_type);
            // The dialog header uses the same helper, so its icon matches the row's icon.
            setImageByType(iv, data);

            //右侧View访问
            ImageView menuBtn = vh.getView(R.id.right_menu);
            final ImageView menuSelect = vh.getView(R.id.right_select);
            final ImageView menuStartUpload = vh.getView(R.id.right_menu_status);

            // Listeners are set on every bind, replacing the ones left from the holder's previous
            // row.
            menuBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMenuDialog(data,position);
                }
            });
            // mListener must already be set. The full redraw makes the box image follow the new
            // flag.
            menuSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    data.setSelect(!data.isSelect());
                    mListener.isSelect(position,data);
                    notifyDataSetChanged();
                }
            });
            // canMenu true shows the menu button and hides the select box; false does the reverse
            // and sets the box image from the select flag.
            if(data.isCanMenu()){//是否可以继续操作菜单栏
                    menuBtn.setVisibility(View.VISIBLE);
                    menuSelect.setVisibility(View.GONE);

            }else{
                menuBtn.setVisibility(View.GONE);
                    menuSelect.setVisibility(View.VISIBLE);
                    if(data.isSelect()){
                        menuSelect.setImageResource(R.mipmap.sex_check);
                    }else{
                        menuSelect.setImageResource(R.mipmap.check_off);
                    }

            }

    }

    private void showMenuDialog(final PersonalCloudDiskDatas data,final int position) {
        // The dialog is inflated and wired only on the first call; later calls only refresh the
        // name, time, icon and visibilities. This is why the delete handler reads fields instead
        // of the parameters captured here.
        if(mBottomDialog==null){
            mBottomDialog = new SHBottomDialog(R.layout.dialog_pan_menu,mContext,R.style.BottomDialogSyle);
            mBottomDialog.findViewById(R.id.cancle_pan).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBottomDialog.dismiss();
                }
            });
            mTv_delete=mBottomDialog.findViewById(R.id.delete_file);
            mTv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Wraps the single entry in a one-element map keyed by its position so that it
                    // goes through the same path as batch deletes.
                    HashMap<Integer,PersonalCloudDiskDatas> d = new HashMap<>();
                    d.put(mMenuPosition,mMenuData);
                    __deleteFile(d,v);
                }
            });
            mTv_downLoad=mBottomDialog.findViewById(R.id.download_file);
            mTv_downLoad.findViewById(R.id.download_file).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            mFilePic=mBottomDialog.findViewById(R.id.left_type);

            mFileName=mBottomDialog.findViewById(R.id.file_name);

            mFileSize=mBottomDialog.findViewById(R.id.manu_time);

            mLine = mBottomDialog.findViewById(R.id.line);


        }
        mMenuData = data;
        mMenuPosition = position;
        mFileName.setText(data.getOriginalName());
        mFileSize.setText(data.getUpdateTime());
        setImageByType(mFilePic, data);
        // Folders hide the download item and divider and change the delete label. Both branches
        // set visibility because the reused dialog would otherwise keep the previous row's state.
        if(data.getType().equals("folder")){
            mTv_downLoad.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
            mTv_delete.setText("删除文件夹");
        }else{
            mTv_downLoad.setVisibility(View.VISIBLE);
            mLine.setVisibility(View.VISIBLE);
            mTv_delete.setText("删除文件");
        }
        mBottomDialog.show();

    }

    /**
     * Any open dialog is dismissed first. Folder entries contribute getDirId to dirIds, and all
     * other entries contribute getFileId parsed as an int to fileIds, so a non-numeric file id
     * throws before any request is made. The map keys only carry the entries; positions are never
     * sent.
     */
    public void __deleteFile(final Map<Integer,PersonalCloudDiskDatas> data, final View v) {
        if(mBottomDialog!=null){
            if(mBottomDialog.isShowing()){
                mBottomDialog.dismiss();
            }
        }
        HashMap<String,Object> map = new HashMap<>();
        List<Integer> dirIds = new ArrayList<>();
        List<Integer> fileIds = new ArrayList<>();
        for(Map.Entry<Integer,PersonalCloudDiskDatas> entry : data.entrySet()){
            PersonalCloudDiskDatas d = entry.getValue();
            if(d.getType().equals("folder")){
                dirIds.add(d.getDirId());

            }else{
                fileIds.add(Integer.parseInt(d.getFileId()));

            }
        }
        // Empty lists are left out of the request; for example, deleting two files and no folder
        // sends only fileIds.
        if(dirIds.size() > 0) {
            map.put("dirIds", dirIds);
        }
        if(fileIds.size() > 0) {
            map.put("fileIds", fileIds);
        }


        mNetworkService.cloudiskAttaUserRelation("userDelete", map, SHResponse.class, true, new SHNetworkService.NetworkServiceListener<SHResponse>() {
            @Override
            public void success(Response<SHResponse> response, SHResponse shResponse) {
                // Only result "0000" counts as success. It shows a snackbar on the clicked view,
                // notifies the listener if one is set, and removes the entries locally. Any other
                // result shows the server message when it is non-empty and leaves the list
                // unchanged.
                if (shResponse.getResult().equals("0000")) {
                    WZPSnackbarUtils.showSnackbar(v, "移除成功");
                    if (mListener != null)
                        mListener.isDeleteAll();
                    updateData(data);
                } else {
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals(""))
                        WZPSnackbarUtils.showSnackbar(v, msg);
                }
            }

            @Override
            public void falied(Response<SHResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg != null && !msg.equals(""))
                    WZPSnackbarUtils.showSnackbar(v, msg);


            }
        });
    }

    /**
     * Removes each entry by object equality through List.remove, so the map keys do not need to
     * match current positions. The whole list is then redrawn.
     */
    private void updateData(Map<Integer, PersonalCloudDiskDatas> data) {
        for (Map.Entry<Integer, PersonalCloudDiskDatas> entry : data.entrySet()) {
            PersonalCloudDiskDatas d = entry.getValue();
            mData.remove(d);
        }

        notifyDataSetChanged();
    }

    /**
     * The folder test comes before any suffix test. Image suffixes use contains, except jpeg,
     * which uses endsWith. Because the tests use contains, ".docx" matches ".doc"
     * and ".pptx" matches ".ppt".
     */
    private void setImageByType(ImageView iv, PersonalCloudDiskDatas data) {
        // The folder test runs before any suffix is read, so folders may have a null suffix, but
        // every other entry needs one. Only the image test uses the lower-cased suffix; the later
        // tests compare the suffix as stored.
        String  type = data.getType();
        String suffix = data.getSuffix();
        String lowerSuffix = suffix == null ? null : suffix.toLowerCase(Locale.ROOT);
        if(type.equals("folder")){//文件夹
            loadResource(iv, R.mipmap.folder);
        }else if(lowerSuffix.contains(".png") || lowerSuffix.contains(".jpg") || lowerSuffix.contains(".gif") || lowerSuffix.contains(".bmp") || lowerSuffix.endsWith(".jpeg")){
            // Image entries load from the network: the attachment path expanded by pathImgUrl,
            // then "/" and the original name. They use 6dp rounded corners and the "other" icon as
            // both placeholder and error image.
            String url = mNetworkService.pathImgUrl(data.getAttaPath())+"/"+data.getOriginalName();
            WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(iv, url).imageRadiusDp(6).error(R.mipmap.other).placeholder(R.mipmap.other).build();
            mImageUtil.showImage(options);
        }else if(suffix.contains(".zip")){//压缩包
            loadResource(iv, R.mipmap.zip);
        }else if(suffix.contains(".word") || suffix.contains(".doc")){
            loadResource(iv, R.mipmap.word);
        }else if(suffix.contains(".txt")){
            loadResource(iv, R.mipmap.txt);
        }else if(suffix.contains(".ppt")){
            loadResource(iv, R.mipmap.ppt);
        }else if(suffix.contains(".pdf")){
            loadResource(iv, R.mipmap.pdf);
        }else if(suffix.endsWith(".execl") || suffix.endsWith(".xls") || suffix.endsWith(".xlsx")){
            loadResource(iv, R.mipmap.excel);
        }else if(suffix.endsWith(".mp4") || suffix.endsWith(".flv") || suffix.endsWith(".avi") || suffix.endsWith(".3gp")){
            loadResource(iv, R.mipmap.icon_video);
        }else {
            loadResource(iv, R.mipmap.unknow);
        }
    }


    /**
     * Loads a bundled icon with default options.
     */
    private void loadResource(ImageView iv, int id){
        WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(iv, id).build();
        mImageUtil.showImage(options);
    }


    public void setItemMenuListener(ItemMenuListener listener){
        this.mListener=listener;
    }
    /**
     * isSelect is called on each select toggle, and isDeleteAll after each successful delete,
     * whether one entry or many was removed.
     */
    public interface ItemMenuListener{
        void isSelect(int position, PersonalCloudDiskDatas data);
        void isDeleteAll();
    }
}
