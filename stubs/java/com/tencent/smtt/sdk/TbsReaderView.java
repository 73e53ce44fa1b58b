/**
 * Stand-in for Tencent TBS's TbsReaderView (a renderer, not rebuilt): shows a file plainly, a text file's text,
 * any other document as its name and size. preOpen tells which types it takes.
 */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.text.format.Formatter;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

public class TbsReaderView extends FrameLayout {
    private static final List<String> TYPES = Arrays.asList("txt", "pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx");

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
    }

    private static String type(String s) {
        s = s == null ? "" : s.toLowerCase();
        return s.substring(s.lastIndexOf('.') + 1);
    }

    /** Whether this view can show files of the given type (an extension, with or without its dot). */
    public boolean preOpen(String type, boolean unused) {
        return TYPES.contains(type(type));
    }

    /** Shows the file named by the "filePath" key ("tempPath", the reader's cache folder, is not needed here). */
    public void openFile(Bundle bundle) {
        File file = new File(bundle.getString("filePath", ""));
        String text;
        if ("txt".equals(type(file.getName()))) {
            try {
                text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            } catch (IOException e) {
                text = "无法打开文件：" + file.getName();
            }
        } else {
            text = "文件名：" + file.getName() + "\n大小：" + Formatter.formatFileSize(getContext(), file.length());
        }
        TextView tv = new TextView(getContext());
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setTextIsSelectable(true);
        tv.setText(text);
        ScrollView sv = new ScrollView(getContext());
        sv.addView(tv);
        removeAllViews();
        addView(sv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void onStop() {
        removeAllViews();
    }
}
