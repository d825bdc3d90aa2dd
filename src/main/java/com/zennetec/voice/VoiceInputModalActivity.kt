package com.zennetec.voice

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import androidx.appcompat.app.AppCompatActivity

/**
 * Listens for one spoken search term with the platform's speech recognizer. It finishes with
 * RESULT_OK and the recognised text in the "translation" extra, or with RESULT_CANCELED when
 * nothing was recognised (no "failureReason" extra: the caller shows its default text).
 */
class VoiceInputModalActivity : AppCompatActivity(), RecognitionListener {

    private var recognizer: SpeechRecognizer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!SpeechRecognizer.isRecognitionAvailable(this)) {
            finishWithFailure()
            return
        }
        recognizer = SpeechRecognizer.createSpeechRecognizer(this).also {
            it.setRecognitionListener(this)
            it.startListening(
                Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                    .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            )
        }
    }

    override fun onDestroy() {
        recognizer?.destroy()
        recognizer = null
        super.onDestroy()
    }

    override fun onResults(results: Bundle?) {
        val text = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()
        if (text.isNullOrBlank()) {
            finishWithFailure()
        } else {
            setResult(RESULT_OK, Intent().putExtra(EXTRA_TRANSLATION, text))
            finish()
        }
    }

    override fun onError(error: Int) {
        finishWithFailure()
    }

    override fun onReadyForSpeech(params: Bundle?) {}

    override fun onBeginningOfSpeech() {}

    override fun onRmsChanged(rmsdB: Float) {}

    override fun onBufferReceived(buffer: ByteArray?) {}

    override fun onEndOfSpeech() {}

    override fun onPartialResults(partialResults: Bundle?) {}

    override fun onEvent(eventType: Int, params: Bundle?) {}

    private fun finishWithFailure() {
        setResult(RESULT_CANCELED)
        finish()
    }

    companion object {
        private const val EXTRA_TRANSLATION = "translation"

        /** What voice input needs the user to allow. */
        @JvmField
        val permissions = arrayOf(Manifest.permission.RECORD_AUDIO)
    }
}
