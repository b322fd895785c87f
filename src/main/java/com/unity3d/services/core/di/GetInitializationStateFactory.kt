/*
 * Creates a CommonGetInitializationState on every invoke from the session repository and the SDK
 * properties manager, both looked up by class under an empty name.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.manager.SDKPropertiesManager
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.CommonGetInitializationState
import com.unity3d.ads.core.domain.GetInitializationState
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * SessionRepository uses the same empty-named key as the other factories here, so initialization
 * state reads one shared registration.
 */
internal class GetInitializationStateFactory(
    private val thisRegistry: ServicesRegistry
) : Lambda<GetInitializationState>(0), Function0<GetInitializationState> {
    /**
     * Nothing is cached between calls: each invoke repeats both lookups and returns a new
     * instance, so whether callers share state depends on what the registry returns.
     */
    override fun invoke(): GetInitializationState {
        return CommonGetInitializationState(
            sessionRepository = thisRegistry.resolveService<SessionRepository>(ServiceKey("", SessionRepository::class)),
            sdkPropertiesManager = thisRegistry.resolveService<SDKPropertiesManager>(ServiceKey("", SDKPropertiesManager::class))
        )
    }
}
