/*
 * Binds sign-up entries in a swipe-menu list. The first constructor picks a layout per item: a
 * header layout for title entries, a separate layout for the user's own entry and a plain layout
 * for everyone else. The second constructor uses one layout for all items. convert then fills only
 * the title text for title entries, or the avatar, name, organisation and duty for person entries.
 */
package com.torvotra.gwt3.message.adapters;

import android.content.Context;
import android.widget.ImageView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.swipeMenu.WZPSwipMenuAdapter;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.SignUpInfoBean;
import com.calrodex.library.glide.WZPImageLoaderManager;
import com.calrodex.library.glide.WZPImageLoaderOptions;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;
import com.dalderio.recyclerview.util.WZPMulitiTypeSupport;

import java.util.List;

public class SHSignUpAdapter extends WZPSwipMenuAdapter<SignUpInfoBean> {
    private WZPImageLoaderManager mImageUtil;
    private SHNetworkService mNetworkService;
    public SHSignUpAdapter(Context context, List<SignUpInfoBean> signUpInfoBeans) {
        // Title is checked before isMine, so an entry that is both uses the header layout.
        super(context, signUpInfoBeans, new WZPMulitiTypeSupport<SignUpInfoBean>() {
            @Override
            public int getLayout(SignUpInfoBean signUpInfoBean) {
                if (signUpInfoBean.isTitle()) {
                    return R.layout.item_has_sign_up_1;
                }
                if (signUpInfoBean.isMine()) {
                    return R.layout.item_signup_v2;
                }

                return R.layout.item_signup;
            }
        });
        // The singletons are taken after super returns, so they are ready before any row is bound.
        mNetworkService = SHNetworkService.getInstance();
        mImageUtil = WZPImageLoaderManager.getInstance();
    }

    /**
     * With a single layout, convert still branches on isTitle, so that layout must hold the ids
     * used by whichever branch its items reach.
     */
    public SHSignUpAdapter(Context context, List<SignUpInfoBean> signUpInfoBeans,int layoutId) {
        super(context, signUpInfoBeans, layoutId);
        mNetworkService = SHNetworkService.getInstance();
        mImageUtil = WZPImageLoaderManager.getInstance();
    }


    @Override
    protected void convert(final WZPRecyclerViewHolder vh, SignUpInfoBean data, int position) {
        // Title rows set only tv_title, which is why they can use a layout without the avatar and
        // detail views.
        if (data.isTitle()) {
            vh.setText(R.id.tv_title, data.getName());
        } else {
            ImageView m_state = (ImageView) vh.getView(R.id.m_state);
            String url = mNetworkService.pathImgUrl(data.getATTA_URL());
            // No tag check is made here, so the avatar load is requested again on every bind,
            // including rebinding the same item.
            WZPImageLoaderOptions option = new WZPImageLoaderOptions.Builder(m_state, url)
                    .isCircle()
                    .error(R.mipmap.error)
                    .placeholder(R.mipmap.error)
                    .build();
            mImageUtil.showImage(option);
            vh.setText(R.id.m_name, data.getName());
            vh.setText(R.id.m_group, data.getOrgName());
            String duty = data.getDuty();
            // A null duty, or the text "null" in any letter case, shows as empty. For example
            // "Null" is upper-cased to "NULL" and gives "".
            vh.setText(R.id.m_duty, (duty == null || duty.toUpperCase().equals("NULL")) ? "" : duty);

        }
    }
}
