/*
 * Builds an AndroidAttribution from three services looked up in the shared ServicesRegistry, each
 * cast to its expected type whenever the factory is invoked.
 */
package com.unity3d.services.core.di

import android.content.Context

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.attribution.AndroidAttribution
import com.unity3d.services.core.domain.ISDKDispatchers

class AndroidAttributionFactory(private val registry: ServicesRegistry) : () -> AndroidAttribution {
    override fun invoke(): AndroidAttribution {
        // The arguments are positional, so their order must match the constructor's parameters.
        return AndroidAttribution(
            registry.resolveService(ServiceKey("", Context::class)) as Context,
            registry.resolveService(ServiceKey("", ISDKDispatchers::class)) as ISDKDispatchers,
            registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository
        )
    }
}
