/*
 * Contract for composing an email to one address with optional subject, CC and body.
 */
package app.browser2

import android.content.Context

interface EmailSender {
    fun sendEmail(
        context: Context,
        to: String,
        subject: String?,
        cc: String?,
        extraText: String?,
        fallbackMessageResourceId: Int,
        chooserTitle: Int
    )
}
