/*
 * Builds a TopicsService through the module from the Android Context and the ISDKDispatchers
 * resolved in the registry.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.services.ads.topics.TopicsService
import com.unity3d.services.core.domain.ISDKDispatchers
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class TopicsServiceProvider(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry,
) : Lambda<TopicsService>(0), Function0<TopicsService> {

    /**
     * Both lookups are evaluated in argument order before the module call, on every invoke.
     */
    override fun invoke(): TopicsService = module.topicsService(
        registry.resolveService(ServiceKey("", Context::class)),
        registry.resolveService(ServiceKey("", ISDKDispatchers::class)),
    )
}
