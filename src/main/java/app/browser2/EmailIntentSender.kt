/*
 * Builds a mailto SENDTO intent for one recipient, adds CC and flags, and opens a chooser only if
 * some app can handle it, else shows a toast.
 */
package app.browser2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.core.net.toUri

class EmailIntentSender : EmailSender {
    override fun sendEmail(
        context: Context,
        to: String,
        subject: String?,
        cc: String?,
        extraText: String?,
        fallbackMessageResourceId: Int,
        chooserTitle: Int
    ) {
        // A null or empty address makes buildEmailIntent return null, and sendEmail then returns
        // without any message to the user.
        val sendIntent = buildEmailIntent(to, subject, extraText) ?: return
        if (!cc.isNullOrEmpty()) sendIntent.putExtra(Intent.EXTRA_CC, arrayOf(cc))

        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)

        if (sendIntent.resolveActivity(context.packageManager) != null) {
            val title = context.getString(chooserTitle)

            val intent = Intent.createChooser(sendIntent, title).apply {
                // Starting an activity from a non-Activity context, such as the application, needs
                // FLAG_ACTIVITY_NEW_TASK.
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }

            context.startActivity(intent)
        } else {
            Toast.makeText(context, fallbackMessageResourceId, Toast.LENGTH_LONG).show()
        }
    }

    fun buildEmailIntent(address: String?, subject: String?, body: String?): Intent? {
        if (address.isNullOrEmpty()) return null

        // SENDTO with a mailto: URI limits matches to email apps; the address itself goes in
        // EXTRA_EMAIL as a one-item array.
        val sendIntent = Intent(Intent.ACTION_SENDTO, mailtoScheme.toUri())
        val emailTo = arrayOf(address)

        sendIntent.putExtra(Intent.EXTRA_EMAIL, emailTo)
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        sendIntent.putExtra(Intent.EXTRA_TEXT, body)

        return sendIntent
    }

    private val mailtoScheme = "mailto:"
}
