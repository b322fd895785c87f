/*
 * Wraps the module's defaultNativeConfiguration in a zero-argument function. Invoke makes no
 * registry lookups and returns whatever configuration proto the module builds.
 */
package com.unity3d.services.core.di

import gatewayprotocol.v1.NativeConfigurationOuterClass
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class DefaultNativeConfigurationProvider(
    private val module: UnityAdsModule,
) : Lambda<NativeConfigurationOuterClass.NativeConfiguration>(0),
    Function0<NativeConfigurationOuterClass.NativeConfiguration> {

    override fun invoke(): NativeConfigurationOuterClass.NativeConfiguration =
        module.defaultNativeConfiguration()
}
