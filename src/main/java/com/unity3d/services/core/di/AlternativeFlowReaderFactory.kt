/*
 * Builds an AlternativeFlowReader by resolving a ConfigurationReader and a SessionRepository from
 * the registry and passing them to the constructor. Each invoke repeats both lookups and
 * constructs a fresh reader.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.services.core.configuration.ConfigurationReader
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class AlternativeFlowReaderFactory(
    private val registry: ServicesRegistry,
) : Lambda<AlternativeFlowReader>(0), Function0<AlternativeFlowReader> {

    override fun invoke(): AlternativeFlowReader = AlternativeFlowReader(
        registry.resolveService(ServiceKey("", ConfigurationReader::class)),
        registry.resolveService(ServiceKey("", SessionRepository::class)),
    )
}
