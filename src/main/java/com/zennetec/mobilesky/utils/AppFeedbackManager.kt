/*
 * Decides when to show the in-app feedback prompt, shows feedback and error dialogs, and opens the
 * store page for rating. A counter kept in appPreferenceManager rises on each call to
 * shouldPromptFeedback until it reaches MAX_SHOW_COUNT, at which point the prompt is due.
 * promptFeedback then sets the counter to -1 so that it never becomes due again. The installer
 * check is computed once per instance and cached.
 */
package com.zennetec.mobilesky.utils

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.dialogs.FeedbackDialog
import app.dialogs.MessageDialog
import app.resources2.R
import linking.OutboxActionAdapter

/**
 * Manages app feedback prompts, displays, and rating workflows.
 *
 * This class tracks user feedback prompt counts, determines when to show feedback dialogs,
 * displays feedback and error dialogs, and handles app store navigation for rating purposes.
 *
 * @property appPreferenceManager Manager for storing/retrieving app feedback preferences.
 * @property mobileAppDeepLinkUtil Utility for opening deep links to the app store.
 */
class AppFeedbackManager(
    private val appPreferenceManager: AppPreferences,
    private val mobileAppDeepLinkUtil: OutboxActionAdapter,
) {
    /**
     * Null until a check has run with a non-null context. A null context returns false without
     * caching, so a later call can still check.
     */
    private var cachedInstallerCheck: Boolean? = null

    private fun isInstalledFromStore(context: Context?): Boolean {
        cachedInstallerCheck?.let { return it }

        return context?.let {
            val installerPackage =
                it.packageManager.getInstallerPackageName(it.packageName)

            (installerPackage == it.getString(R.string.play_installer_package_name)).also { installedFromStore ->
                cachedInstallerCheck = installedFromStore
            }
        } ?: false
    }

    fun shouldPromptFeedback(context: Context?): Boolean {
        if (isRequestorApp() && isInstalledFromStore(context)) {
            val feedBackCount: Int = getFeedbackCount()
            // Example with MAX_SHOW_COUNT 2: a stored 0 becomes 1 and gives false, 1 becomes 2 and
            // gives false, and the next call sees 2 and gives true. Returning true does not
            // increment, so true repeats until promptFeedback runs.
            return if (feedBackCount == MAX_SHOW_COUNT) {
                true
            } else {
                // A negative count such as -1 falls outside the range, stays unchanged and always
                // gives false.
                if (feedBackCount in 0 until MAX_SHOW_COUNT) {
                    appPreferenceManager.feedbackPromptCountDown = feedBackCount + 1
                }
                false
            }
        }
        return false
    }

    private fun getFeedbackCount(): Int = appPreferenceManager.feedbackPromptCountDown

    fun isRequestorApp(): Boolean =
        "com.zennetec.public.peoplecentral.requestor" == "com.zennetec.requestor" ||
            "com.zennetec.public.peoplecentral.requestor" == "com.zennetec.fulfiller"

    fun promptFeedback(activity: FragmentActivity?) {
        activity?.let {
            showFeedbackDialog(it)
            // -1 marks the prompt as done, which keeps shouldPromptFeedback false from then on.
            appPreferenceManager.feedbackPromptCountDown = -1
        }
    }

    private fun showFeedbackDialog(activity: FragmentActivity) {
        FeedbackDialog.create(activity).show(activity.supportFragmentManager, "AppFeedbackDialogFragment")
    }

    fun showErrorDialog(activity: FragmentActivity) {
        MessageDialog
            .newInstance(activity.getString(R.string.error_dialog_title), activity.getString(R.string.error_dialog_message))
            .show(activity.supportFragmentManager, "ERROR")
    }

    fun rateApp(activity: FragmentActivity) {
        openStorePage(activity)
    }

    private fun openStorePage(activity: FragmentActivity) {
        // Passes the application package string to the deep-link adapter as its target.
        mobileAppDeepLinkUtil.openDeepLink(activity, "com.zennetec.public.peoplecentral.requestor")
    }

    companion object {
        const val MAX_SHOW_COUNT = 2
    }
}
