/*
 * Submits an amount, a bank number and a password to the server in one request, and reports the
 * outcome to the view. Both branches show a toast first and then call the matching view method,
 * Success or Error, so the view need not show the message itself.
 */
package com.fendato.encryption.presenter;

import com.fendato.encryption.http.NetBiz;
import com.fendato.encryption.utils.RxSubscriber;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.basebean.BaseRespose;
import com.vondear.rxtool.view.RxToast;

public class ApplyMoneyPresenter extends BasePresenter<ApplyMoneyPresenter.View> {



    public void applyMoney(String money, String bankNumber, String password) {
        mRxManage.add(new NetBiz().applyMoney(money, bankNumber, password).subscribe(new RxSubscriber<BaseRespose>(mContext) {
            @Override
            protected void _onNext(BaseRespose respose) {
                // On success the toast text is the message carried in the server response, not
                // fixed text.
                RxToast.showToast(respose.getMsg());
                mView.Success();
            }

            @Override
            protected void _onError(String message) {
                RxToast.showToast(message);
                mView.Error();
            }
        }));
    }

    public interface View {
        void Success();
        void Error();
    }
}
