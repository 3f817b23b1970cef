/*
 * Shows an employee record as a list of several row types, picking a layout from each
 * PersonRecordBean type string, and opens edit screens when a section header is tapped. setParams
 * must supply the activity before the first bind, because convert reads the DAO session from its
 * application. setBankParams supplies the employee data that the header clicks read. Tapping the
 * basic-info or personal-info header first rebuilds a local table from the supplied list, so the
 * opened screen starts from that data. Every launch goes through WZPResultBack, and a RESULT_OK
 * result calls EditListener.editSuccess and shows a snackbar on the list.
 */
package com.torvotra.gwt3.apply.AIPersonnel.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.AIPersonnel.SHBankCardInformationActivity;
import com.torvotra.gwt3.apply.AIPersonnel.SHBaseInformationActivity;
import com.torvotra.gwt3.apply.AIPersonnel.SHFamilyInformationActivity;
import com.torvotra.gwt3.apply.AIPersonnel.SHHeTongInformationActivity;
import com.torvotra.gwt3.apply.AIPersonnel.SHIDinFormationActivity;
import com.torvotra.gwt3.apply.AIPersonnel.SHPersonalInformationActivity;
import com.torvotra.gwt3.apply.AIPersonnel.SHStudyInformationActivity;
import com.torvotra.gwt3.apply.AIPersonnel.SHWorkLiveActivity;
import com.torvotra.gwt3.gwtSqliteDB.BaseJianZhiDataDao;
import com.torvotra.gwt3.gwtSqliteDB.DaoSession;
import com.torvotra.gwt3.gwtSqliteDB.LanguageDataDao;
import com.torvotra.gwt3.main.SHGWTApplication;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.BaseJianZhiData;
import com.torvotra.gwt3.networkService.module.HrEmp;
import com.torvotra.gwt3.networkService.module.HrEmpBankcard;
import com.torvotra.gwt3.networkService.module.HrEmpConcurrentInfo;
import com.torvotra.gwt3.networkService.module.HrEmpLanguage;
import com.torvotra.gwt3.networkService.module.LanguageData;
import com.torvotra.gwt3.networkService.module.PersonRecordBean;
import com.calrodex.library.glide.WZPImageLoaderManager;
import com.calrodex.library.glide.WZPImageLoaderOptions;
import com.calrodex.library.resultCallback.WZPResultBack;
import com.calrodex.library.util.ZSLDateUtil;
import com.calrodex.library.util.logger.SHLogUtil;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;
import com.dalderio.recyclerview.util.WZPMulitiTypeSupport;

import java.util.List;

public class SHPersonalRecordAdapter extends WZPRecyclerViewCommonAdapter<PersonRecordBean> {
    private Activity mActivity;
    /**
     * Both service objects are taken from their getInstance singletons when the adapter is built.
     */
    private SHNetworkService mNetworkService = SHNetworkService.getInstance();
    private WZPImageLoaderManager mImageUtil = WZPImageLoaderManager.getInstance();
    private EditListener mEdittextListener;
    private WZPWrapRecyclerView mWZPWrapRecyclerView;
    private Bundle bundle;
    private DaoSession daoSession;
    private BaseJianZhiDataDao baseJianZhiDataDao;
    /**
     * The field shares its type's name; in the calls below, such as deleteAll and insert, Java
     * resolves the name to this field.
     */
    private LanguageDataDao LanguageDataDao;
    private HrEmp hrEmp;
    private String orgName;
    /**
     * Set only by setBankParams; size() is called on it when the basic-info header is tapped, so
     * it must be non-null by then, as must empLanguages and bankCards for their sections.
     */
    private List<HrEmpConcurrentInfo> hrEmpConcurrentInfoList;
    private List<HrEmpLanguage> empLanguages;
    private String strType;
    private long empId;
    private List<HrEmpBankcard> bankCards;
    /**
     * Starts as "Y"; binding a photo row whose abnormal value contains "N" sets it to "N", and the
     * basic-info launch forwards it.
     */
    private String abnormal = "Y";

    public SHPersonalRecordAdapter(Context context, List<PersonRecordBean> datas, long empId) {

        // Maps each type string to a row layout; any other type yields layout 0, and EXPERIENCE
        // and EDUCATION share one layout.
        super(context, datas, new WZPMulitiTypeSupport<PersonRecordBean>() {
            @Override
            public int getLayout(PersonRecordBean personRecordData) {
                int layout = 0;
                String type = personRecordData.getType();
                if (type.equals("PERSONPHOTO")) {
                    layout = R.layout.item_person_1;
                } else if (type.equals("TITLE_LEVEL_1")) {
                    layout = R.layout.item_person_2;
                } else if (type.equals("CONTENT_1")) {
                    layout = R.layout.item_person_3;
                } else if (type.equals("CONTENT_2")) {
                    layout = R.layout.item_person_4;
                } else if (type.equals("EXPERIENCE") || type.equals("EDUCATION")) {
                    layout = R.layout.item_person_5;
                }
                return layout;
            }
        });
        this.empId = empId;

    }

