/*
 * Turns the richControl uiMetadata map of a conversation item into a start-aligned table view
 * model with a title, optional column headers and optional rows; nothing is produced when
 * richControl or uiMetadata is absent.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers

import android.content.res.Resources
import com.zennetec.nowchat.R
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.ui.models.Alignment
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.TableOutputViewModel

class TableOutputTransformer(
    val resources: Resources
) : ItemTransformer {
    override fun transformToViewModels(conversationItem: ConversationItem): List<InlineViewModel> {
        val result = mutableListOf<InlineViewModel>()
        ((conversationItem.data?.get("richControl") as? Map<*, *>)?.get("uiMetadata") as? Map<String, Any?>)?.let { metaObject ->
            result.add(TableOutputViewModel(
                id = InlineViewModel.Id(conversationItem.messageId),
                alignment = Alignment.START,
                accessibilityString = "${metaObject["label"] as String} ${resources.getString(R.string.table_content_description)}",
                title = metaObject["label"] as String,
                columnNames = metaObject["headers"] as? List<String>,
                rows = metaObject["data"] as? List<List<String>>,
                avatarPath = conversationItem.avatarUrl
            ))
        }

        return result
    }
}
