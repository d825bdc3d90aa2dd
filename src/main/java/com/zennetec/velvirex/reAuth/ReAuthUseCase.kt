package com.zennetec.velvirex.reAuth

import core.Completable
import core.Single

import rxandroid.AndroidSchedulers

import schedulers.Schedulers

internal class ReAuthUseCase constructor(private val serviceNowLogoutCallback: ReAuthVelvirexCallback) {

    private fun refreshServiceNowAccessToken(): Single<String> =
        serviceNowLogoutCallback.refreshServiceNowAccessToken()

    private fun reloadWebUrl(newAccessToken: String): Completable =
        serviceNowLogoutCallback.reloadWebUrl(newAccessToken)

    /**
     * fromAction defers the stop until the chain is subscribed, not when it is built.
     */
    private fun stopLoadingWebView(): Completable =
        Completable.fromAction { serviceNowLogoutCallback.stopLoadingWebView() }

    operator fun invoke() {
        // When reload is disabled, nothing runs and no disposable is registered.
        if (serviceNowLogoutCallback.isReloadEnabled()) {
            val disposable = stopLoadingWebView()
                .P(Schedulers.d())
                .k(refreshServiceNowAccessToken())
                .C(AndroidSchedulers.mainThread())
                .u { reloadWebUrl(newAccessToken = it) }
                .Z(AndroidSchedulers.mainThread())
                .subscribe({ }, { serviceNowLogoutCallback.reloadOnError(it) })

            // Hands the subscription to the callback so its owner can dispose it.
            serviceNowLogoutCallback.registerDisposable(disposable)
        }
    }
}
