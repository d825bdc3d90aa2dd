/*
 * Tests SSOReturnActivity inside a test Application that injects it through its generated members
 * injector, with a new AuthIntentRelay and MutableLiveData. returnIntent passes a target intent
 * through AuthIntentRelay.attachAuthIntent and uses the "authIntent" extra it reads back as the
 * activity's start intent. One test expects the target to be started and the activity to finish,
 * then expects a recreation from saved state to start nothing; the other expects an intent no app
 * resolves to start nothing and show the no_app_found toast.
 */
package com.zennetec.mobilesky.ui.environments

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.auth.environments.SSOReturnActivityMembersInjector
import app.auth3.AuthIntentRelay
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import net.openid.appauth.AuthorizationManagementActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The login comes back to SSOReturnActivity, which launches the intent relayed through it once and closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SSOReturnActivityTest.App::class)
class SSOReturnActivityTest {

    /** Injects the screen through its generated members injector, as the app's object graph does. */
    class App : Application(), HasAndroidInjector {
        /**
         * Each injection request is cast to SSOReturnActivity, so only that activity can be
         * injected in these tests.
         */
        override fun androidInjector() = AndroidInjector<Any> {
            SSOReturnActivityMembersInjector.create({ AuthIntentRelay() }, { MutableLiveData() })
                .injectMembers(it as SSOReturnActivity)
        }
    }

    private val context = RuntimeEnvironment.getApplication()

    private fun returnIntent(target: Intent): Intent {
        val login = Intent().putExtra("authIntent", target)
        AuthIntentRelay.attachAuthIntent(context, login, SSOReturnActivity::class.java)
        // Whatever attachAuthIntent leaves under "authIntent" becomes the intent that starts
        // SSOReturnActivity.
        return login.getParcelableExtra("authIntent")!!
    }

    @Test
    fun relaunchesTheRelayedIntentOnceAndCloses() {
        val target = Intent(context, AuthorizationManagementActivity::class.java)
        val controller = Robolectric.buildActivity(SSOReturnActivity::class.java, returnIntent(target)).setup()

        assertEquals(target.component, shadowOf(controller.get()).nextStartedActivity.component)
        assertTrue(controller.get().isFinishing)

        // Passing a non-null Bundle to create simulates a restore from saved state, and in that
        // case the relayed intent must not be launched a second time.
        val restored = Robolectric.buildActivity(SSOReturnActivity::class.java, returnIntent(target))
            .create(Bundle()).start().resume().get()
        assertNull(shadowOf(restored).nextStartedActivity)
    }

    @Test
    fun saysSoWhenNoAppCanOpenTheRelayedIntent() {
        // No activity is registered for this scheme, so the relayed intent cannot be resolved.
        val target = Intent(Intent.ACTION_VIEW, Uri.parse("nothing-handles-this:x"))
        val activity = Robolectric.buildActivity(SSOReturnActivity::class.java, returnIntent(target)).setup().get()

        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(context.getString(app.platform.R.string.no_app_found), ShadowToast.getTextOfLatestToast())
    }
}
