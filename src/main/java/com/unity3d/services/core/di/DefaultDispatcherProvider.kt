package com.unity3d.services.core.di

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import o0OoOOo.oo0o0O0

internal class DefaultDispatcherProvider(
    private val module: UnityAdsModule,
) : Lambda<oo0o0O0>(0), Function0<oo0o0O0> {

    /**
     * This takes no registry because defaultDispatcher needs no arguments.
     */
    override fun invoke(): oo0o0O0 = module.defaultDispatcher()
}
