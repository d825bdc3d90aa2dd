package sb

import android.app.Application
import auth.AuthProvider
import dagger.android.DispatchingAndroidInjector
import javax.inject.Provider
import theme.ThemeColorsLiveData

/**
 * The device trust component: injects the QR registration screen (ScanQrActivity) and builds
 * its registration from what the app provides for device trust ([AuthProvider]).
 */
interface ActionDestinationScreenLoader {

    fun injector(): Provider<DispatchingAndroidInjector<Any>>

    interface ComponentBuilder {
        fun application(application: Application): ComponentBuilder

        fun module(module: ThemeColorsLiveData): ComponentBuilder

        fun authProvider(authProvider: AuthProvider): ComponentBuilder

        fun build(): ActionDestinationScreenLoader
    }

    companion object Holder {
        /**
         * Set by the app once its AuthProvider exists, before the registration screen opens.
         */
        lateinit var globalComponent: ActionDestinationScreenLoader

        @JvmStatic
        fun component(): ActionDestinationScreenLoader = globalComponent
    }
}
