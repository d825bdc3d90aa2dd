package com.zennetec.nowchat.helpers

import android.content.Context
import android.speech.tts.TextToSpeech
import java.util.Locale

/**
 * Reads the agent's replies aloud with the device's text-to-speech engine.
 */
class TextToSpeechHelper(private val context: Context) {
    enum class TextToSpeechResult {
        Success,
        Error
    }

    private var textToSpeech: TextToSpeech? = null

    /**
     * Shuts the current engine down and starts a new one; [onInit] tells whether it started.
     */
    fun recreateTextToSpeech(onInit: (TextToSpeechResult) -> Unit) {
        textToSpeech?.shutdown()
        textToSpeech = TextToSpeech(context) { status ->
            onInit(if (status == TextToSpeech.SUCCESS) TextToSpeechResult.Success else TextToSpeechResult.Error)
        }
    }

    /**
     * One of TextToSpeech's LANG_ results; LANG_NOT_SUPPORTED without an engine.
     */
    fun setLanguage(locale: Locale): Int = textToSpeech?.setLanguage(locale) ?: TextToSpeech.LANG_NOT_SUPPORTED

    /**
     * Adds [text] to the queue of what is spoken.
     */
    fun speak(text: String, utteranceId: String) {
        textToSpeech?.speak(text, TextToSpeech.QUEUE_ADD, null, utteranceId)
    }

    fun stop() {
        textToSpeech?.stop()
    }
}
