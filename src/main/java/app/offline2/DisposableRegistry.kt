package app.offline2

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * A registry that helps to keep track of the registered disposables
 * and provides a clear() for them
 */
class DisposableRegistry {

    private val compositeDisposable = CompositeDisposable()

    /**
     * Synchronized so that add and clear called from different threads do not interleave.
     */
    @Synchronized
    fun add(disposable: Disposable): Boolean {
        return compositeDisposable.add(disposable)
    }

    @Synchronized
    fun clear() {
        compositeDisposable.clear()
    }
}
