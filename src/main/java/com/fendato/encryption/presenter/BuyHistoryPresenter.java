/*
 * Loads the purchase record list and passes it to the view. getHistory subscribes to the
 * getBuyRecord request and keeps the subscription in mRxManage. On failure it shows the error
 * message as a toast before calling responseError.
 */
package com.fendato.encryption.presenter;

import com.fendato.encryption.bean.BuyBean;
import com.fendato.encryption.http.NetBiz;
import com.fendato.encryption.utils.RxSubscriber;
import com.jaydenxiao.common.base.BasePresenter;
import com.vondear.rxtool.view.RxToast;

import java.util.List;

public class BuyHistoryPresenter extends BasePresenter<BuyHistoryPresenter.View> {

    public void getHistory(){
        mRxManage.add(new NetBiz().getBuyRecord().subscribe(new RxSubscriber<List<BuyBean>>(mContext) {
            @Override
            protected void _onNext(List<BuyBean> bean) {
                // The list is handed over exactly as received, with no filtering, sorting or null
                // check here.
                mView.responseSuccess(bean);
            }

            @Override
            protected void _onError(String message) {
                RxToast.showToast(message);
                mView.responseError();
            }
        }));
    }


    public interface View {
        void responseSuccess(List<BuyBean> bean);
        void responseError();
    }
}
