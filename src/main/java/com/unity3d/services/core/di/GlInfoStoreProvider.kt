package com.unity3d.services.core.di

import OooooOo.a2
import OooooOo.v1
import android.content.Context
import com.unity3d.ads.datastore.ByteStringStoreOuterClass
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import o0OoOOo.oo0o0O0

internal class GlInfoStoreProvider(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry,
) : Lambda<a2<ByteStringStoreOuterClass.ByteStringStore>>(0),
    Function0<a2<ByteStringStoreOuterClass.ByteStringStore>> {

    /**
     * The arguments follow glInfoDataStore's parameter order: context, the "io_dispatcher" entry,
     * then the "glinfo" entry. All three are resolved when invoke runs.
     */
    override fun invoke(): a2<ByteStringStoreOuterClass.ByteStringStore> = module.glInfoDataStore(
        registry.resolveService(ServiceKey("", Context::class)),
        registry.resolveService(ServiceKey("io_dispatcher", oo0o0O0::class)),
        registry.resolveService(ServiceKey("glinfo", v1::class)),
    )
}
