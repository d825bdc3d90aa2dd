/*
 * Builds the SDK through TestHost against a ChatServer and checks the session lifecycle.
 * establishUserSession fills startSessionInformation with the server's channel and logout clears
 * it. prepareSession completes once NowChat has been built and fails before that.
 */
package com.zennetec.nowchat

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import io.reactivex.rxjava3.schedulers.Schedulers
import stubs.chatserver.ChatServer
import java.util.concurrent.TimeUnit

/** The host app builds the SDK, which starts a chat session on the instance and logs out of it. */
@RunWith(RobolectricTestRunner::class)
class NowChatStartTest {
    @Test
    fun hostAppStartsTheSdkAndTheUserSession() {
        ChatServer().use { server ->
            val chat = TestHost().start(RuntimeEnvironment.getApplication(), server)
            assertTrue(NowChat.isInitialized())

            // blockingAwait returns false once 20 s have passed, so a hang also fails the
            // assertion; an error would throw instead.
            assertTrue(chat.establishUserSession(true, true).blockingAwait(20, TimeUnit.SECONDS))
            assertEquals(server.channelId(), chat.startSessionInformation?.channelId)

            chat.logout()
            // Checked right after logout returns, so the session information is cleared within
            // that call.
            assertNull(chat.startSessionInformation)
        }
    }

    @Test
    fun aSessionIsPreparedRightAfterTheSdkIsBuilt() {
        ChatServer().use { server ->
            val app = RuntimeEnvironment.getApplication()
            // Building alone starts no session. The SDK is then built a second time, and
            // prepareSession must still complete.
            assertNull(TestHost().start(app, server).startSessionInformation)
            TestHost().start(app, server)
            assertTrue(NowChat.prepareSession().subscribeOn(Schedulers.io()).blockingAwait(20, TimeUnit.SECONDS))
        }
    }

    @Test
    fun aSessionCannotBePreparedBeforeTheSdkIsBuilt() {
        NowChat.nowChat = null
        // With nowChat cleared, prepareSession ends in an error with this message rather than
        // completing.
        NowChat.prepareSession().test().await().assertError { it.message == "NowChat must be initialized" }
    }
}
