/*
 * Builds an image view model from the base64 string in an item's richControl data. It first
 * selects the richControl map, then reads its value key. The list is empty when either is missing
 * or the value is not a string.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers

import android.content.res.Resources
import com.zennetec.nowchat.R
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.ui.models.Alignment
import com.zennetec.nowchat.ui.models.ImageOutputViewModel
import com.zennetec.nowchat.ui.models.InlineViewModel

// Follows nested maps along all keys but the last one, then reads the last key as T.
private inline fun <reified T> Map<*, *>.select(vararg path: String): T? {
  var current: Map<*, *>? = this
  for (key in path.dropLast(1)) {
    current = current?.get(key) as? Map<*, *>
  }
  return current?.get(path.last()) as? T
}

class ImageOutputTransformer(val resources: Resources) : ItemTransformer {
  override fun transformToViewModels(conversationItem: ConversationItem): List<InlineViewModel> =
    buildList {
      // Selecting the inner map first lets the one-key lookup on the next line read directly from
      // it.
      val data = (conversationItem.data as? Map<*, *>)?.select<Map<*, *>>("richControl")
      val base64Image = data?.select<String>("value")
      if (base64Image != null) {
        add(
          ImageOutputViewModel(
            id = InlineViewModel.Id(conversationItem.messageId),
            alignment = Alignment.START,
            avatarUrl = conversationItem.avatarUrl,
            imageBase64 = base64Image,
            contentDescription = resources.getString(R.string.image_content_description)
          )
        )
      }
    }
}
