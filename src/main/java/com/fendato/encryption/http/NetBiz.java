/*
 * Wraps each ApiService call for the screens. Every method fetches the service for TYPE_HOST
 * through Api.getDefault, calls one endpoint with its arguments passed through, and composes one
 * of two RxSchedulers transformers. Calls composed with handleResult come out as an Observable of
 * the envelope's data, such as Observable<String> from BaseRespose<String>. Calls composed with
 * io_main keep the whole BaseRespose. No state is held between calls.
 */
package com.fendato.encryption.http;

import com.fendato.encryption.bean.AboutBean;
import com.fendato.encryption.bean.AgreementBean;
import com.fendato.encryption.bean.ApplyFriendBean;
import com.fendato.encryption.bean.BuyBean;
import com.fendato.encryption.bean.CWBean;
import com.fendato.encryption.bean.CommissionRecordBean;
import com.fendato.encryption.bean.FileBean;
import com.fendato.encryption.bean.FriendListBean;
import com.fendato.encryption.bean.MealBean;
import com.fendato.encryption.bean.SaveAvterBean;
import com.fendato.encryption.bean.UserInfoBean;
import com.jaydenxiao.common.basebean.BaseRespose;
import com.jaydenxiao.common.baserx.RxSchedulers;

import java.util.List;

import okhttp3.MultipartBody;

import rx.Observable;

public class NetBiz {
    /**
     * The type argument is forwarded as the type query of the verification code request.
     */
    public Observable<String> getCode(String phone, int type) {
        return Api.getDefault(ApiConstants.TYPE_HOST).getCode(phone, type)
                .compose(RxSchedulers.handleResult());
    }

    public Observable<String> getFenxiao() {
        return Api.getDefault(ApiConstants.TYPE_HOST).getFenxiao()
                .compose(RxSchedulers.handleResult());
    }

    /**
     * Arguments keep their order into the form: inviteCode becomes otherInviteCode and code
     * becomes vcode.
     */
    public Observable<String> register(String phone, String password, String inviteCode, String code, String uuid) {
        return Api.getDefault(ApiConstants.TYPE_HOST).register(phone, password, inviteCode, code, uuid)
                .compose(RxSchedulers.handleResult());
    }

    public Observable<String> login(String phone, String password) {
        return Api.getDefault(ApiConstants.TYPE_HOST).login(phone, password)
                .compose(RxSchedulers.handleResult());
    }


    public Observable<String> forgetPwd(String phone, String password, String code, String uuid) {
        return Api.getDefault(ApiConstants.TYPE_HOST).forgetPwd(phone,password,code,uuid)
                .compose(RxSchedulers.handleResult());
    }

    public Observable<UserInfoBean> getUserInfo() {
        return Api.getDefault(ApiConstants.TYPE_HOST).getUserInfo()
                .compose(RxSchedulers.handleResult());
    }

    public Observable<AboutBean> getAbout() {
        return Api.getDefault(ApiConstants.TYPE_HOST).getAbout()
                .compose(RxSchedulers.handleResult());
    }

    public Observable<String> getOneKey() {
        return Api.getDefault(ApiConstants.TYPE_HOST).getOneKey()
                .compose(RxSchedulers.handleResult());
    }

    /**
     * The part is passed on unchanged, and the uploaded file's details come back as a FileBean.
     */
    public Observable<FileBean> upload(MultipartBody.Part file) {
        return Api.getDefault(ApiConstants.TYPE_HOST).upload(file)
                .compose(RxSchedulers.handleResult());
    }

    public Observable<String> getLogo() {
        return Api.getDefault(ApiConstants.TYPE_HOST).getLogo()
                .compose(RxSchedulers.handleResult());
    }

    public Observable<SaveAvterBean> saveAvatar(String url) {
        return Api.getDefault(ApiConstants.TYPE_HOST).saveAvatar(url)
                .compose(RxSchedulers.handleResult());
    }

    /**
     * Hits the same endpoint as saveAvatar, sending only the name, and yields the same
     * SaveAvterBean type.
     */
    public Observable<SaveAvterBean> saveName(String name) {
        return Api.getDefault(ApiConstants.TYPE_HOST).saveName(name)
                .compose(RxSchedulers.handleResult());
    }

