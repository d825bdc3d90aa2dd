/*
 * Runs a full AppAuth authorization-code login against a local InstanceServer, then forces a token
 * refresh, and checks what AuthenticationManager keeps in an in-memory account database. The
 * fields are built in dependency order: the server and its OAuth routes, a Room database, an
 * AuthMetaData made through its declared constructor, AccountStorage over both, and one
 * AuthorizationServiceConfiguration for every configuration the manager takes. The test installs a
 * browser package, drives AppAuth's management activity through the server's redirect, and hands
 * the activity's result to handleAuthResponse. It then invalidates and fetches the token, pumping
 * the main looper at each asynchronous step. stop closes the server and database after each test.
 */
package com.zennetec.sdk.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.content.pm.Signature
import android.net.Uri
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import app.auth2.OkHttpUrlConnectionFactory
import app.auth3.LocalAccountManager
import app.servicenow.AuthMetaData
import net.openid.appauth.AuthorizationManagementActivity
import net.openid.appauth.AuthorizationServiceConfiguration
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.instance.InstanceServer
import stubs.instance.OAuthRoutes

/** OAuth login through AppAuth, the account it stores, and the token refresh. */
@RunWith(RobolectricTestRunner::class)
class AuthenticationManagerTest {
    private val server = InstanceServer(0).start()
    /**
     * The OAuth routes record the grant type of each token request, which the last assertions
     * read.
     */
    private val oauth = OAuthRoutes.install(server)
    /**
     * Without the trailing slash, the URL is both the base of the endpoint paths and the key the
     * account is stored and found under.
     */
    private val url = server.url().removeSuffix("/")
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * allowMainThreadQueries lets the storage reads in the test body run on the test's main
     * thread, which Room refuses by default.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, AccountManagerDatabase::class.java)
        .allowMainThreadQueries().build()
    /**
     * The constructor is reached by reflection with its access check turned off.
     */
    private val metaData = AuthMetaData::class.java.getDeclaredConstructor(Context::class.java)
        .apply { isAccessible = true }.newInstance(context)
    private val storage = AccountStorage(LocalAccountManager(database.accountDao()), metaData)
    private val configuration = AuthorizationServiceConfiguration(
        Uri.parse("$url/oauth_auth.do"), Uri.parse("$url/oauth_token.do")
    )
    /**
     * The four lambdas and the plain value all give the same configuration, so whichever one the
     * manager uses points at this server's auth and token endpoints.
     */
    private val manager = AuthenticationManager(
        context, url, "stub", metaData, storage,
        { configuration }, { configuration }, { configuration }, { configuration }, configuration,
        OkHttpUrlConnectionFactory(OkHttpClient())
    )

    @After
    fun stop() {
        server.stop()
        database.close()
    }

    @Test
    fun logsInStoresTheAccountAndRefreshesTheToken() {
        // Installed before the login intent is built, so the authorization request has a browser
        // to go to.
        installBrowser()
        manager.initialize()

        // The browser part of the login: the instance answers the authorization request with a
        // redirect carrying the code, which comes back to AppAuth's activity.
        val controller = Robolectric.buildActivity(
            AuthorizationManagementActivity::class.java,
            manager.getLoginIntent(false, null, false, false)
        ).setup()
        // The first activity the management activity starts is the browser; its data is the
        // authorization URI.
        val authUri = shadowOf(controller.get()).nextStartedActivity.data!!
        assertEquals("/oauth_auth.do", authUri.path)
        // Redirects are not followed, so the response's Location header can be read rather than
        // requested.
        val redirect = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(authUri.toString()).build()).execute().header("Location")!!
        controller.newIntent(AuthorizationManagementActivity.createResponseHandlingIntent(context, Uri.parse(redirect)))
            .resume()
        // RESULT_OK means AppAuth accepted the redirect as the answer to its request.
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).resultCode)

        var loggedIn = false
        // The error callback rethrows, so a failed code exchange raises an exception instead of
        // leaving loggedIn false until the wait runs out.
        manager.handleAuthResponse(shadowOf(controller.get()).resultIntent, { loggedIn = true }, { throw it }, {}, true)
        awaitMain { loggedIn }

        assertTrue(manager.isAuthenticated())
        // The AuthState stored for the account found under url must hold the same access token the
        // manager hands out.
        val stored = storage.readUserData(storage.findAccount(url)!!).authState!!
        assertEquals(manager.getAccessToken(), stored.accessToken)

        val firstToken = manager.getAccessToken()
        // After the token is invalidated, fetchAccessToken must go to the token endpoint; the
        // grants list below shows that this second request was a refresh_token grant.
        manager.invalidateAccessToken()
        var refreshed: String? = null
        // The callback rethrows any error and otherwise records the new token for the wait below.
        manager.fetchAccessToken { token, _, ex -> if (ex != null) throw ex else refreshed = token }
        awaitMain { refreshed != null }

        assertNotEquals(firstToken, refreshed)
        assertEquals(listOf("authorization_code", "refresh_token"), oauth.grants)
        // The refreshed token is written back to storage as well as handed to the callback.
        assertEquals(refreshed, storage.readUserData(storage.findAccount(url)!!).authState!!.accessToken)
    }

    /** A browser that AppAuth can hand the authorization request to. */
    private fun installBrowser() {
        val packageManager = shadowOf(context.packageManager)
        // The package must be known to Robolectric's package manager for the resolve info below to
        // name its activity.
        packageManager.installPackage(PackageInfo().apply {
            packageName = BROWSER
            versionName = "1"
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature("00"))
        })
        val filter = IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            addDataScheme("http")
            addDataScheme("https")
        }
        val info = ResolveInfo().apply {
            this.filter = filter
            activityInfo = ActivityInfo().apply { packageName = BROWSER; name = "$BROWSER.Main" }
        }
        // The intent is registered as a browsable http view; the filter also admits https, so both
        // kinds of URI resolve to this activity.
        packageManager.addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_BROWSABLE).setData(Uri.fromParts("http", "", null)), info
        )
    }

    /** AppAuth's token requests answer on the main looper once their background work is done. */
    private fun awaitMain(done: () -> Boolean) {
        // Allows up to ten seconds; each pass runs what is queued on the main looper, then sleeps
        // 10 ms so background work can post its answer.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        // The condition is checked once more after the loop, so a late success still passes and a
        // timeout fails with this message.
        assertTrue("timed out", done())
    }

    private companion object {
        const val BROWSER = "com.example.browser"
    }
}
