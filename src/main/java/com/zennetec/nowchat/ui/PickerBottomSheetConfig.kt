package com.zennetec.nowchat.ui

import com.zennetec.nowchat.ui.models.Option
import com.squareup.moshi.JsonClass

/**
 * What the list picker sheet shows: the question, the first page of options, how many there are
 * in all and how many a page holds, and the options already chosen.
 */
@JsonClass(generateAdapter = true)
data class PickerBottomSheetConfig(
    val messageId: String,
    val conversationId: String,
    val title: String,
    val initialOptions: List<Option<*>>,
    val isMultiSelect: Boolean,
    val totalOptionCount: Int = 0,
    val pageSize: Int = 0,
    val isMandatory: Boolean = false,
    val preFilledOptions: List<Option<*>> = emptyList()
)
