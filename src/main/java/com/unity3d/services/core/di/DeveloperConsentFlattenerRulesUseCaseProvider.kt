/*
 * Returns a new DeveloperConsentFlattenerRulesUseCase, typed as FlattenerRulesUseCase, on each
 * call; as an object it needs no registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.privacy.DeveloperConsentFlattenerRulesUseCase
import com.unity3d.ads.core.domain.privacy.FlattenerRulesUseCase

internal object DeveloperConsentFlattenerRulesUseCaseProvider : Function0<FlattenerRulesUseCase> {
    override operator fun invoke(): FlattenerRulesUseCase {;
        return DeveloperConsentFlattenerRulesUseCase()
    }
}
