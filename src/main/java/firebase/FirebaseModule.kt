/*
 * Supplies the Firebase objects the component hands out: the default Firebase app, an
 * analytics-backed remote logger, the crash log, the installation helper, and the session
 * listener, which wraps the remote logger.
 */
package firebase

import android.app.Application
import app.auth2.AuthSessionListener
import app.preferences.PreferenceStore
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.zennetec.firebase.FirebaseIdHelper
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import logging.FirebaseLogger

@Module
object FirebaseModule {

    /**
     * The default Firebase app, made from the client values; an app that is already initialised
     * (a second build in one process) is reused.
     */
    @Provides
    @Singleton
    @JvmStatic
    fun provideFirebaseApp(application: Application, config: FirebaseComponent.ClientConfig): FirebaseApp {
        if (FirebaseApp.getApps(application).isNotEmpty()) return FirebaseApp.getInstance()
        // Only the API key, application id and project id are set; initializeApp registers the
        // result as the process's default app, which later getInstance calls return.
        val options = FirebaseOptions.Builder()
            .setApiKey(config.apiKey)
            .setApplicationId(config.appId)
            .setProjectId(config.projectId)
            .build()
        return FirebaseApp.initializeApp(application, options)
    }

    /**
     * Requiring the Firebase app makes the component initialise it before analytics is looked up;
     * with enabled false the logger is given null instead of an analytics instance.
     */
    @Provides
    @Singleton
    @JvmStatic
    fun provideRemoteLogger(application: Application, firebaseApp: FirebaseApp, enabled: Boolean): FirebaseLogger =
        FirebaseLogger(if (enabled) FirebaseAnalytics.getInstance(application) else null)

    /**
     * A singleton, so the custom keys one caller sets are kept for every other caller of
     * crashLogger.
     */
    @Provides
    @Singleton
    @JvmStatic
    fun provideCrashLogger(): PreferenceStore = CrashReportLog()

    /**
     * Without singleton scope, each request gets a new helper.
     */
    @Provides
    @JvmStatic
    fun provideInstallation(firebaseApp: FirebaseApp): FirebaseIdHelper = FirebaseIdHelper(firebaseApp)

    @Provides
    @Singleton
    @JvmStatic
    fun provideServices(remoteLogger: FirebaseLogger): AuthSessionListener = FirebaseSessionProperties(remoteLogger)
}
