/*
 * Binds a list of ApplyModel items into a RecyclerView using two row layouts. TypeOne items become
 * header rows with a name and divider views. Every other item becomes an application row built
 * from its ResList, with a name and an icon. The layout chosen in the constructor and the branch
 * taken in convert use the same TypeOne test, so each holder only looks up the ids its layout
 * contains. App icons come from a drawable on the ResList, from a remote URL through loadIcon, or
 * from a bundled mipmap through loadIconResc; both helpers go through the shared image loader.
 */
package com.torvotra.gwt3.apply.pan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.ApplyModel;
import com.torvotra.gwt3.networkService.module.ResList;
import com.calrodex.library.glide.WZPImageLoaderManager;
import com.calrodex.library.glide.WZPImageLoaderOptions;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;
import com.dalderio.recyclerview.util.WZPMulitiTypeSupport;

import java.util.List;

public class SHAppAdapter extends WZPRecyclerViewCommonAdapter<ApplyModel> {

    /**
     * Shared image loader behind both icon helpers.
     */
    private WZPImageLoaderManager mImageUtil = WZPImageLoaderManager.getInstance();
    /**
     * Used only to turn a stored icon path into a full image URL in loadIcon.
     */
    private SHNetworkService mNetService = SHNetworkService.getInstance();
    public SHAppAdapter(Context context, List<ApplyModel> models) {

        // The layout is picked per item, so headers and app rows can be mixed in one list. Any
        // type other than TypeOne, including null, gets the type-two layout.
        super(context, models, new WZPMulitiTypeSupport<ApplyModel>() {

            @Override
            public int getLayout(ApplyModel model) {
                ApplyModel.Type type = model.getType();
                if (type == ApplyModel.Type.TypeOne) {
                    return R.layout.item_apply_type_one;

                } else {
                    return R.layout.item_apply_type_two;
                }

            }
        });
    }


