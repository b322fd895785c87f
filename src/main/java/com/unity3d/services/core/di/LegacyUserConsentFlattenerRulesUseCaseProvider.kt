/*
 * Returns a new LegacyUserConsentFlattenerRulesUseCase on each call, typed as
 * FlattenerRulesUseCase like the result of DeveloperConsentFlattenerRulesUseCaseProvider.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.privacy.FlattenerRulesUseCase
import com.unity3d.ads.core.domain.privacy.LegacyUserConsentFlattenerRulesUseCase

internal object LegacyUserConsentFlattenerRulesUseCaseProvider : Function0<FlattenerRulesUseCase> {
    override operator fun invoke(): FlattenerRulesUseCase {;
        return LegacyUserConsentFlattenerRulesUseCase()
    }
}
