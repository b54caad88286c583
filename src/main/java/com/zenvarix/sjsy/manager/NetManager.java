/*
 * Builds one OkHttp client and one Retrofit ApiService the first time getInstance is called, and
 * every call goes through them. The client's interceptor rebuilds each outgoing url with userId
 * taken from the stored user, and leaves the url alone when no user is stored. Retrofit decodes
 * replies with Gson and delivers callbacks by posting them to a main-looper Handler. Each public
 * method starts one asynchronous ApiService call and hands the reply to the given CommCallBack.
 */
package com.zenvarix.sjsy.manager;

import android.os.Handler;
import android.os.Looper;

import com.zenvarix.sjsy.base.BaseResponse;
import com.zenvarix.sjsy.constant.Constant;
import com.zenvarix.sjsy.data.BillEntity;
import com.zenvarix.sjsy.data.IdentifyEntity;
import com.zenvarix.sjsy.data.LoanEntity;
import com.zenvarix.sjsy.data.PaymentEntity;
import com.zenvarix.sjsy.data.UserEntity;
import com.zenvarix.sjsy.data.WalletEntity;
import com.zenvarix.sjsy.net.api.ApiService;
import com.zenvarix.sjsy.net.callback.CommCallBack;
import com.zenvarix.sjsy.net.request.ContractRequest;
import com.zenvarix.sjsy.net.request.IdRequest;
import com.zenvarix.sjsy.net.request.LiveRequest;
import com.zenvarix.sjsy.utils.UserUtils;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Executor;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The backend client. Every request carries the stored user's id as the query parameter userId,
 * from which the backend knows its caller; callbacks run on the main thread.
 */
public class NetManager {
    /**
     * Created lazily under the class lock in getInstance and never reset afterwards.
     */
    private static NetManager sInstance;
    private final OkHttpClient mClient;
    private final ApiService mApiService;

    private NetManager() {
        mClient = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // Read on every request, so a stored user that appears or is cleared takes effect
                // on the next call without rebuilding the client.
                UserEntity user = UserUtils.getUserInfo();
                if (user == null) {
                    return chain.proceed(request);
                }
                // addQueryParameter appends rather than replaces, and the rebuilt request keeps
                // the original method, headers and body.
                HttpUrl url = request.url().newBuilder().addQueryParameter("userId", user.id).build();
                return chain.proceed(request.newBuilder().url(url).build());
            }
        }).build();
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Retrofit rejects a baseUrl that does not end in a slash, so Constant.BASE_API must end
        // with one.
        mApiService = new Retrofit.Builder()
                .baseUrl(Constant.BASE_API)
                .client(mClient)
                .callbackExecutor(new Executor() {
                    // Retrofit runs every callback through this executor, so CommCallBack methods
                    // run on the main thread and may touch views.
                    @Override
                    public void execute(Runnable command) {
                        mainHandler.post(command);
                    }
                })
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * synchronized ensures that two threads calling first at the same moment still build only one
     * instance.
     */
    public static synchronized NetManager getInstance() {
        if (sInstance == null) {
            sInstance = new NetManager();
        }
        return sInstance;
    }

    public ApiService getApiService() {
        return mApiService;
    }

    /**
     * Package-private: ImageManager shares this client, and with it the interceptor and the
     * connection pool.
     */
    OkHttpClient getClient() {
        return mClient;
    }

    public void notifyBQSAthenticateSuccess(CommCallBack<BaseResponse> callBack) {
        // Like every wrapper below, enqueue returns at once; the reply or the failure arrives
        // later on the main thread.
        mApiService.notifyBQSAthenticateSuccess().enqueue(callBack);
    }

    public void getAuthList(CommCallBack<BaseResponse<List<IdentifyEntity>>> callBack) {
        mApiService.getAuthList().enqueue(callBack);
    }

    public void checkLoanStatus(float loanMoney, CommCallBack<BaseResponse> callBack) {
        mApiService.checkLoanStatus(loanMoney).enqueue(callBack);
    }

    public void getPayByLoanId(ContractRequest request, CommCallBack<BaseResponse<LoanEntity>> callBack) {
        // The request is passed to its own getFieldMap, and the map it returns becomes the call's
        // fields.
        mApiService.getPayByLoanId(request.getFieldMap(request)).enqueue(callBack);
    }

    public void checkContblStatus(String contblId, CommCallBack<BaseResponse> callBack) {
        mApiService.checkContblStatus(contblId).enqueue(callBack);
    }

    public void getPaymentByContblId(String contblId, CommCallBack<BaseResponse<PaymentEntity>> callBack) {
        mApiService.getPaymentByContblId(contblId).enqueue(callBack);
    }

    public void getLoanDetail(CommCallBack<BaseResponse<BillEntity>> callBack) {
        mApiService.getLoanDetail().enqueue(callBack);
    }

    public void getPay(CommCallBack<BaseResponse<BillEntity>> callBack) {
        mApiService.getPay().enqueue(callBack);
    }

    public void userWalletMoney(IdRequest request, CommCallBack<BaseResponse<WalletEntity>> callBack) {
        mApiService.userWalletMoney(request.getFieldMap(request)).enqueue(callBack);
    }

    public void liveDec(LiveRequest request, CommCallBack<BaseResponse<String>> callBack) {
        mApiService.liveDec(request.getFieldMap(request)).enqueue(callBack);
    }

    public void checkHaveProGressing(CommCallBack<BaseResponse> callBack) {
        mApiService.checkHaveProGressing().enqueue(callBack);
    }

    public void logout(CommCallBack<BaseResponse> callBack) {
        // Only the server is told; the stored user that the interceptor reads is not cleared here.
        mApiService.logout().enqueue(callBack);
    }
}
