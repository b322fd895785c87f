/*
 * Supplies a VolumeChange as a no-argument function, building a new VolumeChangeContentObserver on
 * every invocation, so callers never share one.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.device.VolumeChange
import com.unity3d.services.core.device.VolumeChangeContentObserver

internal object VolumeChangeProvider : Function0<VolumeChange> {
    override operator fun invoke(): VolumeChange {;
        return VolumeChangeContentObserver()
    }
}
