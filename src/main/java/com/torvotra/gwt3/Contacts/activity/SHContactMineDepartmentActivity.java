/*
 * Lets the user browse the organisation tree one department at a time. It lists the people and
 * child departments of the selected department and shows the path walked so far as a clickable
 * breadcrumb in mMenu. mAllClickData holds the breadcrumb names, starting with two fixed roots,
 * and mAllDepartmentSelectBean holds one department bean for each entry after those roots. Every
 * path change posts through processClickSpan to mHandler, which trims the beans, picks
 * mCurrentSelectId and calls __getPensons. A success there chains into __getChilds, which redraws
 * the breadcrumb and the department list.
 */
package com.torvotra.gwt3.Contacts.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.ruffian.library.widget.RRelativeLayout;
import com.torvotra.gwt3.Contacts.util.WZPClickSpan;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseUnProcessBackActivity;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.LoginData;
import com.torvotra.gwt3.networkService.module.LoginInfo;
import com.torvotra.gwt3.networkService.module.SelectDepartmentData;
import com.torvotra.gwt3.networkService.module.SelectDepartmentReponse;
import com.torvotra.gwt3.networkService.module.SelectDepartmentUnderGroup;
import com.torvotra.gwt3.networkService.module.SelectPersonData;
import com.torvotra.gwt3.networkService.module.SelectPersonDatas;
import com.torvotra.gwt3.networkService.module.SelectPersonResponse;
import com.torvotra.gwt3.networkService.module.SysGetDepartmentUnderGroupBean;
import com.torvotra.gwt3.networkService.module.SysOrgUserX;
import com.torvotra.gwt3.networkService.module.SysUser;
import com.torvotra.gwt3.networkService.module.SysUserPageBean;
import com.torvotra.gwt3.networkService.module.YYKitData;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.glide.WZPImageLoaderOptions;
import com.calrodex.library.resultCallback.WZPResultBack;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;
import com.dalderio.recyclerview.util.WZPItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SHContactMineDepartmentActivity extends SHBaseUnProcessBackActivity {


    /**
     * These view fields are package-visible so SHContactMineDepartmentActivity_ViewBinding can
     * assign them on bind and null them on unbind.
     */
    WZPWrapRecyclerView mPersonRecyclerview;
    WZPWrapRecyclerView mDepartmentRecyclerview;
    TextView mMenu;
    TextView mActivityTitle;
    RRelativeLayout search;


    private PersonAdapter mPersonAdapter;
    private DepartmentAdapter mDepartmentAdapter;


    /**
     * Breadcrumb names, one per level: index 0 and 1 are the fixed roots added in initData, so
     * size 2 means the user's own department and every later entry is a child department name.
     */
    private List<String> mAllClickData = new ArrayList<>();


    private WZPResultBack mResultBack;


    /**
     * Created in __initMenu and also handed mHandler; processClickSpan uses it, so __initMenu must
     * run before any path change.
     */
    private WZPClickSpan mCs;


    /**
     * Payload of the last delivered message; __setYYKitMenu reads its spannable, which is safe
     * because __getChilds is only reached from handleMessage.
     */
    private YYKitData mYd;


    private String mTitle = "";
    /**
     * Org id whose people and children are shown; it stays empty until handleMessage first runs.
     */
    private String mCurrentSelectId = "";


    /**
     * Backing lists shared with the two adapters: the network callbacks clear and refill these
     * same instances, then notify the adapters.
     */
    private List<SelectDepartmentUnderGroup> mNextClickSelect = new ArrayList<>();
    private List<SelectPersonDatas> mNextPersonSelect = new ArrayList<>();


    /**
     * Fallback selection when no child department is chosen, taken from the login data's top org
     * id rather than from the org-user record.
     */
    private String mOrgIdOfCurrentPerson;
    private String mOrgNameOfCurrentPerson;


    /**
     * Beans for the breadcrumb entries after the two roots; handleMessage trims it to
     * mAllClickData.size() - 2 and uses its last element's org id as the selection.
     */
    private List<SelectDepartmentUnderGroup> mAllDepartmentSelectBean = new ArrayList<>();


    @Override
    protected void initViews() {


        // The right-hand title text (set as frequent) is handled by processRightTextViewClick.
        setActivityType(10003, R.mipmap.back, new String[]{"", "设为常用"});
        setContentView(R.layout.activity_contact_mine_department);
        search.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

        mPersonRecyclerview.setHasFixedSize(true);
        mPersonRecyclerview.setNestedScrollingEnabled(false);
        mDepartmentRecyclerview.setHasFixedSize(true);
        mDepartmentRecyclerview.setNestedScrollingEnabled(false);


        // The breadcrumb roots are added only when the login info, the user and the org-user
        // record are all present; otherwise mAllClickData is still empty when __initMenu posts the
        // first path.
        LoginData ld = mSp.getUserInfo(this);
        LoginInfo li = ld.getLoginInfo();
        if (li != null) {
            SysUser su = li.getSysUser();
            if (su != null) {

                SysOrgUserX soux = su.getSysOrgUserX();
                if (soux != null) {

                    this.mOrgIdOfCurrentPerson = ld.getTopOrgId();
                    this.mOrgNameOfCurrentPerson = soux.getOrgName();


                    mAllClickData.add("通讯录");
                    mAllClickData.add("本部门");
                    mActivityTitle.setText("本部门");
                }
            }
        }


        // Both adapters must exist before __initMenu, because its posted path leads to network
        // callbacks that call setData on them.
        __setPersonRecyclerview();
        __setDepartmentRecyclerview();
        __initMenu();
    }

    @Override
    public void onClick(View v) {

    }

    public void processCurrentView(View view) {

        switch (view.getId()) {
            case R.id.search:
                enterActivity(null, SHContactSearchActivity.class);
                break;
        }
    }


    private void __setPersonRecyclerview() {

        if (mPersonAdapter == null) {

            this.mPersonAdapter = new PersonAdapter(this, mNextPersonSelect, R.layout.item_select_department);
            mPersonRecyclerview.setLayoutManager(new LinearLayoutManager(this));
            mPersonRecyclerview.setAdapter(mPersonAdapter);
            mPersonAdapter.setOnItemClickListener(new WZPItemClickListener() {
                @Override
                public void onItemClick(int pos) {

                    // pos indexes the shared list the adapter shows, and the chosen person goes to
                    // the detail screen as a Parcelable under personBean.
                    SelectPersonDatas spd = mNextPersonSelect.get(pos);


                    Bundle bundle = new Bundle();
                    bundle.putParcelable("personBean", spd);
                    enterActivity(bundle, SHContactPersonDetailActivity.class);
                }
            });

        } else {

            // On a repeat call only the data is rebound; the click listener set at creation is
            // kept.
            mPersonAdapter.setData(mNextPersonSelect);
            mPersonAdapter.notifyDataSetChanged();
        }
    }


    private void __setDepartmentRecyclerview() {


        if (mDepartmentAdapter == null) {

            this.mDepartmentAdapter = new DepartmentAdapter(this, mNextClickSelect, R.layout.item_select_department);
            mDepartmentRecyclerview.setLayoutManager(new LinearLayoutManager(this));
            mDepartmentRecyclerview.setAdapter(mDepartmentAdapter);
            mDepartmentAdapter.setOnItemClickListener(new WZPItemClickListener() {
                @Override
                public void onItemClick(int pos) {

                    // Drilling down adds the tapped department's name to the breadcrumb and its
                    // bean to the selection together, keeping the bean count at breadcrumb size
                    // minus two.
                    if (mNextClickSelect.size() > 0) {

                        SelectDepartmentUnderGroup selectData = mNextClickSelect.get(pos);
                        String msg = selectData.getOrgName();
                        mAllClickData.add(msg);
                        mAllDepartmentSelectBean.add(selectData);

                        processClickSpan(mAllClickData);
                    }
                }
            });
        } else {
            mDepartmentAdapter.setData(mNextClickSelect);
            mDepartmentAdapter.notifyDataSetChanged();
        }
    }


    private void __getPensons(final String selectOrgId) {

        HashMap<String, Object> map = new HashMap<>();
        // Page 1 with pageSize 100000 asks for all users of the org in a single page.
        map.put("orgId", selectOrgId);
        map.put("currentPage", 1);
        map.put("pageSize", 100000);

        mNetworkService.sysuser("getAllByOrgIdUserMobile", map, SelectPersonResponse.class, false, new SHNetworkService.NetworkServiceListener<SelectPersonResponse>() {
            @Override
            public void success(Response<SelectPersonResponse> response, SelectPersonResponse selectDepartmentReponse) {

                // The child request starts on every success callback, before the result check, so
                // the breadcrumb and department list refresh even when the person list is not
                // replaced. On falied it never starts, and the breadcrumb keeps its previous text.
                __getChilds(selectOrgId);

                String status = selectDepartmentReponse.getResult();
                // Only result 0000 replaces the person list; any other result shows the server
                // message, if non-empty, in a snackbar anchored to mMenu.
                if (status.equals("0000")) {

                    SelectPersonData data = selectDepartmentReponse.getData();
                    if (data != null) {

                        SysUserPageBean sdp = data.getSysUserPageBean();
                        if (sdp != null) {

                            List<SelectPersonDatas> datasList = sdp.getDatas();
                            mNextPersonSelect.clear();
                            mNextPersonSelect.addAll(datasList);


                            mPersonAdapter.setData(mNextPersonSelect);
                            mPersonAdapter.notifyDataSetChanged();
                        }
                    }
                } else {

                    String msg = selectDepartmentReponse.getMsg();
                    if (msg != null && !msg.equals("")) {

                        WZPSnackbarUtils.showSnackbar(mMenu, msg);
                    }
                }
            }

            @Override
            public void falied(Response<SelectPersonResponse> response, SHOperationCode code) {

                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {

                    WZPSnackbarUtils.showSnackbar(mMenu, msg);
                }
            }
        });
    }


    private void __getChilds(final String selectOrgId) {

        HashMap<String, Object> map = new HashMap<>();
        // Sends the org id under selectOrgId rather than orgId, with the same single large page as
        // __getPensons.
        map.put("selectOrgId", selectOrgId);
        map.put("currentPage", 1);
        map.put("pageSize", 100000);

        mNetworkService.SysOrg("getChildList", map, SelectDepartmentReponse.class, new SHNetworkService.NetworkServiceListener<SelectDepartmentReponse>() {
            @Override
            public void success(Response<SelectDepartmentReponse> response, SelectDepartmentReponse selectDepartmentReponse) {

                final String status = selectDepartmentReponse.getResult();

                // The breadcrumb and title are redrawn from mYd on every success response,
                // whatever the result code.
                __setYYKitMenu();

                if (status.equals("0000")) {

                    SelectDepartmentData data = selectDepartmentReponse.getData();
                    if (data != null) {

                        SysGetDepartmentUnderGroupBean sdp = data.getSysOrgPageBean();
                        if (sdp != null) {

                            List<SelectDepartmentUnderGroup> datasList = sdp.getDatas();
                            // The list is replaced in place, so an empty page leaves the
                            // department list empty.
                            mNextClickSelect.clear();
                            mNextClickSelect.addAll(datasList);


                            mDepartmentAdapter.setData(mNextClickSelect);
                            mDepartmentAdapter.notifyDataSetChanged();
                        }
                    }
                } else {

                    String msg = selectDepartmentReponse.getMsg();
                    if (msg != null && !msg.equals("")) {

                        WZPSnackbarUtils.showSnackbar(mMenu, msg);
                    }
                }
            }

            @Override
            public void falied(Response<SelectDepartmentReponse> response, SHOperationCode code) {

                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {

                    WZPSnackbarUtils.showSnackbar(mMenu, msg);
                }
            }
        });
    }


    class DepartmentAdapter extends WZPRecyclerViewCommonAdapter<SelectDepartmentUnderGroup> {


        public DepartmentAdapter(Context context, List<SelectDepartmentUnderGroup> selectPersonDatas, int layoutId) {
            super(context, selectPersonDatas, layoutId);
        }

        @Override
        protected void convert(WZPRecyclerViewHolder vh, SelectDepartmentUnderGroup data, int i) {

            // Every department row shows the fixed department icon and the org name.
            vh.setImageResource(R.id.contact_left_tag, R.mipmap.department);
            vh.setText(R.id.contact, data.getOrgName());
        }
    }


    class PersonAdapter extends WZPRecyclerViewCommonAdapter<SelectPersonDatas> {


        public PersonAdapter(Context context, List<SelectPersonDatas> selectPersonDatas, int layoutId) {
            super(context, selectPersonDatas, layoutId);
        }

        @Override
        protected void convert(WZPRecyclerViewHolder vh, SelectPersonDatas data, int i) {

            ImageView ivPhoto = vh.getView(R.id.contact_left_tag);
            // A null real name shows as empty text, and a person without an org-user record gets
            // an empty image URL. The error drawable serves as both the placeholder and the
            // failure image.
            vh.setText(R.id.contact, data.getRealName() == null ? "" : data.getRealName());
            SysOrgUserX suox = data.getSysOrgUserX();
            String imageUrl = "";
            if (suox != null) {

                String url = suox.getHeadAddress();
                imageUrl = mNetworkService.pathImgUrl(url);
            }


            WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(ivPhoto, imageUrl).isCircle().error(R.mipmap.error).placeholder(R.mipmap.error).build();
            mImageUtil.showImage(options);
        }
    }


    private void __initMenu() {

        // Links use color_39aaf2, LinkMovementMethod makes the spans respond to taps, and the
        // transparent highlight stops tapped text from being tinted.
        mCs = new WZPClickSpan(ContextCompat.getColor(this, R.color.color_39aaf2), mHandler);
        mMenu.setMovementMethod(LinkMovementMethod.getInstance());
        mMenu.setHighlightColor(getResources().getColor(android.R.color.transparent));


        // Posts the starting path, which loads the user's own department through handleMessage.
        processClickSpan(mAllClickData);
    }


    /**
     * Builds the clickable breadcrumb on the UI thread, which alone changes the path, and posts it
     * to mHandler, which then drives the reload. Every path change goes through here.
     */
    private void processClickSpan(final List<String> msg) {
        // The span is built here from msg, but the thread below always sends the mAllClickData
        // field itself.
        final SpannableStringBuilder result = mCs.getClickSpan(msg, -100);
        // The worker thread only wraps the data in a Message; the reload runs when mHandler's
        // looper delivers it.
        new Thread() {
            @Override
            public void run() {


                Message msg = new Message();
                YYKitData yd = new YYKitData();
                yd.setData(mAllClickData);
                yd.setParams(result);
                msg.obj = yd;
                mHandler.sendMessage(msg);
            }
        }.start();
    }


    /**
     * Built with the no-argument constructor while the activity is constructed, so it uses that
     * thread's looper and handleMessage runs on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {


            mYd = (YYKitData) msg.obj;


            final int totalSize = mAllClickData.size();


            final int selectDeanLength = mAllDepartmentSelectBean.size();


            // A path of one entry leaves only the first root, so the screen closes without loading
            // anything.
            if (totalSize == 1) {
                finish();
                return;
            }


            // Drop selected departments that are no longer part of the breadcrumb path
            if (selectDeanLength > (totalSize - 2)) {


                // Example: path [通讯录, 本部门, A, B] cut to three entries gives totalSize - 2 = 1.
                // With beans [A, B] the loop removes index 1, leaving [A], whose org id becomes
                // current. At two entries every bean is removed and the user's own org id is used.
                for (int i = selectDeanLength - 1; i >= (totalSize - 2); i--) {
                    mAllDepartmentSelectBean.remove(i);
                }


                if (mAllDepartmentSelectBean.size() > 0) {

                    mCurrentSelectId = mAllDepartmentSelectBean.get(mAllDepartmentSelectBean.size() - 1).getOrgId();
                } else {
                    mCurrentSelectId = mOrgIdOfCurrentPerson;
                }
            } else {

                // If the bean list is not longer than the path allows, as after a drill-down,
                // nothing is trimmed and the newest bean is the selection.
                if (mAllDepartmentSelectBean.size() > 0) {
                    mCurrentSelectId = mAllDepartmentSelectBean.get(mAllDepartmentSelectBean.size() - 1).getOrgId();
                } else {
                    mCurrentSelectId = mOrgIdOfCurrentPerson;
                }
            }


            // Starts the reload chain: people first, then child departments and the breadcrumb.
            __getPensons(mCurrentSelectId);
        }
    };


    private void __setYYKitMenu() {

        SpannableStringBuilder result = mYd.getParams();
        // Example: if the last separator sits at index 7, colouring runs from index 8 up to but
        // not including the final character. With no separator lastIndexOf returns -1 and
        // colouring starts at 0.
        final int lastIndex = result.toString().lastIndexOf("/");
        // Grey out the last breadcrumb segment
        result.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_999)), lastIndex + 1, result.length() - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mMenu.setText(result);

        final int totalSize = mAllClickData.size();
        // The title follows the last breadcrumb name, so the list must not be empty here.
        changeTitle(mAllClickData.get(totalSize - 1));
    }


    @Override
    public void leftFinish() {

        // At two entries the user is at their own department and back closes the screen; deeper
        // down it pops one level.
        if (mAllClickData.size() == 2) {
            finish();
        } else {

            __removeClickSpan();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key follows the same rule as the toolbar back and is always consumed,
        // so the base class never sees it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (mAllClickData.size() == 2) {
                finish();
            } else {

                __removeClickSpan();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void __removeClickSpan() {

        final int size = mAllClickData.size();
        // Only entries beyond the two roots are removed. The handler then drops the matching bean,
        // because the bean list is now one longer than totalSize - 2.
        if (size > 2) {
            mAllClickData.remove(size - 1);
            processClickSpan(mAllClickData);
        }
    }


    @Override
    protected void processRightTextViewClick(TextView view) {

        // The result helper is created on the first tap and reused afterwards.
        if (mResultBack == null) {
            mResultBack = new WZPResultBack(this);
        }

        Intent intent = new Intent(this, SHContactsAddActivity.class);

        Bundle bundle = new Bundle();
        bundle.putInt("groupType", 2);
        // contactData carries mCurrentSelectId, so the department saved is the one at the end of
        // the breadcrumb.
        bundle.putString("contactData", mCurrentSelectId);
        intent.putExtras(bundle);

        mResultBack.startForResult(intent, new WZPResultBack.Callback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {

                // Only RESULT_OK shows the snackbar saying the frequent department was added;
                // other results are silent.
                if (resultCode == RESULT_OK) {

                    WZPSnackbarUtils.showSnackbar(mPersonRecyclerview, "添加常用联系部门操作成功");
                }
            }
        });
    }
}
