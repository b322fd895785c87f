/*
 * Wires InitializeSDK with the dispatchers, the local config file loader and seven initialization
 * state tasks, all looked up under the empty name. Each state object is the registry's shared
 * instance, so state kept inside one is seen by every other holder of it.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage
import com.unity3d.services.core.domain.task.InitializeSDK
import com.unity3d.services.core.domain.task.InitializeStateComplete
import com.unity3d.services.core.domain.task.InitializeStateConfig
import com.unity3d.services.core.domain.task.InitializeStateCreate
import com.unity3d.services.core.domain.task.InitializeStateError
import com.unity3d.services.core.domain.task.InitializeStateLoadCache
import com.unity3d.services.core.domain.task.InitializeStateLoadWeb
import com.unity3d.services.core.domain.task.InitializeStateReset

internal class InitializeSDKProvider(
    private val registry: ServicesRegistry
) : Function0<InitializeSDK> {
    override operator fun invoke(): InitializeSDK {;
        // Nine positional arguments are matched to the constructor by order alone, and lookups run
        // in that order, dispatchers first. Resolving a state task that is not built yet builds it
        // then, and it resolves its own dependencies in turn. One invoke can therefore build much
        // of the initialization chain, and a missing registration throws IllegalStateException
        // before InitializeSDK is created.
        return InitializeSDK(
     registry.resolveService<ISDKDispatchers>(ServiceKey("", ISDKDispatchers::class)),
     registry.resolveService<ConfigFileFromLocalStorage>(ServiceKey("", ConfigFileFromLocalStorage::class)),
     registry.resolveService<InitializeStateReset>(ServiceKey("", InitializeStateReset::class)),
     registry.resolveService<InitializeStateError>(ServiceKey("", InitializeStateError::class)),
     registry.resolveService<InitializeStateConfig>(ServiceKey("", InitializeStateConfig::class)),
     registry.resolveService<InitializeStateCreate>(ServiceKey("", InitializeStateCreate::class)),
     registry.resolveService<InitializeStateLoadCache>(ServiceKey("", InitializeStateLoadCache::class)),
     registry.resolveService<InitializeStateLoadWeb>(ServiceKey("", InitializeStateLoadWeb::class)),
     registry.resolveService<InitializeStateComplete>(ServiceKey("", InitializeStateComplete::class))
        )
    }
}
