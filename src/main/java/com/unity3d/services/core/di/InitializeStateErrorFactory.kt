/*
 * Produces an InitializeStateError task whose sole dependency, ISDKDispatchers, is resolved from
 * the registry and cast each time invoke runs.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateError

class InitializeStateErrorFactory(private val registry: ServicesRegistry) : () -> InitializeStateError {
    override fun invoke(): InitializeStateError {
        return InitializeStateError(
            registry.resolveService(ServiceKey("", ISDKDispatchers::class)) as ISDKDispatchers
        )
    }
}
