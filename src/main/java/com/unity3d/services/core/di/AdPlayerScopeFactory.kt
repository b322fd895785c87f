package com.unity3d.services.core.di

import com.unity3d.ads.adplayer.AdPlayerScope

import o0OoOOo.oo0o0O0

class AdPlayerScopeFactory(private val registry: ServicesRegistry) : () -> AdPlayerScope {
    override fun invoke(): AdPlayerScope {
        // Uses the oo0o0O0 registered as "default_dispatcher", not the one registered as
        // "main_dispatcher".
        return AdPlayerScope(
            registry.resolveService(ServiceKey("default_dispatcher", oo0o0O0::class)) as oo0o0O0
        )
    }
}
