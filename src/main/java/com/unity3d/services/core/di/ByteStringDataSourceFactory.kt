package com.unity3d.services.core.di

import OooooOo.a2

import com.unity3d.ads.core.data.datasource.ByteStringDataSource

class ByteStringDataSourceFactory(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry
) : () -> ByteStringDataSource {
    /**
     * Looks up a2 under the name "privacy.pb". The name must match its registration exactly.
     */
    override fun invoke(): ByteStringDataSource {
        return module.privacyDataStore(
            registry.resolveService(ServiceKey("privacy.pb", a2::class)) as a2<com.unity3d.ads.datastore.ByteStringStoreOuterClass.ByteStringStore>
        )
    }
}
