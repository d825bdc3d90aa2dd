package app.barcode.di

import android.app.Application
import dagger.android.DispatchingAndroidInjector
import javax.inject.Provider
import qrscanner.config.QrScannerParamsStore
import theme.ThemeColorsLiveData

/**
 * The barcode component: injects the scanner screens and holds the scanner's parameters.
 */
interface AppInjectorHolder {

    fun androidInjectorProvider(): Provider<DispatchingAndroidInjector<Any>>

    fun sessionManager(): QrScannerParamsStore

    interface ComponentBuilder {
        fun application(application: Application): ComponentBuilder

        fun module(module: ThemeColorsLiveData): ComponentBuilder

        fun build(): AppInjectorHolder
    }

    companion object {
        /**
         * Set by AppInitializer.initialize once the theming component is built.
         */
        lateinit var globalComponent: AppInjectorHolder

        @JvmStatic
        fun getComponent(): AppInjectorHolder = globalComponent
    }
}
