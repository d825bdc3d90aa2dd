/*
 * Exercises the session graph behind ServiceNowManager's shared instance. A 401 handed to the chat
 * callback sets the SQL store's tokenExpired flag. buildEnvironment gives each instance its own
 * auth client, named by the given name or else the URL host, and its own token store. A task
 * number adds mobile-hop query parameters to the login URI. An environment's outbox count follows
 * its storage, and the offline database renamer prefixes only unprefixed files.
 */
package app.servicenow

import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.content.pm.Signature
import android.net.Uri
import android.webkit.WebResourceResponse
import app.di4.OfflineDatabaseRenamer
import app.accessibility4.HashUtils
import app.offline2.OutboxItemState
import firebase.FirebaseComponent
import java.io.File
import com.zennetec.sdk.rest.bodies.PostWriteBackActionBody
import entities.OfflineWriteBackActionEntity
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The hub's session graph (the SDK graph's chat bridge, an instance's OAuth session). */
@RunWith(RobolectricTestRunner::class)
class ServiceNowManagerSessionTest {
    /**
     * A getter, so each use calls getInstance again rather than keeping one result in the test
     * object.
     */
    private val serviceNow get() = ServiceNowManager.getInstance()

    /**
     * Only the name and the task number vary between tests; every other argument to
     * buildEnvironment is held fixed.
     */
    private fun build(name: String?, taskNumber: String? = null) = serviceNow.buildEnvironment(
        "https://dev.example.com/", name, ReleaseCodename.defaultValue(), false, false, false, null, true, false, taskNumber)

    @Test
    fun anExpiredTokenSeenByTheChatsWebViewReachesTheManagersTokenHandler() {
        // A 401 response with no body, as the chat's WebView would receive after the session
        // lapses.
        val unauthorized = WebResourceResponse("text/html", "utf-8", 401, "Unauthorized", emptyMap(), null)

        // The callback must report the response as handled, and as a side effect set tokenExpired
        // on the manager's sqlStore.
        assertTrue(serviceNow.getSdkSettings().ChatCallback().onReceivedWebViewErrorResponse(unauthorized))
        assertTrue(serviceNow.sqlStore.tokenExpired)
    }

    @Test
    fun anInstanceSignsInUnderItsNameOrElseItsHostWithItsOwnTokens() {
        val named = build("Dev")
        // With a null name, getEnvironmentName falls back to the URL's host, dev.example.com,
        // without the scheme or the trailing slash.
        val unnamed = build(null)

        assertEquals("Dev", named.authClient.getEnvironmentName())
        assertEquals("dev.example.com", unnamed.authClient.getEnvironmentName())
        assertFalse(named.isSignedIn)
        // Two environments built for the same URL still get distinct token store objects.
        assertNotSame(named.getTokenStore(), unnamed.getTokenStore())
    }

    @Test
    fun aMobileHopLoginOpensTheInstancesReadHopEndpointForItsTask() {
        // Installs a package whose activity handles browsable VIEW intents on http and https, so
        // such an intent resolves on the shadow package manager.
        val browser = "com.example.browser"
        val info = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = browser; name = "Browser" }
            filter = IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("http"); addDataScheme("https")
            }
        }
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        pm.installPackage(PackageInfo().apply { packageName = browser; signatures = arrayOf(Signature("00")) })
        pm.addResolveInfoForIntent(Intent(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_BROWSABLE)
            .setData(Uri.fromParts("http", "", null)), info)

        // The login intent wraps the browser intent under the extra authIntent, and that inner
        // intent's data is the authorization URI.
        val intent = build("Dev", "TASK0012").authClient.getLoginIntent(false, null, true, false)!!
        val uri = intent.getParcelableExtra<Intent>("authIntent")!!.data!!

        // The URI targets /oauth_auth.do with mobile_hop=read, and hop_task_number carries the
        // TASK0012 given to buildEnvironment.
        assertEquals("/oauth_auth.do", uri.path)
        assertEquals("read", uri.getQueryParameter("mobile_hop"))
        assertEquals("TASK0012", uri.getQueryParameter("hop_task_number"))
    }

    @Test
    fun anInstancesOutboxCountsTheActionsWaitingUntilItIsCleared() {
        val env = build("Dev")
        val outbox = env.getOfflineQueue()

        // One NOT_SYNCED write-back action is stored through the environment's DAO, and the outbox
        // fetched earlier counts it, so both read the same storage.
        env.getStorage().writeBackDao.insertOrUpdate(OfflineWriteBackActionEntity(PostWriteBackActionBody("doc-1"),
            Date(), OutboxItemState.NOT_SYNCED, "Approve")).blockingAwait()
        assertEquals(1, outbox.getPendingCount().blockingGet())

        // Clearing the environment's storage brings the same outbox's pending count back to 0.
        env.getStorage().clear().blockingAwait()
        assertEquals(0, outbox.getPendingCount().blockingGet())
    }

    @Test
    fun onlyTheUnprefixedOfflineDatabaseTakesTheInstancesName() {
        val context = RuntimeEnvironment.getApplication()
        val dir = context.getDatabasePath("offline-db").parentFile!!.apply { mkdirs() }
        // Three files: the unprefixed database, its -wal companion, and one that already carries
        // another prefix, abc_.
        listOf("offline-db", "offline-db-wal", "abc_offline-db").forEach { File(dir, it).createNewFile() }

        OfflineDatabaseRenamer(context, HashUtils(), build("Dev"), FirebaseComponent.globalComponent.crashLogger())
            .renameOfflineDatabase("xyz")

        // After renameOfflineDatabase("xyz"), offline-db and offline-db-wal become xyz_offline-db
        // and xyz_offline-db-wal, while abc_offline-db stays as it was; the filter ignores any
        // other files in the directory.
        assertEquals(setOf("xyz_offline-db", "xyz_offline-db-wal", "abc_offline-db"),
            dir.list()!!.filter { "offline-db" in it }.toSet())
    }
}
