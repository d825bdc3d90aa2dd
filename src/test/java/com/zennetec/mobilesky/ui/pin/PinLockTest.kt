/*
 * Walks the PIN screens from sign-in to lock. signInAndMakeAPin stores tokens for the test
 * server's URL, opens the security settings and takes the create screen through a PIN and its
 * confirmation; each test then builds the next screen from the intent the previous one recorded.
 * Robolectric records started activities without running them and returns no results by itself, so
 * each step pops a recorded intent and, where it matters, hands the result back with
 * receiveResult. Digits go in through enter, and waitFor steps the main looper while other threads
 * work.
 */
package com.zennetec.mobilesky.ui.pin

import android.app.Activity
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.resources2.R
import app.servicenow.ReleaseCodename
import app.servicenow.ServiceNowManager
import com.zennetec.mobilesky.LaunchActivity
import com.zennetec.mobilesky.ui.pin.fragment.AuthPinActivity
import com.zennetec.mobilesky.ui.pin.fragment.CreatePinActivity
import com.zennetec.mobilesky.ui.pin.fragment.LockScreenActivity
import com.zennetec.sdk.auth.AccountStorage
import java.util.concurrent.TimeUnit
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.GrantTypeValues
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.instance.InstanceServer

/**
 * A PIN made from the security settings is kept, and three wrong entries on the PIN screen lock the app;
 * with the settings' fingerprint switch on, a fingerprint opens the PIN change, which keeps the new PIN.
 */
@RunWith(RobolectricTestRunner::class)
class PinLockTest {
    /**
     * Started as the test instance is built, and JUnit builds a new instance for each test method,
     * so each test talks to its own server.
     */
    private val server = InstanceServer(0).start()

    @After
    fun stop() {
        server.stop()
        // Sets the manager's private static instance field back to null by reflection, so the next
        // test's getInstance() does not find the manager set up against this test's stopped
        // server.
        ServiceNowManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Polls up to 2000 times. Each round runs main-looper work due within the next 16 ms of
     * Robolectric's clock, then sleeps 10 ms of real time so other threads can progress, about 20
     * s of sleep in all. The test fails through the final assertion rather than getting a Boolean
     * back.
     */
    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 2000) {
            if (condition()) return
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        assertTrue("condition not met", condition())
    }

    /**
     * Depth-first search for the first TextView whose whole text equals text, so the key "1"
     * matches but a label such as "10" does not; null when nothing matches.
     */
    private fun View.key(text: String): View? = if (this is TextView && this.text.toString() == text) this
        else if (this is ViewGroup) (0 until childCount).firstNotNullOfOrNull { getChildAt(it).key(text) } else null

    /** Types a PIN on the screen's keypad and waits for the screen to take it (the keypad is cleared or the screen ends). */
    private fun enter(activity: Activity, pin: String) {
        val keypad = activity.requireViewById<View>(R.id.keypad)
        pin.forEach { keypad.key(it.toString())!!.performClick() }
        // Reads the screen's private viewModel field by reflection, so renaming or retyping that
        // field breaks each test that types a PIN.
        val pinText = (activity.javaClass.getDeclaredField("viewModel").apply { isAccessible = true }.get(activity)
            as com.zennetec.mobilesky.ui.pin.fragment.PinEntryViewModel).pinText
        // Returns only once the entry is taken, so the digits of a following enter call go into
        // the next entry. The last entry ends the screen instead, which the isFinishing check
        // covers.
        waitFor { pinText.value == "" || activity.isFinishing }
    }

    /** Signs in to the stand-in instance, opens the security settings and makes the PIN 123456 there. */
    private fun signInAndMakeAPin(): Pair<SecuritySettingsActivity, PinManager> {
        val serviceNow = ServiceNowManager.getInstance()
        // Dropping a trailing slash keeps each joined endpoint to a single slash. A url ending in
        // "/" would otherwise give "//oauth_token.do".
        val url = server.url().removeSuffix("/")
        val configuration = AuthorizationServiceConfiguration(Uri.parse("$url/oauth_auth.do"), Uri.parse("$url/oauth_token.do"))
        // A token response for a refresh-token grant, with access token, token type and refresh
        // token set. AuthState.update(token, null) records it with no error, so the stored state
        // holds these tokens.
        val token = TokenResponse.Builder(TokenRequest.Builder(configuration, "client")
            .setGrantType(GrantTypeValues.REFRESH_TOKEN).setRefreshToken("refresh").build())
            .setAccessToken("token").setTokenType("Bearer").build()
        serviceNow.getAuthManager().storeUserData(url, AccountStorage.UserData(AuthState().apply { update(token, null) }, null, null, null))
        serviceNow.changeEnvironment(url, "Dev", ReleaseCodename.defaultValue(), false, false, false, null, false, false, null)

        val settings = Robolectric.buildActivity(SecuritySettingsActivity::class.java).setup().get()
        val pinManager = app.emptystate.PinAwareActivity::class.java.getField("pinManager").get(settings) as PinManager
        settings.requireViewById<View>(R.id.pinSwitch).performClick()
        // Popping the recorded request consumes it, so a later call returns the next request
        // rather than this one.
        val create = shadowOf(settings).nextStartedActivityForResult
        val createPin = Robolectric.buildActivity(CreatePinActivity::class.java, create.intent).setup().get()
        enter(createPin, "123456")
        // Typed twice, as a PIN and its confirmation; the two match, so the screen ends with
        // RESULT_OK.
        enter(createPin, "123456")
        assertEquals(Activity.RESULT_OK, shadowOf(createPin).resultCode)
        // The settings screen only learns of the new PIN once RESULT_OK is handed back for the
        // same intent, and the next assertion depends on it.
        shadowOf(settings).receiveResult(create.intent, Activity.RESULT_OK, null)
        assertTrue(pinManager.isPinLockActive && pinManager.verifyPin("123456"))
        return settings to pinManager
    }

