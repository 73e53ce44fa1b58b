/*
 * Requests the commission record and reports it to the view through a single method,
 * getCommission. A success passes the CommissionRecordBean unchanged to responseSuccess. A failure
 * first toasts the error message and then calls responseError, so the view only needs to update
 * its own state, not show the message.
 */
package com.fendato.encryption.presenter;

import com.fendato.encryption.bean.CommissionRecordBean;
import com.fendato.encryption.http.NetBiz;
import com.fendato.encryption.utils.RxSubscriber;
import com.jaydenxiao.common.base.BasePresenter;
import com.vondear.rxtool.view.RxToast;

public class CommisionLevelPeresenter extends BasePresenter<CommisionLevelPeresenter.View> {



    public void getCommission() {
        mRxManage.add(new NetBiz().getCommissionRecord().subscribe(new RxSubscriber<CommissionRecordBean>(mContext) {
            @Override
            protected void _onNext(CommissionRecordBean commissionRecordBean) {
                mView.responseSuccess(commissionRecordBean);
            }

            @Override
            protected void _onError(String message) {
                RxToast.showToast(message);
                mView.responseError();
            }
        }));
    }

    public interface View {
        void responseSuccess(CommissionRecordBean commissionRecordBean);
        void responseError();
    }
}
