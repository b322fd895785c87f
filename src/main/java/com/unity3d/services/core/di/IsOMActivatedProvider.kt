/*
 * Creates a CommonIsOMActivated around the shared OpenMeasurementRepository, resolved by the same
 * empty-name key GetOmDataProvider uses, so both read one repository instance.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.domain.om.CommonIsOMActivated
import com.unity3d.ads.core.domain.om.IsOMActivated

internal class IsOMActivatedProvider(
    private val registry: ServicesRegistry
) : Function0<IsOMActivated> {
    override operator fun invoke(): IsOMActivated {;
        return CommonIsOMActivated(
     registry.resolveService<OpenMeasurementRepository>(ServiceKey("", OpenMeasurementRepository::class))
        )
    }
}