    /**
     * Stores the employee data that the header click handlers put into bundles or copy into local
     * tables.
     */
    public void setBankParams(HrEmp hrEmp, String orgName, List<HrEmpConcurrentInfo> hrEmpConcurrentInfoList, List<HrEmpLanguage> empLanguages, List<HrEmpBankcard> bankCards, String strType) {
        this.hrEmp = hrEmp;
        this.orgName = orgName;
        this.hrEmpConcurrentInfoList = hrEmpConcurrentInfoList;
        this.empLanguages = empLanguages;
        this.bankCards = bankCards;
        this.strType = strType;
    }

    /**
     * Must be called before binding, since convert dereferences the activity, and the result
     * callbacks use the recycler view and listener.
     */
    public void setParams(Activity activity, WZPWrapRecyclerView recyclerView, EditListener editListener) {
        this.mActivity = activity;
        this.mWZPWrapRecyclerView = recyclerView;
        this.mEdittextListener = editListener;
    }

    @Override
    protected void convert(WZPRecyclerViewHolder holder, final PersonRecordBean data, int position) {
        // The session and both DAOs are fetched again from the application on every bind.
        daoSession = ((SHGWTApplication) mActivity.getApplication()).getDaoSession();
        baseJianZhiDataDao = daoSession.getBaseJianZhiDataDao();
        LanguageDataDao = daoSession.getLanguageDataDao();
        String type = data.getType();
        if (type.equals("PERSONPHOTO")) {
            String userPhoto = data.getPhotoUrl();
            ImageView m_state = (ImageView) holder.getView(R.id.m_state);
            // The photo is loaded from the service's image path as a circle with a 3dp radius,
            // using the error image as both placeholder and error image.
            WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(m_state, mNetworkService.pathImgUrl(userPhoto))
                    .isCircle()
                    .imageRadiusDp(3)
                    .error(R.mipmap.error).placeholder(R.mipmap.error)
                    .build();
            mImageUtil.showImage(options);
            //名字
            holder.setText(R.id.m_name, data.getName());
            //工种
            holder.setText(R.id.m_group, data.getProfession());
            //所属机构
            TextView m_group_bumen = (TextView) holder.getView(R.id.m_group_bumen);
            m_group_bumen.setText(data.getGroupName());

            //居员工状态
            if (data.getAbnormal().contains("N")) {
                // Strike-through is added to the paint's existing flags.
                m_group_bumen.setPaintFlags(m_group_bumen.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                abnormal = "N";
            } else {
                // Clearing the flag removes a strike-through that a recycled view may still carry
                // from an earlier photo row.
                m_group_bumen.setPaintFlags(m_group_bumen.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }

        } else if (type.equals("TITLE_LEVEL_1")) {
            String name = data.getName();
            LinearLayout lin = (LinearLayout) holder.getView(R.id.part_1);
            // The section name goes into the tag and is read back in onClick, so a recycled header
            // opens the section it now shows.
            lin.setTag(name);
            lin.setOnClickListener(new View.OnClickListener() {//module点击事件(基本信息，个人信息......
                @Override
                public void onClick(View view) {
                    String name = (String) view.getTag();
                    SHLogUtil.i("devuser","=======>"+name);
                    if (name == null) return;
                    if (name.equals("基本信息")) {
                        // The table is emptied and then refilled in list order with labels (1),
                        // (2)…; for example, two concurrent posts give rows labelled 1 and 2. Each
                        // id goes through Integer.parseInt, which throws on non-numeric text.
                        baseJianZhiDataDao.deleteAll();
                        if (hrEmpConcurrentInfoList.size() > 0) {
                            for (int i = 0; i < hrEmpConcurrentInfoList.size(); i++) {
                                BaseJianZhiData baseJianZhiData = new BaseJianZhiData();
                                baseJianZhiData.setNewID(Integer.parseInt(hrEmpConcurrentInfoList.get(i).getId()));
                                baseJianZhiData.setTopLeft("兼任职务(" + (i + 1) + ")");
                                baseJianZhiData.setDeptId(hrEmpConcurrentInfoList.get(i).getDeptId());
                                baseJianZhiData.setDuty(hrEmpConcurrentInfoList.get(i).getDuty());
                                // The concurrent date is converted with ZSLDateUtil.style2Style2
                                // before it is stored.
                                String startTime = ZSLDateUtil.style2Style2(hrEmpConcurrentInfoList.get(i).getConcurrentDate());
                                baseJianZhiData.setConcurrentDate(startTime);
                                baseJianZhiData.setDeptName(hrEmpConcurrentInfoList.get(i).getDeptName());
                                baseJianZhiDataDao.insert(baseJianZhiData);
                            }
                        }
                        bundle = new Bundle();
                        bundle.putLong("empId", empId);
                        bundle.putString("orgName", orgName);
                        bundle.putParcelable("hrEmp", hrEmp);
                        bundle.putString("strType", strType);
                        bundle.putString("abnormal", abnormal);
                        enterActivityForResultBase(bundle, SHBaseInformationActivity.class);
                    } else if (name.equals("个人信息")) {
                        // The language table is rebuilt the same way, with labels "外语信息(n)" in the
                        // form the formation adapter uses when it relabels rows.
                        LanguageDataDao.deleteAll();
                        if (empLanguages.size() > 0) {
                            for (int i = 0; i < empLanguages.size(); i++) {
                                LanguageData languageData = new LanguageData();
                                languageData.setNewID(empLanguages.get(i).getId().toString());
                                languageData.setTopLeft("外语信息(" + (i + 1) + ")");
                                // Concatenating with "" stores the language and grade as strings.
                                languageData.setLanguage(empLanguages.get(i).getLanguage() + "");
                                languageData.setGrade(empLanguages.get(i).getGrade() + "");
                                LanguageDataDao.insert(languageData);
                            }
                        }
                        bundle = new Bundle();
                        bundle.putLong("empId", empId);
                        bundle.putParcelable("hrEmp", hrEmp);
                        bundle.putString("strType", strType);
                        enterActivityForResultBase(bundle, SHPersonalInformationActivity.class);
                    } else if (name.equals("工作经历")) {
                        // These sections get only empId and strType, through
                        // enterActivityForResult.
                        enterActivityForResult(SHWorkLiveActivity.class);
                    } else if (name.equals("教育/培训经历")) {
                        enterActivityForResult(SHStudyInformationActivity.class);
                    } else if (name.equals("家庭信息")) {
                        enterActivityForResult(SHFamilyInformationActivity.class);
                    } else if (name.equals("合同信息")) {
                        enterActivityForResult(SHHeTongInformationActivity.class);
                    } else if (name.equals("银行卡信息")) {
                        bundle = new Bundle();
                        bundle.putLong("empId", empId);
                        // Only the first bank card is sent; an empty list sends a null parcelable
                        // under "bank".
                        HrEmpBankcard bank = null;
                        if (bankCards.size() > 0){
                            bank =   bankCards.get(0);
                        }
                        bundle.putParcelable("bank",bank);
                        enterActivityForResultBase(bundle, SHBankCardInformationActivity.class);
                    } else if (name.equals("证件信息")) {
                        enterActivityForResult(SHIDinFormationActivity.class);
                    }
                }
            });
            holder.setText(R.id.left_title, name);
        } else if (type.equals("CONTENT_2")) {

            String name = data.getName();
            holder.setText(R.id.left_title, name);
        } else if (type.equals("CONTENT_1")) {
            holder.setText(R.id.l_t, data.getLeftTitle());
            holder.setText(R.id.r_c, data.getRightName());

            View lastLine = holder.getView(R.id.last_line);
            // The separator below a content row is shown only when the bean asks for it.
            if (data.isShowLastLine()) {
                lastLine.setVisibility(View.VISIBLE);
            } else {
                lastLine.setVisibility(View.GONE);
            }

        } else if (type.equals("EXPERIENCE")) {
            RadioButton rb = (RadioButton) holder.getView(R.id.rb_time);
            rb.setText(data.getExperienceTime());
            holder.setText(R.id.tv_part_1, data.getExperienceCompany());
            holder.setText(R.id.tv_part_2, data.getExperienceProfession());
            View view = holder.getView(R.id.view_line);
            // The divider is hidden under the last experience entry and shown for the others.
            if (data.isExperienceLastData()) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    private void enterActivity(Bundle bundle, Class<?> activity) {
        Intent intent = new Intent(mContext, activity);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }


    /**
     * Launches with the caller's bundle; only RESULT_OK notifies the listener, if one is set, and
     * shows the "更新成功" snackbar, while other result codes are ignored.
     */
    private void enterActivityForResultBase(Bundle bundle, Class<?> activity) {
        Intent intent = new Intent(mContext, activity);
        intent.putExtras(bundle);
        WZPResultBack mResultBack = new WZPResultBack(mActivity);
        mResultBack.startForResult(intent, new WZPResultBack.Callback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_OK) {
                    if (mEdittextListener != null) {
                        mEdittextListener.editSuccess();
                    }
                    WZPSnackbarUtils.showSnackbar(mWZPWrapRecyclerView, "更新成功");
                }
            }
        });
    }


    /**
     * Builds a bundle holding only empId and strType, then handles the result the same way as
     * enterActivityForResultBase.
     */
    private void enterActivityForResult(Class<?> activity) {
        Intent intent = new Intent(mContext, activity);
        Bundle bundle = new Bundle();
        bundle.putLong("empId", empId);
        bundle.putString("strType", strType);
        intent.putExtras(bundle);
        WZPResultBack mResultBack = new WZPResultBack(mActivity);
        mResultBack.startForResult(intent, new WZPResultBack.Callback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_OK) {
                    if (mEdittextListener != null) {
                        mEdittextListener.editSuccess();
                    }
                    WZPSnackbarUtils.showSnackbar(mWZPWrapRecyclerView, "更新成功");
                }
            }
        });
    }


    /**
     * Called after a launched edit screen returns RESULT_OK.
     */
    public interface EditListener {
        void editSuccess();
    }
}
