/*
 * Creates an AndroidOmStartSession from the same two services as OmImpressionOccurredProvider, so
 * both act on one shared OpenMeasurementRepository instance.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.om.AndroidOmStartSession
import com.unity3d.ads.core.domain.om.OmStartSession

internal class OmStartSessionProvider(
    private val registry: ServicesRegistry
) : Function0<OmStartSession> {
    override operator fun invoke(): OmStartSession {;
        // The repository resolves first. If SendDiagnosticEvent is unregistered, the call throws
        // IllegalStateException and no session object is created.
        return AndroidOmStartSession(
     registry.resolveService<OpenMeasurementRepository>(ServiceKey("", OpenMeasurementRepository::class)),
     registry.resolveService<SendDiagnosticEvent>(ServiceKey("", SendDiagnosticEvent::class))
        )
    }
}
