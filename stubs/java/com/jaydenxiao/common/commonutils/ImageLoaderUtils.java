/** Stand-in for the com.jaydenxiao.common base library (not served): round head images through Glide. */
package com.jaydenxiao.common.commonutils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fendato.encryption.R;

public class ImageLoaderUtils {
    public static void displayRoundHead(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).placeholder(R.mipmap.ic_logo).error(R.mipmap.ic_logo)
                .apply(RequestOptions.circleCropTransform()).into(imageView);
    }
}
