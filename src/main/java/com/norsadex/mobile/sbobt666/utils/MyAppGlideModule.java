package com.norsadex.mobile.sbobt666.utils;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide reads the library modules (UnsafeOkHttpGlideModule among them) only when the app has one
 * of these.
 */
@GlideModule
public class MyAppGlideModule extends AppGlideModule {
}
