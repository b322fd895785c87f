/*
 * Creates an InitializeStateCreate task on each invoke, passing it the ISDKDispatchers instance
 * looked up in the shared registry.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateCreate

class InitializeStateCreateFactory(private val registry: ServicesRegistry) : () -> InitializeStateCreate {
    override fun invoke(): InitializeStateCreate {
        return InitializeStateCreate(
            registry.resolveService(ServiceKey("", ISDKDispatchers::class)) as ISDKDispatchers
        )
    }
}
