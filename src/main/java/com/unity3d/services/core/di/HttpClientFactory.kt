package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.HttpClientProvider
import com.unity3d.services.core.network.core.HttpClient
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.runBlocking

internal class HttpClientFactory(
    private val registry: ServicesRegistry,
) : Lambda<HttpClient>(0), Function0<HttpClient> {

    // The provider builds the client in a suspending call, so block until it is ready.
    override fun invoke(): HttpClient = runBlocking {
        val provider: HttpClientProvider = registry.resolveService(ServiceKey("", HttpClientProvider::class))
        // runBlocking holds the calling thread until this returns, so invoking from the main
        // thread stalls it meanwhile.
        provider.invoke()
    }
}
