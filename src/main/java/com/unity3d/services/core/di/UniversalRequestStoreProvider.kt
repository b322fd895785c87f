/*
 * Creates the DataStore of UniversalRequestStore records by passing the module an Android Context
 * and the dispatcher registered under "io_dispatcher".
 */
package com.unity3d.services.core.di

import androidx.datastore.core.DataStore
import android.content.Context
import com.unity3d.ads.datastore.UniversalRequestStoreOuterClass
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineDispatcher

internal class UniversalRequestStoreProvider(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry,
) : Lambda<DataStore<UniversalRequestStoreOuterClass.UniversalRequestStore>>(0),
    Function0<DataStore<UniversalRequestStoreOuterClass.UniversalRequestStore>> {

    /**
     * The dispatcher name matches the one used by the other store providers in this package, so
     * all of these stores get whatever dispatcher that key resolves to.
     */
    override fun invoke(): DataStore<UniversalRequestStoreOuterClass.UniversalRequestStore> =
        module.universalRequestDataStore(
            registry.resolveService(ServiceKey("", Context::class)),
            registry.resolveService(ServiceKey("io_dispatcher", CoroutineDispatcher::class)),
        )
}
