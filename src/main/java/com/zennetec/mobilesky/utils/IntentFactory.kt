package com.zennetec.mobilesky.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.zennetec.sdk.rest.models.general.Phone
import javax.inject.Inject

/**
 * Builds the intents that hand a link, a phone number or a shared file to another app.
 */
class IntentFactory @Inject constructor() {

    /** Thrown when the device's app-management policy does not let the intent leave the app. */
    class MAMBlockedException : Exception()

    fun createIntent(uri: Uri): Intent = Intent(Intent.ACTION_VIEW, uri)

    fun createIntent(url: String): Intent = createIntent(Uri.parse(url))

    @Throws(MAMBlockedException::class)
    fun createDialIntent(number: String?): Intent? {
        if (number.isNullOrBlank()) return null
        return Intent(Intent.ACTION_DIAL, Uri.parse(if (number.startsWith("tel:")) number else "tel:$number"))
    }

    @Throws(MAMBlockedException::class)
    fun createDialIntent(phone: Phone?): Intent? = createDialIntent(phone?.number)

    @Throws(MAMBlockedException::class)
    fun createSmsIntent(number: String?): Intent? {
        if (number.isNullOrBlank()) return null
        return Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$number"))
    }

    @Throws(MAMBlockedException::class)
    fun createMessageIntent(phone: Phone?): Intent? = createSmsIntent(phone?.number)

    fun createShareIntent(mimeType: String, attachmentUri: Uri): Intent =
        Intent(Intent.ACTION_SEND)
            .setType(mimeType)
            .putExtra(Intent.EXTRA_STREAM, attachmentUri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

    /** Opens a stored file in the app that views its type; null when no app does. */
    @Throws(MAMBlockedException::class)
    fun createOpenFileIntent(mimeType: String?, fileUri: Uri, packageManager: PackageManager): Intent? {
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(fileUri, mimeType)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        return if (intent.resolveActivity(packageManager) != null) intent else null
    }

    fun createShareIntent(text: String): Intent =
        Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)

    fun startIntent(context: Context, intent: Intent) {
        context.startActivity(intent)
    }
}
