/*
 * Signs the user in. The account and password fields are filled from the values SPUtils saved at
 * the last successful login, and the logo is loaded from a URL the presenter fetches. The login
 * button sends the trimmed account and the untrimmed password to the presenter. On success the
 * token, account and password are saved, and MainActivity replaces this screen; errors leave the
 * screen as it is. The other links open registration, retrieval and the agreement page.
 */
package com.fendato.encryption.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fendato.encryption.R;
import com.fendato.encryption.constant.Constant;
import com.fendato.encryption.presenter.LoginPresenter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.SPUtils;

/**
 * 登录 (launcher): account and password, links to register, password reset and the agreement.
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginPresenter.View {
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        // The defaults are empty strings, so a first start shows blank fields.
        etPhone.setText((String) SPUtils.get(this, Constant.ACCOUNT, ""));
        etPassword.setText((String) SPUtils.get(this, Constant.PASSWORD, ""));
        mPresenter.getLogo();
    }

    @OnClick({R.id.btn_login, R.id.tv_register, R.id.tv_forget, R.id.tv_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // Only the account is trimmed; spaces in the password are kept as typed.
                mPresenter.login(etPhone.getText().toString().trim(), etPassword.getText().toString());
                break;
            case R.id.tv_register:
                startActivity(RegisterActivity.class);
                break;
            case R.id.tv_forget:
                startActivity(RetrieveActivity.class);
                break;
            case R.id.tv_agreement:
                startActivity(new Intent(this, WebviewActivity.class).putExtra("type", 1));
                break;
        }
    }

    @Override
    public void loginSuccess(String token) {
        SPUtils.put(this, Constant.TOKEN, token);
        // Read from the fields again at success time, so the stored values are exactly what was
        // sent.
        SPUtils.put(this, Constant.ACCOUNT, etPhone.getText().toString().trim());
        SPUtils.put(this, Constant.PASSWORD, etPassword.getText().toString());
        startActivity(MainActivity.class);
        // finish removes the login screen, so going back from MainActivity does not return to it.
        finish();
    }

    @Override
    public void loginError() {
    }

    @Override
    public void responseLogo(String url) {
        // The bundled logo shows while loading and also replaces a failed load.
        Glide.with(this).load(url).placeholder(R.mipmap.ic_logo).error(R.mipmap.ic_logo).into(ivLogo);
    }

    @Override
    public void responseError() {
    }
}
