/*
 * Loads the current user's profile and copies it into shared state. getUserInfo writes fields into
 * the CommonBean singleton and sets RongIM's current user info before it calls the view, so
 * anything reading CommonBean afterwards sees the new values. getOneKey only stores a phone string
 * in CommonBean and does not notify the view. getFenxiao forwards a string to the view. In all
 * three methods an error only shows a toast.
 */
package com.fendato.encryption.presenter;

import android.net.Uri;
import android.text.TextUtils;

import com.fendato.encryption.bean.CommonBean;
import com.fendato.encryption.bean.UserInfoBean;
import com.fendato.encryption.http.NetBiz;
import com.fendato.encryption.utils.RxSubscriber;
import com.jaydenxiao.common.base.BasePresenter;
import com.vondear.rxtool.view.RxToast;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

public class MineFragmentPresenter extends BasePresenter<MineFragmentPresenter.View> {

    public void getUserInfo() {
        mRxManage.add(new NetBiz().getUserInfo().subscribe(new RxSubscriber<UserInfoBean>(mContext) {
            @Override
            protected void _onNext(UserInfoBean bean) {
                // The shared CommonBean fields are written before responseSuccess, so the view and
                // other screens that read the singleton see the same values. Telephone is stored
                // as well.
                CommonBean.getInstance().setMoney(bean.getMoney());
                CommonBean.getInstance().setLevel(bean.getLevel());
                CommonBean.getInstance().setEncryption(bean.getEncryption());
                CommonBean.getInstance().setEndTime(bean.getEndTime());
                CommonBean.getInstance().setFriends(bean.getFriends());
                CommonBean.getInstance().setVip(bean.getVip());
                CommonBean.getInstance().setTelphone(bean.getTelephone());
                // TextUtils.isEmpty is true for both null and "". For example, with realName ""
                // the display name given to RongIM is the telephone, and with realName "abc" it is
                // "abc".
                if (TextUtils.isEmpty(bean.getRealName())){
                    // Appending "" turns each value into a String. A null value becomes the text
                    // "null" rather than a null name.
                    RongIM.getInstance().setCurrentUserInfo(new UserInfo(bean.getUniqueId()+"",bean.getTelephone()+"",Uri.parse(bean.getAvter())));

                }else {
                    RongIM.getInstance().setCurrentUserInfo(new UserInfo(bean.getUniqueId()+"",bean.getRealName()+"",Uri.parse(bean.getAvter())));

                }
                mView.responseSuccess(bean);
            }

            @Override
            protected void _onError(String message) {
                RxToast.showToast(message);
            }
        }));
    }

    public void getOneKey() {
        mRxManage.add(new NetBiz().getOneKey().subscribe(new RxSubscriber<String>(mContext) {
            @Override
            protected void _onNext(String phone) {
                // Nothing is sent to the view, so callers must read CommonBean afterwards to see
                // this phone value.
                CommonBean.getInstance().setPhone(phone);
            }

            @Override
            protected void _onError(String message) {
                RxToast.showToast(message);
            }
        }));
    }

    public void getFenxiao() {
        mRxManage.add(new NetBiz().getFenxiao().subscribe(new RxSubscriber<String>(mContext) {
            @Override
            protected void _onNext(String info) {
                mView.responseFenxiao(info);
            }

            @Override
            protected void _onError(String message) {
                RxToast.showToast(message);
            }
        }));
    }


    public interface View {
        void responseSuccess(UserInfoBean bean);

        void responseFenxiao(String info);
    }
}
