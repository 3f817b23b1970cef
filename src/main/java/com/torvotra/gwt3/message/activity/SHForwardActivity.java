/*
 * Lets the user forward a notice to chosen people and departments. On start it clears any earlier
 * selection and reads the notice id, parent id, state and receive type from the launching intent.
 * It then asks the server whether department selection is allowed, and shows the department row
 * only on a positive reply. The two count rows open the department and person pickers; their
 * event-bus codes make the activity re-read the stored selection through mSp and refresh the
 * counts. Post joins the stored ids into comma lists for the forward save call, and finishing
 * clears the selection again.
 */
package com.torvotra.gwt3.message.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.ruffian.library.widget.RTextView;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.notify.activity.SHHasTransmitOrSendNotifyActivity;
import com.torvotra.gwt3.apply.notify.activity.SHSelectDeparetmentActivity;
import com.torvotra.gwt3.apply.notify.activity.SHSelectPersonActivity;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.PublicPermissionData;
import com.torvotra.gwt3.networkService.module.PublicPermissionResponse;
import com.torvotra.gwt3.networkService.module.SHResponse;
import com.torvotra.gwt3.networkService.module.SelectDepartmentUnderGroup;
import com.torvotra.gwt3.networkService.module.SelectPersonDatas;
import com.torvotra.gwt3.networkService.module.SysOrgUserX;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.torvotra.gwt3.common.util.SHAPPConstants;
import com.calrodex.library.eventBusUtil.WZPEvent;
import com.calrodex.library.util.SHActivityManager;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

//转发
public class SHForwardActivity extends SHBaseActivity {

