/*
 * Declares the services the app reads from one shared component, and a builder that takes a
 * context, a directory, a preference store, a device identifier and a lifecycle provider before
 * build() creates that component. The companion object keeps one process-wide component that
 * callers reach through instance.
 */
package app.storage

import android.content.Context
import app.preferences.PreferenceStore
import app.storage.KeyStoreHelper2 as StorageRepository
import app.lifecycle.ComponentProvider
import java.io.File

interface AppComponent {

    val repository: StorageRepository
    val dataStore: RoomDatabaseFactory
    val sessionManager: FileVault
    val preferenceRegistry: EnvironmentPreferencesProvider
    val environmentStatusStore: EnvironmentStatusStore
    val jsonDatabase: JsonDatabase

    /**
     * Each setter returns the builder so the calls can be chained, and this interface sets no
     * order among them.
     */
    interface AppComponentBuilder {
        fun setContext(context: Context): AppComponentBuilder
        fun setDirectory(directory: File): AppComponentBuilder
        fun setCrashLogger(crashLogger: PreferenceStore): AppComponentBuilder
        fun setDeviceIdentifier(deviceIdentifier: String): AppComponentBuilder
        fun build(): AppComponent
        fun setLifecycleComponent(lifecycleComponent: ComponentProvider): AppComponentBuilder
    }

    companion object {
        /**
         * Reading instance before this is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var globalComponent: AppComponent

        /**
         * Returns the global component; [globalComponent] has to be set before this is read.
         */
        @JvmStatic
        val instance: AppComponent
            get() = globalComponent
    }
}
