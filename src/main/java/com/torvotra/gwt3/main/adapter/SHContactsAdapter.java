/*
 * Binds contact group rows for a RecyclerView: each row shows its group name, and mType picks the
 * left icon and whether the more view shows. The type comes from the four-argument constructor or
 * from changeType; the three-argument constructor leaves it at 0, which is OFTEN_CONTACT_PERSON.
 */
package com.torvotra.gwt3.main.adapter;

import android.content.Context;
import android.view.View;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.networkService.module.FrequentContactsGroupDataBean;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

public class SHContactsAdapter extends WZPRecyclerViewCommonAdapter<FrequentContactsGroupDataBean> {

 public static final int OFTEN_CONTACT_PERSON=0;//常联系人
 public static final int AREA_CONTACT_PERSON=1;//区域通讯录
 public static final int PERSON=2;//通讯录
 public static final int ADD=3;//本地通讯录
private int mType;

  /**
   * Only stores the type; rows already bound keep their old icon until the adapter binds them
   * again.
   */
  public void changeType(int type){
      mType=type;
  }
 public SHContactsAdapter(Context mContext, List<FrequentContactsGroupDataBean> mData, int mLayoutId) {
  super(mContext, mData, mLayoutId);
 }
 public SHContactsAdapter(Context mContext, List<FrequentContactsGroupDataBean> mData, int mLayoutId,int mType) {
  super(mContext, mData, mLayoutId);
  this.mType=mType;
 }

 @Override
 protected void convert(WZPRecyclerViewHolder vh, final FrequentContactsGroupDataBean data, int position) {
  vh.setText(R.id.contact,data.getGroupName());
  // Reset to VISIBLE on every bind, because a recycled holder may come from an ADD row that set it
  // to GONE.
  vh.getView(R.id.contact_more).setVisibility(View.VISIBLE);
  switch (mType){
   case OFTEN_CONTACT_PERSON:
    vh.setImageResource(R.id.contact_left_tag,R.mipmap.often_contact);
    break;
   case AREA_CONTACT_PERSON:
    vh.setImageResource(R.id.contact_left_tag,R.mipmap.yu);
    break;
   case PERSON:
    vh.setImageResource(R.id.contact_left_tag,R.mipmap.ic_launcher_round);
    break;
   // Only ADD hides the more view; the other types show it.
   case ADD:
    vh.setImageResource(R.id.contact_left_tag,R.mipmap.often_contact);
    vh.getView(R.id.contact_more).setVisibility(View.GONE);
    break;
   default:
    break;
  }

 }


}