    TextView myNumberGroup;
    TextView myNumberUser;
    EditText mCase;
    RTextView mPost;
    LinearLayout mLinDepartment;
    /**
     * Holds the intent's "state" extra; stays null when there are no extras, which just fails both
     * string checks in the save handler.
     */
    private String type=null;
    /**
     * Taken from the "parentId" extra and sent back under the same key on save.
     */
    private String forwordId;
    private String mNoticeId;
    private String mReceiveNoticeType;
    //管理Activity的管理类
    private SHActivityManager mActivityManager=SHActivityManager.getInstance();

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back,new String[]{"转发",""});
        setContentView(R.layout.activity_forward);
    }

    @Override
    protected void initData() {
        //将当前Activity添加到Activity管理类里
        mActivityManager.pushOneActivity(this);

        /**
         * 删除上次选择的部门和人员
         */
        mSp.removeSelectedDepartment(this);
        mSp.removeSelectedPerson(this);


        Bundle b=getIntent().getExtras();
        // With no extras, all four fields stay null and the save request carries null for noticeId
        // and parentId.
        if(b!=null){
            //通知ID
            mNoticeId=b.getString("noticeId");

            /**
             *----------传递过来的ReceiveNoticeType----------
             */
            mReceiveNoticeType=b.getString("receiveNoticeType");
            type=b.getString("state");
            forwordId=b.getString("parentId");
        }


        /**----------请求部门选择的权限----------*/
        checkPermissionToDepartment();

    }

    /**
     * Clicks are wired by the binding class straight to onProcessViewClicked, so nothing is
     * handled here.
     */
    @Override
    public void onClick(View v) {
        //点击事件统一由onProcessViewClicked处理
    }


    /**
     * 保存转发
     * 如果已转发和发布通知点击转发跳到已转发和发布界面
     */
    private void tbNoticeForwardSave() {
        String forwardDesc = mCase.getText().toString(); //转发说明（非必填）

        //获取已选择的人员和部门
        String selectedUsers = __getSelectUser();
        String orgArray = __getSelectDepartmrnt();

        // Treats an empty list the same as no list, so the receiver check below has a single rule
        // for "nothing chosen".
        if(selectedUsers!=null&&selectedUsers.equals("")){
            selectedUsers=null;
        }

        if(orgArray!=null&&orgArray.equals("")){
            orgArray=null;
        }

        // At least one receiver kind is required; for example, no people and two departments
        // passes, and selectedUsers is then sent as "".
        if (selectedUsers==null&&orgArray==null) {
            WZPSnackbarUtils.showSnackbar(mPost, "请选择接收人或接收部门");
            return;
        }

        HashMap<String,Object> ma=new HashMap<>();
        // Null is turned back into "" so the request always carries both keys.
        ma.put("selectedUsers",selectedUsers==null?"":selectedUsers);
        ma.put("orgArray",orgArray==null?"":orgArray);
        ma.put("forwardDesc",forwardDesc);
        ma.put("noticeId",mNoticeId);
        ma.put("parentId",forwordId);
        mNetworkService.tbNoticeForward("save", ma, SHResponse.class, true, new SHNetworkService.NetworkServiceListener<SHResponse>() {
            @Override
            public void success(Response<SHResponse> response, SHResponse selectDepartmentReponse) {
                // Only "0000" counts as success; any other result goes to the message branch.
                if(selectDepartmentReponse.getResult().equals("0000")){

                    // For the states "消息" and "通知签收", finishActivity(2) is called on the manager
                    // before the forwarded list opens.
                    if("消息".equals(type)||"通知签收".equals(type)){
                        //如果已转发和发布通知点击转发跳到已转发和发布界面
                        mActivityManager.finishActivity(2);
                    }
                    //跳转到已转发和发布中
                    Bundle bundle=new Bundle();
                    // Tells the opened screen which list to show.
                    bundle.putString("type","已转通知");
                    enterActivity(bundle,SHHasTransmitOrSendNotifyActivity.class);
                }else{
                    // An empty or null message leaves the failure silent.
                    String msg = selectDepartmentReponse.getMsg();
                    if(msg!=null&&!msg.equals("")){
                        WZPSnackbarUtils.showSnackbar(mPost, msg);
                    }
                }
            }

            @Override
            public void falied(Response<SHResponse> response, SHOperationCode code) {
                // Transport-level failure: the reason from the operation code is shown if it is
                // non-empty.
                String msg = code.getReason();
                if(msg!=null&&!msg.equals("")){
                    WZPSnackbarUtils.showSnackbar(mPost, msg);
                }
            }
        });
    }


    @Override
    protected boolean isRegisterEventBus() {
        // Returning true is what lets receiveEvent get the pickers' results.
        return true;
    }

    @Override
    protected void receiveEvent(WZPEvent event) {

        int code=event.getCode();
        // The event carries only a code; both branches recount from the stored selection. Three
        // different person codes share one refresh.
        if(code==SHAPPConstants.SELECT_DEPARTMENT){
            //更新已选部门数量
            getHasSelectedDepartment();
        } else if(code==SHAPPConstants.SELECT_PERSON||code==SHAPPConstants.MENU_CHOSEN_PERSON||code==SHAPPConstants.SELECT_FREQUENT_PERSON){
            //更新已选人员数量
            getHasSelectedPerson();
        }
    }





    @Override
    public void finish() {
        // Clears the shared selection before the activity closes, so whatever opens the pickers
        // next does not see this forward's choices.
        mSp.removeSelectedDepartment(this);
        mSp.removeSelectedPerson(this);
        super.finish();
    }

    public void onProcessViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_number_group:
                Bundle b=new Bundle();
                // Only the department picker gets the receive type; the person picker opens with
                // no extras.
                b.putString("receiveNoticeType",mReceiveNoticeType);
                enterActivity(b,SHSelectDeparetmentActivity.class);
                break;
            case R.id.my_number_user:
                enterActivity(null,SHSelectPersonActivity.class);
                break;
            case R.id.m_post:
                tbNoticeForwardSave();
                break;

            default:
                break;
        }
    }


    /**
     * 将要接收人员排好版 选择人员
     */
    private String __getSelectUser() {
        // Stored as outer key to a map of person entries; every inner entry is flattened into one
        // id list.
        HashMap<String,HashMap<String, SelectPersonDatas>> selected = mSp.getSelectedPerson(this);//获取当前保存的人员
        if (selected == null) {
            return null;
        }
        StringBuilder personIdBuilder = new StringBuilder();

        Iterator<Map.Entry<String, HashMap<String, SelectPersonDatas>>> iter = selected.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, HashMap<String, SelectPersonDatas>> entry = iter.next();
            HashMap<String, SelectPersonDatas> se = entry.getValue();

            Iterator<Map.Entry<String,
                    SelectPersonDatas>> iterator = se.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, SelectPersonDatas> spdEntry = iterator.next();
                SelectPersonDatas spd = spdEntry.getValue();

                SysOrgUserX sou = spd.getSysOrgUserX();
                String personId = sou.getId();

                // Each id is followed by a comma, which is trimmed once after both loops.
                personIdBuilder.append(personId);
                personIdBuilder.append(",");
            }

        }

        String personIds = personIdBuilder.toString();

        // Trims the trailing comma: ids a and b build "a,b," and return "a,b". An empty builder
        // returns null rather than "".
        if (personIds.length() != 0) {
            personIds = personIds.substring(0, personIds.length() - 1);
        } else {
            personIds = null;
        }
        return personIds;
    }

    /**
     * 将接收人部门ID排好版
     */
    private String __getSelectDepartmrnt() {
        // Joins the orgId of every stored department, in the map's iteration order.
        HashMap<String, SelectDepartmentUnderGroup> selected = mSp.getNewSelectedDepartment(this);//获取当前保存的Department
        if (selected == null) {
            return null;
        }
        StringBuilder deptIdBuilder = new StringBuilder();
        Iterator<Map.Entry<String, SelectDepartmentUnderGroup>> iter = selected.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, SelectDepartmentUnderGroup> entry = iter.next();
            SelectDepartmentUnderGroup spd = entry.getValue();

            String orgId = spd.getOrgId();
            deptIdBuilder.append(orgId);
            deptIdBuilder.append(",");
        }

        String deptIds = deptIdBuilder.toString();

        // Same trimming rule as for people: "d1,d2," becomes "d1,d2", and nothing chosen gives
        // null.
        if (deptIds.length() != 0) {
            deptIds = deptIds.substring(0, deptIds.length() - 1);
        } else {
            deptIds = null;
        }
        return deptIds;
    }


    /**
     *
     * 用户选择的时候显示人员数据
     */
    private int getHasSelectedPerson() {
        // Counts entries across all inner maps and skips null ones; groups of 2 and 3 show
        // "已选择5个人". A null selection returns 0 without touching the label.
        int num = 0;
        HashMap<String,HashMap<String, SelectPersonDatas>> selected = mSp.getSelectedPerson(this);//获取当前保存的
        if (selected == null) {
            return num;
        }

        Iterator<Map.Entry<String, HashMap<String, SelectPersonDatas>>> iterd = selected.entrySet().iterator();
        while (iterd.hasNext()) {
            Map.Entry<String, HashMap<String, SelectPersonDatas>> entryd = iterd.next();
            HashMap<String, SelectPersonDatas> se = entryd.getValue();
            if (se != null) {
                num += se.size();//累加
            }
        }
        myNumberUser.setText("已选择" + num + "个人");

        return num;
    }

    /**
     * 用户选择的时候显示部门数据
     */
    private int getHasSelectedDepartment() {
        // Unlike the person count, the label is always rewritten, so a null selection shows
        // "已选择0个部门".
        int num = 0;
        HashMap<String, SelectDepartmentUnderGroup> selected = mSp.getNewSelectedDepartment(this);//获取当前保存的
        if (selected != null) {
            num = selected.size();
        }
        myNumberGroup.setText("已选择" + num + "个部门");
        return num;
    }


    /**
     * 请求部门  需要权限
     */
    private void checkPermissionToDepartment() {
        // The permission check sends no parameters.
        HashMap<String,Object> ma=new HashMap<>();
        mNetworkService.tbNoticeMaintenance("checkPermission", ma, PublicPermissionResponse.class, true, new SHNetworkService.NetworkServiceListener<PublicPermissionResponse>() {
            @Override
            public void success(Response<PublicPermissionResponse> response, PublicPermissionResponse selectDepartmentReponse) {
                // This only ever makes the row visible; null data or a false permission leaves it
                // as the layout set it.
                if(selectDepartmentReponse.getResult().equals("0000")){
                    PublicPermissionData data = selectDepartmentReponse.getData();
                    if(data!=null){
                        //判断是不是有权限，如果有权限就显示部门
                        boolean permission = data.isPermission();
                        if(permission){
                            mLinDepartment.setVisibility(View.VISIBLE);
                        }
                    }
                }else{
                    String msg = selectDepartmentReponse.getMsg();
                    if(msg!=null&&!msg.equals("")){
                        WZPSnackbarUtils.showSnackbar(mPost, msg);
                    }
                }
            }

            @Override
            public void falied(Response<PublicPermissionResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if(msg!=null&&!msg.equals("")){
                    WZPSnackbarUtils.showSnackbar(mPost, msg);
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        //将当前Activity从Activity管理类中移除
        mActivityManager.removeOneActivity(this);
        // Removed before super.onDestroy so the manager does not keep a destroyed activity.
        super.onDestroy();
    }
}
