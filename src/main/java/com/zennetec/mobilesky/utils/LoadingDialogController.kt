/*
 * Shows or dismisses a LoadingDialogFragment on the host activity in response to a boolean
 * LiveData. showLoading and hideLoading post values from any thread, but they reach the UI only
 * after observeLoading has attached an observer to an AppCompatActivity; stopObserving detaches
 * it.
 */
package com.zennetec.mobilesky.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import dialog.LoadingDialogFragment
import theme.ThemeColorsLiveData

/**
 * Controls the display of a [LoadingDialogFragment] based on a Loading State `MutableLiveData`.
 * HostView should call [showLoading], [hideLoading], and [observeLoading]
 *
 **/
class LoadingDialogController(
    private val themeColorsLiveData: ThemeColorsLiveData
) {
    /**
     * LiveData keeps the latest value, so a newly attached observer receives the last posted state
     * once its activity is active.
     */
    private val loadingState = MutableLiveData<Boolean>()

    fun observeLoading(host: ActionManager.HostContainer?) {

        host?.activity?.let { act ->
            val activity = act as? AppCompatActivity ?: return
            /**
             * Defensive remove observers before adding a new one.
             */
            loadingState.removeObservers(activity)
            loadingState.observe(activity) { isLoading ->

                val fragment = activity.supportFragmentManager.findFragmentByTag(LoadingDialogFragment.TAG)

                if (isLoading) {
                    // Reuses a dialog already registered under TAG, so repeated true values do not
                    // stack dialogs.
                    val newFragment = fragment as? LoadingDialogFragment ?: LoadingDialogFragment.newInstance(null, false)
                    newFragment.setThemeColors(themeColorsLiveData)
                    if (!newFragment.isAdded) {
                        newFragment.show(activity.supportFragmentManager, LoadingDialogFragment.TAG)
                    }
                } else {
                    (fragment as? LoadingDialogFragment)?.dismiss()
                }
            }
        }
    }

    fun stopObserving(host: ActionManager.HostContainer) {
        host.lifecycleOwner?.let { loadingState.removeObservers(it) }
    }

    fun hideLoading() {
        // postValue coalesces, so if hideLoading follows showLoading before the main thread runs,
        // only false is delivered.
        loadingState.postValue(false)
    }

    fun showLoading() {
        loadingState.postValue(true)
    }
}
