// Stand-in for the Unity Ads SDK's com.unity3d.ads.core.domain.attribution (no registry serves the SDK): only the types, constructors
// and members that the service factories use; constructor parameters are kept as vals so the wiring can be seen.
package com.unity3d.ads.core.domain.attribution

import android.content.Context
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.services.core.domain.ISDKDispatchers

class AndroidAttribution(
    val context: Context,
    val dispatchers: ISDKDispatchers,
    val sessionRepository: SessionRepository,
)
