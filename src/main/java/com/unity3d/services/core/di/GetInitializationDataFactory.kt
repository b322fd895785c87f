/*
 * Produces a new AndroidGetInitializationData on each invoke by resolving its two use cases from
 * the registry under empty names. If GetInitializationRequestPayload is registered through
 * GetInitializationRequestPayloadFactory, resolving it also looks up four more services.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidGetInitializationData
import com.unity3d.ads.core.domain.GetInitializationData
import com.unity3d.ads.core.domain.GetInitializationRequestPayload
import com.unity3d.ads.core.domain.GetUniversalRequestSharedData
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Combines the initialization payload with universal request shared data; GetInitializationRequestPayloadFactory is the
 * factory here that returns GetInitializationRequestPayload.
 */
internal class GetInitializationDataFactory(
    private val thisRegistry: ServicesRegistry
) : Lambda<GetInitializationData>(0), Function0<GetInitializationData> {
    /**
     * The lookups happen here and not in the constructor, so the factory can be created before its
     * dependencies are registered.
     */
    override fun invoke(): GetInitializationData {
        return AndroidGetInitializationData(
            getInitializationRequestPayload = thisRegistry.resolveService<GetInitializationRequestPayload>(ServiceKey("", GetInitializationRequestPayload::class)),
            getUniversalRequestSharedData = thisRegistry.resolveService<GetUniversalRequestSharedData>(ServiceKey("", GetUniversalRequestSharedData::class))
        )
    }
}
