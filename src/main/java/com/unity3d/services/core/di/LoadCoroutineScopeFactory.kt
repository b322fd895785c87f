/*
 * Obtains a CoroutineScope from UnityAdsModule.loadCoroutineScope, passing it three services taken
 * from the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CompletableJob

/**
 * Resolves the same three services as ShowCoroutineScopeFactory; only the UnityAdsModule method differs.
 */
internal class LoadCoroutineScopeFactory(
    private val moduleInstance: UnityAdsModule,
    private val thisRegistry: ServicesRegistry
) : Lambda<CoroutineScope>(0), Function0<CoroutineScope> {
    /**
     * The exception handler comes from the sdk name and the job from public_job. An unnamed
     * registration of either type does not match those keys.
     */
    override fun invoke(): CoroutineScope {
        // All three lookups finish before loadCoroutineScope runs, so a missing key throws without
        // the module ever being called.
        return moduleInstance.loadCoroutineScope(
            sdkDispatchers = thisRegistry.resolveService<ISDKDispatchers>(ServiceKey("", ISDKDispatchers::class)),
            coroutineDebugMonitor = thisRegistry.resolveService<CoroutineExceptionHandler>(ServiceKey("sdk", CoroutineExceptionHandler::class)),
            supervisor = thisRegistry.resolveService<CompletableJob>(ServiceKey("public_job", CompletableJob::class))
        )
    }
}
