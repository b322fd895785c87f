/*
 * Creates an AndroidExecuteAdViewerRequest that receives a CoroutineDispatcher and the HttpClient
 * registered under the empty name.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidExecuteAdViewerRequest
import com.unity3d.ads.core.domain.ExecuteAdViewerRequest
import com.unity3d.services.core.network.core.HttpClient
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Lambda with arity 0 plus Function0 lets an instance be used directly as a () ->
 * ExecuteAdViewerRequest.
 */
internal class ExecuteAdViewerRequestFactory(
    private val thisRegistry: ServicesRegistry
) : Lambda<ExecuteAdViewerRequest>(0), Function0<ExecuteAdViewerRequest> {
    /**
     * Only the exact key matches, so a dispatcher registered unnamed or under another name does
     * not satisfy the io_dispatcher lookup.
     */
    override fun invoke(): ExecuteAdViewerRequest {
        // The io_dispatcher name selects one CoroutineDispatcher registration; the same type is also looked up
        // under default_dispatcher elsewhere.
        return AndroidExecuteAdViewerRequest(
            ioDispatcher = thisRegistry.resolveService<CoroutineDispatcher>(ServiceKey("io_dispatcher", CoroutineDispatcher::class)),
            httpClient = thisRegistry.resolveService<HttpClient>(ServiceKey("", HttpClient::class))
        )
    }
}
