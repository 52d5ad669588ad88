/*
 * Holds the base URL and hands out APIService proxies built on it.
 */
package com.norsadex.mobile.sbobt666.network;

public class APIUtils {
    public static final String BASE_URL = "https://backend.example/apiBet/";

    private APIUtils() {
    }

    // fungsi yang digunakan untuk memanggil APIService dan mengakses apiserve
    public static APIService getAPIService() {
        // Each call creates a new proxy. BASE_URL must keep its trailing slash, because Retrofit
        // rejects a base URL without one.
        return RetrofitClient.getClient(BASE_URL).create(APIService.class);
    }
}
