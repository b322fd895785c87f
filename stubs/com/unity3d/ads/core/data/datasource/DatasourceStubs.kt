// Stand-in for the Unity Ads SDK's com.unity3d.ads.core.data.datasource (no registry serves the SDK): only the types, constructors
// and members that the service factories use; constructor parameters are kept as vals so the wiring can be seen.
package com.unity3d.ads.core.data.datasource

import androidx.datastore.core.DataStore
import com.unity3d.ads.core.data.manager.StorageManager
import com.unity3d.ads.datastore.ByteStringStoreOuterClass

class AndroidLegacyConfigStoreDataSource(val storageManager: StorageManager) : ByteStringDataSource

class LifecycleDataSource

interface ByteStringDataSource

class AndroidByteStringDataSource(val dataStore: DataStore<ByteStringStoreOuterClass.ByteStringStore>) : ByteStringDataSource
