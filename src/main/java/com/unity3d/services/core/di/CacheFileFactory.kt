package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.domain.CacheFile
import com.unity3d.ads.core.domain.CommonCacheFile
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Same dependencies as ClearCacheFactory; caching and clearing use one CacheRepository key, so both
 * reach the same registration.
 */
internal class CacheFileFactory(
    private val thisRegistry: ServicesRegistry
) : Lambda<CacheFile>(0), Function0<CacheFile> {
    override fun invoke(): CacheFile {
        return CommonCacheFile(
            cacheRepository = thisRegistry.resolveService<CacheRepository>(ServiceKey("", CacheRepository::class)),
            sendDiagnosticEvent = thisRegistry.resolveService<SendDiagnosticEvent>(ServiceKey("", SendDiagnosticEvent::class))
        )
    }
}
