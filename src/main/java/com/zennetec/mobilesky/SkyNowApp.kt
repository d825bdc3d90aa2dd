package com.zennetec.mobilesky

import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.di.AppComponent
import app.resources2.BaseActivity2
import dagger.android.AndroidInjector
import dagger.android.support.DaggerApplication
import java.util.Collections
import java.util.WeakHashMap

/**
 * The application. BaseActivity2.onCreate builds the object graph (AppInitializer) before
 * DaggerApplication injects this class through the main component.
 */
class SkyNowApp : BaseActivity2() {

    /**
     * The main component; set by AppInitializer while this application is created.
     */
    val appComponent: AppComponent
        get() = AppComponent.globalComponent

    /**
     * The screens' action managers, told when the app goes to the background.
     */
    val lifecycleRegistry = ScreenLifecycleRegistry()

    override fun onCreate() {
        app = this
        super.onCreate()
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleRegistry)
    }

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> = appComponent

    /**
     * The bundle stored under [key] by [saveBundle], or null when there is none.
     */
    fun getCachedBundle(key: String): Bundle? = component.bundleCache.getBundle(key)

    /**
     * Stores [bundle] in the bundle cache and returns the key it is found under.
     */
    fun saveBundle(bundle: Bundle): String = component.bundleCache.storeAsync(bundle)

    /**
     * The rest of the start, once the MAM login is done: the selected instance, the notification
     * channels and the app-wide lifecycle observers.
     */
    fun initializeAfterMam() {
        bindComponent()
    }

    /**
     * Holds its observers weakly, so a screen's manager goes away with its screen.
     */
    class ScreenLifecycleRegistry : DefaultLifecycleObserver {
        private val observers = Collections.newSetFromMap(WeakHashMap<DefaultLifecycleObserver, Boolean>())

        fun register(observer: DefaultLifecycleObserver) {
            synchronized(observers) { observers.add(observer) }
        }

        override fun onStop(owner: LifecycleOwner) {
            synchronized(observers) { observers.toList() }.forEach { it.onStop(owner) }
        }
    }

    companion object {
        private lateinit var app: SkyNowApp

        @JvmStatic
        fun getInstance(): SkyNowApp = app
    }
}
