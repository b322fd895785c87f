/*
 * Forwards to the module's publicJsonStorage. It is the counterpart of PrivateJsonStorageProvider,
 * and the two storages come from separate module methods.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.misc.JsonStorage
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class PublicJsonStorageProvider(
    private val module: UnityAdsModule,
) : Lambda<JsonStorage>(0), Function0<JsonStorage> {

    override fun invoke(): JsonStorage = module.publicJsonStorage()
}
