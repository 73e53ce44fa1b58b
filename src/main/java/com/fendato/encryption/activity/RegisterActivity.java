/*
 * A sign-up screen that collects the phone, password, invite code and SMS code, and hands them to
 * RegisterPresenter, which answers through the View callbacks below. The SMS request has to come
 * first: codeSuccess stores the returned uuid, and the register click reads it back. If no code
 * was ever requested, the register click sends an empty string as the uuid. A successful
 * registration simply closes the screen.
 */
package com.fendato.encryption.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendato.encryption.R;
import com.fendato.encryption.constant.Constant;
import com.fendato.encryption.presenter.RegisterPresenter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.vondear.rxtool.view.RxToast;

/**
 * 注册: phone, password, invite code and the SMS code; the code's uuid is kept under CODE_UUID.
 */
public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterPresenter.View {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_invite_code)
    EditText etInviteCode;
    @BindView(R.id.et_code)
    EditText etCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this activity as its View, so results come back through codeSuccess,
        // registerSuccess and registerError.
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
    }

    @OnClick({R.id.iv_back, R.id.tv_get_code, R.id.btn_register, R.id.tv_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_code:
                mPresenter.getCode(etPhone.getText().toString().trim());
                break;
            // The password is sent exactly as typed, with no trim, while the other three fields
            // are trimmed. The uuid is whatever the last codeSuccess saved on either screen, or ""
            // if none.
            case R.id.btn_register:
                // RegisterPresenter.register hands its arguments on unchanged to NetBiz.register(phone, password, inviteCode, code, uuid).
                mPresenter.register(etPhone.getText().toString().trim(), etPassword.getText().toString(),
                        etInviteCode.getText().toString().trim(), etCode.getText().toString().trim(),
                        (String) SPUtils.get(this, Constant.CODE_UUID, ""));
                break;
            case R.id.tv_agreement:
                // WebviewActivity reads "type" and asks for agreement 1, which is also its own
                // default.
                startActivity(new Intent(this, WebviewActivity.class).putExtra("type", 1));
                break;
        }
    }

    @Override
    public void codeSuccess(String uuid) {
        // Saved in preferences, so it outlives this screen. A later code request, here or on
        // RetrieveActivity, overwrites it.
        SPUtils.put(this, Constant.CODE_UUID, uuid);
        RxToast.showToast("验证码已发送");
    }

    @Override
    public void registerSuccess() {
        // Closes on success and returns to the screen that started this one; CODE_UUID is left as
        // it is.
        finish();
    }

    @Override
    public void registerError() {
    }
}
