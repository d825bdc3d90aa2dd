/*
 * Extension functions subscribe RxJava Completable, Flowable, Observable and Single sources on the
 * IO scheduler and deliver their results on the Android main thread. A helper adds a Disposable to
 * a CompositeDisposable.
 */
package com.zennetec.mobilesky.utils

import io.reactivex.rxjava3.core.Flowable as i_2
import io.reactivex.rxjava3.core.Observable as r
import io.reactivex.rxjava3.core.Single as v
import io.reactivex.rxjava3.kotlin.addTo as a

fun io.reactivex.rxjava3.core.Completable.completableIoToMain() =
    subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())

/**
 * Applies to Flowable, imported as i_2.
 */
fun <T : Any> i_2<T>.observableIoToMain() = subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())

/**
 * Applies to Observable, imported as r.
 */
fun <T : Any> r<T>.maybeIoToMain() = subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())

fun <T : Any> v<T>.singleIoToMain() = subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())

fun io.reactivex.rxjava3.disposables.Disposable.disposeWith(compositeDisposable: io.reactivex.rxjava3.disposables.CompositeDisposable) {
    // Disposing the composite later also disposes this subscription.
    a(compositeDisposable)
}
