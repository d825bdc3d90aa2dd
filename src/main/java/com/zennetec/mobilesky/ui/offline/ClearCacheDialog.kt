package com.zennetec.mobilesky.ui.offline

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import app.resources2.StringResourceIds
import com.zennetec.mobilesky.ui.dialogs.CustomThemeProperties

/**
 * Asks before the offline data is cleared; confirming clears it through the settings screen that
 * opened the dialog. The buttons take the given theme properties' text colours.
 */
class ClearCacheDialog(controller: Fragment, title: String?, message: String?,
                       positiveMessage: String?, negativeMessage: String?,
                       themeProperties: CustomThemeProperties) : OfflineSyncFragment() {
    private val settings: OfflineSettingsFragment

    override fun onPositiveClicked(di: DialogInterface, i: Int) {
        settings.startSync()
    }

    init {
        // controller must be the offline settings screen, or this cast throws ClassCastException.
        settings = controller as OfflineSettingsFragment
        putDialogArguments(title, message, positiveMessage, negativeMessage, themeProperties, StringResourceIds.dialogStyleDefault)
    }
}
