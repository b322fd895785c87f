/*
 * Builds an InitializeStateConfig from the shared ISDKDispatchers and an
 * InitializeStateConfigWithLoader, both registered under the empty name.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateConfig
import com.unity3d.services.core.domain.task.InitializeStateConfigWithLoader

internal class InitializeStateConfigProvider(
    private val registry: ServicesRegistry
) : Function0<InitializeStateConfig> {
    override operator fun invoke(): InitializeStateConfig {;
        // The dispatchers resolve first. If the loader's key is unregistered, resolveService
        // throws IllegalStateException after the dispatchers may already have been built.
        return InitializeStateConfig(
     registry.resolveService<ISDKDispatchers>(ServiceKey("", ISDKDispatchers::class)),
     registry.resolveService<InitializeStateConfigWithLoader>(ServiceKey("", InitializeStateConfigWithLoader::class))
        )
    }
}
