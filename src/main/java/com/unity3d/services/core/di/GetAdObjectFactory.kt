package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.domain.CommonGetAdObject
import com.unity3d.ads.core.domain.GetAdObject
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Wraps only AdRepository, under the same key as ShowFactory, so both resolve one
 * registration.
 */
internal class GetAdObjectFactory(
    private val thisRegistry: ServicesRegistry
) : Lambda<GetAdObject>(0), Function0<GetAdObject> {
    override fun invoke(): GetAdObject {
        return CommonGetAdObject(
            adRepository = thisRegistry.resolveService<AdRepository>(ServiceKey("", AdRepository::class))
        )
    }
}
