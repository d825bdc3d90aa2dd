package com.zennetec.nowchat.ui.controls.inline.outputCard

import android.widget.LinearLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.zennetec.nowchat.ui.models.OutputCardViewModel

/**
 * Contract for output card renderers: each draws itself either in Compose or by binding into a
 * LinearLayout, and must supply accessibility text. Narration text is optional and defaults to
 * null.
 */
interface OutputCard {

    // this represents the output card as it would be sent to a speaker or narrator
    fun buildStringRepresentation(cardValues: Map<String, Any?>): String? {
        return null
    }

    @Composable
    fun InitializeComposable(
        cardOption: CardOption,
        acceptLatest: Boolean,
        modifier: Modifier,
        callback: (CardAction) -> Unit
    )

    /**
     * Must return non-null text, unlike buildStringRepresentation.
     */
    fun buildAccessibilityString(cardValues: Map<String, Any?>): String

    fun initializeBinding(
        holder:  OutputCardViewModel,
        linearLayout: LinearLayout,
        callback: (CardAction) -> Unit
    )
}
