/*
 * Fetches a CWBean and forwards only its withdrawal list to the view. It sends the same getCW
 * request as CommissionPresenter. On an error it shows a toast and then calls responseError.
 */
package com.fendato.encryption.presenter;

import com.fendato.encryption.bean.CWBean;
import com.fendato.encryption.bean.WithDrawBean;
import com.fendato.encryption.http.NetBiz;
import com.fendato.encryption.utils.RxSubscriber;
import com.jaydenxiao.common.base.BasePresenter;
import com.vondear.rxtool.view.RxToast;

import java.util.List;

public class WithdrwaPresenter extends BasePresenter<WithdrwaPresenter.View> {

    public void getCommission(){
        mRxManage.add(new NetBiz().getCW().subscribe(new RxSubscriber<CWBean>(mContext) {
            @Override
            protected void _onNext(CWBean bean) {
                // Only the withdrawals part of the CWBean is forwarded; the commission list in the
                // same response is dropped here.
                mView.responseSuccess(bean.getWithdrawals());
            }

            @Override
            protected void _onError(String message) {
                RxToast.showToast(message);
                mView.responseError();
            }
        }));
    }

    public interface View {
        void responseSuccess(List<WithDrawBean> bean);
        void responseError();
    }
}
