package firebase

import android.app.Application
import app.auth2.AuthSessionListener
import app.preferences.PreferenceStore
import com.google.firebase.FirebaseApp
import com.zennetec.firebase.FirebaseIdHelper
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton
import logging.FirebaseLogger

/**
 * The Firebase services of the app: the Firebase app made from the client values, its remote
 * logger, the crash reporter's log and the installation id. AppInitializer builds it first.
 */
@Component(modules = [FirebaseModule::class])
@Singleton
interface FirebaseComponent {

    fun firebaseApp(): FirebaseApp

    fun remoteLogger(): FirebaseLogger

    fun crashLogger(): PreferenceStore

    fun installation(): FirebaseIdHelper

    /**
     * The handler the MAM component tells about session properties for Firebase.
     */
    fun services(): AuthSessionListener

    /**
     * The client values of the Firebase project, read from the fcm_client_* strings.
     */
    class ClientConfig(val apiKey: String, val appId: String, val projectId: String)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun application(application: Application): Builder

        @BindsInstance
        fun config(config: ClientConfig): Builder

        /**
         * With false, nothing is sent to Firebase Analytics; the logs still go to Timber.
         */
        @BindsInstance
        fun enabled(enabled: Boolean): Builder

        fun build(): FirebaseComponent
    }

    companion object {
        /**
         * Set by AppInitializer.initialize before any other component is built.
         */
        lateinit var globalComponent: FirebaseComponent
    }
}
