/*
 * Zero-argument function that forwards to the module's defaultDispatcher, so the dispatcher is
 * produced only when invoke runs.
 */
package com.unity3d.services.core.di

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineDispatcher

internal class DefaultDispatcherProvider(
    private val module: UnityAdsModule,
) : Lambda<CoroutineDispatcher>(0), Function0<CoroutineDispatcher> {

    override fun invoke(): CoroutineDispatcher = module.defaultDispatcher()
}
