/*
 * Opens phone numbers and links that belong to external apps, and shows dialogs when they can't be
 * opened. handleDeepLink first tries a known ExternalApp for the URL, then any scheme the adapter
 * finds, and returns false only when neither applies.
 */
package com.zennetec.mobilesky.utils

import android.content.Context
import app.deeplink2.ExternalApp
import linking.OutboxActionAdapter

class DeepLinkHandler(
    private val mobileAppDeepLinkUtil: OutboxActionAdapter,
    private val linkManagerAlertHandler: AppDialogPresenter,
    private val intentFactory: IntentFactory
) {

    @Throws(IntentFactory.MAMBlockedException::class)
    fun dialNumber(context: Context, numberWithTelScheme: String) {
        // A null intent dials nothing, and a MAMBlockedException from the factory propagates to
        // the caller.
        intentFactory.createDialIntent(numberWithTelScheme)?.let { intent ->
            context.startActivity(intent)
        }
    }

    fun handleDeepLink(context: Context, url: String): Boolean {
        ExternalApp.findByUrl(url)?.let { externalApp ->
            if (mobileAppDeepLinkUtil.canHandleScheme(externalApp.scheme)) {
                mobileAppDeepLinkUtil.openExternalApp(context, externalApp, url)
            } else {
                linkManagerAlertHandler.showAppNameDialog(context, externalApp.displayName)
            }
            return true
        }

        // An unsupported scheme gets the app-name dialog with no name; a supported scheme whose
        // openUrl returns false gets the titled dialog.
        mobileAppDeepLinkUtil.findScheme(url)?.let { scheme ->
            if (!mobileAppDeepLinkUtil.canHandleScheme(scheme)) {
                linkManagerAlertHandler.showAppNameDialog(context, null)
            } else if (!mobileAppDeepLinkUtil.openUrl(context, url)) {
                linkManagerAlertHandler.showTitledDialog(context)
            }
            return true
        }

        return false
    }
}
