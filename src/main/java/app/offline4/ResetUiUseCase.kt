/*
 * Returns a main-thread Completable that finishes any activity other than TabsActivity and then
 * refreshes the tab bar view model.
 */
package app.offline4

import android.app.Activity
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabBarViewModel
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * Resets the foreground UI to the tabs after an offline or online transition.
 */
class ResetUiUseCase(private val bottomTabsController: TabBarViewModel) {
    fun resetUi(
        activity: Activity,
        shouldRemainOnCurrentTab: Boolean,
    ): Completable {
        return Completable.fromAction {
            if (activity !is TabsActivity) {
                activity.finish()
            }

            // True refreshes only the unselected tabs and keeps the current selection. False
            // refreshes every tab and selects index 0.
            if (shouldRemainOnCurrentTab) {
                bottomTabsController.refreshUnselectedTabs()
            } else {
                bottomTabsController.refreshAllTabs()
                bottomTabsController.selectTab(0)
            }
        }.subscribeOn(AndroidSchedulers.mainThread())
    }
}
