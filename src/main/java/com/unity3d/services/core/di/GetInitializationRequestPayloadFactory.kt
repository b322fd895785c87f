/*
 * Assembles an AndroidGetInitializationRequestPayload from the client info, session, device info
 * and legacy user consent services registered under the empty name. Every call returns a new
 * payload builder, while the four services are the registry's shared instances.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.LegacyUserConsentRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidGetInitializationRequestPayload
import com.unity3d.ads.core.domain.GetClientInfo
import com.unity3d.ads.core.domain.GetInitializationRequestPayload
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class GetInitializationRequestPayloadFactory(
    private val thisRegistry: ServicesRegistry
) : Lambda<GetInitializationRequestPayload>(0), Function0<GetInitializationRequestPayload> {
    override fun invoke(): GetInitializationRequestPayload {
        // Named arguments are resolved in the order written, client info first. A missing
        // registration throws IllegalStateException and stops the lookups after it.
        return AndroidGetInitializationRequestPayload(
            clientInfo = thisRegistry.resolveService<GetClientInfo>(ServiceKey("", GetClientInfo::class)),
            sessionRepository = thisRegistry.resolveService<SessionRepository>(ServiceKey("", SessionRepository::class)),
            deviceInfoRepository = thisRegistry.resolveService<DeviceInfoRepository>(ServiceKey("", DeviceInfoRepository::class)),
            legacyUserConsentRepository = thisRegistry.resolveService<LegacyUserConsentRepository>(ServiceKey("", LegacyUserConsentRepository::class))
        )
    }
}
