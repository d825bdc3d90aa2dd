/*
 * Ties an Rx stream to a lifecycle: each bind call creates one RxDisposeOnDestroy, which registers
 * itself on the owner's lifecycle at bind time and keeps only a weak reference to it. The returned
 * stream records its subscription disposable when subscribed. Termination, disposal or ON_DESTROY
 * all run disposeAll, which disposes that disposable, cancels any job and unregisters the
 * observer. Fragment binds use the view lifecycle owner when one exists, otherwise the fragment.
 */
package com.zennetec.nowviews.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import io.reactivex.rxjava3.core.Maybe as m
import io.reactivex.rxjava3.core.Observable as r
import io.reactivex.rxjava3.disposables.Disposable as c_2
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job

/**
 * Lifecycle observer that disposes of RxJava disposables when the lifecycle owner is destroyed.
 */
class RxDisposeOnDestroy private constructor(lifecycleOwner: LifecycleOwner) : LifecycleEventObserver {

    /**
     * Shared by every subscription to one bound stream, so a newer subscription overwrites the
     * stored one.
     */
    private val disposable = AtomicReference<c_2?>(null)
    private val job = AtomicReference<Job?>(null)
    private val lifecycleRef: WeakReference<Lifecycle>

    init {
        val lifecycle = lifecycleOwner.lifecycle
        lifecycle.addObserver(this)
        lifecycleRef = WeakReference(lifecycle)
    }

    private fun setDisposable(newDisposable: c_2) {
        // Once disposeAll has cleared lifecycleRef, this returns null and the new disposable is
        // not stored.
        if (lifecycleRef.get() != null) {
            disposable.set(newDisposable)
        }
    }

    private fun disposeAll() {
        // getAndSet makes repeat calls harmless: after onComplete runs disposeAll, a later
        // ON_DESTROY gets null here and disposes nothing twice.
        val d = disposable.getAndSet(null)
        if (d != null && !d.isDisposed) {
            d.dispose()
        }
        val j = job.getAndSet(null)
        if (j != null) {
            j.cancel()
        }
        val lifecycle = lifecycleRef.get()
        if (lifecycle != null) {
            // Removal is launched as a coroutine on the lifecycle's scope rather than done within
            // this call.
            lifecycle.coroutineScope.launch { lifecycle.removeObserver(this@RxDisposeOnDestroy) }
        }
        // After clearing, a second disposeAll skips removal and setDisposable ignores new values.
        lifecycleRef.clear()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // All other lifecycle events are ignored.
        if (event == Lifecycle.Event.ON_DESTROY) {
            disposeAll()
        }
    }

    companion object {

        fun <T : Any> bindToFragment(lifecycleOwner: Fragment, observable: m<T>): m<T> {
            return lifecycleOwner.bindToViewLifecycle(observable)
        }

        fun <T : Any> bindSingleToFragment(lifecycleOwner: Fragment, observable: r<T>): r<T> {
            return lifecycleOwner.bindSingleToViewLifecycle(observable)
        }

        fun <T : Any> bindSingleToOwner(lifecycleOwner: LifecycleOwner, observable: r<T>): r<T> {
            return lifecycleOwner.bindSingleToLifecycle(observable)
        }

        fun <T : Any> Fragment.bindToViewLifecycle(observable: m<T>): m<T> {
            // The view owner's value is null when the fragment has no view, so the fragment's own
            // lifecycle is used.
            val lifecycleOwner = this.viewLifecycleOwnerLiveData?.value ?: this
            val rxDisposeOnDestroy = RxDisposeOnDestroy(lifecycleOwner)
            // doOnTerminate covers success, completion and error, and doOnDispose covers
            // downstream disposal; either one releases the lifecycle observer.
            return observable
                .doOnTerminate { rxDisposeOnDestroy.disposeAll() }
                .doOnDispose { rxDisposeOnDestroy.disposeAll() }
                .doOnSubscribe { disposable ->
                    rxDisposeOnDestroy.setDisposable(disposable)
                }
        }

        fun <T : Any> Fragment.bindSingleToViewLifecycle(observable: r<T>): r<T> {
            val lifecycleOwner = this.viewLifecycleOwnerLiveData?.value ?: this
            val rxDisposeOnDestroy = RxDisposeOnDestroy(lifecycleOwner)
            return observable
                .doOnTerminate { rxDisposeOnDestroy.disposeAll() }
                .doOnDispose { rxDisposeOnDestroy.disposeAll() }
                .doOnSubscribe { disposable ->
                    rxDisposeOnDestroy.setDisposable(disposable)
                }
        }

        fun <T : Any> LifecycleOwner.bindSingleToLifecycle(observable: r<T>): r<T> {
            // Same wiring as the fragment binds, but always on this owner's lifecycle.
            val rxDisposeOnDestroy = RxDisposeOnDestroy(this)
            return observable
                .doOnTerminate { rxDisposeOnDestroy.disposeAll() }
                .doOnDispose { rxDisposeOnDestroy.disposeAll() }
                .doOnSubscribe { disposable ->
                    rxDisposeOnDestroy.setDisposable(disposable)
                }
        }
    }
}
