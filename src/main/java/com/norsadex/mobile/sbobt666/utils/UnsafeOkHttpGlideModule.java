/*
 * Glide library module that swaps Glide's loader for GlideUrl, so images given as URLs are fetched
 * as InputStreams through OkHttp.
 */
package com.norsadex.mobile.sbobt666.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.LibraryGlideModule;

import java.io.InputStream;

import okhttp3.OkHttpClient;

public class UnsafeOkHttpGlideModule extends LibraryGlideModule {

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // The client has OkHttp's default settings, and a new one is built each time Glide
        // registers components.
        OkHttpClient client = new OkHttpClient();
        // replace drops any loaders already registered for GlideUrl to InputStream, so only this
        // OkHttp factory serves those loads.
        registry.replace(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory(client));
    }
}
