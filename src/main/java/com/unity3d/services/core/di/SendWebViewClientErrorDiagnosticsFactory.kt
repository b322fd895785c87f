/*
 * Builds the sender of web view client error diagnostics and wires it to the shared
 * SendDiagnosticEvent registration in ServicesRegistry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidSendWebViewClientErrorDiagnostics
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.SendWebViewClientErrorDiagnostics
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Its only dependency is SendDiagnosticEvent, looked up from the registry every time invoke runs.
 */
internal class SendWebViewClientErrorDiagnosticsFactory(
    private val thisRegistry: ServicesRegistry
) : Lambda<SendWebViewClientErrorDiagnostics>(0), Function0<SendWebViewClientErrorDiagnostics> {
    override fun invoke(): SendWebViewClientErrorDiagnostics {
        // ServicesRegistry keeps one lazily built instance per key, so repeated invokes give new
        // wrappers around the same sender while that registration is unchanged; with no
        // registration, resolution throws IllegalStateException.
        return AndroidSendWebViewClientErrorDiagnostics(
            sendDiagnosticEvent = thisRegistry.resolveService<SendDiagnosticEvent>(ServiceKey("", SendDiagnosticEvent::class))
        )
    }
}
