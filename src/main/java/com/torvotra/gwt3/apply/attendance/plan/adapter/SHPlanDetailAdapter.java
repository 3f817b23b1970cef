/*
 * Binds person-record rows of two kinds chosen by the type string: CONTENT_1 shows a left title
 * with a right value, and CONTENT_2 shows a single section title. The layout chooser and convert
 * compare the same strings, so a new type needs a branch in both. setBankParams and setParams only
 * store their arguments on the adapter.
 */
package com.torvotra.gwt3.apply.attendance.plan.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.HrEmp;
import com.torvotra.gwt3.networkService.module.HrEmpBankcard;
import com.torvotra.gwt3.networkService.module.HrEmpConcurrentInfo;
import com.torvotra.gwt3.networkService.module.HrEmpLanguage;
import com.torvotra.gwt3.networkService.module.PersonRecordBean;
import com.calrodex.library.glide.WZPImageLoaderManager;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;
import com.dalderio.recyclerview.util.WZPMulitiTypeSupport;

import java.util.List;

public class SHPlanDetailAdapter extends WZPRecyclerViewCommonAdapter<PersonRecordBean> {

    private SHNetworkService mNetworkService=SHNetworkService.getInstance();
    private WZPImageLoaderManager mImageUtil =WZPImageLoaderManager.getInstance();
    private Activity mActivity;
    private Bundle bundle;
    private HrEmp hrEmp;//传递所有的人员信息
    private String orgName;
    private List<HrEmpConcurrentInfo> hrEmpConcurrentInfoList;
    private List<HrEmpLanguage> empLanguages;//懂得语言
    private List<HrEmpBankcard> bankCards;//银行卡集合
    private String strType;
    private String abnormal = "Y";
    private EditListener mEdittextListener;
    private WZPWrapRecyclerView mWZPWrapRecyclerView;
    //子项Edittext 监听接口
    public interface EditListener{
        void editSuccess();
    }

    public SHPlanDetailAdapter(Context context, List<PersonRecordBean> datas,long empId) {
        super(context, datas, new WZPMulitiTypeSupport<PersonRecordBean>() {

            @Override
            public int getLayout(PersonRecordBean prd) {
                // getType must not be null, since equals is called on it. Any type other than the
                // two constants returns layout id 0.
                String type=prd.getType();
                if(type.equals("CONTENT_1")){//表格内容
                    return R.layout.item_plan_detail_1;
                }else if(type.equals("CONTENT_2")){//附件内容
                    return R.layout.item_plan_detail_2;
                }
                return 0;//其他情况没有处理
            }
        });
    }



    /**
     * Replaces each stored field with the passed reference, so later changes to the passed lists
     * are seen through these fields.
     */
    public void setBankParams(HrEmp hrEmp,String orgName,List<HrEmpConcurrentInfo> hrEmpConcurrentInfoList,List<HrEmpLanguage> empLanguages,List<HrEmpBankcard> bankCards,String strType){
        this.hrEmp=hrEmp;
        this.orgName=orgName;
        this.hrEmpConcurrentInfoList=hrEmpConcurrentInfoList;
        this.empLanguages=empLanguages;
        this.bankCards=bankCards;
        this.strType=strType;
    }


    /**
     * Stores the host activity, the list view and the edit callback; calling it again replaces all
     * three.
     */
    public void setParams(Activity activity,WZPWrapRecyclerView wzpWrapRecyclerView,EditListener edit){
        mActivity=activity;
        mWZPWrapRecyclerView=wzpWrapRecyclerView;
        mEdittextListener=edit;
    }


    @Override
    protected void convert(WZPRecyclerViewHolder vh,PersonRecordBean data, final int position) {
            String type = data.getType();
            // CONTENT_2 rows bind only the name into left_title, and rows of any other type bind
            // nothing.
            if(type.equals("CONTENT_2")){//找到附件的分割行，单独的设置
                vh.setText(R.id.left_title,data.getName());
            }else if(type.equals("CONTENT_1")){//非附件分割行的设置
                vh.setText(R.id.l_t,data.getLeftTitle());
                vh.setText(R.id.r_c,data.getRightName());
            }
    }

}
