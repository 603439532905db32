package com.dradadex.enteareecode.network;

import android.content.Context;

import com.dradadex.enteareecode.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Api once, against the base URL setting (R.string.base_url), and hands the same
 * instance to every caller.
 */
public class Factory {

    private static Api api;

    public static synchronized Api getInstance(Context context) {
        if (api == null) {
            api = new Retrofit.Builder()
                    .baseUrl(context.getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(Api.class);
        }
        return api;
    }
}
