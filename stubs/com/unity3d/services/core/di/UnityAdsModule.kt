// Stand-in for the Unity Ads SDK's UnityAdsModule (no registry serves the SDK): the methods the service
// factories call, each building its result from its arguments. The SDK's file-backed stores are
// InMemoryDataStore here.
package com.unity3d.services.core.di

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import com.unity3d.ads.core.data.datasource.AndroidByteStringDataSource
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.datastore.ByteStringStoreOuterClass.ByteStringStore
import com.unity3d.ads.datastore.UniversalRequestStoreOuterClass.UniversalRequestStore
import com.unity3d.ads.datastore.WebviewConfigurationStore.WebViewConfigurationStore
import com.unity3d.services.ads.measurements.MeasurementsService
import com.unity3d.services.ads.token.AsyncTokenStorage
import com.unity3d.services.ads.token.TokenStorage
import com.unity3d.services.ads.topics.TopicsService
import com.unity3d.services.core.device.VolumeChange
import com.unity3d.services.core.device.VolumeChangeMonitor
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.misc.JsonStorage
import com.unity3d.services.core.request.metrics.SDKMetricsSender
import gatewayprotocol.v1.NativeConfigurationOuterClass.NativeConfiguration
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Builds each result straight from its arguments: coroutine scopes combine the given dispatcher,
 * exception handler, supervisor and a name, data sources wrap a given store, and stores start in
 * memory from a default-constructed value.
 */
class UnityAdsModule {
    fun defaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    fun loadCoroutineScope(
        sdkDispatchers: ISDKDispatchers,
        coroutineDebugMonitor: CoroutineExceptionHandler,
        supervisor: CompletableJob,
    ): CoroutineScope = CoroutineScope(sdkDispatchers.default + coroutineDebugMonitor + supervisor + CoroutineName("LoadCoroutineScope"))

    fun showCoroutineScope(
        sdkDispatchers: ISDKDispatchers,
        coroutineDebugMonitor: CoroutineExceptionHandler,
        supervisor: CompletableJob,
    ): CoroutineScope = CoroutineScope(sdkDispatchers.main + coroutineDebugMonitor + supervisor + CoroutineName("ShowCoroutineScope"))

    fun asyncTokenStorage(tokenStorage: TokenStorage, sdkMetricsSender: SDKMetricsSender) =
        AsyncTokenStorage(tokenStorage, sdkMetricsSender)

    /**
     * The context is ignored here, and each call returns a separate store with its own value.
     */
    fun privacyDataStore(context: Context, dispatcher: CoroutineDispatcher): DataStore<ByteStringStore> =
        InMemoryDataStore(ByteStringStore(), dispatcher)

    fun privacyDataStore(dataStore: DataStore<ByteStringStore>): ByteStringDataSource = AndroidByteStringDataSource(dataStore)

    fun glInfoDataStore(
        context: Context,
        dispatcher: CoroutineDispatcher,
        fetchGLInfo: DataMigration<ByteStringStore>,
    ): DataStore<ByteStringStore> = InMemoryDataStore(ByteStringStore(), dispatcher, listOf(fetchGLInfo))

    fun glInfoDataStore(dataStore: DataStore<ByteStringStore>): ByteStringDataSource = AndroidByteStringDataSource(dataStore)

    fun iapTransactionDataStore(context: Context, dispatcher: CoroutineDispatcher): DataStore<ByteStringStore> =
        InMemoryDataStore(ByteStringStore(), dispatcher)

    fun iapTransactionDataStore(dataStore: DataStore<ByteStringStore>): ByteStringDataSource = AndroidByteStringDataSource(dataStore)

    fun nativeConfigurationDataStore(dataStore: DataStore<ByteStringStore>): ByteStringDataSource =
        AndroidByteStringDataSource(dataStore)

    fun universalRequestDataStore(context: Context, dispatcher: CoroutineDispatcher): DataStore<UniversalRequestStore> =
        InMemoryDataStore(UniversalRequestStore(), dispatcher)

    fun webViewConfigurationDataStore(context: Context, dispatcher: CoroutineDispatcher): DataStore<WebViewConfigurationStore> =
        InMemoryDataStore(WebViewConfigurationStore(), dispatcher)

    fun defaultNativeConfiguration() = NativeConfiguration()

    fun measurementService(context: Context, dispatchers: ISDKDispatchers) = MeasurementsService(context, dispatchers)

    fun topicsService(context: Context, dispatchers: ISDKDispatchers) = TopicsService(context, dispatchers)

    fun privateJsonStorage() = JsonStorage()

    fun publicJsonStorage() = JsonStorage()

    fun volumeChangeMonitor(volumeChange: VolumeChange) = VolumeChangeMonitor(volumeChange)
}

/** Keeps the value in memory: the migrations run before the first read or update, updates on the dispatcher. */
class InMemoryDataStore<T>(
    initial: T,
    val dispatcher: CoroutineDispatcher,
    val migrations: List<DataMigration<T>> = emptyList(),
) : DataStore<T> {
    private val mutex = Mutex()
    private val state = MutableStateFlow(initial)
    private var migrated = false

    private suspend fun migrate() = mutex.withLock {
        if (!migrated) {
            for (migration in migrations) {
                if (migration.shouldMigrate(state.value)) state.value = migration.migrate(state.value)
                // cleanUp runs for every migration, even one whose shouldMigrate gave false,
                // unlike androidx DataStore, which cleans up only the migrations that ran, after
                // their result is written.
                migration.cleanUp()
            }
            migrated = true
        }
    }

    override val data: Flow<T> = flow {
        migrate()
        emitAll(state)
    }

    override suspend fun updateData(transform: suspend (t: T) -> T): T {
        migrate()
        // The new value only replaces the StateFlow's value; nothing is written to disk.
        return withContext(dispatcher) { mutex.withLock { transform(state.value).also { state.value = it } } }
    }
}
