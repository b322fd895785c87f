/*
 * Produces the privacy DataStore by resolving its inputs from ServicesRegistry at call time and
 * passing them to UnityAdsModule. A missing registration surfaces as IllegalStateException from
 * resolveService.
 */
package com.unity3d.services.core.di

import androidx.datastore.core.DataStore
import android.content.Context
import com.unity3d.ads.datastore.ByteStringStoreOuterClass
import kotlinx.coroutines.CoroutineDispatcher

internal class PrivacyStoreProvider(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry
) : Function0<DataStore<ByteStringStoreOuterClass.ByteStringStore>> {
    /**
     * Construction is handed to UnityAdsModule.privacyDataStore, given Context and the instance
     * registered under "io_dispatcher".
     */
    override operator fun invoke(): DataStore<ByteStringStoreOuterClass.ByteStringStore> {;
        // Both keys must match the registration in name and type exactly; the Context key uses the
        // empty name.
        return module.privacyDataStore(
     registry.resolveService<Context>(ServiceKey("", Context::class)),
     registry.resolveService<CoroutineDispatcher>(ServiceKey("io_dispatcher", CoroutineDispatcher::class))
        )
    }
}
