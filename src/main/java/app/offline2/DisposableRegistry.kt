package app.offline2

/**
 * A registry that helps to keep track of the registered disposables
 * and provides a clear() for them
 */
class DisposableRegistry {

    private val compositeDisposable = gu.b()

    /**
     * Synchronized so that add and clear called from different threads do not interleave.
     */
    @Synchronized
    fun add(disposable: gu.c_2): Boolean {
        return compositeDisposable.e(disposable)
    }

    @Synchronized
    fun clear() {
        compositeDisposable.h()
    }
}
