/*
 * Fragment extensions for reaching the dynamic menu stack through the host activity and for a
 * one-shot layout callback. listenForLayoutReady waits for the view lifecycle owner to appear. If
 * the fragment is a LayoutReadyListener, it then registers a global layout listener that removes
 * itself and calls onLayoutReady once.
 */
@file:JvmName("FragmentUtilsKt")

package app.util

import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.emptystate.MenuItemsSource
import com.zennetec.mobilesky.ui.SingleTabActivity
import com.zennetec.mobilesky.ui.dynamic_menu.core.FragmentStateStack
import com.zennetec.mobilesky.ui.dynamic_menu.core.LayoutReadyListener

/**
 * Null when the activity does not implement MenuItemsSource or supplies no menu.
 */
fun Fragment.findDynamicMenu(): FragmentStateStack? {
    return (this.getActivity() as? MenuItemsSource)
        ?.getMenuProvider()?.get()
}

fun Fragment.listenForLayoutReady() {
    // Once the view exists, notify the fragment after the view's first global layout.
    getViewLifecycleOwnerLiveData().observe(this, object : Observer<LifecycleOwner?> {
        override fun onChanged(owner: LifecycleOwner?) {
            if (owner != null) {
                val fragment: Fragment? = (this@listenForLayoutReady)
                if (fragment is LayoutReadyListener) {
                    fragment.getView()?.getViewTreeObserver()?.addOnGlobalLayoutListener(
                        object : ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                fragment.getView()?.getViewTreeObserver()
                                ?.removeOnGlobalLayoutListener(this)
                                (fragment as LayoutReadyListener).onLayoutReady()
                            }
                        }
                    )
                }

                (this@listenForLayoutReady)
                    .getViewLifecycleOwnerLiveData().removeObserver(this)
            }
        }
    })
}

/**
 * Hidden unless this fragment's tag is the stack's root; a missing menu also counts as hidden, and
 * SingleTabActivity hosts always hide it.
 */
fun Fragment.isMenuHidden() = findDynamicMenu()?.isRootFragment(tag) != true || activity is SingleTabActivity
