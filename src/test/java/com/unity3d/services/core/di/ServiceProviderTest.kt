/*
 * Robolectric tests of the service registry that ServiceProvider.register fills on top of the host
 * services. Every provider registration must resolve to an instance of its key type and, where
 * known, to the expected concrete class. Factories must receive the registered named instances,
 * and HttpClient must come from whichever HttpClientProvider is registered. Single registrations
 * must be shared, and unknown keys must throw. The built map lists concrete classes that differ
 * from the key type.
 */
package com.unity3d.services.core.di

import androidx.datastore.core.DataStore
import com.unity3d.ads.core.data.datasource.AndroidByteStringDataSource
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.domain.AndroidGetWebViewContainerUseCase
import com.unity3d.ads.core.domain.AndroidLoad
import com.unity3d.ads.core.domain.AndroidShow
import com.unity3d.ads.core.domain.CommonGetAdObject
import com.unity3d.ads.core.domain.GetAdObject
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.HttpClientProvider
import com.unity3d.ads.core.domain.Load
import com.unity3d.ads.core.domain.Show
import com.unity3d.services.SDKErrorHandler
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeSDK
import com.unity3d.services.core.network.core.HttpClient
import java.lang.reflect.Modifier
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ServiceProviderTest {
    private val hostKeys: Set<ServiceKey>
    /**
     * Host services go in first, and their keys are copied before ServiceProvider.register runs,
     * so the later subtraction leaves only the provider's own registrations.
     */
    private val registry = ServicesRegistry().also {
        registerHostServices(it, RuntimeEnvironment.getApplication())
        hostKeys = it.services.keys.toSet()
        ServiceProvider.register(it)
    }

    /**
     * Looks a service up by type and name; without a name it uses the parameter default, and T is
     * taken from the type the caller expects.
     */
    private fun <T> resolve(type: KClass<*>, named: String = ""): T = registry.resolveService(ServiceKey(named, type))

    // What the factories build where it is not the type they register.
    private val built = mapOf(
        "AwaitInitialization" to "CommonAwaitInitialization", "GetAsyncHeaderBiddingToken" to "CommonInitAwaitingGetHeaderBiddingToken",
        "HttpClientProvider" to "AndroidHttpClientProvider", "Load" to "AndroidLoad", "ExecuteAdViewerRequest" to "AndroidExecuteAdViewerRequest",
        "GetByteStringId" to "AndroidGenerateByteStringId", "HandleOpenUrl" to "AndroidHandleOpenUrl", "Refresh" to "AndroidRefresh",
        "SendDiagnosticEvent" to "AndroidSendDiagnosticEvent", "SendWebViewClientErrorDiagnostics" to "AndroidSendWebViewClientErrorDiagnostics",
        "Show" to "AndroidShow", "CacheFile" to "CommonCacheFile", "ClearCache" to "CommonClearCache", "GetAdObject" to "CommonGetAdObject",
        "GetHeaderBiddingToken" to "CommonGetHeaderBiddingToken", "BuildHeaderBiddingToken" to "AndroidBuildHeaderBiddingToken",
        "GetInitializationData" to "AndroidGetInitializationData", "GetInitializationRequestPayload" to "AndroidGetInitializationRequestPayload",
        "GetInitializationState" to "CommonGetInitializationState", "OmImpressionOccurred" to "AndroidOmImpressionOccurred",
        "OmStartSession" to "AndroidOmStartSession", "GetOmData" to "CommonGetOmData", "IsOMActivated" to "CommonIsOMActivated",
        "InitializeOMSDK" to "AndroidInitializeOMSDK", "FlattenerRulesUseCase:developer_consent" to "DeveloperConsentFlattenerRulesUseCase",
        "FlattenerRulesUseCase:legacy_user_consent" to "LegacyUserConsentFlattenerRulesUseCase", "GatewayClient" to "CommonGatewayClient",
        "ByteStringDataSource" to "AndroidByteStringDataSource", "ByteStringDataSource:legacy_config" to "AndroidLegacyConfigStoreDataSource",
        "CoroutineExceptionHandler" to "SDKErrorHandler", "TokenStorage" to "InMemoryTokenStorage", "VolumeChange" to "VolumeChangeContentObserver",
        "StoreExceptionHandler" to "GatewayStoreExceptionHandler", "HttpClient" to "OkHttp3Client", "DataStore" to "InMemoryDataStore",
    )

    @Test
    fun everyRegistrationResolvesToWhatItsFactoryBuilds() {
        // 74 pins the number of provider registrations. Adding or removing one means changing this
        // number, and also the built map if the new class differs from its type.
        val keys = registry.services.keys - hostKeys
        assertEquals(74, keys.size)
        for (key in keys) {
            val service: Any = registry.resolveService(key)
            // The key text is the failure message, so it names the registration that broke.
            assertTrue(key.toString(), key.instanceClass.isInstance(service))
            val type = key.instanceClass.java
            // Type plus name is tried before the bare type: ByteStringDataSource named
            // legacy_config expects AndroidLegacyConfigStoreDataSource, while named privacy it
            // falls back to AndroidByteStringDataSource. Unlisted concrete types expect
            // themselves, and unlisted interfaces or abstract types give null and skip the class
            // check.
            val expected = built["${type.simpleName}:${key.named}"] ?: built[type.simpleName]
                ?: type.simpleName.takeUnless { type.isInterface || Modifier.isAbstract(type.modifiers) }
            if (expected != null) assertEquals(key.toString(), expected, service.javaClass.simpleName)
        }
    }

    @Test
    fun factoriesGetTheNamedServices() {
        // Named dispatchers are separate registrations of one type; assertSame proves each factory
        // got the instance registered under the right name rather than a new one.
        val defaultDispatcher: CoroutineDispatcher = resolve(CoroutineDispatcher::class, "default_dispatcher")
        val load = resolve<Load>(Load::class) as AndroidLoad
        assertSame(defaultDispatcher, load.defaultDispatcher)
        assertSame(resolve(GetRequestPolicy::class, "ad_req"), load.getRequestPolicy)

        val webView: AndroidGetWebViewContainerUseCase = resolve(AndroidGetWebViewContainerUseCase::class)
        assertSame(resolve(CoroutineDispatcher::class, "main_dispatcher"), webView.mainDispatcher)
        assertSame(defaultDispatcher, webView.defaultDispatcher)

        val errorHandler = resolve<CoroutineExceptionHandler>(CoroutineExceptionHandler::class, "sdk") as SDKErrorHandler
        assertSame(resolve(CoroutineDispatcher::class, "io_dispatcher"), errorHandler.ioDispatcher)
        // The load_scope context carries this very sdk error handler under the
        // CoroutineExceptionHandler key.
        assertSame(errorHandler, resolve<CoroutineScope>(CoroutineScope::class, "load_scope").coroutineContext[CoroutineExceptionHandler])

        val sdk: InitializeSDK = resolve(InitializeSDK::class)
        val parts = listOf(sdk.dispatchers, sdk.configFileFromLocalStorage, sdk.initializeStateReset, sdk.initializeStateError,
            sdk.initializeStateConfig, sdk.initializeStateCreate, sdk.initializeStateLoadCache, sdk.initializeStateLoadWeb, sdk.initializeStateComplete)
        // dispatchers is checked under the ISDKDispatchers key, which is why drop(1) leaves it out
        // of the loop below.
        assertSame(resolve(ISDKDispatchers::class), sdk.dispatchers)
        // Each other part is looked up by its own runtime class, which must give the very instance
        // InitializeSDK holds.
        for (part in parts.drop(1)) assertSame(resolve(part::class), part)

        // Each named data source must wrap the DataStore registered under the matching .pb name.
        for ((source, store) in listOf("privacy" to "privacy.pb", "glinfo" to "glinfo.pb", "iap_transaction" to "iap_transaction.pb",
            "native_configuration" to "native_configuration.pb")) {
            val dataSource = resolve<ByteStringDataSource>(ByteStringDataSource::class, source) as AndroidByteStringDataSource
            assertSame(resolve(DataStore::class, store), dataSource.dataStore)
        }
    }

    @Test
    fun httpClientComesFromTheRegisteredProvider() {
        val client = object : HttpClient {}
        // The provider is registered again after setup, and HttpClient is resolved only
        // afterwards, so the assertion shows that its factory uses this later provider.
        registry.single<HttpClientProvider> { object : HttpClientProvider { override suspend fun invoke() = client } }
        assertSame(client, resolve(HttpClient::class))
    }

    @Test
    fun oneRegistrationIsSharedAndUnknownKeysThrow() {
        val show = resolve<Show>(Show::class) as AndroidShow
        val getAdObject = resolve<GetAdObject>(GetAdObject::class) as CommonGetAdObject
        // Show and GetAdObject share one adRepository, and a second resolve of Show returns the
        // same instance.
        assertSame(show.adRepository, getAdObject.adRepository)
        assertSame(show, resolve(Show::class))

        // A known type under an unknown name throws IllegalStateException, and its message
        // contains that name.
        val error = assertThrows(IllegalStateException::class.java) { resolve<Any>(Show::class, "missing") }
        assertTrue(error.message!!.contains("missing"))
    }
}
