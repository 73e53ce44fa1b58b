/*
 * Lists WithDrawBean records in item_widhdraw rows with the creation time and the amount. A money
 * value of 100 shows as "-100".
 */
package com.fendato.encryption.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fendato.encryption.R;
import com.fendato.encryption.bean.WithDrawBean;

import java.util.List;

public class WithdrawAdapter extends BaseQuickAdapter<WithDrawBean, BaseViewHolder> {

    public WithdrawAdapter(List<WithDrawBean> data) {
        super(R.layout.item_widhdraw, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithDrawBean item) {
        helper.setText(R.id.tv_time, item.getCreateTime())
                .setText(R.id.tv_money,"-"+item.getMoney());

    }
}
