/*
 * Builds the DataStore of WebViewConfigurationStore records through the module's
 * webViewConfigurationDataStore. It uses the registry's Android Context and its "io_dispatcher"
 * dispatcher.
 */
package com.unity3d.services.core.di

import androidx.datastore.core.DataStore
import android.content.Context
import com.unity3d.ads.datastore.WebviewConfigurationStore
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineDispatcher

internal class WebViewConfigurationStoreProvider(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry,
) : Lambda<DataStore<WebviewConfigurationStore.WebViewConfigurationStore>>(0),
    Function0<DataStore<WebviewConfigurationStore.WebViewConfigurationStore>> {

    /**
     * Like the universal request and IAP transaction stores, this store gets no DataMigration. Of
     * the store providers shown, only the GL info one passes a migration.
     */
    override fun invoke(): DataStore<WebviewConfigurationStore.WebViewConfigurationStore> =
        module.webViewConfigurationDataStore(
            registry.resolveService(ServiceKey("", Context::class)),
            registry.resolveService(ServiceKey("io_dispatcher", CoroutineDispatcher::class)),
        )
}
