/*
 * Holds the small application-level graph built from ApplicationModule plus the bound Application
 * and FirebaseLogger. AppInitializer builds it right after Firebase, and its storage and
 * dispatchers feed the MAM component.
 */
package app.di

import android.app.Application
import app.auth2.AuthEventListener
import app.auth3.AppDataWiper
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton
import logging.FirebaseLogger

@Component(modules = [ApplicationModule::class])
@Singleton
interface ApplicationComponent {

    val storage: AppDataWiper

    val dispatchers: AuthEventListener

    @Component.Factory
    interface ApplicationComponentFactory {
        fun create(
            @BindsInstance application: Application,
            @BindsInstance remoteLogger: FirebaseLogger
        ): ApplicationComponent
    }

    companion object {
        lateinit var globalComponent: ApplicationComponent
    }
}
