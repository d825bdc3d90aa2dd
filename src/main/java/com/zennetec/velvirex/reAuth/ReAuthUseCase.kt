/*
 * When the callback reports reload as enabled, runs a re-authentication sequence: stop the WebView
 * load, fetch a new access token, then reload the page with that token.
 */
package com.zennetec.velvirex.reAuth

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import io.reactivex.rxjava3.schedulers.Schedulers

internal class ReAuthUseCase constructor(private val serviceNowLogoutCallback: ReAuthVelvirexCallback) {

    private fun refreshServiceNowAccessToken(): Single<String> =
        serviceNowLogoutCallback.refreshServiceNowAccessToken()

    private fun reloadWebUrl(newAccessToken: String): Completable =
        serviceNowLogoutCallback.reloadWebUrl(newAccessToken)

    private fun stopLoadingWebView(): Completable =
        Completable.fromAction { serviceNowLogoutCallback.stopLoadingWebView() }

    operator fun invoke() {
        if (serviceNowLogoutCallback.isReloadEnabled()) {
            // The stop runs on the main thread, the token refresh on an io thread, and the reload
            // back on the main thread. An error from any of the three steps goes to reloadOnError,
            // and the callback keeps the disposable.
            val disposable = stopLoadingWebView()
                .observeOn(Schedulers.io())
                .andThen(refreshServiceNowAccessToken())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapCompletable { reloadWebUrl(newAccessToken = it) }
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { serviceNowLogoutCallback.reloadOnError(it) })

            serviceNowLogoutCallback.registerDisposable(disposable)
        }
    }
}
