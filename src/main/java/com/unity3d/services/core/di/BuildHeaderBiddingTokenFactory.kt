/*
 * Assembles an AndroidBuildHeaderBiddingToken by looking up ten services in a ServicesRegistry,
 * each under the empty name and its own type. The registry keeps each registration as a lazy
 * value. A service that has not been built yet is created during this lookup, and every later
 * resolve of the same key then gets that same instance.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.data.repository.TcfRepository
import com.unity3d.ads.core.domain.AndroidBuildHeaderBiddingToken
import com.unity3d.ads.core.domain.AndroidTestDataInfo
import com.unity3d.ads.core.domain.BuildHeaderBiddingToken
import com.unity3d.ads.core.domain.GetByteStringId
import com.unity3d.ads.core.domain.GetClientInfo
import com.unity3d.ads.core.domain.GetInitializationData
import com.unity3d.ads.core.domain.GetLimitedSessionToken
import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Extends Lambda with arity 0 and implements Function0, so an instance can stand wherever a () ->
 * BuildHeaderBiddingToken is taken. One such place is the instance argument of
 * ServicesRegistry.single, which wraps it in lazy.
 */
internal class BuildHeaderBiddingTokenFactory(
    private val thisRegistry: ServicesRegistry
) : Lambda<BuildHeaderBiddingToken>(0), Function0<BuildHeaderBiddingToken> {
    /**
     * Each call returns a new AndroidBuildHeaderBiddingToken, but the ten services it receives are
     * the registry's shared instances. A key with no registration makes resolveService throw
     * IllegalStateException, and nothing is returned.
     */
    override fun invoke(): BuildHeaderBiddingToken {
        // Named arguments are evaluated in source order, so a throwing lookup stops resolution of
        // those below it. SessionRepository and DeviceInfoRepository use the same keys as
        // GetInitializationRequestPayloadFactory, so both factories resolve the same registrations.
        return AndroidBuildHeaderBiddingToken(
            getByteStringId = thisRegistry.resolveService<GetByteStringId>(ServiceKey("", GetByteStringId::class)),
            getClientInfo = thisRegistry.resolveService<GetClientInfo>(ServiceKey("", GetClientInfo::class)),
            getSharedDataTimestamps = thisRegistry.resolveService<GetSharedDataTimestamps>(ServiceKey("", GetSharedDataTimestamps::class)),
            getLimitedSessionToken = thisRegistry.resolveService<GetLimitedSessionToken>(ServiceKey("", GetLimitedSessionToken::class)),
            getInitializationData = thisRegistry.resolveService<GetInitializationData>(ServiceKey("", GetInitializationData::class)),
            deviceInfoRepository = thisRegistry.resolveService<DeviceInfoRepository>(ServiceKey("", DeviceInfoRepository::class)),
            sessionRepository = thisRegistry.resolveService<SessionRepository>(ServiceKey("", SessionRepository::class)),
            campaignRepository = thisRegistry.resolveService<CampaignRepository>(ServiceKey("", CampaignRepository::class)),
            tcfRepository = thisRegistry.resolveService<TcfRepository>(ServiceKey("", TcfRepository::class)),
            androidTestDataInfo = thisRegistry.resolveService<AndroidTestDataInfo>(ServiceKey("", AndroidTestDataInfo::class))
        )
    }
}
