/*
 * Fetches a CWBean and passes only its commission list to the view. WithdrwaPresenter sends the
 * same getCW request but keeps the withdrawal list instead. Errors are toasted and then reported
 * through responseError.
 */
package com.fendato.encryption.presenter;

import com.fendato.encryption.bean.CWBean;
import com.fendato.encryption.bean.CommissionBean;
import com.fendato.encryption.http.NetBiz;
import com.fendato.encryption.utils.RxSubscriber;
import com.jaydenxiao.common.base.BasePresenter;
import com.vondear.rxtool.view.RxToast;

import java.util.List;

public class CommissionPresenter extends BasePresenter<CommissionPresenter.View> {

    public void getCommission(){
        mRxManage.add(new NetBiz().getCW().subscribe(new RxSubscriber<CWBean>(mContext) {
            @Override
            protected void _onNext(CWBean bean) {
                // Only the commissions part of the CWBean is forwarded; everything else in the
                // response is discarded here.
                mView.responseSuccess(bean.getCommissions());
            }

            @Override
            protected void _onError(String message) {
                RxToast.showToast(message);
                mView.responseError();
            }
        }));
    }



    public interface View {
        void responseSuccess(List<CommissionBean> bean);
        void responseError();
    }
}
