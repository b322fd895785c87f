package com.unity3d.services.core.di

import java.util.concurrent.ConcurrentHashMap

/**
 * Holds the SDK's services by key. Each registration is one shared instance, built on its first resolve.
 */
class ServicesRegistry {
    private val _services = ConcurrentHashMap<ServiceKey, Lazy<*>>()

    val services: Map<ServiceKey, Lazy<*>>
        get() = _services

    /** Registers the service that instance builds under the name and the type T. */
    inline fun <reified T : Any> single(named: String = "", noinline instance: () -> T): ServiceKey {
        val key = ServiceKey(named, T::class)
        updateService(key, lazy(instance))
        return key
    }

    fun <T> updateService(key: ServiceKey, instance: Lazy<T>) {
        _services[key] = instance
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> resolveService(key: ServiceKey): T {
        val service = _services[key] ?: throw IllegalStateException("No service instance found for $key")
        return service.value as T
    }
}
