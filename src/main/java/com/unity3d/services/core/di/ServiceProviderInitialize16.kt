package com.unity3d.services.core.di

import OooooOo.a2
import android.content.Context
import com.unity3d.ads.datastore.ByteStringStoreOuterClass
import o0OoOOo.oo0o0O0

internal class ServiceProviderInitialize16(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry
) : Function0<a2<ByteStringStoreOuterClass.ByteStringStore>> {
    /**
     * Construction is handed to UnityAdsModule.privacyDataStore, given Context and the instance
     * registered under "io_dispatcher".
     */
    override operator fun invoke(): a2<ByteStringStoreOuterClass.ByteStringStore> {;
        return module.privacyDataStore(
     registry.resolveService<Context>(ServiceKey("", Context::class)),
     registry.resolveService<oo0o0O0>(ServiceKey("io_dispatcher", oo0o0O0::class))
        )
    }
}