    @Override
    protected void convert(WZPRecyclerViewHolder vh, ApplyModel applyModel, int position) {
        // This test must match getLayout: TypeOne holders contain tv_apply_type_1 and the divider
        // views, and all others contain tv_apply_type_2 and the icon view.
        ApplyModel.Type type = applyModel.getType();
        if (type == ApplyModel.Type.TypeOne) {

            vh.setText(R.id.tv_apply_type_1, applyModel.getName());
            View line = vh.getView(R.id.line);
            View gap = vh.getView(R.id.gap);
            View line1 = vh.getView(R.id.line1);
            // The header at position 0 hides its line, gap and second line, and every later header
            // shows them. Both branches set visibility explicitly because a recycled holder keeps
            // the state from its previous row.
            if (position == 0) {
                line.setVisibility(View.GONE);
                gap.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
                gap.setVisibility(View.VISIBLE);
                line1.setVisibility(View.VISIBLE);
            }
        } else {
            // When the ResList is null, nothing is set, and the recycled holder keeps the text and
            // icon of the row it last showed.
            ResList rl = applyModel.getResList();
            if(rl != null) {
                String appName = rl.getResName();
                String appUnique = rl.getAppUnique();
                // A null name is shown as an empty string.
                vh.setText(R.id.tv_apply_type_2, appName == null ? "" : appName);
                ImageView applyIv = vh.getView(R.id.iv_apply_type_2);

                // Names containing this label take the drawable stored on the ResList directly,
                // which skips both the URL and the fallback logic.
                if (appName != null && appName.contains("云盘")) {//如果是云盘
                    applyIv.setImageDrawable(rl.getDrawable());
                } else {
                    String appIconUrl = rl.getAppIconUrl();
                    // A URL of exactly "/" is treated as empty, so it falls through to the bundled
                    // fallback icon and is never requested.
                    if(appIconUrl.equals("/")){
                        appIconUrl="";
                    }
                    // Each known appUnique value has its own bundled fallback, and in every branch
                    // a non-empty appIconUrl wins over it. Some branches accept two keys; for
                    // example, "sended" and "website_notice_issued" both fall back to
                    // notify_sended.
                    if (appUnique.equals("announcement_review")) {//奏报
                        if (TextUtils.isEmpty(appIconUrl)) {
                            loadIconResc(applyIv, R.mipmap.safeguard_announcement);
                        } else {
                            loadIcon(applyIv, appIconUrl);
                        }
                    } else if (appUnique.equals("announcement_maintenance")) {//保障
                        if (TextUtils.isEmpty(appIconUrl)) {
                            loadIconResc(applyIv, R.mipmap.check_announcement);
                        } else {
                            loadIcon(applyIv, appIconUrl);
                        }
                    } else if (appUnique.equals("noticeSign") || appUnique.equals("website_official_receipt")) {//公文
                        if (TextUtils.isEmpty(appIconUrl)) {
                            loadIconResc(applyIv, R.mipmap.notify_send);
                        } else {
                            loadIcon(applyIv, appIconUrl);
                        }

                    } else if (appUnique.equals("sended") || appUnique.equals("website_notice_issued")) {
                        if (TextUtils.isEmpty(appIconUrl)) {
                            loadIconResc(applyIv, R.mipmap.notify_sended);
                        } else {
                            loadIcon(applyIv, appIconUrl);
                        }
                    } else if (appUnique.equals("forward") || appUnique.equals("website_forwarded_notice")) {
                        if (TextUtils.isEmpty(appIconUrl)) {
                            loadIconResc(applyIv, R.mipmap.notify_shift);
                        } else {
                            loadIcon(applyIv, appIconUrl);
                        }

                    } else if (appUnique.equals("create_meeting")) {//会议
                        if (TextUtils.isEmpty(appIconUrl)) {
                            loadIconResc(applyIv, R.mipmap.notify_meeting);
                        } else {
                            loadIcon(applyIv, appIconUrl);
                        }

                    } else if (appUnique.equals("create_notification") || appUnique.equals("website_create_notification")) {//通知
                        if (TextUtils.isEmpty(appIconUrl)) {
                            loadIconResc(applyIv, R.mipmap.notify);
                        } else {
                            loadIcon(applyIv, appIconUrl);
                        }

                    } else if (appUnique.equals("draft") || appUnique.equals("website_drafts")) {
                        if (TextUtils.isEmpty(appIconUrl)) {
                            loadIconResc(applyIv, R.mipmap.drafts);
                        } else {
                            loadIcon(applyIv, appIconUrl);
                        }
                    } else if (appUnique.equals("material_collection")) {//材料收集
                        if (TextUtils.isEmpty(appIconUrl)) {
                            loadIconResc(applyIv, R.mipmap.material);
                        } else {
                            loadIcon(applyIv, appIconUrl);
                        }
                    } else if (appUnique.equals("noticeMaintence")) {//我上的课
                        if (TextUtils.isEmpty(appIconUrl)) {
                            loadIconResc(applyIv, R.mipmap.my_course);
                        } else {
                            loadIcon(applyIv, appIconUrl);
                        }
                    } else if (appUnique.equals("thinking_report")) {//心得报告
                        if (TextUtils.isEmpty(appIconUrl)) {
                            loadIconResc(applyIv, R.mipmap.thought_report);
                        } else {
                            loadIcon(applyIv, appIconUrl);
                        }

                    } else if (appUnique.equals("course_type")) {//课程管理
                        if (TextUtils.isEmpty(appIconUrl)) {
                            loadIconResc(applyIv, R.mipmap.course_manage);
                        } else {
                            loadIcon(applyIv, appIconUrl);
                        }
                    } else {
                        // Any unlisted appUnique value falls back to app_logo when it has no URL.
                        if (TextUtils.isEmpty(appIconUrl)) {
                            loadIconResc(applyIv, R.mipmap.app_logo);
                        } else {
                            loadIcon(applyIv, appIconUrl);
                        }
                    }
                }
            }
        }
    }
    /**
     * A null or empty URL loads nothing and leaves the view's current image. The URL is expanded
     * with pathImgUrl, and app_logo is shown if the load fails.
     */
    private void loadIcon(ImageView ivPic, String url){
        if(!TextUtils.isEmpty(url)) {
            WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(ivPic, mNetService.pathImgUrl(url)).error(R.mipmap.app_logo).build();
            mImageUtil.showImage(options);
        }
    }


    /**
     * Loads a bundled resource with default options and no error image.
     */
    private void loadIconResc(ImageView ivPic, int resId){
        WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(ivPic, resId).build();
        mImageUtil.showImage(options);
    }
}
