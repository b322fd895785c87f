/*
 * Builds an AndroidInitializeOMSDK from the Context, SendDiagnosticEvent, SessionRepository and
 * OpenMeasurementRepository registered under the empty name.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.om.AndroidInitializeOMSDK
import com.unity3d.ads.core.domain.om.InitializeOMSDK

internal class InitializeOMSDKProvider(
    private val registry: ServicesRegistry
) : Function0<InitializeOMSDK> {
    override operator fun invoke(): InitializeOMSDK {;
        // The four arguments are positional, so their order must match the constructor.
        // OpenMeasurementRepository is resolved by the same key that GetOmDataProvider and
        // IsOMActivatedProvider use, so all three share one instance.
        return AndroidInitializeOMSDK(
     registry.resolveService<Context>(ServiceKey("", Context::class)),
     registry.resolveService<SendDiagnosticEvent>(ServiceKey("", SendDiagnosticEvent::class)),
     registry.resolveService<SessionRepository>(ServiceKey("", SessionRepository::class)),
     registry.resolveService<OpenMeasurementRepository>(ServiceKey("", OpenMeasurementRepository::class))
        )
    }
}
