/*
 * Supplies a new SDKErrorHandler as the CoroutineExceptionHandler on each invoke and resolves its
 * four dependencies from the stored registry at call time. The arguments are evaluated left to
 * right, so if one lookup throws, the lookups after it are not made.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.services.SDKErrorHandler
import com.unity3d.services.core.request.metrics.SDKMetricsSender
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineDispatcher

internal class CoroutineExceptionHandlerProvider(
    private val registry: ServicesRegistry
) : Function0<CoroutineExceptionHandler> {
    /**
     * The first argument uses the "io_dispatcher" named key, unlike the other three, so it must be
     * registered under that name.
     */
    override operator fun invoke(): CoroutineExceptionHandler {;
        // SDKErrorHandler is returned through the CoroutineExceptionHandler return type, so it
        // must implement that interface.
        return SDKErrorHandler(
     registry.resolveService<CoroutineDispatcher>(ServiceKey("io_dispatcher", CoroutineDispatcher::class)),
     registry.resolveService<AlternativeFlowReader>(ServiceKey("", AlternativeFlowReader::class)),
     registry.resolveService<SendDiagnosticEvent>(ServiceKey("", SendDiagnosticEvent::class)),
     registry.resolveService<SDKMetricsSender>(ServiceKey("", SDKMetricsSender::class))
        )
    }
}
