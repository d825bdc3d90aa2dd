package navigation

import io.reactivex.rxjava3.core.Flowable

/** A stack of screens whose pushes and pops can be observed. */
interface ScreenChangeObserver {
    val screenChangeObservable: Flowable<NavigationEvent>
}
