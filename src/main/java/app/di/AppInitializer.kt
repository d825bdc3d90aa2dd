/*
 * Builds every global Dagger component at application start and stores each one in its class's
 * globalComponent. The order is fixed by what each builder reads. Firebase comes first because the
 * application graph needs its remote logger. MAM needs the application graph's storage and
 * dispatchers. Barcode and device trust need the theming graph's theme provider, and storage needs
 * the lifecycle component. The main graph needs five earlier components. Calling initialize again
 * replaces every global with new instances.
 */
package app.di

import android.app.Application
import app.barcode.di.AppInjectorHolder
import app.barcode.di.DaggerBarcodeComponent as InjectorComponentProvider
import app.browser2.MAMComponentProvider
import app.browser2.AppComponent as MamComponent
import app.lifecycle.ComponentProvider
import app.lifecycle.LifecycleComponent
import app.resources2.R
import app.storage.AppComponent as StorageComponent
import app.storage.StorageComponent as DaggerStorageComponent
import firebase.DaggerFirebaseComponent
import sb.ActionDestinationScreenLoader
import sb.DaggerActionDestinationScreenLoader
import firebase.FirebaseComponent
import theming.DaggerThemingComponent
import theming.ThemingComponent

object AppInitializer {
    /**
     * Reads the three Firebase client settings from string resources, in the order the
     * ClientConfig constructor takes them.
     */
    private fun buildFirebaseConfig(application: Application) = FirebaseComponent.ClientConfig(
        application.getString(R.string.fcm_client_api_key),
        application.getString(R.string.fcm_client_app_id),
        application.getString(R.string.fcm_client_project_id)
    )

    /**
     * Must run before any code reads one of these globals. Each step reads globals set by earlier
     * steps, so reordering the steps makes a later builder read a global that is not yet set.
     */
    @JvmStatic
    fun initialize(application: Application) {
        // Firebase initialization
        FirebaseComponent.globalComponent =
            DaggerFirebaseComponent.builder()
                .application(application)
                .config(buildFirebaseConfig(application))
                .enabled(true)
                .build()
        // Also kept in a local, so the MAM builder below takes storage and dispatchers from this
        // instance without going back through the global.
        val applicationComponent = DaggerApplicationComponent.factory().create(application, FirebaseComponent.globalComponent.remoteLogger())
        ApplicationComponent.globalComponent = applicationComponent

        // MAM component initialization
        MamComponent.globalComponent =
            MAMComponentProvider.builder().setMamDataWipeHandler(
                applicationComponent.storage
            ).setMamPolicyUpdateHandler(applicationComponent.dispatchers)
                .setFirebasePropertyHandler(FirebaseComponent.globalComponent.services())
                .application(application)
                .build()

        // Theming component initialization
        ThemingComponent.globalComponent = DaggerThemingComponent.factory().create(application)

        // Barcode component initialization
        AppInjectorHolder.globalComponent = InjectorComponentProvider.builder().application(application).module(ThemingComponent.globalComponent.themeProvider()).build()

        // Local data source storage initialization
        ComponentProvider.globalComponent = LifecycleComponent.create()

        // getFirebaseId() is called once here while building, and the value it returns is what the
        // storage graph receives.
        StorageComponent.globalComponent =
            DaggerStorageComponent.builder()
                .setContext(application)
                .setLifecycleComponent(ComponentProvider.globalComponent)
                .setDeviceIdentifier(FirebaseComponent.globalComponent.installation().getFirebaseId())
                .setCrashLogger(FirebaseComponent.globalComponent.crashLogger())
                .setDirectory(application.filesDir)
                .build()

        // Main component initialization
        AppComponent.globalComponent = DaggerAppComponent.factory()
            .create(
                application = application,
                themingComponent = ThemingComponent.globalComponent,
                barcodeComponent = AppInjectorHolder.globalComponent,
                firebaseComponent = FirebaseComponent.globalComponent,
                mamComponent = MamComponent.globalComponent,
                applicationMAMComponent = ApplicationComponent.globalComponent
            )

        // Device trust component (the QR registration screen), over the app's AuthProvider
        ActionDestinationScreenLoader.globalComponent = DaggerActionDestinationScreenLoader.builder().application(application)
            .module(ThemingComponent.globalComponent.themeProvider()).authProvider(AppComponent.globalComponent.authProvider()).build()
    }
}
