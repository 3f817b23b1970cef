/*
 * Lets the user pick which undone duty items to hand over and returns the picks to the caller.
 * initData reads any earlier picks, a slash-joined id string under dutyItemId, then requests the
 * list with the getUndoDutyItemList action. A response whose result equals 0000 and that has items
 * builds the list, with the earlier ids pre-checked. Each row's selectCheck value holds its
 * selection: row taps toggle it, and the select-all row sets it on every row. Pressing the right
 * text view labelled 提交 joins the checked ids and titles with slashes. It returns them on the
 * starting intent as dutyItemId and dutyItemName with RESULT_OK.
 */
package com.torvotra.gwt3.apply.attendance.handover;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.attendance.handover.adapter.SHHandoverItemAdapter;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.DutyList;
import com.torvotra.gwt3.networkService.module.SHDutyItemResponse;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;
import com.dalderio.recyclerview.util.WZPItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 交接事宜
 */
public class SHHandoverItemActivity extends SHBaseActivity {
    private Intent intent;
    private Bundle bundle;
    /**
     * True while the select-all icon shows checked. Any row tap clears it and resets the icon.
     */
    private boolean isAllSelect = false;
    /**
     * dutyItemId and dutyItemName are built up during submit as slash-joined strings.
     */
    private String dutyItemId = "";
    private String dutyItemName = "";
    /**
     * Ids picked earlier, slash-joined, from the starting intent. Bundle.getString gives null when
     * the extra is absent, which setAdapterCourse checks.
     */
    private String dutyItemIdOld = "";
    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back,new String[]{"交接事宜","提交"});
        setContentView(R.layout.activity_handoveritem);
    }

    @Override
    protected void initData() {
        intent=getIntent();
        bundle=intent.getExtras();
        if(bundle!=null){
            dutyItemIdOld=bundle.getString("dutyItemId");
        }
        __getDutyitem();
    }
    @Override
    public void onClick(View view) {

    }
    //提交事宜
    @Override
    protected void processRightTextViewClick(TextView textView) {
        // Acts only when the right text reads 提交 and the list has rows. With no rows, the screen
        // stays open and nothing is returned.
        if(textView.getText().toString().equals("提交")) {
            if (dutyLists.size() > 0) {
                for (int i = 0; i < dutyLists.size(); i++) {
                    if (dutyLists.get(i).getSelectCheck() == 1) {
                        // The first checked row starts each string with no leading slash, and
                        // later rows append a slash and their value. Example: rows a, b, c with a
                        // and c checked give dutyItemId "a/c".
                        if (dutyItemId.equals("")) {
                            dutyItemId = dutyLists.get(i).getId();
                            dutyItemName = dutyLists.get(i).getItemTitle();
                        } else {
                            dutyItemId = dutyItemId + "/" + dutyLists.get(i).getId();
                            dutyItemName = dutyItemName + "/" + dutyLists.get(i).getItemTitle();
                        }
                    }
                }
                // The results go on the same intent that started this screen, which is then passed
                // to setResult.
                intent.putExtra("dutyItemId", dutyItemId);
                intent.putExtra("dutyItemName", dutyItemName);
                setResult(RESULT_OK, intent);
                onBackPressed();
            }
        }
    }
    LinearLayout linOnClick;
    ImageView mSelectImg;//全选的图片
    TextView mSelectAll;//全选
    private SHHandoverItemAdapter shHandoverItemAdapter;
    WZPWrapRecyclerView myItemList;//事宜列表
    /**
     * Bound to the lin_onClick row. Sets every row to checked, never unchecks any, redraws the
     * whole list and shows the checked icon. Does nothing until the list has loaded and the
     * adapter exists.
     */
    public void onClickView() {
        if (dutyLists.size() > 0 && shHandoverItemAdapter != null) {
            for (int i = 0; i < dutyLists.size(); i++) {
                dutyLists.get(i).setSelectCheck(1);
            }
            shHandoverItemAdapter.notifyDataSetChanged();
            isAllSelect=true;
            mSelectImg.setBackgroundResource(R.mipmap.sex_check);
        }
    }
    /**
     * Marks each row whose id matches one of the old picks by comparing every old id with every
     * row, then creates the adapter and the row-tap handler.
     */
    public void setAdapterCourse(List<DutyList> dutyLists) {
        if (dutyItemIdOld!=null && !dutyItemIdOld.equals("")) {
            String[] DutyOld = dutyItemIdOld.split("/");
            for(int i=0;i<DutyOld.length;i++){
                for(int j=0;j<dutyLists.size();j++){
                    if (DutyOld[i].equals(dutyLists.get(j).getId())) {
                        dutyLists.get(j).setSelectCheck(1);
                    }
                }
            }
            // The select-all icon starts checked when the number of old ids equals the number of
            // rows.
            if(DutyOld.length==dutyLists.size()){
                isAllSelect=true;
                mSelectImg.setBackgroundResource(R.mipmap.sex_check);
            }
        }
        myItemList.setLayoutManager(new LinearLayoutManager(this));
        shHandoverItemAdapter = new SHHandoverItemAdapter(this, dutyLists,R.layout.item_handoveritem);
        myItemList.setAdapter(shHandoverItemAdapter);
        shHandoverItemAdapter.setOnItemClickListener(new WZPItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // Any single tap leaves select-all mode, even a tap that checks a row.
                if (isAllSelect) {
                    isAllSelect = false;
                    mSelectImg.setBackgroundResource(R.mipmap.check_off);
                }
                DutyList rightItem = dutyLists.get(i);
                int selectCheck = rightItem.getSelectCheck();
                // 0 becomes 1, and any other value becomes 0.
                if (selectCheck == 0) {
                    rightItem.setSelectCheck(1);
                }else{
                    rightItem.setSelectCheck(0);
                }
                // Only the tapped row is redrawn.
                shHandoverItemAdapter.notifyItemChanged(i);
            }
        });
    }
    /**
     * Starts empty, so submit and select-all see size 0 until the request returns. On a 0000
     * result it is replaced by the server list.
     */
    private List<DutyList> dutyLists=new ArrayList<>();
    private void __getDutyitem() {
        // The request map is left empty.
        HashMap<String,Object> map=new HashMap<>();
        mNetworkService.getDutyItemList("getUndoDutyItemList",map, SHDutyItemResponse.class, true, new SHNetworkService.NetworkServiceListener<SHDutyItemResponse>() {
            @Override
            public void success(Response<SHDutyItemResponse> response, SHDutyItemResponse shDutyItemResponse) {
                if(shDutyItemResponse.getResult().equals("0000")){
                    SHDutyItemResponse.Data data=shDutyItemResponse.getData();
                    if(data!=null){
                        dutyLists=data.getDutyItem();
                        // With zero items no adapter is created, so the select-all row does
                        // nothing.
                        if(dutyLists.size()>0){
                            setAdapterCourse(dutyLists);
                        }
                    }
                }else{
                    // For any other result, the server message is shown if it is non-empty, and
                    // the list stays as it was.
                    String msg=shDutyItemResponse.getMsg();//错误提示
                    if(msg!=null&&!msg.equals("")){
                        WZPSnackbarUtils.showSnackbar(mSelectImg,msg);
                    }
                }
            }
            @Override
            public void falied(Response<SHDutyItemResponse> response, SHOperationCode shOperationCode) {
                // On request failure, the reason from SHOperationCode is shown if it is non-empty.
                String msg=shOperationCode.getReason();
                if(msg!=null&&!msg.equals("")){
                    WZPSnackbarUtils.showSnackbar(mSelectImg,msg);
                }
            }
        });
    }
}
