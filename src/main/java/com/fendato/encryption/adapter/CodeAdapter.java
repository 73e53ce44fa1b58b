/*
 * Shows each string of the list as the tv_code text of one code_item row.
 */
package com.fendato.encryption.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fendato.encryption.R;

import java.util.List;

public class CodeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CodeAdapter(List<String> data) {
        super(R.layout.code_item, data);
    }

    /**
     * The item string goes in unchanged, with no formatting.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_code, item);
    }
}
