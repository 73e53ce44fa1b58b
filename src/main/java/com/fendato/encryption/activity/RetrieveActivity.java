/*
 * A password-reset screen. The user first asks for an SMS code for the phone, then submits the
 * phone, new password and code to RetrievePresenter. codeSuccess stores the returned uuid under
 * CODE_UUID, the key RegisterActivity also writes. The confirm click sends that uuid back with the
 * form. success shows a toast and closes the screen, and error leaves the form untouched.
 */
package com.fendato.encryption.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendato.encryption.R;
import com.fendato.encryption.constant.Constant;
import com.fendato.encryption.presenter.RetrievePresenter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.vondear.rxtool.view.RxToast;

/**
 * 找回密码: a type-1 SMS code, then the new password.
 */
public class RetrieveActivity extends BaseActivity<RetrievePresenter> implements RetrievePresenter.View {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_code)
    EditText etCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_retrieve;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
    }

    @OnClick({R.id.iv_back, R.id.tv_get_code, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_code:
                // Only the trimmed phone is needed; an empty field is sent as is, with no check
                // made here.
                mPresenter.getCode(etPhone.getText().toString().trim());
                break;
            // The new password is taken untrimmed. The uuid is "" if no code was ever requested,
            // otherwise the latest one saved by either screen.
            case R.id.btn_confirm:
                // Passed on unchanged to NetBiz.forgetPwd(phone, password, code, uuid).
                mPresenter.forgotPwd(etPhone.getText().toString().trim(), etPassword.getText().toString(),
                        etCode.getText().toString().trim(), (String) SPUtils.get(this, Constant.CODE_UUID, ""));
                break;
        }
    }

    @Override
    public void codeSuccess(String uuid) {
        SPUtils.put(this, Constant.CODE_UUID, uuid);
        RxToast.showToast("验证码已发送");
    }

    @Override
    public void success() {
        RxToast.showToast("密码重置成功");
        // Finishes right after the toast, returning to the screen that opened this one.
        finish();
    }

    @Override
    public void error() {
    }
}
