/*
 * Single-method callback taking a Context and a possibly null Intent.
 */
package app.auth2

import android.content.Context
import android.content.Intent

interface IntentReceiver {
    fun onReceive(context: Context, intent: Intent?)
}
