/*
 * Backs the membership purchase screen: it loads meal plans, refreshes user info into CommonBean,
 * and creates WeChat or Alipay payment requests. wxPay turns the response data into a string map,
 * keeps it in mHashMap and passes it to the view; aliPay passes a plain string. Every method
 * subscribes on its own, and the View has two responseSuccess overloads, chosen by argument type:
 * List<MealBean> for meals and UserInfoBean for user info. responseError is only called when
 * getMeal fails.
 */
package com.fendato.encryption.presenter;

import com.fendato.encryption.bean.CommonBean;
import com.fendato.encryption.bean.MealBean;
import com.fendato.encryption.bean.UserInfoBean;
import com.fendato.encryption.http.NetBiz;
import com.fendato.encryption.utils.RxSubscriber;
import com.google.gson.internal.LinkedTreeMap;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.basebean.BaseRespose;
import com.vondear.rxtool.view.RxToast;

import java.util.List;

public class VipPresenter extends BasePresenter<VipPresenter.View> {


    /**
     * Starts empty and is replaced, not merged, by each successful wxPay, so it holds only the
     * latest WeChat payment data.
     */
    private LinkedTreeMap<String, String> mHashMap = new LinkedTreeMap<>();

    public void getMeal() {
        // The argument 0 is passed to getMeal unchanged, and the list is forwarded as received.
        mRxManage.add(new NetBiz().getMeal(0).subscribe(new RxSubscriber<List<MealBean>>(mContext) {
            @Override
            protected void _onNext(List<MealBean> meals) {
                mView.responseSuccess(meals);
            }

            @Override
            protected void _onError(String message) {
                RxToast.showToast(message);
                mView.responseError();
            }
        }));
    }

    /**
     * A failure here only shows a toast. responseError is not called, because that callback
     * belongs to getMeal.
     */
    public void getUserInfo() {
        mRxManage.add(new NetBiz().getUserInfo().subscribe(new RxSubscriber<UserInfoBean>(mContext) {
            @Override
            protected void _onNext(UserInfoBean bean) {
                // CommonBean is updated before the view is called, so the view reads the new
                // values from it. Telephone is not stored here, unlike in MineFragmentPresenter.
                CommonBean.getInstance().setMoney(bean.getMoney());
                CommonBean.getInstance().setLevel(bean.getLevel());
                CommonBean.getInstance().setEncryption(bean.getEncryption());
                CommonBean.getInstance().setEndTime(bean.getEndTime());
                CommonBean.getInstance().setFriends(bean.getFriends());
                CommonBean.getInstance().setVip(bean.getVip());
                mView.responseSuccess(bean);
            }

            @Override
            protected void _onError(String message) {
                RxToast.showToast(message);
            }
        }));
    }

    /**
     * price (long) and payPrice (int) go to NetBiz unchanged and in this order; aliPay does the
     * same.
     */
    public void wxPay(long price, int payPrice) {
        mRxManage.add(new NetBiz().wxPay(price, payPrice).subscribe(new RxSubscriber<BaseRespose>(mContext) {
            @Override
            protected void _onNext(BaseRespose result) {
                // The cast is unchecked for the key and value types. Only the LinkedTreeMap class
                // is checked here, so other data throws ClassCastException at this line, while
                // non-String values fail only later, where they are read as Strings.
                mHashMap = (LinkedTreeMap<String, String>) result.getData();
                mView.responseWxSuccess(mHashMap);
            }

            @Override
            protected void _onError(String message) {
                RxToast.showToast(message);
                mView.responseWxError();
            }
        }));
    }

    public void aliPay(long price, int payPrice) {
        mRxManage.add(new NetBiz().aliPay(price, payPrice).subscribe(new RxSubscriber<String>(mContext) {
            @Override
            protected void _onNext(String info) {
                // The string is passed to the view unchanged.
                mView.responseAliSuccess(info);
            }

            @Override
            protected void _onError(String message) {
                RxToast.showToast(message);
                mView.responseAliError();
            }
        }));
    }

    public interface View {
        void responseSuccess(List<MealBean> meals);

        void responseSuccess(UserInfoBean bean);

        void responseError();

        void responseWxSuccess(LinkedTreeMap<String, String> result);

        void responseWxError();

        void responseAliSuccess(String info);

        void responseAliError();
    }
}
