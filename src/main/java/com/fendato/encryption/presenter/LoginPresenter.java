/*
 * Runs two independent requests: login sends a user name and password and delivers a token string,
 * and getLogo delivers a logo URL string. Login failures show the error as a toast and then call
 * loginError. Logo failures call responseError with no toast.
 */
package com.fendato.encryption.presenter;

import com.fendato.encryption.http.NetBiz;
import com.fendato.encryption.utils.RxSubscriber;
import com.jaydenxiao.common.base.BasePresenter;
import com.vondear.rxtool.view.RxToast;

public class LoginPresenter extends BasePresenter<LoginPresenter.View> {

    public void login(String userName, String password) {
        mRxManage.add(new NetBiz().login(userName, password).subscribe(new RxSubscriber<String>(mContext) {

            @Override
            protected void _onNext(String token) {
                // The token is passed on as received; storing it is left to the view.
                mView.loginSuccess(token);
            }

            @Override
            protected void _onError(String message) {
                RxToast.showToast(message);
                mView.loginError();
            }
        }));
    }

    public void getLogo() {
        mRxManage.add(new NetBiz().getLogo().subscribe(new RxSubscriber<String>(mContext) {
            @Override
            protected void _onNext(String logo) {
                mView.responseLogo(logo);
            }

            @Override
            protected void _onError(String message) {
                // No toast here, unlike a login failure, so a missing logo never produces a
                // visible message.
                mView.responseError();
            }
        }));
    }

    public interface View {
        void loginSuccess(String token);

        void loginError();

        void responseLogo(String url);

        void responseError();
    }
}
