/*
 * Supplies a new DefaultDispatcherProvider and a new OfflineStorage built from a Context on each
 * call, returned under their interface types.
 */
package app.providers

import android.content.Context
import app.map2.CacheStorage
import app.map2.OfflineStorage
import app.ui2.DispatcherProvider
import app.ui2.DefaultDispatcherProvider

object DispatcherAndStorageModule {

    fun provideDispatcherProvider(): DispatcherProvider =
        DefaultDispatcherProvider()

    fun provideOfflineStorage(context: Context): CacheStorage = OfflineStorage(context)
}
