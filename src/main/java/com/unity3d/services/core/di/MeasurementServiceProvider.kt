/*
 * Supplies a MeasurementsService built by the module from the Android Context and the
 * ISDKDispatchers resolved in the registry. TopicsServiceProvider follows the same two-dependency
 * pattern for TopicsService.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.services.ads.measurements.MeasurementsService
import com.unity3d.services.core.domain.ISDKDispatchers
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class MeasurementServiceProvider(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry,
) : Lambda<MeasurementsService>(0), Function0<MeasurementsService> {

    override fun invoke(): MeasurementsService = module.measurementService(
        registry.resolveService(ServiceKey("", Context::class)),
        registry.resolveService(ServiceKey("", ISDKDispatchers::class)),
    )
}
