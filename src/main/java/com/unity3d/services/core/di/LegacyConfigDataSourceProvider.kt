/*
 * Supplies a ByteStringDataSource, concretely an AndroidLegacyConfigStoreDataSource built on the
 * StorageManager registered under the empty name; callers see only the ByteStringDataSource type.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.AndroidLegacyConfigStoreDataSource
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.manager.StorageManager

internal class LegacyConfigDataSourceProvider(
    private val registry: ServicesRegistry
) : Function0<ByteStringDataSource> {
    override operator fun invoke(): ByteStringDataSource {;
        return AndroidLegacyConfigStoreDataSource(
     registry.resolveService<StorageManager>(ServiceKey("", StorageManager::class))
        )
    }
}
