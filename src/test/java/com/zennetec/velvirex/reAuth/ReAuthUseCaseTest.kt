/*
 * Tests ReAuthUseCase's order of calls on a ReAuthVelvirexCallback. When reload is enabled, it
 * stops the web view, refreshes the access token, then either reloads the URL with the new token
 * or passes the error to reloadOnError. It also registers the subscription's disposable. When
 * reload is disabled, it makes no calls at all. The schedulers are replaced with the trampoline so
 * that the whole chain runs on the test thread before invoke returns.
 */
package com.zennetec.velvirex.reAuth

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The portal web view's re-auth cycle: stop loading, refresh the token, reload with it. */
@RunWith(RobolectricTestRunner::class)
class ReAuthUseCaseTest {
    /**
     * This fake records every callback in order, and the token Single it is given decides between
     * the success path and the error path.
     */
    private class Portal(private val enabled: Boolean, private val token: Single<String>) : ReAuthVelvirexCallback {
        val calls = mutableListOf<String>()
        override fun isReloadEnabled() = enabled
        /**
         * The "refresh" entry is added when the token Single is subscribed, not when this method
         * is called, so it marks when the chain actually starts.
         */
        override fun refreshServiceNowAccessToken() = token.doOnSubscribe { calls += "refresh" }
        /**
         * The reload runs inside a Completable, so "reload" is recorded only when that Completable
         * is subscribed after the token arrives.
         */
        override fun reloadWebUrl(newAccessToken: String) = Completable.fromAction { calls += "reload $newAccessToken" }
        override fun registerDisposable(disposable: Disposable) { calls += "registered" }
        override fun stopLoadingWebView() { calls += "stop" }
        override fun reloadOnError(it: Throwable) { calls += "error ${it.message}" }
    }

    /**
     * The io and main-thread schedulers are replaced with the trampoline, so subscribeOn and
     * observeOn run inline and the chain finishes before invoke returns.
     */
    @Before
    fun immediateSchedulers() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    /**
     * The scheduler hooks are global, so they are reset after each test.
     */
    @After
    fun resetSchedulers() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun reloadsWithTheNewTokenAfterStopping() {
        val portal = Portal(true, Single.just("t2"))
        // ReAuthUseCase is invoked as a function by calling the instance directly.
        ReAuthUseCase(portal)()
        // "registered" comes last because, with the trampoline, the whole chain has already
        // completed inside subscribe before the disposable is handed to registerDisposable.
        assertEquals(listOf("stop", "refresh", "reload t2", "registered"), portal.calls)
    }

    @Test
    fun aFailedRefreshGoesToReloadOnErrorAndDisabledReloadDoesNothing() {
        val failing = Portal(true, Single.error(IllegalStateException("no token")))
        ReAuthUseCase(failing)()
        // A failed refresh skips the reload and passes the exception to reloadOnError, whose
        // message "no token" is recorded. The disposable is still registered.
        assertEquals(listOf("stop", "refresh", "error no token", "registered"), failing.calls)

        val disabled = Portal(false, Single.just("t2"))
        ReAuthUseCase(disabled)()
        // With reload disabled, nothing is called, not even stopLoadingWebView.
        assertEquals(emptyList<String>(), disabled.calls)
    }
}
