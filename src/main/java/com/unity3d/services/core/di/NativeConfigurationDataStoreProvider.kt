/*
 * Adapts the DataStore registered as "native_configuration.pb" into a ByteStringDataSource using
 * the module's nativeConfigurationDataStore.
 */
package com.unity3d.services.core.di

import androidx.datastore.core.DataStore
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class NativeConfigurationDataStoreProvider(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry,
) : Lambda<ByteStringDataSource>(0), Function0<ByteStringDataSource> {

    /**
     * Every DataStore key here shares the same class, so this name is what separates this lookup
     * from the other stores.
     */
    override fun invoke(): ByteStringDataSource = module.nativeConfigurationDataStore(
        registry.resolveService(
            ServiceKey("native_configuration.pb", DataStore::class),
        ),
    )
}
