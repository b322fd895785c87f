/*
 * Supplies a CoroutineScope from UnityAdsModule.showCoroutineScope. On each invoke it resolves the
 * dispatchers, the exception handler named sdk and the job named public_job from ServicesRegistry
 * and passes them in.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CompletableJob

/**
 * Same lookups as LoadCoroutineScopeFactory but calls showCoroutineScope; change the two key sets together
 * unless the scopes should diverge.
 */
internal class ShowCoroutineScopeFactory(
    private val moduleInstance: UnityAdsModule,
    private val thisRegistry: ServicesRegistry
) : Lambda<CoroutineScope>(0), Function0<CoroutineScope> {
    override fun invoke(): CoroutineScope {
        // The public_job key resolves one shared lazy instance, so this scope receives the same
        // CompletableJob as every other scope built from that key, including the load scope.
        return moduleInstance.showCoroutineScope(
            sdkDispatchers = thisRegistry.resolveService<ISDKDispatchers>(ServiceKey("", ISDKDispatchers::class)),
            coroutineDebugMonitor = thisRegistry.resolveService<CoroutineExceptionHandler>(ServiceKey("sdk", CoroutineExceptionHandler::class)),
            supervisor = thisRegistry.resolveService<CompletableJob>(ServiceKey("public_job", CompletableJob::class))
        )
    }
}
