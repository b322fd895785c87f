package com.unity3d.services.core.di

import OooooOo.a2
import android.content.Context
import com.unity3d.ads.datastore.UniversalRequestStoreOuterClass
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import o0OoOOo.oo0o0O0

internal class UniversalRequestStoreProvider(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry,
) : Lambda<a2<UniversalRequestStoreOuterClass.UniversalRequestStore>>(0),
    Function0<a2<UniversalRequestStoreOuterClass.UniversalRequestStore>> {

    /**
     * Context and the IO dispatcher are resolved when invoke runs, not at construction, so both
     * must be registered by then.
     */
    override fun invoke(): a2<UniversalRequestStoreOuterClass.UniversalRequestStore> =
        module.universalRequestDataStore(
            registry.resolveService(ServiceKey("", Context::class)),
            registry.resolveService(ServiceKey("io_dispatcher", oo0o0O0::class)),
        )
}
