package com.unity3d.services.core.di

import kotlin.reflect.KClass

/** Names one registration: the type of the service and, where a type is registered more than once, its name. */
data class ServiceKey(val named: String = "", val instanceClass: KClass<*>)
