/*
 * Declares the backend's calls as Retrofit methods, and every one of them is a POST. Calls that
 * carry data are form-encoded and take either named single fields or a whole map, such as the one
 * BaseRequest.getFieldMap builds. Calls without data send no fields. Most replies are a
 * BaseResponse wrapping the typed payload, but getLoanProduct is parsed straight into
 * LoanProductEntity. checkLogin returns an RxJava Observable; every other method returns a Call,
 * which runs through execute or enqueue, for example with a CommCallBack.
 */
package com.zenvarix.sjsy.net.api;

import com.alibaba.fastjson.JSONObject;
import com.zenvarix.sjsy.base.BaseResponse;
import com.zenvarix.sjsy.data.BillEntity;
import com.zenvarix.sjsy.data.IdentifyEntity;
import com.zenvarix.sjsy.data.LoanEntity;
import com.zenvarix.sjsy.data.LoanProductEntity;
import com.zenvarix.sjsy.data.PaymentEntity;
import com.zenvarix.sjsy.data.PhoneEntity;
import com.zenvarix.sjsy.data.PhotoEntity;
import com.zenvarix.sjsy.data.SystemNoticeEntity;
import com.zenvarix.sjsy.data.UserEntity;
import com.zenvarix.sjsy.data.WalletEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The backend's calls, relative to Constant.BASE_API. NetManager adds the stored user's id to
 * every request as the query parameter userId.
 */
public interface ApiService {

    /**
     * Through Retrofit's RxJava adapter this request is sent only when something subscribes,
     * unlike the Call methods, which are sent on execute or enqueue.
     */
    @FormUrlEncoded @POST("checkLogin")
    Observable<BaseResponse<UserEntity>> checkLogin(@FieldMap Map<String, String> map);

    @POST("APPConstant")
    Call<BaseResponse<JSONObject>> APPConstant();

    /**
     * Not wrapped in BaseResponse, so the reply body itself must have the shape of
     * LoanProductEntity.
     */
    @POST("getLoanProduct")
    Call<LoanProductEntity> getLoanProduct();

    @POST("getSystemNotice")
    Call<BaseResponse<List<SystemNoticeEntity>>> getSystemNotice();

    /**
     * Retrofit rejects a null key or value in a FieldMap; getFieldMap never puts a null value in
     * its map.
     */
    @FormUrlEncoded @POST("getPhotoByType")
    Call<BaseResponse<List<PhotoEntity>>> getPhotoByType(@FieldMap Map<String, String> map);

    @FormUrlEncoded @POST("getPhotoByTypePhone")
    Call<BaseResponse<List<PhoneEntity>>> getPhotoByTypePhone(@FieldMap Map<String, String> map);

    @POST("notifyBQSAthenticateSuccess")
    Call<BaseResponse> notifyBQSAthenticateSuccess();

    @POST("getAuthList")
    Call<BaseResponse<List<IdentifyEntity>>> getAuthList();

    /**
     * The float is sent as its String.valueOf text, so a loan of 1500 goes out as
     * loanMoney=1500.0.
     */
    @FormUrlEncoded @POST("checkLoanStatus")
    Call<BaseResponse> checkLoanStatus(@Field("loanMoney") float loanMoney);

    @FormUrlEncoded @POST("getPayByLoanId")
    Call<BaseResponse<LoanEntity>> getPayByLoanId(@FieldMap Map<String, String> map);

    @FormUrlEncoded @POST("checkContblStatus")
    Call<BaseResponse> checkContblStatus(@Field("contblId") String contblId);

    @FormUrlEncoded @POST("getPaymentByContblId")
    Call<BaseResponse<PaymentEntity>> getPaymentByContblId(@Field("contblId") String contblId);

    @POST("getLoanDetail")
    Call<BaseResponse<BillEntity>> getLoanDetail();

    @POST("getPay")
    Call<BaseResponse<BillEntity>> getPay();

    @FormUrlEncoded @POST("userWalletMoney")
    Call<BaseResponse<WalletEntity>> userWalletMoney(@FieldMap Map<String, String> map);

    @FormUrlEncoded @POST("liveDec")
    Call<BaseResponse<String>> liveDec(@FieldMap Map<String, String> map);

    @POST("checkHaveProGressing")
    Call<BaseResponse> checkHaveProGressing();

    @POST("logout")
    Call<BaseResponse> logout();

    @FormUrlEncoded @POST("saveLoan")
    Call<BaseResponse> saveLoan(@FieldMap Map<String, String> map);
}
