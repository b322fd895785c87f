/*
 * Builds a BackgroundWorker from the Context registered under the empty name, and throws
 * IllegalStateException when that key is unregistered.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.ads.core.domain.work.BackgroundWorker

internal class BackgroundWorkerProvider(
    private val registry: ServicesRegistry
) : Function0<BackgroundWorker> {
    override operator fun invoke(): BackgroundWorker {;
        return BackgroundWorker(
     registry.resolveService<Context>(ServiceKey("", Context::class))
        )
    }
}
