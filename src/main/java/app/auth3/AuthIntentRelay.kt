package app.auth3

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.platform.R
import javax.inject.Inject

/**
 * Relays an intent through the auth flow so that it can be launched once the return activity starts.
 */
class AuthIntentRelay @Inject constructor() {

    private var freshStart = false

    fun resumeAuthIntent(activity: AppCompatActivity, bundle: Bundle?) {
        // A null bundle means a fresh start rather than a restore, so the relayed intent launches
        // once and not again when the activity is recreated.
        freshStart = bundle == null
        // Launch intent if no previous state
        if (freshStart) {
            var intent: Intent? = activity.intent.extras?.getParcelable("intent")

            if (intent != null) {
                // The handler check avoids an ActivityNotFoundException from startActivity when no
                // app can open the intent.
                if (intent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(intent)
                } else {
                    Toast.makeText(activity.applicationContext, R.string.no_app_found, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    companion object {

        private fun <T : AppCompatActivity> wrapAuthIntent(context: Context, intent: Intent, returnActivityClass: Class<T>): Intent {
            var returnIntent = Intent(context, returnActivityClass)
            // The "intent" key must match the one read in resumeAuthIntent.
            returnIntent.putExtra("intent", intent)
            return returnIntent
        }

        /**
         * If we get an auth intent we want to attach it so we can relaunch it later.
         *
         * @param context             The context.
         * @param intent              The intent to set info on.
         * @param returnActivityClass The activity that will handle the continuation.
         * @param T                   The activity type.
         */
        @JvmStatic
        fun <T : AppCompatActivity> attachAuthIntent(context: Context, intent: Intent?, returnActivityClass: Class<T>) {
            if (intent == null) return
            val extras = intent.extras ?: return
            // Only an authIntent extra that is an Intent gets rewritten. Null intents, missing
            // extras or other types leave everything unchanged.
            if (!extras.containsKey("authIntent")) return

            val authIntent = extras.getParcelable<Parcelable>("authIntent")
                    as? Intent ?: return

            // Swaps authIntent for one that opens returnActivityClass, carrying the original for
            // resumeAuthIntent to launch.
            intent.putExtra("authIntent", wrapAuthIntent(context, authIntent, returnActivityClass))
        }
    }
}
