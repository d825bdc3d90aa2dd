/*
 * Sets a TemplateViewHolder as a real SpeechRecognizer's listener and feeds it a scripted run of
 * Robolectric shadow events. It then checks which VoiceRecognitionCallback calls the holder makes,
 * and in what order. The callback records each call as a tagged string in heard.
 */
package com.zennetec.voice

import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A spoken message reaches the chat as partial, then final text; a failure as its error code. */
@RunWith(RobolectricTestRunner::class)
class VoiceInputTest {
    private val heard = mutableListOf<String>()

    private val callback = object : TemplateViewHolder.VoiceRecognitionCallback {
        override fun onReadyForSpeech() { heard += "ready" }
        override fun handleComplete(translated: String) { heard += "final:$translated" }
        override fun handleFailure(error: Int) { heard += "error:$error" }
        override fun setAmplitude(amplitude: Float) { heard += "level:$amplitude" }
        override fun setTranslatedText(translated: String) { heard += "partial:$translated" }
    }

    /**
     * Puts the given texts under RESULTS_RECOGNITION in the order given, so the first argument is
     * the top candidate.
     */
    private fun results(vararg texts: String) = Bundle().apply {
        putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(*texts))
    }

    @Test
    fun spokenWordsBecomeTheMessageText() {
        val app = RuntimeEnvironment.getApplication()
        val recognizer = SpeechRecognizer.createSpeechRecognizer(app)
        recognizer.setRecognitionListener(TemplateViewHolder(callback, app))
        recognizer.startListening(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH))
        val shadow = shadowOf(recognizer)

        shadow.triggerOnReadyForSpeech(Bundle())
        // An rms of 4f is expected back as "level:4.0", the Float's string form.
        shadow.triggerOnRmsChanged(4f)
        shadow.triggerOnPartialResults(results("reset my"))
        // Only the first of the two candidates is expected to reach handleComplete.
        shadow.triggerOnResults(results("reset my password", "reset my pass word"))
        // An empty bundle has no result list. The expected list shows it reported through
        // handleFailure as ERROR_NO_MATCH, not as a completion.
        shadow.triggerOnResults(Bundle())
        // A recognizer error code is expected to pass through to handleFailure unchanged.
        shadow.triggerOnError(SpeechRecognizer.ERROR_NETWORK)

        assertEquals(
            listOf(
                "ready", "level:4.0", "partial:reset my", "final:reset my password",
                "error:${SpeechRecognizer.ERROR_NO_MATCH}", "error:${SpeechRecognizer.ERROR_NETWORK}"
            ),
            heard
        )
    }
}
