/*
 * Collects a bank card number, bank name and account holder name for a withdrawal, and passes them
 * to ApplyMoneyPresenter. This happens only after field validation, a membership check and a
 * balance check all pass. Validation is registered in initView and unregistered in destory, and it
 * runs over the annotated EditText fields, so those fields must already be bound. A tap on confirm
 * shows a loading dialog first. The local rejection paths dismiss it, and the presenter's Success
 * and Error callbacks dismiss it too.
 */
package com.fendato.encryption.activity;

import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendato.encryption.R;
import com.fendato.encryption.bean.CommonBean;
import com.fendato.encryption.presenter.ApplyMoneyPresenter;
import com.fendato.encryption.utils.DialogManager;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baseapp.AppManager;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.vondear.rxtool.view.RxToast;

import cxy.com.validate.IValidateResult;
import cxy.com.validate.Validate;
import cxy.com.validate.ValidateAnimation;
import cxy.com.validate.annotation.Index;
import cxy.com.validate.annotation.NotNull;

/**
 * 提现
 */

public class WithdrawActivity extends BaseActivity<ApplyMoneyPresenter> implements ApplyMoneyPresenter.View{


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * The Index values order these three fields as card number 1, bank 2 and name 3, the reverse
     * of their declaration order here. Each NotNull msg is the text handed to onValidateError when
     * its field is empty.
     */
    @BindView(R.id.et_name)
    @Index(3)
    @NotNull(msg = "姓名不能为空")
    EditText etName;

    @BindView(R.id.et_bank)
    @Index(2)
    @NotNull(msg = "开户行不能为空")
    EditText etBank;

    @BindView(R.id.et_card_no)
    @Index(1)
    @NotNull(msg = "银行卡号不能为空")
    EditText etCardNo;

    @Override
    public void initPresenter() {
        // Hands this activity to the presenter as its view, so the presenter can report back
        // through Success and Error.
        mPresenter.setVM(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    public void initView() {
        // Registers the annotated fields with the validator; destory undoes this with
        // Validate.unreg.
        Validate.reg(this);

    }

    @Override
    protected void destory() {
        Validate.unreg(this);
    }


    @OnClick({R.id.btn_confirm, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                Validate.check(WithdrawActivity.this, new IValidateResult() {
                    @Override
                    public void onValidateSuccess() {

                        // The dialog is shown before the membership and balance checks, so every
                        // early return below has to dismiss it itself, or the dialog would stay
                        // up.
                        DialogManager.newInstance().showLoading(WithdrawActivity.this, "正在申请");

                        // A vip value of exactly 0 blocks the withdrawal, and any other value
                        // passes.
                        if (CommonBean.getInstance().getVip() == 0) {
                            ToastUitl.showShort("提现功能需要开通会员！");
                            DialogManager.newInstance().dismissLoading();
                            return;
                        }
                        // Strictly below 100 is rejected: a balance of 99 stops here, while 100
                        // goes on to the request.
                        if (CommonBean.getInstance().getMoney() < 100) {
                            ToastUitl.showShort("佣金提现金额满100才可以提现！");
                            DialogManager.newInstance().dismissLoading();
                            return;
                        }

                        // The arguments go in the order bank, card number, name, which differs
                        // from the field Index order.
                        mPresenter.applyMoney(etBank.getText().toString(), etCardNo.getText().toString(), etName.getText().toString());

                    }

                    @Override
                    public void onValidateError(String s, EditText editText) {
                        // Moves focus to the field that failed and toasts its NotNull message. The
                        // field also plays the animation returned by onValidateErrorAnno.
                        editText.setFocusable(true);
                        editText.requestFocus();
                        RxToast.showToast(s);
                    }

                    @Override
                    public Animation onValidateErrorAnno() {
                        return ValidateAnimation.horizontalTranslate();
                    }
                });

                break;

            case R.id.iv_back:
                // Back closes this activity through the shared AppManager rather than by calling
                // finish directly.
                AppManager.getAppManager().finishActivity(this);
                break;
        }
    }

    @Override
    public void Success() {
        // The result of the request only clears the loading dialog here; nothing else on screen
        // changes.
        DialogManager.newInstance().dismissLoading();
    }

    @Override
    public void Error() {
        DialogManager.newInstance().dismissLoading();
    }
}
