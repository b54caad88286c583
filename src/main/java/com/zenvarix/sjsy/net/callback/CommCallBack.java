package com.zenvarix.sjsy.net.callback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A reply with an HTTP success goes to onSuccess; an HTTP error or a failed call to onException.
 */
public abstract class CommCallBack<T> implements Callback<T> {

    public abstract void onSuccess(T result);

    public abstract void onException();

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            // A successful reply can still have a null body, and onSuccess receives it as is.
            onSuccess(response.body());
        } else {
            onException();
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Network errors and conversion failures land here alike, with no detail passed on.
        onException();
    }
}
