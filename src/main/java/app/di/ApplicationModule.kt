/*
 * Supplies the application graph's Context, a Handler on the main looper and its
 * AuthEventListener. None of these provides is scoped, so every request builds a new Handler or
 * DispatchersImpl.
 */
package app.di

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.auth2.AuthEventListener
import dagger.Module
import dagger.Provides

@Module
class ApplicationModule {

    @Provides
    fun provideContext(application: Application): Context {
        return application
    }

    @Provides
    fun provideHandler(): Handler {
        return Handler(
            Looper.getMainLooper()
        )
    }

    @Provides
    fun provideDispatchers(): AuthEventListener {
        return DispatchersImpl()
    }

    private class DispatchersImpl : AuthEventListener
}
