/*
 * Returns a new AndroidGenerateByteStringId on each call, typed as GetByteStringId; as an object
 * it holds no registry and resolves no dependencies.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidGenerateByteStringId
import com.unity3d.ads.core.domain.GetByteStringId
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object GetByteStringIdFactory : Lambda<GetByteStringId>(0), Function0<GetByteStringId> {
    override fun invoke(): GetByteStringId {
        return AndroidGenerateByteStringId()
    }
}
