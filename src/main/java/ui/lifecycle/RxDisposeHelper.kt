package ui.lifecycle

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.zennetec.nowviews.utils.RxDisposeOnDestroy
import fu.m
import fu.r

class RxDisposeHelper {

    companion object {

        /** Same as [bindSingleToFragment]. */
        @JvmStatic
        fun <T> bindToFragment(fragment: Fragment, stream: r<T>): r<T> {
            return fragment.bindSingleToFragment(stream)
        }

        /** Same as [bindSingleToLifecycle]. */
        @JvmStatic
        fun <T> bindToLifecycle(lifecycleOwner: LifecycleOwner, stream: r<T>): r<T> {
            return lifecycleOwner.bindSingleToLifecycle(stream)
        }

        /**
         * These extensions are for Kotlin callers. The Observable variant has no static wrapper.
         */
        fun <T> Fragment.bindObservableToFragment(stream: m<T>): m<T> {
            return RxDisposeOnDestroy.disposeObservableOnDestroy(this, stream)
        }

        fun <T> Fragment.bindSingleToFragment(stream: r<T>): r<T> {
            return RxDisposeOnDestroy.disposeSingleOnDestroy(this, stream)
        }

        /**
         * Disposal is tied to the owner's destroy event rather than a fragment's.
         */
        fun <T> LifecycleOwner.bindSingleToLifecycle(stream: r<T>): r<T> {
            return RxDisposeOnDestroy.disposeSingleOnOwnerDestroy(this, stream)
        }

    }

}
