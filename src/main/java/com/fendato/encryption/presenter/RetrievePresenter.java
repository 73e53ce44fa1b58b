/*
 * Drives a password reset. getCode requests a code with second argument 1, and forgotPwd submits
 * the phone, new password, confirmation and code. forgotPwd takes the code last and passes the
 * arguments to forgetPwd in the same order, so callers must keep that order.
 */
package com.fendato.encryption.presenter;

import com.fendato.encryption.http.NetBiz;
import com.fendato.encryption.utils.RxSubscriber;
import com.jaydenxiao.common.base.BasePresenter;
import com.vondear.rxtool.view.RxToast;

public class RetrievePresenter extends BasePresenter<RetrievePresenter.View> {


    public void getCode(String phone) {
        mRxManage.add(new NetBiz().getCode(phone,1).subscribe(new RxSubscriber<String>(mContext) {
            @Override
            protected void _onNext(String code) {
                mView.codeSuccess(code);
            }

            @Override
            protected void _onError(String message) {
                // A failed code request only shows a toast with no view callback, unlike a failed
                // forgotPwd, which also calls error.
                RxToast.showToast(message);
            }
        }));
    }

    public void forgotPwd(String phone, String password, String confirmPwd,String code) {
        mRxManage.add(new NetBiz().forgetPwd(phone, password, confirmPwd,code).subscribe(new RxSubscriber<String>(mContext) {
            @Override
            protected void _onNext(String s) {
                // The server's string result is discarded; the view only gets success().
                mView.success();
            }

            @Override
            protected void _onError(String message) {
                RxToast.showToast(message);
                mView.error();
            }
        }));
    }


    public interface View {
        void codeSuccess(String code);
        void success();
        void error();
    }
}
