/*
 * Turns the DataStore registered under the "glinfo.pb" name into a ByteStringDataSource through
 * the module's one-argument glInfoDataStore overload.
 */
package com.unity3d.services.core.di

import androidx.datastore.core.DataStore
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class GlInfoDataSourceProvider(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry,
) : Lambda<ByteStringDataSource>(0), Function0<ByteStringDataSource> {

    /**
     * The lookup name has to match the store's registration, since a different name points at a
     * different registration.
     */
    override fun invoke(): ByteStringDataSource = module.glInfoDataStore(
        registry.resolveService(ServiceKey("glinfo.pb", DataStore::class)),
    )
}
