/*
 * Lists BuyBean purchases in item_record rows with the time, the amount and the purchased set
 * meal.
 */
package com.fendato.encryption.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fendato.encryption.R;
import com.fendato.encryption.bean.BuyBean;

import java.util.List;

public class RecordAdapter extends BaseQuickAdapter<BuyBean, BaseViewHolder> {

    public RecordAdapter(List<BuyBean> data) {
        super(R.layout.item_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyBean item) {

        // Money 30 shows as "+30", and the type line is "购买" followed directly by the setmeal
        // value.
        helper.setText(R.id.tv_time, item.getBugTime())
                .setText(R.id.tv_amount, "+"+item.getMoney())
                .setText(R.id.tv_type, "购买"+item.getSetmeal());

    }
}