    public Observable<List<MealBean>> getMeal(int type) {
        return Api.getDefault(ApiConstants.TYPE_HOST).getMeal(type)
                .compose(RxSchedulers.handleResult());
    }

    public Observable<List<BuyBean>> getBuyRecord(){
        return Api.getDefault(ApiConstants.TYPE_HOST).getBuyRecord()
                .compose(RxSchedulers.handleResult());
    }


    public Observable<List<ApplyFriendBean>> getFriends() {
        return Api.getDefault(ApiConstants.TYPE_HOST).getFriends()
                .compose(RxSchedulers.handleResult());
    }

    public Observable<List<ApplyFriendBean>> getApplyFriends() {
        return Api.getDefault(ApiConstants.TYPE_HOST).getApplyFriends()
                .compose(RxSchedulers.handleResult());
    }

    /**
     * The phone argument is sent as the name query of findByRealNameOrTelephone.
     */
    public Observable<FriendListBean> findByRealNameOrTelephone(String phone) {
        return Api.getDefault(ApiConstants.TYPE_HOST).findByRealNameOrTelephone(phone)
                .compose(RxSchedulers.handleResult());
    }

    public Observable<FriendListBean> addFirend(String friendId) {
        return Api.getDefault(ApiConstants.TYPE_HOST).addFirend(friendId)
                .compose(RxSchedulers.handleResult());
    }

    /**
     * quest is sent as toUserId, and io_main leaves the BaseRespose intact, so the caller reads
     * the envelope itself.
     */
    public Observable<BaseRespose> deleteFriend(String quest) {
        return Api.getDefault(ApiConstants.TYPE_HOST).deleteFriend(quest)
                .compose(RxSchedulers.io_main());
    }

    /**
     * questId is sent as uniqueId together with the flag, and the full envelope comes back.
     */
    public Observable<BaseRespose> agreeMakeFriend(String questId,int flag) {
        return Api.getDefault(ApiConstants.TYPE_HOST).agreeMakeFriend(questId,flag)
                .compose(RxSchedulers.io_main());
    }
    /**
     * getCW, getCommissionRecord and getAgreement each unwrap to their bean types through
     * handleResult.
     */
    public Observable<CWBean> getCW() {
        return Api.getDefault(ApiConstants.TYPE_HOST).getCW()
                .compose(RxSchedulers.handleResult());
    }
    /**
     * Bank name, card number and card owner go as separate form fields, and the result stays the
     * whole envelope.
     */
    public Observable<BaseRespose> applyMoney(String bankName, String cardNumber,String cardOwner) {
        return Api.getDefault(ApiConstants.TYPE_HOST).applyMoney(bankName,cardNumber,cardOwner)
                .compose(RxSchedulers.io_main());
    }
    /**
     * Unlike aliPay below, wxPay keeps the whole envelope, so the caller reads whatever it needs
     * from BaseRespose.
     */
    public Observable<BaseRespose> wxPay(long id,int encType) {
        return Api.getDefault(ApiConstants.TYPE_HOST).wxPay(id,encType)
                .compose(RxSchedulers.io_main());
    }
    public Observable<CommissionRecordBean> getCommissionRecord() {
        return Api.getDefault(ApiConstants.TYPE_HOST).getCommissionRecord()
                .compose(RxSchedulers.handleResult());
    }

    public Observable<AgreementBean> getAgreement(int type) {
        return Api.getDefault(ApiConstants.TYPE_HOST).getAgreement(type)
                .compose(RxSchedulers.handleResult());
    }

    /**
     * Logout returns the whole envelope, like the other io_main calls.
     */
    public Observable<BaseRespose> logout() {
        return Api.getDefault(ApiConstants.TYPE_HOST).logout()
                .compose(RxSchedulers.io_main());
    }

    /**
     * Sends the same setmeal id and encType as wxPay, but the response is unwrapped to its String
     * data.
     */
    public Observable<String> aliPay(long id,int encType) {
        return Api.getDefault(ApiConstants.TYPE_HOST).aliPay(id,encType)
                .compose(RxSchedulers.handleResult());
    }


}
