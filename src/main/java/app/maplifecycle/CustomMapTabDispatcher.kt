/*
 * Toggles tab visibility through the DynamicMenuViewModel scoped to the given activity, so every
 * caller for that activity reaches the same instance.
 */
package app.maplifecycle

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuViewModel

class CustomMapTabDispatcher {

    private fun viewModelFor(activity: FragmentActivity): DynamicMenuViewModel =
        ViewModelProvider(activity)[DynamicMenuViewModel::class.java]

    fun setTabsVisible(activity: FragmentActivity, flag: Boolean) {
        viewModelFor(activity).setTabsVisible(flag)
    }
}
