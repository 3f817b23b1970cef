/*
 * Lets the user enter or edit one employee's bank card number and pick its issuing bank. initData
 * reads the employee id and an optional existing card from the intent extras, loads the bank
 * dictionary from the local DaoSession and fills the fields through setViewData. The bank field
 * shows the dictionary name in mKaihuhang, while OpingBankValue holds the item value that is
 * compared and sent. Submitting posts a one-element list under "hrempbankcard" and finishes with
 * RESULT_OK on success. Backing out goes through toChackData, which finishes at once when nothing
 * changed and otherwise asks whether to save.
 */
package com.torvotra.gwt3.apply.AIPersonnel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.ruffian.library.widget.RTextView;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.view.SHDictSelectDialogUtil;
import com.torvotra.gwt3.common.base.SHBaseUnProcessV2BackActivity;
import com.torvotra.gwt3.gwtSqliteDB.DaoSession;
import com.torvotra.gwt3.main.SHGWTApplication;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.DictList;
import com.torvotra.gwt3.networkService.module.HouseholdType;
import com.torvotra.gwt3.networkService.module.HrEmpBankcard;
import com.torvotra.gwt3.networkService.module.OpingBank;
import com.torvotra.gwt3.networkService.module.SHResponse;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHBottomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/***
 * 银行卡信息
 */
public class SHBankCardInformationActivity extends SHBaseUnProcessV2BackActivity{

    /**
     * 银行卡号
     */
    @BindView(R.id.m_bank_card_zh)
    EditText mBankCardZh;
    /**
     * 开户行
     */
    @BindView(R.id.m_kaihuhang)
    TextView mKaihuhang;
    /**
     * 保存下一步
     */
    @BindView(R.id.m_next)
    RTextView mNext;
    private Intent intent;
    /**
     * Last dictionary entry picked in the bank dialog, passed back as the preselected item when
     * the dialog is reopened.
     */
    private HouseholdType mSelectMZ;
    private DaoSession daoSession;
    private DictList mDictData;
    /**
     * Dialog type tag; __showDicts only acts on a selection whose type equals this value.
     */
    private static final int TYPE_BANK = 0;
    private SHDictSelectDialogUtil mDictUtils;
    private Bundle bundle;
    /**
     * Employee id from the "empId" extra; stays 0 when the activity starts without extras.
     */
    private long id;
    /**
     * Card passed in as the "bank" extra; null means a new card, and when set it is the baseline
     * toChackData compares against.
     */
    private HrEmpBankcard hrEmpBankcard;
    /**
     * Record sent to the server, seeded from hrEmpBankcard when one was passed, otherwise created
     * at submit time.
     */
    private OpingBank opingBank;
    private List<OpingBank> opingBanks = new ArrayList<>();
    /**
     * Dictionary item value of the chosen bank, not its display name; stays "" until a bank is
     * loaded or picked.
     */
    private String OpingBankValue = "";

    @Override
    protected void initViews() {
        setActivityType(10003,
                R.mipmap.back, new String[]{"银行卡信息", ""});
        setContentView(R.layout.activity_bank_card_information);
    }

    @Override
    protected void initData() {
        // Extras must be read before setViewData runs, since setViewData only fills the form when
        // opingBank was built here.
        intent = getIntent();
        bundle = intent.getExtras();
        if(bundle!=null){
            id = bundle.getLong("empId");
            hrEmpBankcard =  bundle.getParcelable("bank");
            if(hrEmpBankcard!=null){
                opingBank = new OpingBank();
                opingBank.setBankNumber(hrEmpBankcard.getBankNumber());
                opingBank.setOpingBank(hrEmpBankcard.getOpingBank());
            }
        }
        daoSession = ((SHGWTApplication) getApplication()).getDaoSession();
        // The dictionary must be loaded before setViewData, which resolves the stored bank value
        // to its display name from it.
        mDictData = daoSession.load(DictList.class, 0L);

        setViewData();
    }


    /**
     * Prompt text and confirm-button label for the save-before-leaving dialog.
     */
    @Override
    public String[] getFinishDialogParams() {
        String[] params = {"是否保存已编辑内容", "保存"};
        return params;
    }

    /**
     * Handles the buttons of the save-before-leaving dialog: cancel discards the edits and
     * finishes, confirm goes through the same validation and post as the next button.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancle_tip:
                finish();
                break;
            case R.id.finish_tip:
               toSubmit();
                break;
            default:
                break;
        }
    }

    /**
     * The back arrow does not finish directly; it first checks for unsaved edits.
     */
    @Override
    public void leftFinish() {
        toChackData();
    }
    /**
     * 处理页面回退数据
     */
    public void toChackData(){
        if(hrEmpBankcard!=null) {
            if ((hrEmpBankcard.getBankNumber()==null?"":hrEmpBankcard.getBankNumber()).equals(mBankCardZh.getText().toString())
                 &&  (hrEmpBankcard.getOpingBank()==null?"":hrEmpBankcard.getOpingBank()).equals(OpingBankValue)) {//无变化
                finish();
            } else {
                showFinishTipDialog();
            }
        }else {
            if(mBankCardZh.getText().toString()==null||mBankCardZh.getText().toString().equals("")){
               if((OpingBankValue==null||OpingBankValue.equals("")) ) {
                   finish();
               }else{
                   showFinishTipDialog();
               }
            }else {
                showFinishTipDialog();
            }
        }
    }

