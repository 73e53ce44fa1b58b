/*
 * Binds CommissionRecordBean.Commission01Bean records into item_commission rows. Each row shows an
 * avatar, the name with the level, the amount prefixed with a plus sign, the upper-level name and
 * the creation time. It matches Comission02Adapter and Comission03Adapter except for the bean type
 * it reads.
 */
package com.fendato.encryption.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fendato.encryption.R;
import com.fendato.encryption.bean.CommissionRecordBean;

import java.util.List;

/**
 * 功能:一级下级佣金详情
 */
public class ComissionAdapter extends BaseQuickAdapter<CommissionRecordBean.Commission01Bean, BaseViewHolder> {

    private Context mContext;

    public ComissionAdapter(Context context, List<CommissionRecordBean.Commission01Bean> data) {
        super(R.layout.item_commission, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper,  CommissionRecordBean.Commission01Bean item) {

        ImageView ivAvatar = helper.getView(R.id.iv_avatar);

        // Glide is tied to the context given to the constructor. ic_logo appears while the avatar
        // loads and also replaces it when loading fails.
        Glide.with(mContext).load(item.getAvter())
                .error(R.mipmap.ic_logo)
                .placeholder(R.mipmap.ic_logo)
                .into(ivAvatar);
        // The name and level are joined by four spaces. A preMoney of 5 shows as "+5", and the
        // upper-level name follows the "上级：" prefix.
        helper.setText(R.id.tv_name, item.getRealName()+"    "+item.getLevel())
                .setText(R.id.tv_money, "+"+item.getPreMoney())
                .setText(R.id.tv_level, "上级：" + item.getPreName())
                .setText(R.id.tv_time, item.getCreateTime());
    }

}
