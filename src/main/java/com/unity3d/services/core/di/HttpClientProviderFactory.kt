/*
 * Assembles an AndroidHttpClientProvider from six services resolved in the registry, each looked
 * up by its type. HttpClientFactory, in this package, resolves this provider and blocks on its
 * suspending invoke to obtain the actual HttpClient.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.domain.AndroidHttpClientProvider
import com.unity3d.ads.core.domain.HttpClientProvider
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage
import com.unity3d.services.core.network.core.CronetEngineBuilderFactory
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class HttpClientProviderFactory(
    private val registry: ServicesRegistry,
) : Lambda<HttpClientProvider>(0), Function0<HttpClientProvider> {

    /**
     * A new provider is constructed on each invoke. The six lookups run top to bottom before the
     * constructor call, and their order must match the constructor's parameter order.
     */
    override fun invoke(): HttpClientProvider = AndroidHttpClientProvider(
        registry.resolveService(ServiceKey("", ConfigFileFromLocalStorage::class)),
        registry.resolveService(ServiceKey("", AlternativeFlowReader::class)),
        registry.resolveService(ServiceKey("", ISDKDispatchers::class)),
        registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)),
        registry.resolveService(ServiceKey("", Context::class)),
        registry.resolveService(ServiceKey("", CronetEngineBuilderFactory::class)),
    )
}
