/*
 * Produces a VolumeChangeMonitor by handing the module's volumeChangeMonitor the VolumeChange
 * resolved from the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.device.VolumeChange
import com.unity3d.services.core.device.VolumeChangeMonitor
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class VolumeChangeMonitorProvider(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry,
) : Lambda<VolumeChangeMonitor>(0), Function0<VolumeChangeMonitor> {

    /**
     * The monitor receives whatever VolumeChange instance the registry returns for this key.
     */
    override fun invoke(): VolumeChangeMonitor = module.volumeChangeMonitor(
        registry.resolveService(ServiceKey("", VolumeChange::class)),
    )
}
