/*
 * Shows the encry field of each TextFragment.Student as the tv_name text of an item_file row, the
 * same layout FileAdapter uses.
 */
package com.fendato.encryption.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fendato.encryption.R;
import com.fendato.encryption.fragment.TextFragment;

import java.util.List;

public class EncryTextAdapter extends BaseQuickAdapter<TextFragment.Student, BaseViewHolder> {

    public EncryTextAdapter(List<TextFragment.Student> data) {
        super(R.layout.item_file, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TextFragment.Student item) {
        // Only tv_name is bound, so the other views in item_file keep whatever the layout gives
        // them.
        helper.setText(R.id.tv_name, item.encry);
    }
}
