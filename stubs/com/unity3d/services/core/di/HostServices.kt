// Stand-in for the rest of the Unity Ads SDK, the host's part (no registry serves the SDK): registers the
// services that the SDK builds outside the factories of com.unity3d.services.core.di, each a plain stand-in,
// so that what ServiceProvider registers can be resolved. The example and the tests call it first.
package com.unity3d.services.core.di

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import com.unity3d.ads.adplayer.GetWebViewCacheAssetLoader
import com.unity3d.ads.core.configuration.GameServerIdReader
import com.unity3d.ads.core.data.datasource.LifecycleDataSource
import com.unity3d.ads.core.data.manager.SDKPropertiesManager
import com.unity3d.ads.core.data.manager.StorageManager
import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.data.repository.LegacyUserConsentRepository
import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.data.repository.TcfRepository
import com.unity3d.ads.core.domain.AndroidTestDataInfo
import com.unity3d.ads.core.domain.GetAdDataRefreshRequest
import com.unity3d.ads.core.domain.GetAdPlayerConfigRequest
import com.unity3d.ads.core.domain.GetAdRequest
import com.unity3d.ads.core.domain.GetCachedAsset
import com.unity3d.ads.core.domain.GetClientInfo
import com.unity3d.ads.core.domain.GetLatestWebViewConfiguration
import com.unity3d.ads.core.domain.GetLimitedSessionToken
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import com.unity3d.ads.core.domain.GetUniversalRequestSharedData
import com.unity3d.ads.core.domain.HandleGatewayAdResponse
import com.unity3d.ads.core.domain.HandleGatewayUniversalResponse
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest
import com.unity3d.ads.core.domain.scar.FetchSignalsAndSendUseCase
import com.unity3d.ads.datastore.ByteStringStoreOuterClass.ByteStringStore
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateNetworkError
import com.unity3d.services.core.request.metrics.SDKMetricsSender
import com.unity3d.services.core.webview.bridge.IEventSender
import java.util.concurrent.Executor
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * Registers with single the host-side objects that the SDK's factories look up by type or name.
 * One main dispatcher, which posts each block to the main looper through a Handler, serves both
 * ISDKDispatchers.main and "main_dispatcher". The rest are Dispatchers.IO and Default, a
 * SupervisorJob, a GL-info migration that never migrates, the native configuration store and
 * argument-less instances of the remaining services.
 */
fun registerHostServices(registry: ServicesRegistry, context: Context) = with(registry) {
    val mainDispatcher = Executor { Handler(Looper.getMainLooper()).post(it) }.asCoroutineDispatcher()
    single<Context> { context }
    single<ISDKDispatchers> {
        object : ISDKDispatchers {
            override val io = Dispatchers.IO
            override val default = Dispatchers.Default
            override val main = mainDispatcher
        }
    }
    single<CoroutineDispatcher>("main_dispatcher") { mainDispatcher }
    single<CoroutineDispatcher>("io_dispatcher") { Dispatchers.IO }
    single<CompletableJob>("public_job") { SupervisorJob() }
    // The SDK reads the device's OpenGL information here; the stand-in has none to add.
    single<DataMigration<ByteStringStore>>("glinfo") {
        object : DataMigration<ByteStringStore> {
            override suspend fun shouldMigrate(currentData: ByteStringStore) = false
            override suspend fun migrate(currentData: ByteStringStore) = currentData
            override suspend fun cleanUp() {}
        }
    }
    // The native configuration lives only in memory, starting from ByteStringStore(), so nothing
    // is written to a file and it is lost with the process.
    single<DataStore<ByteStringStore>>("native_configuration.pb") { InMemoryDataStore(ByteStringStore(), Dispatchers.IO) }
    single("ad_req") { GetRequestPolicy() }
    single { AdRepository() }
    single { AndroidTestDataInfo() }
    single { CacheRepository() }
    single { CampaignRepository() }
    single { DeviceInfoRepository() }
    single { DiagnosticEventRepository() }
    single { FetchSignalsAndSendUseCase() }
    single { GameServerIdReader() }
    single { GetAdDataRefreshRequest() }
    single { GetAdPlayerConfigRequest() }
    single { GetAdRequest() }
    single { GetCachedAsset() }
    single { GetClientInfo() }
    single { GetDiagnosticEventRequest() }
    single { GetLatestWebViewConfiguration() }
    single { GetLimitedSessionToken() }
    single { GetSharedDataTimestamps() }
    single { GetUniversalRequestSharedData() }
    single { GetWebViewCacheAssetLoader() }
    single { HandleGatewayAdResponse() }
    single { HandleGatewayUniversalResponse() }
    single { IEventSender() }
    single { InitializeStateNetworkError() }
    single { LegacyUserConsentRepository() }
    single { LifecycleDataSource() }
    single { OpenMeasurementRepository() }
    single { SDKMetricsSender() }
    single { SDKPropertiesManager() }
    single { SessionRepository() }
    single { StorageManager() }
    single { TcfRepository() }
}
