package app.providers

import android.content.Context
import app.map2.CacheStorage
import app.map2.OfflineStorage
import dispatchers.DispatcherProvider
import dispatchers.DispatcherProviderImpl

object DispatcherAndStorageModule {

    /**
     * A new DispatcherProviderImpl per call; its io() feeds both repository and call handler.
     */
    fun provideDispatcherProvider(): DispatcherProvider =
        DispatcherProviderImpl()

    fun provideOfflineStorage(context: Context): CacheStorage = OfflineStorage(context)
}
