/*
 * Builds a CommonGetHeaderBiddingToken from a BuildHeaderBiddingToken, a
 * FetchSignalsAndSendUseCase and a SessionRepository, each looked up under the empty name.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.BuildHeaderBiddingToken
import com.unity3d.ads.core.domain.CommonGetHeaderBiddingToken
import com.unity3d.ads.core.domain.GetHeaderBiddingToken
import com.unity3d.ads.core.domain.scar.FetchSignalsAndSendUseCase
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class GetHeaderBiddingTokenFactory(
    private val thisRegistry: ServicesRegistry
) : Lambda<GetHeaderBiddingToken>(0), Function0<GetHeaderBiddingToken> {
    override fun invoke(): GetHeaderBiddingToken {
        // Resolving BuildHeaderBiddingToken builds it if its lazy registration has not run yet. So
        // this one call can start construction of that service and of everything it resolves in
        // turn.
        return CommonGetHeaderBiddingToken(
            buildHeaderBiddingToken = thisRegistry.resolveService<BuildHeaderBiddingToken>(ServiceKey("", BuildHeaderBiddingToken::class)),
            fetchSignalsAndSendUseCase = thisRegistry.resolveService<FetchSignalsAndSendUseCase>(ServiceKey("", FetchSignalsAndSendUseCase::class)),
            sessionRepository = thisRegistry.resolveService<SessionRepository>(ServiceKey("", SessionRepository::class))
        )
    }
}
