/*
 * Lists the operations ReAuthUseCase calls: check whether reload is on, stop the WebView, refresh
 * the token, reload, report errors and hand over its subscription.
 */
package com.zennetec.velvirex.reAuth

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import io.reactivex.rxjava3.disposables.Disposable

internal interface ReAuthVelvirexCallback {
    fun isReloadEnabled(): Boolean
    fun refreshServiceNowAccessToken(): Single<String>
    fun reloadWebUrl(newAccessToken: String): Completable
    fun registerDisposable(disposable: Disposable)
    fun stopLoadingWebView()
    fun reloadOnError(it: Throwable)
}
