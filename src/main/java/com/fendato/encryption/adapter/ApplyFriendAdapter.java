/*
 * Renders friend requests in item_apply_friend rows, each with a name, a phone number and a round
 * avatar. The status decides whether a row shows the add and refuse buttons or a status label.
 * Taps go to two listeners that the host sets, with the requester's user id as a string and the
 * row's adapter position.
 */
package com.fendato.encryption.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fendato.encryption.R;
import com.fendato.encryption.bean.ApplyFriendBean;
import com.jaydenxiao.common.commonutils.ImageLoaderUtils;

import java.util.List;

public class ApplyFriendAdapter extends BaseQuickAdapter<ApplyFriendBean, BaseViewHolder> {

    /**
     * Must be set before any add button is tapped, because the click handler calls it without
     * checking for null; the same holds for refuseFriendLintener.
     */
    private AddfriendLitener addfriendLitener;

    public void setAddfriendLitener(AddfriendLitener addfriendLitener) {
        this.addfriendLitener = addfriendLitener;
    }

    private RefuseFriendLintener refuseFriendLintener;

    public void setRefuseFriendLintener(RefuseFriendLintener refuseFriendLintener) {
        this.refuseFriendLintener = refuseFriendLintener;
    }

    public ApplyFriendAdapter(List<ApplyFriendBean> data) {
        super(R.layout.item_apply_friend, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, ApplyFriendBean item) {

        // The views are fetched once per bind and reused by the listeners and the status switch
        // below.
        final ImageView ivHead = helper.getView(R.id.iv_head);
        final TextView tvAdd = helper.getView(R.id.tv_add);
        final TextView tvRefuse = helper.getView(R.id.tv_refuse);
        final TextView tvStatus = helper.getView(R.id.tv_status);

        helper.setText(R.id.tv_name, item.getRealName());
        helper.setText(R.id.tv_phone, item.getTelephone());

        ImageLoaderUtils.displayRoundHead(getContext(),ivHead,item.getAvter());

        // Listeners are attached again on every bind, so a recycled row always reports the item it
        // currently shows.
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not at bind time. A row that moved after
                // binding therefore reports its current index, and the user id becomes a string
                // through concatenation.
                addfriendLitener.onclick(item.getUserId()+"",helper.getAdapterPosition());
            }
        });

        tvRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refuseFriendLintener.onclick(item.getUserId()+"",helper.getAdapterPosition());
            }
        });

        // Status 0 shows both buttons and hides the label. Status 1 and status 2 hide the buttons
        // and show the label with the matching text. Any other value changes nothing, so a
        // recycled row keeps the visibility from its previous item.
        switch (item.getStatus()){
            //待处理
            case 0:
                tvAdd.setVisibility(View.VISIBLE);
                tvRefuse.setVisibility(View.VISIBLE);
                tvStatus.setVisibility(View.GONE);
                break;
            //同意
            case 1:
                tvAdd.setVisibility(View.GONE);
                tvRefuse.setVisibility(View.GONE);
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("已同意");
                break;
            //拒绝
            case 2:
                tvAdd.setVisibility(View.GONE);
                tvRefuse.setVisibility(View.GONE);
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("已拒绝");
                break;


        }



    }


    public interface AddfriendLitener{
        void onclick(String userId, int adapterPosition);

    }

    public interface RefuseFriendLintener{
        void onclick(String userId, int adapterPosition);

    }
}
