/*
 * Turns an HTML rich-control item into at most one HTML view model. It reads style, width, height
 * and render style from the item's nested data. It then picks the HTML body, preferring the
 * Android-specific value over the generic one. The result is a card or a plain view depending on
 * whether a render style is given, and the list is empty when no body is found.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers

import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.OutputHtmlCardViewModel
import com.zennetec.nowchat.ui.models.OutputHtmlViewModel
import kotlin.math.roundToInt

// Follows nested maps along all keys but the last one, then reads the last key as T.
private inline fun <reified T> Map<*, *>.select(vararg path: String): T? {
  var current: Map<*, *>? = this
  for (key in path.dropLast(1)) {
    current = current?.get(key) as? Map<*, *>
  }
  return current?.get(path.last()) as? T
}

class HtmlTransformer : ItemTransformer {
  override fun transformToViewModels(conversationItem: ConversationItem): List<InlineViewModel> =
    buildList {
      val style = (conversationItem.data as? Map<*, *>)?.select<String>("richControl", "uiMetadata", "style") ?: "inline"
      // A missing style counts as "inline", so only an explicit other style draws a border.
      val border = style != "inline"
      // Sizes are read only as Double and rounded, so 320.6 becomes 321; a value stored as another
      // number type gives null.
      val width = (conversationItem.data as? Map<*, *>)?.select<Double>("richControl", "uiMetadata", "width")
        ?.roundToInt()
      val height = (conversationItem.data as? Map<*, *>)?.select<Double>("richControl", "uiMetadata", "height")
        ?.roundToInt()
      val renderStyle = (conversationItem.data as? Map<*, *>)?.select<String>("richControl", "renderStyle")

      val id = InlineViewModel.Id(conversationItem.messageId, "htmloutput")

      val androidValue = (conversationItem.data as? Map<*, *>)?.select<String>("richControl", "androidValue")
      (androidValue ?: (conversationItem.data as? Map<*, *>)?.select<String>("richControl", "value"))?.let {
        // Any render style value, even an empty one, selects the card view; only its absence gives
        // the plain view.
        if (renderStyle == null) {
          add(OutputHtmlViewModel(id, conversationItem.avatarUrl, it, border, width, height))
        } else {
          add(OutputHtmlCardViewModel(id, conversationItem.avatarUrl, it, border, width, height))
        }
      }
    }
}
