/*
 * Ties RxJava Observable and Maybe streams (aliased r and m) to a Fragment or LifecycleOwner by
 * handing them to RxDisposeOnDestroy, which returns the bound stream.
 */
package ui.lifecycle

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.zennetec.nowviews.utils.RxDisposeOnDestroy
import io.reactivex.rxjava3.core.Maybe as m
import io.reactivex.rxjava3.core.Observable as r

class RxDisposeHelper {

    /**
     * JvmStatic lets Java callers use these as static methods; each one forwards to the matching
     * extension below.
     */
    companion object {

        /** Same as [bindSingleToFragment]. */
        @JvmStatic
        fun <T : Any> bindToFragment(fragment: Fragment, stream: r<T>): r<T> {
            return fragment.bindSingleToFragment(stream)
        }

        /** Same as [bindSingleToLifecycle]. */
        @JvmStatic
        fun <T : Any> bindToLifecycle(lifecycleOwner: LifecycleOwner, stream: r<T>): r<T> {
            return lifecycleOwner.bindSingleToLifecycle(stream)
        }

        /**
         * Takes and returns a Maybe and passes this fragment with the stream to
         * RxDisposeOnDestroy.bindToFragment.
         */
        fun <T : Any> Fragment.bindObservableToFragment(stream: m<T>): m<T> {
            return RxDisposeOnDestroy.bindToFragment(this, stream)
        }

        fun <T : Any> Fragment.bindSingleToFragment(stream: r<T>): r<T> {
            return RxDisposeOnDestroy.bindSingleToFragment(this, stream)
        }

        fun <T : Any> LifecycleOwner.bindSingleToLifecycle(stream: r<T>): r<T> {
            return RxDisposeOnDestroy.bindSingleToOwner(this, stream)
        }

    }

}
