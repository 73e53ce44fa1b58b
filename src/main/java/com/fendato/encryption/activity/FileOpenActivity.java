/*
 * Opens a local file in place with a TbsReaderView. The path comes from the intent's "filePath"
 * extra, and its last segment becomes the title. The reader fills the container and is given the
 * path, the file type from FileUtil, and the app cache directory as its temporary path. The reader
 * is stopped in the base class's destory hook.
 */
package com.fendato.encryption.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendato.encryption.R;
import com.fendato.encryption.utils.FileUtil;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baseapp.AppManager;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

/**
 * Shows the file named by the extra "filePath" in a TbsReaderView, with the file name as title.
 */
public class FileOpenActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;

    TbsReaderView mTbsReaderView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_file_open;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        String filePath = getIntent().getStringExtra("filePath");
        // The extra must be present, because new File throws on a null path.
        tvTitle.setText(new File(filePath).getName());
        mTbsReaderView = new TbsReaderView(this, new TbsReaderView.ReaderCallback() {
            @Override
            public void onCallBackAction(Integer actionType, Object args, Object result) {
            }
        });
        flContainer.addView(mTbsReaderView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // preOpen reports whether the reader can handle this type; if not, nothing is opened and
        // the container stays empty apart from the reader view.
        if (mTbsReaderView.preOpen(FileUtil.getFileType(filePath), false)) {
            Bundle bundle = new Bundle();
            bundle.putString("filePath", filePath);
            bundle.putString("tempPath", getCacheDir().getPath());
            mTbsReaderView.openFile(bundle);
        }
    }

    @Override
    protected void destory() {
        // Guarded because the reader exists only once initView has built it.
        if (mTbsReaderView != null) {
            mTbsReaderView.onStop();
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        AppManager.getAppManager().finishActivity(this);
    }
}
