/*
 * Builds a new CommonClearCache on each invoke from two registry lookups, CacheRepository and
 * SendDiagnosticEvent, both under empty names. The registry is held from construction but read
 * only when invoke runs, so registrations may be added after the factory exists.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.domain.ClearCache
import com.unity3d.ads.core.domain.CommonClearCache
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Mirrors CacheFileFactory with CommonClearCache; keep both CacheRepository keys identical so
 * clearing hits what caching uses.
 */
internal class ClearCacheFactory(
    private val thisRegistry: ServicesRegistry
) : Lambda<ClearCache>(0), Function0<ClearCache> {
    override fun invoke(): ClearCache {
        return CommonClearCache(
            cacheRepository = thisRegistry.resolveService<CacheRepository>(ServiceKey("", CacheRepository::class)),
            sendDiagnosticEvent = thisRegistry.resolveService<SendDiagnosticEvent>(ServiceKey("", SendDiagnosticEvent::class))
        )
    }
}
