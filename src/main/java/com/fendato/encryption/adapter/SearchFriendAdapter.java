/*
 * Renders search results in item_search_friend rows, each with a name, a phone number and a round
 * avatar. Each row has an add button whose tap sends the result's unique id, as a string, to the
 * listener the host sets. Unlike ApplyFriendAdapter, it passes no row position and reads uniqueId
 * rather than userId.
 */
package com.fendato.encryption.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fendato.encryption.R;
import com.fendato.encryption.bean.FriendListBean;
import com.jaydenxiao.common.commonutils.ImageLoaderUtils;

import java.util.List;

public class SearchFriendAdapter extends BaseQuickAdapter<FriendListBean,BaseViewHolder> {

    /**
     * Must be set before any add button is tapped, because the click handler calls it without
     * checking for null.
     */
    private AddfriendLitener addfriendLitener;

    public void setAddfriendLitener(AddfriendLitener addfriendLitener) {
        this.addfriendLitener = addfriendLitener;
    }

    public SearchFriendAdapter(List<FriendListBean> data) {
        super(R.layout.item_search_friend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final FriendListBean friendBean) {

        final ImageView ivHead = helper.getView(R.id.iv_head);
        final TextView tvAdd = helper.getView(R.id.tv_add);

        helper.setText(R.id.tv_name, friendBean.getRealName());
        helper.setText(R.id.tv_phone, friendBean.getTelephone());

        ImageLoaderUtils.displayRoundHead(getContext(), ivHead, friendBean.getAvter());

        // The listener is attached again on every bind, so a recycled row sends the id of the bean
        // it currently shows.
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    // Concatenating with "" turns the unique id into the string the listener
                    // expects.
                    addfriendLitener.onclick(friendBean.getUniqueId() + "");
            }
        });
    }


    public interface AddfriendLitener {
        void onclick(String uniqueId);
    }
}
