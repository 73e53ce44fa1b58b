/*
 * Handles profile settings: uploading a file part, saving the display name, saving the avatar, and
 * logging out. upload returns a FileBean to the view. saveName and saveAvatar pass back the value
 * the server reports and then post a sticky EcEvent, so other components learn that the profile
 * changed. Every failure shows a toast; upload, name and avatar failures also call their own error
 * callbacks.
 */
package com.fendato.encryption.presenter;

import com.fendato.encryption.bean.FileBean;
import com.fendato.encryption.bean.SaveAvterBean;
import com.fendato.encryption.http.NetBiz;
import com.fendato.encryption.utils.EcEvent;
import com.fendato.encryption.utils.RxSubscriber;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.basebean.BaseRespose;
import com.vondear.rxtool.view.RxToast;

import io.rong.eventbus.EventBus;

import okhttp3.MultipartBody;

public class SettingPresenter extends BasePresenter<SettingPresenter.View> {



    /**
     * The multipart part is built by the caller and sent unchanged.
     */
    public void upload(MultipartBody.Part part) {
        mRxManage.add(new NetBiz().upload(part).subscribe(new RxSubscriber<FileBean>(mContext) {
            @Override
            protected void _onNext(FileBean bean) {
                mView.uploadSuccess(bean);
            }

            @Override
            protected void _onError(String message) {
                RxToast.showToast(message);
                mView.uploadError();
            }
        }));
    }

    public void saveName(String name) {
        mRxManage.add(new NetBiz().saveName(name).subscribe(new RxSubscriber<SaveAvterBean>(mContext) {
            @Override
            protected void _onNext(SaveAvterBean bean) {
                // The name shown comes from the server response, not from the name argument, so
                // the view shows what the server stored.
                mView.responseNameSuccess(bean.getRealName());
                // A sticky EventBus event is kept and also delivered to subscribers that register
                // later, so a screen created after the save still receives it. It is posted only
                // after the view has been updated.
                EventBus.getDefault().postSticky(new EcEvent(1));
            }

            @Override
            protected void _onError(String message) {
                RxToast.showToast(message);
                mView.responseNameError();
            }
        }));
    }

    public void saveAvatar(String avatar) {
        mRxManage.add(new NetBiz().saveAvatar(avatar).subscribe(new RxSubscriber<SaveAvterBean>(mContext) {

            @Override
            protected void _onNext(SaveAvterBean bean) {
                // As with the name, the avatar value comes from the response rather than from the
                // argument.
                mView.responseAvatar(bean.getAvter());
                EventBus.getDefault().postSticky(new EcEvent(1));
            }

            @Override
            protected void _onError(String message) {
                RxToast.showToast(message);
                mView.responseAcatarError();
            }
        }));
    }


    public void logout() {
        mRxManage.add(new NetBiz().logout().subscribe(new RxSubscriber<BaseRespose>(mContext) {
            @Override
            protected void _onNext(BaseRespose respose) {
                mView.logout();
            }

            @Override
            protected void _onError(String message) {
                // On failure only a toast appears; mView.logout is not called, so the view keeps
                // its logged-in state.
                RxToast.showToast(message);
            }
        }));
    }


    public interface View {
        void uploadSuccess(FileBean bean);

        void uploadError();

        void responseAvatar(String bitmaps);

        void responseAcatarError();

        void responseNameSuccess(String name);

        void responseNameError();

        void logout();
    }
}
