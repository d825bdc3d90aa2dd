/*
 * Turns a file-upload conversation item into chat view models for its three states. When
 * collapsed, it shows the prompt and, once a JSON response exists, either an image bubble or a
 * file link. When expanded, it shows a prompt with upload choices picked by the item's type and
 * drawn by FileUploadControl. When skipped, it shows the prompt and, if a response was recorded, a
 * skip reply. The prompt falls back to a default string when no label is given.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers

import android.content.res.Resources
import com.zennetec.nowchat.R
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.ui.controls.inline.FileUploadControl
import com.zennetec.nowchat.ui.controls.inline.ImageInputOptions
import com.zennetec.nowchat.ui.models.Alignment
import com.zennetec.nowchat.ui.models.ClientMessageViewModel
import com.zennetec.nowchat.ui.models.ImageResponseClientMessageViewModel
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.LinkViewModel
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.ui.models.SelectOptionViewModel
import com.zennetec.nowchat.ui.models.ServerMessageViewModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.reflect.KClass

// Follows nested maps along all keys but the last one, then reads the last key as T.
private inline fun <reified T> Map<*, *>.select(vararg path: String): T? {
  // Any missing key or non-map value makes current null, and every later step stays null. For
  // example, the path ("richControl", "uiMetadata", "itemType") on
  // {"richControl":{"uiMetadata":{"itemType":"file"}}} returns "file".
  var current: Map<*, *>? = this
  for (key in path.dropLast(1)) {
    current = current?.get(key) as? Map<*, *>
  }
  // A last value that is not a T gives null rather than throwing.
  return current?.get(path.last()) as? T
}

class FileUploadTransformer(val resources: Resources, val moshi: Moshi) : InputItemTransformer(resources) {

  /**
   * Both strings are read once, when the transformer is built, and reused for every item.
   */
  private val defaultPrompt: String = resources.getString(R.string.please_upload_item)
  private val skipThisQuestionMessage: String = resources.getString(R.string.skip_this_question)

  override fun transformCollapsed(
    conversationItem: ConversationItem,
    label: String?,
    response: String?,
    syncStatus: ViewModelPresentationState.Collapsed.SyncStatus
  ): List<InlineViewModel> =
    buildList {
      // Live-agent items get no prompt bubble here, so the list may hold only the response, or be
      // empty.
      if (!conversationItem.isLiveAgentItem) {
        add(ServerMessageViewModel(InlineViewModel.Id(conversationItem.messageId, "server"), label ?: defaultPrompt, conversationItem.name, conversationItem.avatarUrl))
      }
      if (response != null) {
        // The response is parsed as an Option whose value and selected fields are then cast by
        // hand.
        val adapter: JsonAdapter<Option<Any>> = moshi.adapter(Types.newParameterizedType(Option::class.java, Any::class.java))
        val value = adapter.fromJson(response)?.value as String?
        val displayValue = adapter.fromJson(response)?.displayValue
        // A selected response denotes an uploaded image rather than a file.
        val isImage = adapter.fromJson(response)?.selected as Boolean
        if (isImage) {
          // A missing value becomes an empty image source rather than dropping the bubble.
          add(ImageResponseClientMessageViewModel(InlineViewModel.Id(conversationItem.messageId, "client"), value ?: "", resources.getString(R.string.image_content_description), syncStatus))
        } else {
          // The link text falls back to the localized "attachment" string when the response has no
          // displayValue.
          add(LinkViewModel(InlineViewModel.Id(conversationItem.messageId, "client"), Alignment.START, conversationItem.avatarUrl, resources.getString(R.string.file_uploaded), value ?: "", displayValue ?: resources.getString(R.string.attachment)))
        }
      }
    }

  override fun transformExpanded(
    conversationItem: ConversationItem,
    label: String?
  ): List<InlineViewModel> =
    buildList {
      // The type defaults to "image" when the path is absent or not a string.
      val inputType = (conversationItem.data as? Map<*, *>)?.select<String>("richControl", "uiMetadata", "itemType")
        ?: "image"

      val options = mutableListOf<Option<Any>>()
      // A type other than "image" or "file" leaves the options empty, so the prompt shows no
      // choices.
      when (inputType) {
        "image" -> {
          val option1 = Option(
            resources.getString(R.string.choose_image),
            ImageInputOptions.IMAGE_FROM_STORAGE
          ) as Option<Any>

          val option2 = Option(
            resources.getString(R.string.take_a_picture),
            ImageInputOptions.IMAGE_FROM_CAMERA
          ) as Option<Any>

          options.addAll(listOf(option1, option2))
        }
        "file" -> {
          val option1 = Option(
            resources.getString(R.string.choose_image),
            ImageInputOptions.IMAGE_FROM_STORAGE
          ) as Option<Any>

          val option2 = Option(
            resources.getString(R.string.take_a_picture),
            ImageInputOptions.IMAGE_FROM_CAMERA
          ) as Option<Any>

          val option3 = Option(
            resources.getString(R.string.upload_file),
            ImageInputOptions.FILE_FROM_STORAGE
          ) as Option<Any>

          // The "file" type offers the same two image choices plus a third for picking a file from
          // storage.
          options.addAll(listOf(option1, option2, option3))
        }
      }

      add(
        object : SelectOptionViewModel(
          InlineViewModel.Id(conversationItem.messageId, "server"),
          Alignment.START,
          conversationItem.avatarUrl,
          label ?: defaultPrompt,
          options
        ) {
          // Overriding controlClass makes this option list render with FileUploadControl rather
          // than the base class's control.
          override val controlClass: KClass<FileUploadControl>
            get() = FileUploadControl::class
        }
      )
    }

  override fun transformSkipped(
    conversationItem: ConversationItem,
    label: String?,
    syncStatus: ViewModelPresentationState.Collapsed.SyncStatus
  ): List<InlineViewModel> {
    return buildList {
      // Unlike the collapsed state, the prompt here is added for live-agent items too.
      add(
        ServerMessageViewModel(
          id = InlineViewModel.Id(conversationItem.messageId, "server"),
          message = label ?: defaultPrompt,
          senderName = conversationItem.name,
          avatarPath = conversationItem.avatarUrl
        )
      )

      // The skip reply appears only when the item has response data, so a skip with no data shows
      // just the prompt.
      conversationItem.responseData?.let {
        add(
          ClientMessageViewModel(
            id = InlineViewModel.Id(conversationItem.messageId),
            message = skipThisQuestionMessage,
            syncStatus = syncStatus
          )
        )
      }
    }
  }
}
