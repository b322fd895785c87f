// Stand-in for the Unity Ads SDK's com.unity3d.ads.core.configuration (no registry serves the SDK): only the types, constructors
// and members that the service factories use; constructor parameters are kept as vals so the wiring can be seen.
package com.unity3d.ads.core.configuration

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.services.core.configuration.ConfigurationReader

class AlternativeFlowReader(
    val configurationReader: ConfigurationReader,
    val sessionRepository: SessionRepository,
)

class GameServerIdReader
