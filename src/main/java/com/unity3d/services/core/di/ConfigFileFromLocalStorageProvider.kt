/*
 * Creates a ConfigFileFromLocalStorage from the ISDKDispatchers registered under the empty name.
 * The dispatchers are the registry's shared instance, built on its first resolve.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage

internal class ConfigFileFromLocalStorageProvider(
    private val registry: ServicesRegistry
) : Function0<ConfigFileFromLocalStorage> {
    override operator fun invoke(): ConfigFileFromLocalStorage {;
        return ConfigFileFromLocalStorage(
     registry.resolveService<ISDKDispatchers>(ServiceKey("", ISDKDispatchers::class))
        )
    }
}
