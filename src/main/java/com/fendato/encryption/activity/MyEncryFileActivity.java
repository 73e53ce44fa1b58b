/*
 * Builds six fragments once in initView and hands them, together with the file_tabs titles, to the
 * pager's adapter. There is no presenter, and the back arrow closes the screen.
 */
package com.fendato.encryption.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendato.encryption.R;
import com.fendato.encryption.adapter.AccountFragmentAdapter;
import com.fendato.encryption.fragment.AllFragment;
import com.fendato.encryption.fragment.AudioFragment;
import com.fendato.encryption.fragment.PicFragment;
import com.fendato.encryption.fragment.TextFileFragment;
import com.fendato.encryption.fragment.TextFragment;
import com.fendato.encryption.fragment.VideoFragment;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baseapp.AppManager;

import java.util.Arrays;
import java.util.List;

/**
 * 加密文件: the kept files by type, and the encrypted texts, as pages.
 */
public class MyEncryFileActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_encry_file;
    }

    /**
     * Left empty: nothing on this screen calls a presenter.
     */
    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        // Page i is paired with title i of file_tabs, so both lists must keep the same order and
        // length.
        List<Fragment> fragments = Arrays.asList(new AllFragment(), new PicFragment(), new VideoFragment(),
                new AudioFragment(), new TextFileFragment(), new TextFragment());
        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.file_tabs));
        viewPager.setAdapter(new AccountFragmentAdapter(getSupportFragmentManager(), fragments, titles));
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        AppManager.getAppManager().finishActivity(this);
    }
}
