/*
 * Creates the GL info DataStore of ByteStringStore records. The module receives an Android
 * Context, the dispatcher registered as "io_dispatcher" and the DataMigration registered as
 * "glinfo", all resolved from the registry.
 */
package com.unity3d.services.core.di

import androidx.datastore.core.DataStore
import androidx.datastore.core.DataMigration
import android.content.Context
import com.unity3d.ads.datastore.ByteStringStoreOuterClass
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineDispatcher

internal class GlInfoStoreProvider(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry,
) : Lambda<DataStore<ByteStringStoreOuterClass.ByteStringStore>>(0),
    Function0<DataStore<ByteStringStoreOuterClass.ByteStringStore>> {

    /**
     * This three-argument glInfoDataStore overload differs from the one-argument overload that
     * wraps the finished store, and the two are told apart by their parameter lists.
     */
    override fun invoke(): DataStore<ByteStringStoreOuterClass.ByteStringStore> = module.glInfoDataStore(
        registry.resolveService(ServiceKey("", Context::class)),
        registry.resolveService(ServiceKey("io_dispatcher", CoroutineDispatcher::class)),
        registry.resolveService(ServiceKey("glinfo", DataMigration::class)),
    )
}
