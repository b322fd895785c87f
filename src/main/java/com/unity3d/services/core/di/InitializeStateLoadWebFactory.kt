/*
 * Builds the InitializeStateLoadWeb task from the registry's SDK dispatchers, its
 * InitializeStateNetworkError task and the HttpClient.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateLoadWeb
import com.unity3d.services.core.domain.task.InitializeStateNetworkError
import com.unity3d.services.core.network.core.HttpClient

class InitializeStateLoadWebFactory(private val registry: ServicesRegistry) : () -> InitializeStateLoadWeb {
    override fun invoke(): InitializeStateLoadWeb {
        // InitializeStateNetworkError is looked up with the same ServiceKey that
        // InitializeStateConfigWithLoaderFactory uses, so both tasks receive whatever the registry
        // returns for that key.
        return InitializeStateLoadWeb(
            registry.resolveService(ServiceKey("", ISDKDispatchers::class)) as ISDKDispatchers,
            registry.resolveService(ServiceKey("", InitializeStateNetworkError::class)) as InitializeStateNetworkError,
            registry.resolveService(ServiceKey("", HttpClient::class)) as HttpClient
        )
    }
}