    @Test
    fun aPinIsCreatedAndThreeWrongEntriesLockTheApp() {
        val (settings, pinManager) = signInAndMakeAPin()

        // Changing the PIN asks for the current one first; the third wrong one ends on the lock screen.
        settings.requireViewById<View>(R.id.changePinButton).performClick()
        val auth = shadowOf(settings).nextStartedActivityForResult
        val authPin = Robolectric.buildActivity(AuthPinActivity::class.java, auth.intent).setup().get()
        enter(authPin, "654321")
        enter(authPin, "654321")
        // Two wrong entries out of the three allowed leave 3 − 2 = 1, which is the text checked
        // here.
        assertEquals("1 attempt remaining", authPin.requireViewById<TextView>(R.id.attemptsText).text.toString())
        enter(authPin, "654321")
        assertTrue(authPin.isFinishing)
        val locked = shadowOf(authPin).nextStartedActivity
        assertEquals(LockScreenActivity::class.java.name, locked.component!!.className)
        assertEquals(3, pinManager.pinAttempts)
        val lockScreen = Robolectric.buildActivity(LockScreenActivity::class.java, locked).setup().get()
        assertEquals(lockScreen.getString(R.string.pin_unlock), lockScreen.requireViewById<TextView>(R.id.unlockButton).text.toString())
    }

    /** A sign-in from the PIN screen that the user cancels leaves the PIN lock on. */
    @Test
    fun aCancelledSignInFromThePinScreenKeepsThePinLockOn() {
        val (settings, pinManager) = signInAndMakeAPin()
        settings.requireViewById<View>(R.id.changePinButton).performClick()
        val authPin = Robolectric.buildActivity(AuthPinActivity::class.java, shadowOf(settings).nextStartedActivityForResult.intent).setup().get()
        authPin.requireViewById<View>(R.id.signInButton).performClick()
        shadowOf(authPin).receiveResult(shadowOf(authPin).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertFalse(pinManager.isSuppressed)
    }

    @Test
    fun withTheFingerprintSwitchOnAFingerprintOpensThePinChange() {
        val app = RuntimeEnvironment.getApplication()
        // The feature, the hardware and one enrolled fingerprint are all in place before
        // signInAndMakeAPin builds the settings screen whose switch visibility is checked below.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
        val fingerprints = org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowFingerprintManager>(
            app.getSystemService(FingerprintManager::class.java))
        fingerprints.setIsHardwareDetected(true)
        fingerprints.setDefaultFingerprints(1)
        val (settings, pinManager) = signInAndMakeAPin()
        val fingerprintSwitch = settings.requireViewById<androidx.appcompat.widget.SwitchCompat>(R.id.fingerprintSwitch)
        assertEquals(View.VISIBLE, fingerprintSwitch.visibility)
        fingerprintSwitch.performClick()

        // Change PIN: the PIN screen takes a fingerprint for the current PIN, then the new PIN is made.
        settings.requireViewById<View>(R.id.changePinButton).performClick()
        val auth = shadowOf(settings).nextStartedActivityForResult
        val authPin = Robolectric.buildActivity(AuthPinActivity::class.java, auth.intent).setup().get()
        // Reports a successful scan to the screen's fingerprint callback, so the current PIN is
        // never typed.
        fingerprints.authenticationSucceeds()
        waitFor { authPin.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(authPin).resultCode)
        // Handing RESULT_OK back makes the settings screen ask for the new PIN, whose request is
        // popped on the next line.
        shadowOf(settings).receiveResult(auth.intent, Activity.RESULT_OK, null)
        val create = shadowOf(settings).nextStartedActivityForResult
        val createPin = Robolectric.buildActivity(CreatePinActivity::class.java, create.intent).setup().get()
        enter(createPin, "654321")
        enter(createPin, "654321")
        assertEquals(Activity.RESULT_OK, shadowOf(createPin).resultCode)
        shadowOf(settings).receiveResult(create.intent, Activity.RESULT_OK, null)
        assertTrue(pinManager.verifyPin("654321"))
    }

    /**
     * Once three wrong PINs have locked the app, a start already signed in opens the lock screen, not the
     * tabs.
     */
    @Test
    fun aSignedInStartAfterThreeWrongPinsOpensTheLockScreen() {
        val (settings, _) = signInAndMakeAPin()
        settings.requireViewById<View>(R.id.changePinButton).performClick()
        val authPin = Robolectric.buildActivity(AuthPinActivity::class.java, shadowOf(settings).nextStartedActivityForResult.intent).setup().get()
        repeat(3) { enter(authPin, "654321") }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Clears the lock-screen request left by the third wrong entry, along with any earlier
        // ones, so only the starts made from the launch are counted below.
        app.clearNextStartedActivities()

        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        val started = mutableListOf<String>()
        // Each round drains every recorded start into started. It stops on two names, or on any
        // name containing "Tabs", which is the case the assertion then rejects.
        waitFor { started += generateSequence { app.nextStartedActivity?.component?.className }; started.size >= 2 || "Tabs" in started.toString() }
        assertTrue(started.toString(), LockScreenActivity::class.java.name in started && "Tabs" !in started.toString())
    }
}
