// Stand-in for the Unity Ads SDK's com.unity3d.ads.adplayer (no registry serves the SDK): only the types, constructors
// and members that the service factories use; constructor parameters are kept as vals so the wiring can be seen.
package com.unity3d.ads.adplayer

import com.unity3d.ads.core.domain.GetCachedAsset
import com.unity3d.ads.core.domain.GetLatestWebViewConfiguration
import kotlinx.coroutines.CoroutineDispatcher

class AdPlayerScope(val defaultDispatcher: CoroutineDispatcher)

class AndroidWebViewClient(
    val getWebViewCacheAssetLoader: GetWebViewCacheAssetLoader,
    val getCachedAsset: GetCachedAsset,
    val getLatestWebViewConfiguration: GetLatestWebViewConfiguration,
)

class GetWebViewCacheAssetLoader
