/*
 * Shows card data that has no custom template as a two-column key/value table inside a CardView.
 * Both entry points, the Compose path InitializeComposable and the view path initializeBinding,
 * call buildView. buildView adds one TableRow per entry through buildRow, and buildRow turns each
 * value into text with the recursive buildValueString. The one padding value is shared by the
 * card's content padding, its outer margins and the gap between the two columns.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard

import android.content.Context
import android.content.res.Resources
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow

import androidx.cardview.widget.CardView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.setMargins

import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.ui.models.OutputCardViewModel
import com.zennetec.nowchat.utilities.DisplayUtils

/**
 * A fallback card view that is used for cards that don't support a custom template.
 *
 * This view is constructed from the card values directly.
 */
@NowChatScope
class FallbackOutputCard(
    resources: Resources,
) : OutputCard {
    companion object {
        const val TEMPLATE_NAME = "DefaultOutputCard"
    }

    /**
     * Pixel size of 16dp, worked out once from the given resources and reused for every card built
     * by this instance.
     */
    private val padding = DisplayUtils.dpToPx(resources, 16)

    private fun buildRow(
        context: Context,
        key: String,
        value: Any?
    ): TableRow {
        val keyTextView = com.zennetec.sdk.mam.ui.views.TextView(context)
        keyTextView.text = key
        val valueText = buildValueString(value)

        val valueTextView = com.zennetec.sdk.mam.ui.views.TextView(context)
        valueTextView.text = valueText

        return TableRow(context).apply {
            addView(keyTextView, TableRow.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ))
            addView(valueTextView, TableRow.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // Weight 1 lets the value column take the remaining row width, and the left margin
                // keeps it apart from the key.
                weight = 1f
                setMargins(padding, 0, 0, 0)
            })
        }
    }

    /**
     * Nested maps and lists are flattened into lines, with null elements shown as "(null)". For
     * example, mapOf("a" to listOf(1, null)) gives "a: 1\n(null)". A null passed in at the top
     * level reaches the else branch, where Kotlin's Any?.toString() gives "null".
     */
    private fun buildValueString(input: Any?): String = when(input) {
        is String -> input
        is Map<*, *> -> input.entries
            .joinToString("\n") {
                "${it.key}: ${buildValueString(it.value ?: "(null)")}"
            }
        is List<*> -> input.joinToString("\n") { buildValueString(it ?: "(null)") }
        else -> input.toString()
    }

    private fun buildView(cardValues: Map<String, Any?>, containerView: LinearLayout) {
        val context = containerView.context
        val layout = CardView(context).apply {
            setContentPadding(padding, padding, padding, padding)
        }
        val table = TableLayout(context).apply {
            // The key column keeps its full width, while the value column may shrink so long
            // values wrap instead of pushing the table wider.
            setColumnShrinkable(0, false)
            setColumnShrinkable(1, true)
        }
        // Rows appear in the map's iteration order.
        cardValues.forEach { (k, v) ->
            val row = buildRow(context, k, v)
            table.addView(row, TableLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ))
        }
        layout.addView(table, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ))
        containerView.addView(layout, LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            // The same margin is set on all four sides of the card.
            setMargins(padding)
        })
    }

    @Composable
    override fun InitializeComposable(
        cardOption: CardOption,
        showFullyExpanded: Boolean,
        modifier: Modifier,
        callback: (CardAction) -> Unit
    ) {
        AndroidView(
            modifier = modifier,
            factory = { context ->
                LinearLayout(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
            },
            update = { view ->
                view.removeAllViews()
                buildView(cardOption.cardData, view)
            },
        )

    }

    /**
     * Values use their plain toString here, so nested collections keep Kotlin's default format
     * rather than the line layout shown on screen.
     */
    override fun buildAccessibilityString(cardValues: Map<String, Any?>): String {
        return cardValues.entries.map { "${it.key}: ${it.value}" }.joinToString("\n")
    }

    override fun initializeBinding(
        outputCardViewModel: OutputCardViewModel,
        containerView: LinearLayout,
        callback: (CardAction) -> Unit
    ) {
        // Unlike the Compose update block, this path does not clear containerView before adding
        // the card.
        buildView(outputCardViewModel.cardValues, containerView)
    }
}
