/*
 * Binds CommissionBean entries into item_commission_detail rows. Each row shows a circle-cropped
 * avatar, the name, the time, the member level, the recharge amount and the earned commission
 * prefixed with a plus sign.
 */
package com.fendato.encryption.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fendato.encryption.R;
import com.fendato.encryption.bean.CommissionBean;

import java.util.List;

public class CommissionAdapter extends BaseQuickAdapter<CommissionBean, BaseViewHolder> {

    private Context mContext;

    public CommissionAdapter(Context context, List<CommissionBean> data) {
        super(R.layout.item_commission_detail, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommissionBean item) {

        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        // The circle crop is applied through RequestOptions. The logo image is used both while
        // loading and on failure, and unlike the item_commission adapters it is the logo resource,
        // not ic_logo.
        RequestOptions options = RequestOptions.circleCropTransform();
        Glide.with(mContext).load(item.getAvter())
                .placeholder(R.mipmap.logo)
                .error(R.mipmap.logo)
                .apply(options)
                .into(ivAvatar);

        // The labels are added as plain prefixes. An item with money 100, level 2 and preMoney 10
        // shows "充值金额：100", "充值会员等级：2" and "+10".
        helper.setText(R.id.tv_name, item.getRealName())
                .setText(R.id.tv_time, item.getCreateTime())
                .setText(R.id.tv_level, "充值会员等级：" + item.getLevel())
                .setText(R.id.tv_amount, "充值金额：" + item.getMoney())
                .setText(R.id.tv_money, "+"+item.getPreMoney());


    }
}
