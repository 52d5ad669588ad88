/*
 * Lists one Glide module class so Glide's annotation processor can find it.
 */
package com.bumptech.glide.annotation.compiler;

@Index(
    modules = {"com.norsadex.mobile.sbobt666.utils.UnsafeOkHttpGlideModule"}
)
public class GlideIndexer_GlideModule_com_norsadex_mobile_sbobt666_utils_UnsafeOkHttpGlideModule {
}
