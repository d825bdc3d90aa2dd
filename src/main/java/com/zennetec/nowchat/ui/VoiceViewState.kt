package com.zennetec.nowchat.ui

/**
 * These are states sent to the voice input view. Each one tells the view to show, update or hide a
 * part of the voice UI.
 */
sealed class VoiceViewState {

    // Tells view that voice button is allowed
    class VoiceAllowed(val allowed: Boolean) : VoiceViewState()

    // Shows paper clip button
    class ShowPaperClip(val show: Boolean = false) : VoiceViewState()

    // Tells view to show like "I am listening"
    object ShowVoiceInputView : VoiceViewState()

    // tell view to update recording with how loud data is
    class AmplitudeChange(
        val rmsdB: Float
    ) : VoiceViewState()

    // tells view to update recording with whats the partial transcript
    class PartialTextReady(
        val text: String
    ) : VoiceViewState()

    // tells view that we have final transcript
    class TextReady(
        val text: String
    ) : VoiceViewState()

    // tells view that there's TTS data prompt
    object PromptForTTSData : VoiceViewState()

    // tells view to hide
    object Hide : VoiceViewState()

    // tells view that there is an error
    class Error(val errorMessage: String, val userFacingErrorMessage: Boolean) : VoiceViewState()
}
