/*
 * IntentReceiver whose onReceive ignores both the context and the intent.
 */
package app.auth2

import android.content.Context
import android.content.Intent

class DefaultIntentReceiver : IntentReceiver {

    override fun onReceive(context: Context, intent: Intent?) {

    }
}
