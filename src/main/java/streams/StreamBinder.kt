package streams

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Binds a stream to a screen: its items arrive on the main thread until the owner is destroyed.
 */
object StreamBinder {
    @JvmStatic
    fun <T : Any> bind(owner: LifecycleOwner, source: Observable<T>): Observable<T> {
        val destroyed = PublishSubject.create<Unit>()
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = destroyed.onNext(Unit)
        })
        return source.observeOn(AndroidSchedulers.mainThread()).takeUntil(destroyed)
    }
}
