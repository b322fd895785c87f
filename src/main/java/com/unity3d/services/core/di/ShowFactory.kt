/*
 * Creates an AndroidShow from the shared AdRepository, a GameServerIdReader and the
 * SendDiagnosticEvent sender, each found under the empty name.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.configuration.GameServerIdReader
import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.domain.AndroidShow
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.Show
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Uses the same AdRepository key as GetAdObjectFactory, so showing and ad lookup resolve one
 * registration.
 */
internal class ShowFactory(
    private val thisRegistry: ServicesRegistry
) : Lambda<Show>(0), Function0<Show> {
    /**
     * Lookups run in argument order. A missing GameServerIdReader registration throws
     * IllegalStateException after AdRepository may already have been built, and no Show is
     * returned.
     */
    override fun invoke(): Show {
        return AndroidShow(
            adRepository = thisRegistry.resolveService<AdRepository>(ServiceKey("", AdRepository::class)),
            gameServerIdReader = thisRegistry.resolveService<GameServerIdReader>(ServiceKey("", GameServerIdReader::class)),
            sendDiagnosticEvent = thisRegistry.resolveService<SendDiagnosticEvent>(ServiceKey("", SendDiagnosticEvent::class))
        )
    }
}
