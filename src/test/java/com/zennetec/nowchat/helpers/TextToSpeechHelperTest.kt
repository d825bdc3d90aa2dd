/*
 * Drives TextToSpeechHelper on Robolectric's shadow engine, which lets the test fire the init
 * callback and read what was spoken. A language request before recreateTextToSpeech is refused.
 * recreateTextToSpeech reports Success once the engine's init listener gets SUCCESS, and after
 * that speak and stop reach the same engine.
 */
package com.zennetec.nowchat.helpers

import android.speech.tts.TextToSpeech
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import java.util.Locale

/** The agent's replies are read aloud by the device's text-to-speech engine. */
@RunWith(RobolectricTestRunner::class)
class TextToSpeechHelperTest {
    @Test
    fun speaksRepliesOnceTheEngineStarted() {
        val helper = TextToSpeechHelper(RuntimeEnvironment.getApplication())
        // Before recreateTextToSpeech has run, setLanguage answers LANG_NOT_SUPPORTED.
        assertEquals(TextToSpeech.LANG_NOT_SUPPORTED, helper.setLanguage(Locale.US))

        var result: TextToSpeechHelper.TextToSpeechResult? = null
        helper.recreateTextToSpeech { result = it }
        val engine = ShadowTextToSpeech.getLastTextToSpeechInstance()
        // The init listener is called here by hand with SUCCESS; the helper's callback sets result
        // only after this.
        shadowOf(engine).onInitListener.onInit(TextToSpeech.SUCCESS)
        assertEquals(TextToSpeechHelper.TextToSpeechResult.Success, result)

        helper.speak("Your ticket is open", "reply-1")
        assertEquals("Your ticket is open", shadowOf(engine).lastSpokenText)
        // stop is checked on the same engine instance that spoke.
        helper.stop()
        assertEquals(true, shadowOf(engine).isStopped)
    }
}
