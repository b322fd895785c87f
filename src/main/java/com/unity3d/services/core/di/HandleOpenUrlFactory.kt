/*
 * Creates an AndroidHandleOpenUrl with the Context registered under the empty name. Each call
 * makes a new handler, but the Context is the registry's single shared instance.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.ads.core.domain.AndroidHandleOpenUrl
import com.unity3d.ads.core.domain.HandleOpenUrl
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class HandleOpenUrlFactory(
    private val thisRegistry: ServicesRegistry
) : Lambda<HandleOpenUrl>(0), Function0<HandleOpenUrl> {
    override fun invoke(): HandleOpenUrl {
        return AndroidHandleOpenUrl(
            context = thisRegistry.resolveService<Context>(ServiceKey("", Context::class))
        )
    }
}
