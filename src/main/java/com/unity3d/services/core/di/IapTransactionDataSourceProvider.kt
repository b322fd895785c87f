/*
 * Wraps the DataStore registered under "iap_transaction.pb" into a ByteStringDataSource using the
 * module's one-argument iapTransactionDataStore overload.
 */
package com.unity3d.services.core.di

import androidx.datastore.core.DataStore
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class IapTransactionDataSourceProvider(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry,
) : Lambda<ByteStringDataSource>(0), Function0<ByteStringDataSource> {

    /**
     * The two-argument overload, called by IapTransactionStoreProvider, builds the store itself.
     */
    override fun invoke(): ByteStringDataSource = module.iapTransactionDataStore(
        registry.resolveService(
            ServiceKey("iap_transaction.pb", DataStore::class),
        ),
    )
}
