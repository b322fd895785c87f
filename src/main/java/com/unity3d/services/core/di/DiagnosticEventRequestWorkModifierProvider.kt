/*
 * Builds a DiagnosticEventRequestWorkModifier from the SessionRepository and LifecycleDataSource
 * registered under the empty name.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.LifecycleDataSource
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.work.DiagnosticEventRequestWorkModifier

internal class DiagnosticEventRequestWorkModifierProvider(
    private val registry: ServicesRegistry
) : Function0<DiagnosticEventRequestWorkModifier> {
    override operator fun invoke(): DiagnosticEventRequestWorkModifier {;
        // Arguments are positional and must follow the constructor's parameter order. If the
        // session lookup throws, the lifecycle source is not resolved.
        return DiagnosticEventRequestWorkModifier(
     registry.resolveService<SessionRepository>(ServiceKey("", SessionRepository::class)),
     registry.resolveService<LifecycleDataSource>(ServiceKey("", LifecycleDataSource::class))
        )
    }
}
