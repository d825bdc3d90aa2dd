/*
 * Routes a back press from the Velvirex web view fragment. A null activity, or one that is not a
 * MenuItemsSource, does nothing. At the stack root, the press goes to the activity's dispatcher;
 * otherwise one fragment is popped.
 */
package app.attachment

import androidx.fragment.app.FragmentActivity
import app.emptystate.MenuItemsSource
import com.zennetec.mobilesky.ui.dynamic_menu.core.FragmentStateStack

/** Stack-aware back navigation logic for Velvirex WebView. */
class BackNavigationHandler {
    fun handleBackPress(
      activity: FragmentActivity?,
      velvirexFragment: VelvirexWebViewFragment,
    ) {
      if (activity == null) return

      if (activity is MenuItemsSource) {
        // The cast throws if menuProvider supplies anything other than a FragmentStateStack.
        val fragmentStack = activity.menuProvider.get() as FragmentStateStack
        if (fragmentStack.isRootFragment(velvirexFragment.parentFragment?.tag)) {
          activity.onBackPressedDispatcher.onBackPressed()
        } else {
          fragmentStack.popFragment()
        }
      }
    }
  }
