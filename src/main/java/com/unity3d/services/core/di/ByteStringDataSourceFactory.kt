package com.unity3d.services.core.di

import androidx.datastore.core.DataStore

import com.unity3d.ads.core.data.datasource.ByteStringDataSource

class ByteStringDataSourceFactory(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry
) : () -> ByteStringDataSource {
    /**
     * Looks up DataStore under the name "privacy.pb". The name must match its registration exactly.
     */
    override fun invoke(): ByteStringDataSource {
        return module.privacyDataStore(
            registry.resolveService(ServiceKey("privacy.pb", DataStore::class)) as DataStore<com.unity3d.ads.datastore.ByteStringStoreOuterClass.ByteStringStore>
        )
    }
}
