/*
 * Builds the IAP transaction DataStore of ByteStringStore records. It uses an Android Context and
 * the "io_dispatcher" coroutine dispatcher, both resolved from the registry.
 */
package com.unity3d.services.core.di

import androidx.datastore.core.DataStore
import android.content.Context
import com.unity3d.ads.datastore.ByteStringStoreOuterClass
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineDispatcher

internal class IapTransactionStoreProvider(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry,
) : Lambda<DataStore<ByteStringStoreOuterClass.ByteStringStore>>(0),
    Function0<DataStore<ByteStringStoreOuterClass.ByteStringStore>> {

    /**
     * Unlike the GL info store, no DataMigration is passed here, so this overload takes only the
     * context and dispatcher.
     */
    override fun invoke(): DataStore<ByteStringStoreOuterClass.ByteStringStore> = module.iapTransactionDataStore(
        registry.resolveService(ServiceKey("", Context::class)),
        registry.resolveService(ServiceKey("io_dispatcher", CoroutineDispatcher::class)),
    )
}
