package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import o0OoOOo.o00O0OO_2
import o0OoOOo.o00O_2
import o0OoOOo.o0oO0Ooo_2

/**
 * Same lookups as ServiceFactory8 but calls showCoroutineScope; change the two key sets together
 * unless the scopes should diverge.
 */
internal class ServiceFactory9(
    private val moduleInstance: UnityAdsModule,
    private val thisRegistry: ServicesRegistry
) : Lambda<o00O_2>(0), Function0<o00O_2> {
    override fun invoke(): o00O_2 {
        return moduleInstance.showCoroutineScope(
            sdkDispatchers = thisRegistry.resolveService<ISDKDispatchers>(ServiceKey("", ISDKDispatchers::class)),
            coroutineDebugMonitor = thisRegistry.resolveService<o00O0OO_2>(ServiceKey("sdk", o00O0OO_2::class)),
            supervisor = thisRegistry.resolveService<o0oO0Ooo_2>(ServiceKey("public_job", o0oO0Ooo_2::class))
        )
    }
}
