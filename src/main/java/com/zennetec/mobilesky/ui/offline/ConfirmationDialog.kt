/*
 * A confirmation dialog whose buttons report back to the fragment that created it: positive calls
 * setSyncing(true) and negative calls showSyncFailed on that controller, which must implement
 * OfflineSyncFragment.Host.
 */
package com.zennetec.mobilesky.ui.offline

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import app.resources2.StringResourceIds

class ConfirmationDialog(controller: Fragment, title: String?, message: String?,
                         positiveMessage: String?,
                         negativeMessage: String?) : OfflineSyncFragment() {
    private val host: OfflineSyncFragment.Host

    override fun onNegativeClicked(di: DialogInterface, which: Int) {
        host.showSyncFailed()
    }

    override fun onPositiveClicked(di: DialogInterface, i: Int) {
        host.setSyncing(true)
    }

    init {
        // This cast throws at construction if the controller fragment does not implement the Host
        // interface.
        host = controller as OfflineSyncFragment.Host
        setDialogArguments(title, message, positiveMessage, negativeMessage, StringResourceIds.dialogStyleDefault)
    }
}
