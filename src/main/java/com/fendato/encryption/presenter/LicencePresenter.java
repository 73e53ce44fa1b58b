/*
 * Fetches an agreement document for a given page number and forwards the AgreementBean to the
 * view.
 */
package com.fendato.encryption.presenter;

import com.fendato.encryption.bean.AgreementBean;
import com.fendato.encryption.http.NetBiz;
import com.fendato.encryption.utils.RxSubscriber;
import com.jaydenxiao.common.base.BasePresenter;

public class LicencePresenter extends BasePresenter<LicencePresenter.View> {

    /**
     * page goes to NetBiz unchanged, with no range check here. A failure is silent, with no toast
     * and no view callback.
     */
    public void getAgreement(int page) {
        mRxManage.add(new NetBiz().getAgreement(page).subscribe(new RxSubscriber<AgreementBean>(mContext) {
            @Override
            protected void _onNext(AgreementBean bean) {
                mView.responseSuccess(bean);
            }

            @Override
            protected void _onError(String message) {
            }
        }));
    }
    public interface View {
        void responseSuccess(AgreementBean bean);
    }
}
