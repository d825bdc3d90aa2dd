package com.zennetec.nowchat.utilities

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.HttpException
import java.net.HttpURLConnection

/**
 * Works on the io scheduler and reports on the main thread.
 */
internal fun Completable.defaultSchedulers(): Completable =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

internal fun <T : Any> Single<T>.defaultSchedulers(): Single<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

internal fun Disposable.into(compositeDisposable: CompositeDisposable): Disposable =
    also { compositeDisposable.add(it) }

/**
 * Runs the work once more when the server answered that the user's token has expired, after the
 * host app had the chance to refresh it.
 */
internal fun Completable.retryIfAuthTokenExpired(): Completable =
    retry(1) { it is HttpException && it.code() == HttpURLConnection.HTTP_UNAUTHORIZED }
