package com.zennetec.mobilesky.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import app.safeargs.SafeArgsProvider
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.LocationActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.PhoneActionModel
import com.zennetec.sdk.rest.models.general.Phone
import java.io.File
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

    /**
     * The intent that runs an action in another app: a phone action dials its number, a location
     * action shows its coordinates on a map; null for any other action or one without its target.
     */
    @Throws(MAMBlockedException::class)
    fun createIntent(action: ActionModel, isOffline: Boolean): Intent? = when (action.type) {
        ActionType.PHONE -> createDialIntent((action as PhoneActionModel).phone)
        ActionType.LOCATION -> (action as LocationActionModel).location?.coordinates?.let {
            createIntent(Uri.parse("geo:${it.latitude},${it.longitude}?q=${it.latitude},${it.longitude}"))
        }
        else -> null
    }

    @Throws(MAMBlockedException::class)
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

    /** Asks the camera for a photo written to [outputFile] (shared through the app's file provider). */
    @Throws(MAMBlockedException::class)
    fun createImageCaptureIntent(context: Context, outputFile: File): Intent =
        createCaptureIntent(MediaStore.ACTION_IMAGE_CAPTURE, context, outputFile)

    /** Asks the camera for a video written to [outputFile]. */
    @Throws(MAMBlockedException::class)
    fun createVideoCaptureIntent(context: Context, outputFile: File): Intent =
        createCaptureIntent(MediaStore.ACTION_VIDEO_CAPTURE, context, outputFile)

    /** Asks the camera for a photo, for the attachment options of [fragment]'s screen. */
    @Throws(MAMBlockedException::class)
    fun createCaptureImageIntent(fragment: Fragment): Intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

    /** Lets the user pick an image that can be opened, for the attachment options of [fragment]'s screen. */
    @Throws(MAMBlockedException::class)
    fun createPickImageIntent(fragment: Fragment): Intent =
        Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*")

    /** Lets the user pick any file that can be opened, for the attachment options of [fragment]'s screen. */
    @Throws(MAMBlockedException::class)
    fun createPickFileIntent(fragment: Fragment): Intent =
        Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, (fragment as? SafeArgsProvider)?.safeArguments?.getBoolean("gallery_multi_selection") == true)

    private fun createCaptureIntent(action: String, context: Context, outputFile: File): Intent =
        Intent(action)
            .putExtra(
                MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(context, "com.zennetec.public.peoplecentral.requestor.fileprovider", outputFile)
            )
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)

    fun startIntent(context: Context, intent: Intent) {
        context.startActivity(intent)
    }
}
