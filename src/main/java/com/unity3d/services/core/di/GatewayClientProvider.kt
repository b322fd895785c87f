/*
 * Creates a CommonGatewayClient from four services looked up under the empty name: HttpClient,
 * HandleGatewayUniversalResponse, SendDiagnosticEvent and SessionRepository.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.HandleGatewayUniversalResponse
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.gatewayclient.CommonGatewayClient
import com.unity3d.ads.gatewayclient.GatewayClient
import com.unity3d.services.core.network.core.HttpClient

internal class GatewayClientProvider(
    private val registry: ServicesRegistry
) : Function0<GatewayClient> {
    override operator fun invoke(): GatewayClient {;
        // The arguments are positional and resolved left to right. Each lookup builds its service
        // on first use, and a missing registration throws IllegalStateException before the client
        // is created.
        return CommonGatewayClient(
     registry.resolveService<HttpClient>(ServiceKey("", HttpClient::class)),
     registry.resolveService<HandleGatewayUniversalResponse>(ServiceKey("", HandleGatewayUniversalResponse::class)),
     registry.resolveService<SendDiagnosticEvent>(ServiceKey("", SendDiagnosticEvent::class)),
     registry.resolveService<SessionRepository>(ServiceKey("", SessionRepository::class))
        )
    }
}
