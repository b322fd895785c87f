/*
 * Supplies TokenStorage as an in-memory implementation with no dependencies, so no registry lookup
 * happens.
 */
package com.unity3d.services.core.di

import com.unity3d.services.ads.token.InMemoryTokenStorage
import com.unity3d.services.ads.token.TokenStorage

internal object TokenStorageProvider : Function0<TokenStorage> {
    /**
     * Each call yields a separate InMemoryTokenStorage instance.
     */
    override operator fun invoke(): TokenStorage {;
        return InMemoryTokenStorage()
    }
}
