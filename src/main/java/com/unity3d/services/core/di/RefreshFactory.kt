/*
 * Builds an AndroidRefresh from a dispatcher, a refresh request builder, a request policy and the
 * gateway client, all taken from the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidRefresh
import com.unity3d.ads.core.domain.GetAdDataRefreshRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.Refresh
import com.unity3d.ads.gatewayclient.GatewayClient
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineDispatcher

internal class RefreshFactory(
    private val thisRegistry: ServicesRegistry
) : Lambda<Refresh>(0), Function0<Refresh> {
    override fun invoke(): Refresh {
        // Two lookups use names: the dispatcher comes from default_dispatcher and the policy from
        // ad_req. The request builder and GatewayClient are unnamed, and a policy registered under
        // another name does not match.
        return AndroidRefresh(
            defaultDispatcher = thisRegistry.resolveService<CoroutineDispatcher>(ServiceKey("default_dispatcher", CoroutineDispatcher::class)),
            getAdDataRefreshRequest = thisRegistry.resolveService<GetAdDataRefreshRequest>(ServiceKey("", GetAdDataRefreshRequest::class)),
            getRequestPolicy = thisRegistry.resolveService<GetRequestPolicy>(ServiceKey("ad_req", GetRequestPolicy::class)),
            gatewayClient = thisRegistry.resolveService<GatewayClient>(ServiceKey("", GatewayClient::class))
        )
    }
}
