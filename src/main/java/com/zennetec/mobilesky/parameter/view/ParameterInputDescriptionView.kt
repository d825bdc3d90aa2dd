package com.zennetec.mobilesky.parameter.view

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import androidx.core.text.HtmlCompat
import com.zennetec.sdk.mam.ui.views.TextView

/**
 * The description of a form input or section. The bindings hand it the description and the input's
 * descriptionRenderType attribute (content first, then style): an "html" description is shown as
 * formatted text with working links, any other as plain text.
 */
class ParameterInputDescriptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextView(context, attrs) {

    private var content: String? = null
    private var style: String? = null

    fun setInputDescContent(content: String?) {
        this.content = content
        render()
    }

    fun setInputDescStyle(style: String?) {
        this.style = style
        render()
    }

    private fun render() {
        val description = content.orEmpty()
        if (style.equals(HTML, ignoreCase = true)) {
            text = HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_COMPACT)
            movementMethod = LinkMovementMethod.getInstance()
        } else {
            text = description
        }
    }

    private companion object {
        const val HTML = "html"
    }
}
