package com.zennetec.nowchat.ui.views

import android.view.LayoutInflater
import android.view.ViewGroup
import kotlinx.coroutines.CoroutineScope

/**
 * The part of a [SelectionConfiguration] that [OptionSelectView] drives: narrowing the options by
 * a search text, and a hook once the options are on screen.
 */
interface FetchableOptionsHandler {
    fun onPostOptionsDrawn(
        layoutInflater: LayoutInflater,
        rootContainer: ViewGroup,
        coroutineScope: CoroutineScope,
        adapter: OptionSelectViewAdapter
    )

    suspend fun filterOptions(searchText: String)
}
