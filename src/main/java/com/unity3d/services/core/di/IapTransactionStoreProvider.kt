package com.unity3d.services.core.di

import OooooOo.a2
import android.content.Context
import com.unity3d.ads.datastore.ByteStringStoreOuterClass
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import o0OoOOo.oo0o0O0

internal class IapTransactionStoreProvider(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry,
) : Lambda<a2<ByteStringStoreOuterClass.ByteStringStore>>(0),
    Function0<a2<ByteStringStoreOuterClass.ByteStringStore>> {

    /**
     * Context comes first, then the "io_dispatcher" entry. Both are looked up only when invoke
     * runs, so both must exist by then.
     */
    override fun invoke(): a2<ByteStringStoreOuterClass.ByteStringStore> = module.iapTransactionDataStore(
        registry.resolveService(ServiceKey("", Context::class)),
        registry.resolveService(ServiceKey("io_dispatcher", oo0o0O0::class)),
    )
}
