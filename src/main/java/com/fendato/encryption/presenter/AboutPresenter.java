/*
 * Fetches the about-page data over the network and hands it to the attached view. getAbout builds
 * a fresh NetBiz request, subscribes an RxSubscriber bound to mContext, adds that subscription to
 * mRxManage, and forwards only a successful AboutBean.
 */
package com.fendato.encryption.presenter;

import com.fendato.encryption.bean.AboutBean;
import com.fendato.encryption.http.NetBiz;
import com.fendato.encryption.utils.RxSubscriber;
import com.jaydenxiao.common.base.BasePresenter;

public class AboutPresenter extends BasePresenter<AboutPresenter.View> {



    public void getAbout() {
        mRxManage.add(new NetBiz().getAbout().subscribe(new RxSubscriber<AboutBean>(mContext) {
            @Override
            protected void _onNext(AboutBean bean) {
                mView.responseSuccess(bean);
            }

            // Failures are dropped here, with no toast and no view callback, so the view only ever
            // hears of success.
            @Override
            protected void _onError(String message) {
            }
        }));
    }

    public interface View {
        void responseSuccess(AboutBean bean);
    }
}
