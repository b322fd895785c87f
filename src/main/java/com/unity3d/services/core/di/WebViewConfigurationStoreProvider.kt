package com.unity3d.services.core.di

import OooooOo.a2
import android.content.Context
import com.unity3d.ads.datastore.WebviewConfigurationStore
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import o0OoOOo.oo0o0O0

internal class WebViewConfigurationStoreProvider(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry,
) : Lambda<a2<WebviewConfigurationStore.WebViewConfigurationStore>>(0),
    Function0<a2<WebviewConfigurationStore.WebViewConfigurationStore>> {

    /**
     * Nothing is resolved at construction. The context and "io_dispatcher" entries must exist by
     * the first invoke.
     */
    override fun invoke(): a2<WebviewConfigurationStore.WebViewConfigurationStore> =
        module.webViewConfigurationDataStore(
            registry.resolveService(ServiceKey("", Context::class)),
            registry.resolveService(ServiceKey("io_dispatcher", oo0o0O0::class)),
        )
}
