package com.unity3d.services.core.di

import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.services.SDKErrorHandler
import com.unity3d.services.core.request.metrics.SDKMetricsSender
import o0OoOOo.o00O0OO_2
import o0OoOOo.oo0o0O0

internal class ServiceProviderInitialize154(
    private val registry: ServicesRegistry
) : Function0<o00O0OO_2> {
    /**
     * The first argument uses the "io_dispatcher" named key, unlike the other three, so it must be
     * registered under that name.
     */
    override operator fun invoke(): o00O0OO_2 {;
        return SDKErrorHandler(
     registry.resolveService<oo0o0O0>(ServiceKey("io_dispatcher", oo0o0O0::class)),
     registry.resolveService<AlternativeFlowReader>(ServiceKey("", AlternativeFlowReader::class)),
     registry.resolveService<SendDiagnosticEvent>(ServiceKey("", SendDiagnosticEvent::class)),
     registry.resolveService<SDKMetricsSender>(ServiceKey("", SDKMetricsSender::class))
        )
    }
}
