/*
 * Requests a verification code and submits a registration. getCode passes 0 as NetBiz's second
 * argument, where RetrievePresenter passes 1 for the same call. register forwards phone, code,
 * both passwords and qianming unchanged. The two passwords are not compared here.
 */
package com.fendato.encryption.presenter;

import com.fendato.encryption.http.NetBiz;
import com.fendato.encryption.utils.RxSubscriber;
import com.jaydenxiao.common.base.BasePresenter;
import com.vondear.rxtool.view.RxToast;

public class RegisterPresenter extends BasePresenter<RegisterPresenter.View> {





    public void getCode(String phone) {
        mRxManage.add(new NetBiz().getCode(phone,0).subscribe(new RxSubscriber<String>(mContext) {
            @Override
            protected void _onNext(String s) {
                // The string returned by the server goes to codeSuccess as-is. A failure only
                // shows a toast and makes no view callback.
                mView.codeSuccess(s);
            }

            @Override
            protected void _onError(String message) {
                RxToast.showToast(message);
            }
        }));
    }

    public void register(String phone, String code, String password, String confirmPassword, String qianming) {
        mRxManage.add(new NetBiz().register(phone, code, password, confirmPassword,qianming).subscribe(new RxSubscriber<String>(mContext) {
            @Override
            protected void _onNext(String s) {
                // The success toast uses the fixed text "注册成功" (registration succeeded), not a
                // server message. A failure instead toasts the server's error and calls
                // registerError.
                RxToast.showToast("注册成功");
                mView.registerSuccess();
            }

            @Override
            protected void _onError(String message) {
                RxToast.showToast(message);
                mView.registerError();
            }
        }));
    }




    public interface View {
        void codeSuccess(String code);

        void registerSuccess();
        void registerError();
    }
}
