package com.example.sangwariapp;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the web-service client whose answers are plain strings. Callbacks are delivered on the
 * main thread, where the handlers change views.
 */
public class RetrofitClientString {
    private final Retrofit retrofit;

    private RetrofitClientString(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    /**
     * Each call builds a new Retrofit instance, so no client is shared between callers.
     */
    public static RetrofitClientString getClient(String baseUrl) {
        // The callback executor posts to this handler, so enqueue callbacks run on the main
        // looper.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        return new RetrofitClientString(new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build());
    }

    /**
     * Each call creates a new proxy of the API interface.
     */
    public RetrofitXmlApi getAPIService() {
        return retrofit.create(RetrofitXmlApi.class);
    }
}
