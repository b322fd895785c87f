package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import o0OoOOo.o00O0OO_2
import o0OoOOo.o00O_2
import o0OoOOo.o0oO0Ooo_2

/**
 * Resolves the same three services as ServiceFactory9; only the UnityAdsModule method differs.
 */
internal class ServiceFactory8(
    private val moduleInstance: UnityAdsModule,
    private val thisRegistry: ServicesRegistry
) : Lambda<o00O_2>(0), Function0<o00O_2> {
    override fun invoke(): o00O_2 {
        // Name and type must both match the registration, so the "sdk" and "public_job" names
        // cannot change alone.
        return moduleInstance.loadCoroutineScope(
            sdkDispatchers = thisRegistry.resolveService<ISDKDispatchers>(ServiceKey("", ISDKDispatchers::class)),
            coroutineDebugMonitor = thisRegistry.resolveService<o00O0OO_2>(ServiceKey("sdk", o00O0OO_2::class)),
            supervisor = thisRegistry.resolveService<o0oO0Ooo_2>(ServiceKey("public_job", o0oO0Ooo_2::class))
        )
    }
}
