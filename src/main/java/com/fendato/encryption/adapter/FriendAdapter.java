/*
 * Shows each ApplyFriendBean as an item_friend row holding a name and a round avatar.
 */
package com.fendato.encryption.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fendato.encryption.R;
import com.fendato.encryption.bean.ApplyFriendBean;
import com.jaydenxiao.common.commonutils.ImageLoaderUtils;

import java.util.List;

public class FriendAdapter extends BaseQuickAdapter<ApplyFriendBean, BaseViewHolder> {

    public FriendAdapter(List<ApplyFriendBean> data) {
        super(R.layout.item_friend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyFriendBean item) {
        // Reads getToRealName and getToAvter. On the same bean type, ApplyFriendAdapter shows
        // getRealName and getAvter instead.
        helper.setText(R.id.tv_name, item.getToRealName());
        ImageView ivHead = helper.getView(R.id.iv_head);
        ImageLoaderUtils.displayRoundHead(getContext(),ivHead,item.getToAvter());

    }
}
