/*
 * Asks the presenter for the about text once the view is built, and shows the reply's title and
 * content in two TextViews. The back arrow closes the screen through AppManager. The presenter
 * answers through responseSuccess, so it needs this activity as its view before initView's
 * request.
 */
package com.fendato.encryption.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendato.encryption.R;
import com.fendato.encryption.bean.AboutBean;
import com.fendato.encryption.presenter.AboutPresenter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baseapp.AppManager;

/**
 * 关于我们: the server's about title and text.
 */
public class AboutActivity extends BaseActivity<AboutPresenter> implements AboutPresenter.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        mPresenter.getAbout();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    public void responseSuccess(AboutBean bean) {
        // The presenter calls this with the fetched bean, and its fields go straight into the
        // views.
        tvTitle.setText(bean.getTitle());
        tvContent.setText(bean.getContent());
    }
}
