/*
 * Shows one agreement page. initView asks LicencePresenter for the agreement whose number came in
 * the "type" extra. responseSuccess puts the returned title in the header and renders the returned
 * HTML in the WebView.
 */
package com.fendato.encryption.activity;

import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendato.encryption.R;
import com.fendato.encryption.bean.AgreementBean;
import com.fendato.encryption.presenter.LicencePresenter;
import com.jaydenxiao.common.base.BaseActivity;

/**
 * 用户协议: the agreement of the int extra "type", title and HTML body from the server.
 */
public class WebviewActivity extends BaseActivity<LicencePresenter> implements LicencePresenter.View {
    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        // Falls back to 1 when the extra is missing.
        mPresenter.getAgreement(getIntent().getIntExtra("type", 1));
    }

    @OnClick(R.id.iv_back)
    public void doClick() {
        finish();
    }

    @Override
    public void responseSuccess(AgreementBean bean) {
        tvTitle.setText(bean.getTitle());
        // A null base URL loads the HTML as about:blank, so relative links in it do not resolve;
        // the text is decoded as UTF-8.
        mWebView.loadDataWithBaseURL(null, bean.getContent(), "text/html", "utf-8", null);
    }
}
