/*
 * Shows a list of image paths in a full-window dialog with a swipeable pager and indicator dots.
 * Every constructor runs __initDialog, which sets up the layout, makes the back button dismiss the
 * dialog and gets the pager from its indicator wrapper. scanImage then supplies the image loader
 * and page source, sizes the indicator, jumps to the requested page and shows the dialog.
 */
package com.torvotra.gwt3.apply.Approval.goOut;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.torvotra.gwt3.R;
import com.calrodex.library.glide.WZPImageLoaderManager;
import com.calrodex.library.glide.WZPImageLoaderOptions;
import com.calrodex.library.util.ZSLTools;
import com.calrodex.library.view.BrowseImageByVP.WZPBrowseImageLoadLibraryUtil;
import com.calrodex.library.view.BrowseImageByVP.WZPBrowseViewpager;
import com.calrodex.library.view.BrowseImageByVP.WZPBrowseViewpagerWithIndictor;

import java.util.List;

/**
 * describe: 查看图片
 */

public class SHBrowseImageUtil extends Dialog {

    private WZPImageLoaderManager mImageUtil;
    private WZPBrowseViewpagerWithIndictor mVpIndictor;
    private WZPBrowseViewpager mVp;

    public SHBrowseImageUtil(Context context) {
        super(context);
        __initDialog(context);
    }

    public SHBrowseImageUtil(Context context, int themeResId) {
        super(context, themeResId);
        __initDialog(context);
    }

    protected SHBrowseImageUtil(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        __initDialog(context);
    }

    private void __initDialog(Context context) {
        // Android requires window features to be requested before setContentView, so these two
        // calls must stay in this order.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_browse_image_by_vp);
        ImageView backImage = (ImageView) findViewById(R.id.back);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SHBrowseImageUtil.this.dismiss();
            }
        });
        // The pager used for paging comes from inside the indicator view, so mVp is valid only
        // after the layout is set.
        mVpIndictor = (WZPBrowseViewpagerWithIndictor) findViewById(R.id.vp);
        mVp = mVpIndictor.getViewPager();
        mImageUtil = WZPImageLoaderManager.getInstance();
    }

    /**
     * 显示图片
     *
     * @param imgStr     图片数据
     * @param position   viewpager 参数设置位置
     * @param isUpdate   viewpager 参数设置
     */
    public void scanImage(Activity activity, final List<String> imgStr, int position, boolean isUpdate) {
        mVp.setLoadPlateform(new WZPBrowseImageLoadLibraryUtil() {
            @Override
            public void loadImage(ImageView imageView, String path) {
                // Loading and failed images both show the same placeholder resource.
                WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(imageView, path)
                        .error(R.mipmap.placeholder)
                        .placeholder(R.mipmap.placeholder)
                        .build();
                mImageUtil.showImage(options);
            }
        });
        // Page count and URLs are read by position from imgStr, so position must be within 0 and
        // imgStr.size() - 1.
        mVp.setUnlimitPages(new WZPBrowseViewpager.OnViewpagerListener() {
            @Override
            public int pageSize() {
                return imgStr.size();
            }

            @Override
            public void clickPage(int position) {

            }

            @Override
            public String showImageUrl(int position) {
                return imgStr.get(position);
            }

            @Override
            public int showDrawableImage(int position) {
                return 0;
            }
        }, false, isUpdate);

        // 4 dp is converted to pixels for the three indicator size arguments, and 9 dp is used as
        // the indicator spacing.
        int width = ZSLTools.dip2px(activity, 4);
        int distance = ZSLTools.dip2px(activity,9);
        mVpIndictor.setBannerIndictor(imgStr.size(), Color.WHITE, width, width, width);
        mVpIndictor.setBannerParams(distance);
        mVpIndictor.updateBannerIndictor(imgStr.size());
        // The start page is set after the indicator is built, then the dialog is shown.
        mVp.setCurrentItem(true,position);
        show();
    }
}
