/*
 * Declares the app-wide set of services (settings, collection policy, HTTP setup, browser and
 * email helpers, cookies, auth hooks) and a Builder that takes the Application and optional
 * handlers before build(). The built graph is kept in Holder.globalComponent for static access.
 */
package app.browser2

import android.app.Application
import app.auth2.AuthEventListener
import app.auth2.AuthLifecycle
import app.auth2.AuthSessionListener
import app.auth2.IntentReceiver
import app.auth2.MamDataWipeHandler

interface AppComponent {
    val appSettings: SettingsProvider
    val featureFlag: FeatureFlag
    val collectionPolicy: CollectionPolicy
    val clientConfigurer: HttpClientConfigurer
    val browserOpener: ExternalBrowserOpener
    val emailSender: EmailSender
    val cookieStore: CookieStore2
    val policyHandler: IntentReceiver
    val storage: AuthLifecycle

    interface Builder {
        fun application(application: Application): Builder
        fun build(): AppComponent

        fun setMamPolicyUpdateHandler(mamPolicyUpdateHandler: AuthEventListener?)
        : Builder
        fun setMamDataWipeHandler(mamDataWipeHandler: MamDataWipeHandler?): Builder
        fun setFirebasePropertyHandler(firebasePropertyHandler: AuthSessionListener?): Builder
    }

    companion object Holder {
        /**
         * Must be assigned before its first read; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var globalComponent: AppComponent
    }
}
