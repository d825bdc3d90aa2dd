/*
 * Wires a PushRegistrationManager to a CommonPushService and to a real AuthenticationManager over
 * an in-memory Room account database. The service's NowPushRegistration only records each call as
 * a string. Dispatchers.Unconfined runs the coroutine work on the calling thread, so each
 * blockingAwait returns with the call already recorded. The tests check the register and
 * deregister records, including that deregistration with false records nothing. They also check
 * that handlePush turns a virtual-agent data message into a VaPush and returns null for other
 * types. The database is closed after each test.
 */
package push

import android.content.Context
import android.net.Uri
import androidx.room.Room
import app.auth2.OkHttpUrlConnectionFactory
import app.auth3.LocalAccountManager
import app.servicenow.AuthMetaData
import com.google.firebase.messaging.RemoteMessage
import com.squareup.moshi.Moshi
import com.zennetec.sdk.auth.AccountManagerDatabase
import com.zennetec.sdk.auth.AccountStorage
import com.zennetec.sdk.auth.AuthenticationManager
import io.reactivex.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import net.openid.appauth.AuthorizationServiceConfiguration
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import push2.CommonPushService
import push2.NowPushRegistration
import push2.RandomIntProvider
import virtualagent.VaPush

/** Register and deregister the device's push token, and read a VA push. */
@RunWith(RobolectricTestRunner::class)
class PushRegistrationManagerTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Room throws on main-thread queries unless they are allowed, and the test runs on the main
     * thread.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, AccountManagerDatabase::class.java)
        .allowMainThreadQueries().build()
    /**
     * The Context constructor is called through reflection with access checks turned off, so it is
     * reached whatever its visibility.
     */
    private val metaData = AuthMetaData::class.java.getDeclaredConstructor(Context::class.java)
        .apply { isAccessible = true }.newInstance(context)
    private val configuration = AuthorizationServiceConfiguration(
        Uri.parse("https://instance.example/oauth_auth.do"), Uri.parse("https://instance.example/oauth_token.do")
    )
    /**
     * All four configuration providers and the plain configuration argument are the same object.
     */
    private val authenticationManager = AuthenticationManager(
        context, "https://instance.example", "stub", metaData,
        AccountStorage(LocalAccountManager(database.accountDao()), metaData),
        { configuration }, { configuration }, { configuration }, { configuration }, configuration,
        OkHttpUrlConnectionFactory(OkHttpClient())
    )

    /** What the instance's push API received. */
    private val calls = mutableListOf<String>()
    /**
     * Each call is recorded with its arguments in order; a null argument is recorded as "null".
     */
    private val registration = object : NowPushRegistration {
        override suspend fun registerToken(firebaseToken: String?, pushAppName: String?) {
            calls += "register $firebaseToken $pushAppName"
        }

        override suspend fun deregisterToken(firebaseToken: String?, pushAppName: String?, authToken: String?) {
            calls += "deregister $firebaseToken $pushAppName $authToken"
        }
    }
    private val service = CommonPushService(registration, RandomIntProvider(), Moshi.Builder().build())
    /**
     * "NowMobile" is the push app name that shows up in every recorded call.
     */
    private val manager = PushRegistrationManager(null, service, authenticationManager, Dispatchers.Unconfined, "NowMobile")

    @After
    fun close() = database.close()

    @Test
    fun registersAndDeregistersThroughTheSharedSession() {
        manager.registerDevice("fcm-token").blockingAwait()
        // With true, deregistration is sent with the token and app name. The auth token is null
        // because no login happened.
        manager.deregisterDevice(Single.just("fcm-token"), true).blockingAwait()
        assertEquals(listOf("register fcm-token NowMobile", "deregister fcm-token NowMobile null"), calls)
    }

    @Test
    fun deregistrationWithoutASessionTokenSendsNothing() {
        // With false, nothing reaches the push API.
        manager.deregisterDevice(Single.just("fcm-token"), false).blockingAwait()
        assertEquals(emptyList<String>(), calls)
    }

    @Test
    fun readsAVirtualAgentPushAndIgnoresOthers() = runBlocking {
        // The aps entry is a JSON string whose alert title, alert body and category become the
        // push's title, text and group.
        val message = RemoteMessage.Builder("device").addData("type", "launch_virtual_agent")
            .addData("instance_id", "abc").addData("instance_name", "Acme")
            .addData("aps", """{"alert":{"title":"Agent","body":"Hello"},"category":"chat"}""").build()
        val push = service.handlePush(message) as VaPush
        assertEquals(listOf("abc", "Acme", "Agent", "Hello", "chat"),
            listOf(push.instanceId, push.instanceName, push.title, push.text, push.group))
        // Any type other than "launch_virtual_agent" yields null.
        assertNull(service.handlePush(RemoteMessage.Builder("device").addData("type", "other").build()))
    }
}
