/*
 * Creates an InitializeStateComplete from the ISDKDispatchers registered under the empty name.
 * That is the same key InitializeSDKProvider and InitializeStateConfigProvider resolve for their
 * dispatchers.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateComplete

internal class InitializeStateCompleteProvider(
    private val registry: ServicesRegistry
) : Function0<InitializeStateComplete> {
    override operator fun invoke(): InitializeStateComplete {;
        return InitializeStateComplete(
     registry.resolveService<ISDKDispatchers>(ServiceKey("", ISDKDispatchers::class))
        )
    }
}