    /**
     * 提交
     */
    public void toSubmit(){
        if(mBankCardZh.getText().toString()==null||mBankCardZh.getText().toString().equals("")) {
            WZPSnackbarUtils.showSnackbar(mKaihuhang, "银行卡号不能为空");
        }else {
            if(mKaihuhang.getText().toString()==null||mKaihuhang.getText().toString().equals("")){
                WZPSnackbarUtils.showSnackbar(mKaihuhang,"开户行不能为空");
            }else {
                __postHrEmpData();
            }
        }
    }
    /***
     * 保存银行卡信息
     */
    private void __postHrEmpData() {
        // Only the creation below is conditional; the field assignments and list rebuild after it
        // run on every submit.
        if(opingBank==null)
            opingBank = new OpingBank();
            // The id is reset to "" each time, and the list is cleared so it always holds exactly
            // one card.
            opingBank.setId("");
            opingBank.setBankNumber(mBankCardZh.getText().toString());
            opingBank.setEmpId(id+"");
            opingBank.setOpingBank(OpingBankValue);
            opingBanks.clear();
            opingBanks.add(opingBank);
        HashMap<String, Object> map = new HashMap<>();
        map.put("empId", id);
        map.put("list", opingBanks);
        mNetworkService.saveOrUpdate("hrempbankcard", map, SHResponse.class, true, new SHNetworkService.NetworkServiceListener<SHResponse>() {
            @Override
            public void success(Response<SHResponse> response, SHResponse shResponse) {
                // Only the result code "0000" counts as success; any other code keeps the screen
                // open and shows the server message if it is non-empty.
                if(shResponse.getResult().equals("0000")) {
                    // The original intent is returned unchanged with RESULT_OK.
                    setResult(RESULT_OK, intent);
                    finish();
                }else {
                   String msg = shResponse.getMsg();
                   if(msg!=null&&!msg.equals("")) {
                       WZPSnackbarUtils.showSnackbar(mKaihuhang, msg);
                   }
                }
            }

            @Override
            public void falied(Response<SHResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if(msg!=null&&!msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mKaihuhang, msg);
                }
            }
        });
    }

    /**
     * 根据value 获取对应的name
     * @param dicts
     * @param itemValue
     * @return
     */
    public String selectDictData(List<HouseholdType> dicts,String itemValue){
        String itemName = "";
        for(int i = 0;i<dicts.size();i++){
            if(itemValue.equals(dicts.get(i).getItemValue())){
                itemName = dicts.get(i).getItemName();
            }
        }
        return itemName;
    }

    /**
     * The number is always shown, but the bank is resolved only when its stored value is
     * non-empty. OpingBankValue is then set to that same value, so an untouched form compares
     * equal in toChackData.
     */
    public void setViewData(){
        if(opingBank!=null){
            mBankCardZh.setText(opingBank.getBankNumber());
            if(opingBank.getOpingBank()!=null&&!opingBank.getOpingBank().equals("")){
                String itemName = selectDictData(mDictData.getOpingBank(),opingBank.getOpingBank());
                mKaihuhang.setText(itemName);
                opingBank.setOpingBankValue(itemName);
                OpingBankValue = opingBank.getOpingBank();
            }
        }
    }


    /**
     * The bank field opens the picker with the dictionary's bank list; the next button validates
     * and posts.
     */
    @OnClick({R.id.m_kaihuhang, R.id.m_next})
    public void onClickView(View view) {
        switch (view.getId()) {
            //开户行
            case R.id.m_kaihuhang:
                List<HouseholdType> HP = mDictData.getOpingBank();
                __showDicts(HP, "开户行", (TextView) view, TYPE_BANK);
                break;
            //提交
            case R.id.m_next:
               toSubmit();
                break;
        }
    }
    /**
     * A new bottom dialog and selection helper are built on each call. A pick updates the tapped
     * text view with the name and OpingBankValue with the value.
     */
    private void __showDicts(final List<HouseholdType> datas, String title, final TextView tv, final int type) {
        SHBottomDialog dialog = new SHBottomDialog(R.layout.dialog_bussiness_dict, this, R.style.BottomDialogSyle);
        mDictUtils = new SHDictSelectDialogUtil(dialog, new SHDictSelectDialogUtil.LoopviewSelectedListener() {
            @Override
            public void selected(HouseholdType selected) {
                if (type == TYPE_BANK) {
                    mSelectMZ = selected;
                    tv.setText(selected.getItemName());
                    OpingBankValue = selected.getItemValue();
                }
            }
        });
        mDictUtils.setData(datas, title, mSelectMZ);
    }
}
