/*
 * Creates an AndroidOmImpressionOccurred from the OpenMeasurementRepository and
 * SendDiagnosticEvent registered under the empty name, the same pair OmStartSessionProvider
 * resolves.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.om.AndroidOmImpressionOccurred
import com.unity3d.ads.core.domain.om.OmImpressionOccurred

internal class OmImpressionOccurredProvider(
    private val registry: ServicesRegistry
) : Function0<OmImpressionOccurred> {
    override operator fun invoke(): OmImpressionOccurred {;
        // The arguments are positional, repository first and then the diagnostic sender, matching
        // the constructor's order.
        return AndroidOmImpressionOccurred(
     registry.resolveService<OpenMeasurementRepository>(ServiceKey("", OpenMeasurementRepository::class)),
     registry.resolveService<SendDiagnosticEvent>(ServiceKey("", SendDiagnosticEvent::class))
        )
    }
}
