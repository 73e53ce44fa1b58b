/*
 * Declares the Retrofit endpoints of the app's server as form posts, query gets and one multipart
 * upload, each returning an RxJava Observable of a BaseRespose envelope. Most declare the type of
 * the data they carry. deleteFriend, agreeMakeFriend, applyMoney, wxPay and logout use the raw
 * BaseRespose instead, so their callers read the envelope themselves. Each path begins with a
 * slash, which Retrofit resolves from the root of the base address rather than under any path the
 * address has.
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

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiService {

    @FormUrlEncoded
    @POST("/app/auth/login")
    Observable<BaseRespose<String>> login(@Field("telephone") String phone,
                                          @Field("password") String password);


    /**
     * The invite code goes as otherInviteCode and the verification code as vcode, next to the
     * telephone, password and a uuid.
     */
    @FormUrlEncoded
    @POST("/app/auth/register")
    Observable<BaseRespose<String>> register(@Field("telephone") String phone,
                                             @Field("password") String password,
                                             @Field("otherInviteCode") String inviteCode,
                                             @Field("vcode") String code,
                                             @Field("uuid") String uuid);

    /**
     * Resets the password using the same telephone, vcode and uuid fields as registration.
     */
    @FormUrlEncoded
    @POST("/app/auth/forgotPassword")
    Observable<BaseRespose<String>> forgetPwd(@Field("telephone") String phone,
                                              @Field("password") String password,
                                              @Field("vcode") String code,
                                              @Field("uuid") String uuid);

    /**
     * 获取验证码
     */
    @GET("/app/common/telephoneCode")
    Observable<BaseRespose<String>> getCode(@Query("telephone") String phone, @Query("type") int type);

    @GET("/app/home/user")
    Observable<BaseRespose<UserInfoBean>> getUserInfo();

    /**
     * 邀请码
     */
    @GET("/app/home/fenxiao")
    Observable<BaseRespose<String>> getFenxiao();

    /**
     * 关于我们
     */
    @GET("/app/home/aboutMe")
    Observable<BaseRespose<AboutBean>> getAbout();

    @GET("/app/home/oneKey")
    Observable<BaseRespose<String>> getOneKey();

    @GET("/app/home/logoPic")
    Observable<BaseRespose<String>> getLogo();

    /**
     * The file travels as one prebuilt multipart part, so the caller gives the part its name and
     * content type.
     */
    @Multipart
    @POST("/app/common/upload")
    Observable<BaseRespose<FileBean>> upload(@Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST("/app/home/saveAvter")
    Observable<BaseRespose<SaveAvterBean>> saveAvatar(@Field("avterUrl") String url);

    /**
     * Shares the saveAvter path with saveAvatar and differs only in sending realName instead of
     * avterUrl, so both updates land on one endpoint.
     */
    @FormUrlEncoded
    @POST("/app/home/saveAvter")
    Observable<BaseRespose<SaveAvterBean>> saveName(@Field("realName") String realName);

    @GET("/app/home/getSetMeal")
    Observable<BaseRespose<List<MealBean>>> getMeal(@Query("type") int type);

    @GET("/app/home/payRecord")
    Observable<BaseRespose<List<BuyBean>>> getBuyRecord();

    @GET("/app/chat/getFriends")
    Observable<BaseRespose<List<ApplyFriendBean>>> getFriends();

    @GET("/app/chat/getApplyFriends")
    Observable<BaseRespose<List<ApplyFriendBean>>> getApplyFriends();

    /**
     * A single name query serves the search by real name or telephone.
     */
    @GET("/app/chat/findByRealNameOrTelephone")
    Observable<BaseRespose<FriendListBean>> findByRealNameOrTelephone(@Query("name") String name);

    @FormUrlEncoded
    @POST("/app/chat/addFirend")
    Observable<BaseRespose<FriendListBean>> addFirend(@Field("toUserId") String toUserId);

    @FormUrlEncoded
    @POST("/app/chat/deleteFriend")
    Observable<BaseRespose> deleteFriend(@Field("toUserId") String toUserId);

    /**
     * The request id goes as uniqueId with an integer flag alongside, and the response data is not
     * typed.
     */
    @FormUrlEncoded
    @POST("/app/chat/agreeMakeFriend")
    Observable<BaseRespose> agreeMakeFriend(@Field("uniqueId") String uniqueId,@Field("flag") int flag);

    /**
     * 钱包信息
     */
    @GET("/app/home/record")
    Observable<BaseRespose<CWBean>> getCW();

    @FormUrlEncoded
    @POST("/app/home/applyForMoney")
    Observable<BaseRespose> applyMoney(@Field("bankName") String bankName, @Field("cardNumber") String cardNumber, @Field("cardOwner") String cardOwner);

    /**
     * wxPay and aliPay post the same setmealId and encType fields, but only aliPay declares String
     * data in its response.
     */
    @FormUrlEncoded
    @POST("/app/pay/wxAppPay")
    Observable<BaseRespose> wxPay(@Field("setmealId") long setmealId, @Field("encType") int encType);

    @FormUrlEncoded
    @POST("/app/pay/aliAppPay")
    Observable<BaseRespose<String>> aliPay(@Field("setmealId") long setmealId, @Field("encType") int encType);

    @GET("/app/home/commissionRecord")
    Observable<BaseRespose<CommissionRecordBean>> getCommissionRecord();

    @GET("/app/home/agreement")
    Observable<BaseRespose<AgreementBean>> getAgreement(@Query("type") int type);

    /**
     * Logout is a plain GET with no parameters and answers with an untyped envelope.
     */
    @GET("/app/home/logout")
    Observable<BaseRespose> logout();
}
