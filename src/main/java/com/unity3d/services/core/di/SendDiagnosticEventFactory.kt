/*
 * Builds an AndroidSendDiagnosticEvent from the DiagnosticEventRepository and the
 * GetDiagnosticEventRequest registered under the empty name.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.domain.AndroidSendDiagnosticEvent
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class SendDiagnosticEventFactory(
    private val thisRegistry: ServicesRegistry
) : Lambda<SendDiagnosticEvent>(0), Function0<SendDiagnosticEvent> {
    override fun invoke(): SendDiagnosticEvent {
        // Several factories here resolve SendDiagnosticEvent, such as GatewayClientProvider and
        // ShowFactory. Because registrations are lazy, the one value built for that key on first
        // resolve is shared by all of them.
        return AndroidSendDiagnosticEvent(
            diagnosticEventRepository = thisRegistry.resolveService<DiagnosticEventRepository>(ServiceKey("", DiagnosticEventRepository::class)),
            getDiagnosticEventRequest = thisRegistry.resolveService<GetDiagnosticEventRequest>(ServiceKey("", GetDiagnosticEventRequest::class))
        )
    }
}
