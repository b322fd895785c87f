/*
 * Supplies a new AndroidWebViewClient each time it is invoked, wiring in a cache asset loader, a
 * cached-asset getter and the latest web view configuration getter from the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.adplayer.AndroidWebViewClient
import com.unity3d.ads.adplayer.GetWebViewCacheAssetLoader
import com.unity3d.ads.core.domain.GetCachedAsset
import com.unity3d.ads.core.domain.GetLatestWebViewConfiguration

class AndroidWebViewClientFactory(private val registry: ServicesRegistry) : () -> AndroidWebViewClient {
    override fun invoke(): AndroidWebViewClient {
        // If the registry returns an object of another type, the cast throws ClassCastException.
        return AndroidWebViewClient(
            registry.resolveService(ServiceKey("", GetWebViewCacheAssetLoader::class)) as GetWebViewCacheAssetLoader,
            registry.resolveService(ServiceKey("", GetCachedAsset::class)) as GetCachedAsset,
            registry.resolveService(ServiceKey("", GetLatestWebViewConfiguration::class)) as GetLatestWebViewConfiguration
        )
    }
}
