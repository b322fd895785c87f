/*
 * Stateless singleton function whose invoke constructs a new CronetEngineBuilderFactory each time,
 * with no registry lookups.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.network.core.CronetEngineBuilderFactory
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object CronetEngineBuilderFactoryProvider :
    Lambda<CronetEngineBuilderFactory>(0), Function0<CronetEngineBuilderFactory> {

    override fun invoke(): CronetEngineBuilderFactory = CronetEngineBuilderFactory()
}
