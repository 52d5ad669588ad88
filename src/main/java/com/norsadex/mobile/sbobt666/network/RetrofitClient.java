/*
 * Gives every caller one shared Retrofit client that converts JSON bodies to model objects with
 * Gson.
 */
package com.norsadex.mobile.sbobt666.network;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    private static Retrofit retrofit = null;

    // membuat Retrofit sekali saja, lalu dipakai ulang
    public static Retrofit getClient(String baseUrl) {
        // Once the client is built, later calls get this same client whatever baseUrl they pass.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
