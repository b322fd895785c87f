/*
 * Returns the module's private JsonStorage without any registry lookups. PublicJsonStorageProvider
 * does the same for the public one.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.misc.JsonStorage
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class PrivateJsonStorageProvider(
    private val module: UnityAdsModule,
) : Lambda<JsonStorage>(0), Function0<JsonStorage> {

    override fun invoke(): JsonStorage = module.privateJsonStorage()
}
