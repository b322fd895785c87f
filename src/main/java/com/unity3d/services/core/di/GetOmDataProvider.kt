/*
 * Creates a CommonGetOmData around the OpenMeasurementRepository registered under the empty name,
 * the same shared instance every other lookup of that key gets.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.domain.om.CommonGetOmData
import com.unity3d.ads.core.domain.om.GetOmData

internal class GetOmDataProvider(
    private val registry: ServicesRegistry
) : Function0<GetOmData> {
    override operator fun invoke(): GetOmData {;
        return CommonGetOmData(
     registry.resolveService<OpenMeasurementRepository>(ServiceKey("", OpenMeasurementRepository::class))
        )
    }
}
