/*
 * Turns a reference list response into display items: real items from all template groups, each
 * paired with the item view whose id matches its viewId, followed by placeholder items.
 * Placeholders pad a page that is not the last toward the pagination window size.
 */
package com.zennetec.mobilesky.utils

import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import com.zennetec.sdk.rest.models.sgv.ItemView
import com.zennetec.sdk.rest.responces.ParameterReferenceListResponse
import javax.inject.Provider as a
import app.document.model.ReferenceListItem
import timber.log.Timber

/**
 * Builder class responsible for creating SGV items from parameter reference list responses.
 * Adds placeholder items according to the pagination window size.
 */
class SgvItemsBuilder(
    private val serverPropertiesRepoProvider: a<ServerPropertiesPreferences>
) {

    /**
     * Builds SGV items list from the SGV response.
     */
    fun buildSgvItems(sgvResponse: ParameterReferenceListResponse): List<ReferenceListItem> {
        // Get SGV items from the response
        val sgvItems: List<SGVItem> = sgvResponse.document?.content?.template?.groups?.let {
                groups -> (groups.map { it.items }.flatten())
            } ?: emptyList()

        val itemViews: List<ItemView>? = sgvResponse.document?.content?.template?.itemViews
        if (itemViews.isNullOrEmpty()) {
            Timber.d("No itemView!")
            return emptyList()
        }

        var sgvWindowSize: Int = serverPropertiesRepoProvider.get().getPaginationWindowSize()
        val mobileSkyPlaceholderItems = arrayListOf<ReferenceListItem>()
        // Only the first group's isLast flag decides whether placeholders are added.
        val isLast = sgvResponse.document?.content?.template?.groups?.firstOrNull()?.isLast ?: false

        // Example: window 10, 7 items, not last gives 4 placeholders, one per count from 10 down
        // to 7 inclusive; more items than the window give none.
        if (!isLast && sgvWindowSize > 0 && sgvWindowSize != sgvItems.size) {
            if (sgvItems.size <= sgvWindowSize) {
                while (true) {
                    mobileSkyPlaceholderItems.add(ReferenceListItem(SGVItem(), itemViews[0], true))
                    if (sgvWindowSize == sgvItems.size)  {
                        break
                    }
                    sgvWindowSize -= 1
                }
            }
        }

        // Items whose viewId has no matching view fall back to the first item view; duplicate view
        // ids keep the last one.
        val itemViewMap = itemViews.associateBy { it.id }
        val realItems = sgvItems.map { item ->
            ReferenceListItem(item, itemViewMap[item.viewId] ?: itemViews.first())
        }

        return realItems + mobileSkyPlaceholderItems
    }

}
