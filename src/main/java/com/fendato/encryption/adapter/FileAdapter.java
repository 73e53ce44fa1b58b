/*
 * Lists FileInfoBean entries with their name and date, and picks the row icon from the media type
 * of the file path.
 */
package com.fendato.encryption.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fendato.encryption.R;
import com.fendato.encryption.bean.FileInfoBean;
import com.fendato.encryption.utils.MediaFileUtil;

import java.util.List;

public class FileAdapter extends BaseQuickAdapter<FileInfoBean, BaseViewHolder> {

    public FileAdapter(List<FileInfoBean> data) {
        super(R.layout.item_file, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FileInfoBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_time, item.getDate());
        ImageView imageView = helper.getView(R.id.iv_head);

        // Checks run in the order image, video, audio, and any other path gets the iv_my_video
        // icon. Every branch sets an image, so a recycled row never keeps the previous item's
        // icon.
        if (MediaFileUtil.isImageFileType(item.getPath())) {
            imageView.setImageResource(R.mipmap.ic_image_gary);

        } else if (MediaFileUtil.isVideoFileType(item.getPath())) {
            imageView.setImageResource(R.mipmap.ic_video_gray);

        } else if (MediaFileUtil.isAudioFileType(item.getPath())) {
            imageView.setImageResource(R.mipmap.ic_music_gray);

        } else {
            imageView.setImageResource(R.mipmap.iv_my_video);
        }
    }
}
