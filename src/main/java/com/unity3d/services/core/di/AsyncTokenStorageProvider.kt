/*
 * Supplies an AsyncTokenStorage through the module's asyncTokenStorage factory, feeding it a
 * TokenStorage and an SDKMetricsSender taken from the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.services.ads.token.AsyncTokenStorage
import com.unity3d.services.ads.token.TokenStorage
import com.unity3d.services.core.request.metrics.SDKMetricsSender
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class AsyncTokenStorageProvider(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry,
) : Lambda<AsyncTokenStorage>(0), Function0<AsyncTokenStorage> {

    /**
     * Both lookups run in argument order before the module call, so the storage is only built once
     * each dependency has been resolved.
     */
    override fun invoke(): AsyncTokenStorage = module.asyncTokenStorage(
        registry.resolveService(ServiceKey("", TokenStorage::class)),
        registry.resolveService(ServiceKey("", SDKMetricsSender::class)),
    )
}
