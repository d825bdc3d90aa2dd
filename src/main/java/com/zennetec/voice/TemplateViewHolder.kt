package com.zennetec.voice

import android.content.Context
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer

/**
 * Listens to a [SpeechRecognizer] for one voice input and hands what it hears to [callback]: the
 * sound level, the partial and the final text, or the recognizer's error code.
 */
class TemplateViewHolder(
    private val callback: VoiceRecognitionCallback,
    private val context: Context
) : RecognitionListener {

    /**
     * What the listener reports to.
     */
    interface VoiceRecognitionCallback {
        fun onReadyForSpeech()
        fun handleComplete(translated: String)
        fun handleFailure(error: Int)
        fun setAmplitude(amplitude: Float)
        fun setTranslatedText(translated: String)
    }

    override fun onReadyForSpeech(params: Bundle?) = callback.onReadyForSpeech()

    override fun onBeginningOfSpeech() = Unit

    override fun onRmsChanged(rmsdB: Float) = callback.setAmplitude(rmsdB)

    override fun onBufferReceived(buffer: ByteArray?) = Unit

    override fun onEndOfSpeech() = Unit

    override fun onError(error: Int) = callback.handleFailure(error)

    override fun onResults(results: Bundle?) {
        val text = firstResult(results)
        if (text == null) callback.handleFailure(SpeechRecognizer.ERROR_NO_MATCH) else callback.handleComplete(text)
    }

    override fun onPartialResults(partialResults: Bundle?) {
        firstResult(partialResults)?.let { callback.setTranslatedText(it) }
    }

    override fun onEvent(eventType: Int, params: Bundle?) = Unit

    private fun firstResult(results: Bundle?): String? =
        results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()
}
