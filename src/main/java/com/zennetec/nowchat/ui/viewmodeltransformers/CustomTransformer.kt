/*
 * Turns conversation items that carry a custom rich control into the inline view models shown in
 * the chat, with one method for each presentation state: collapsed, expanded and skipped. The
 * collapsed and expanded methods first classify the control by reading richControl.name, and for
 * unrecognised controls richControl.uiType, out of the item's nested data map. They then branch on
 * the result. A geolocation control gives a map of the sent coordinates when collapsed and a
 * location prompt when expanded. Any other control gives an empty placeholder or a message naming
 * the unsupported control. The skipped method does not classify the control and always builds the
 * prompt plus an optional skip reply.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers

import android.content.res.Resources

import com.google.android.gms.maps.model.LatLng
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.R
import com.zennetec.nowchat.network.CustomControlType
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.ui.models.ClientMessageViewModel
import com.zennetec.nowchat.ui.models.EmptyViewModel
import com.zennetec.nowchat.ui.models.GeoMapViewModel
import com.zennetec.nowchat.ui.models.GeolocationCustomViewModel
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.ServerMessageViewModel

/**
 * Transforms the data of custom control [ConversationItem]s (such as the geolocation control) into a
 * list of [InlineViewModel]s for display in the View
 */
internal class CustomTransformer(
    private val resources: Resources
) : InputItemTransformer(resources) {
    override fun transformCollapsed(
        conversationItem: ConversationItem,
        label: String?,
        response: String?,
        syncStatus: ViewModelPresentationState.Collapsed.SyncStatus
    ): List<InlineViewModel> {
        val results = mutableListOf<InlineViewModel>()

        // Only a geolocation control is rendered here; every other control gives a single
        // EmptyViewModel keyed by the message id.
        when (extractCustomControlNameFromConversation(conversationItem)) {
            CustomControlType.GeoLocationControl -> {
                val data = conversationItem.data
                if (data != null) {
                    // Walk the nested maps along all keys but the last, then read the last key
                    val latitudeKeys = arrayOf("richControl", "value", "latitude")
                    var latitudeMap: Map<*, *>? = data
                    for (key in latitudeKeys.dropLast(1)) {
                        latitudeMap = latitudeMap?.get(key) as? Map<*, *>
                    }
                    // The safe cast returns null for a missing key, for a level that is not a map,
                    // or for a number boxed as another type such as Int, so a latitude stored as
                    // the Int 12 counts as absent.
                    val lat = latitudeMap?.get(latitudeKeys.last()) as? Double

                    val longitudeKeys = arrayOf("richControl", "value", "longitude")
                    var longitudeMap: Map<*, *>? = data
                    for (key in longitudeKeys.dropLast(1)) {
                        longitudeMap = longitudeMap?.get(key) as? Map<*, *>
                    }
                    val lng = longitudeMap?.get(longitudeKeys.last()) as? Double

                    // Both coordinates must be present. For example, latitude 51.5 with no
                    // longitude key falls to the EmptyViewModel branch instead of a half-filled
                    // map.
                    if (lat != null && lng != null) {
                        val latLng = LatLng(lat, lng)
                        NowChatLog.d("Geo Map values: Lat ${latLng.latitude}, Long: ${latLng.longitude}")
                        results.add(
                            GeoMapViewModel(
                                id = InlineViewModel.Id(conversationItem.messageId),
                                avatarPath = conversationItem.avatarUrl,
                                latLng = latLng,
                                message = resources.getString(R.string.showing_map_display),
                            )
                        )
                    } else {
                        results.add(EmptyViewModel(conversationItem.messageId))
                    }
                }
            }
            else -> results.add(EmptyViewModel(conversationItem.messageId))
        }

        return results
    }

    override fun transformExpanded(
        conversationItem: ConversationItem,
        label: String?
    ): List<InlineViewModel> {
        val results = mutableListOf<InlineViewModel>()

        // The control is bound to a name so the Unknown branch can report its type and name.
        when (val control = extractCustomControlNameFromConversation(conversationItem)) {
            CustomControlType.GeoLocationControl -> {
                results.add(
                    GeolocationCustomViewModel(
                        InlineViewModel.Id(conversationItem.messageId),
                        conversationItem.avatarUrl,
                        resources.getString(R.string.prompting_geolocation)
                    )
                )
            }
            is CustomControlType.Unknown -> {
                // Returns early with only this message and bypasses results; the "unknown" suffix
                // gives it an Id distinct from the plain message id.
                return listOf(
                    ServerMessageViewModel(
                        InlineViewModel.Id(
                            conversationItem.messageId,
                            "unknown"
                        ),
                        "Unsupported control of type ${control.type} with name ${control.name}",
                        conversationItem.name,
                        conversationItem.avatarUrl
                    )
                )
            }
        }

        return results
    }

    /**
     * The control is not classified here. When no label is given, the prompt always uses the
     * geolocation text, and a skip reply follows only when the item has response data.
     */
    override fun transformSkipped(
        conversationItem: ConversationItem,
        label: String?,
        syncStatus: ViewModelPresentationState.Collapsed.SyncStatus
    ): List<InlineViewModel> {
        val results = mutableListOf<InlineViewModel>()

        results.add(
            ServerMessageViewModel(
                InlineViewModel.Id(
                    conversationItem.messageId
                ),
                label ?: resources.getString(R.string.prompting_geolocation),
                conversationItem.name,
                conversationItem.avatarUrl
            )
        )

        // Only whether responseData is non-null matters; its contents are not read. The "response"
        // suffix keeps this reply's Id apart from the prompt's.
        conversationItem.responseData?.let {
            results.add(
                ClientMessageViewModel(
                    InlineViewModel.Id(
                        conversationItem.messageId,
                        "response"
                    ),
                    skipThisQuestionMessage,
                    syncStatus
                )
            )
        }

        return results
    }

    /**
     * Read once, while the transformer is constructed.
     */
    private val skipThisQuestionMessage = resources.getString(R.string.skip_this_question)

    /**
     * Classifies the control from data.richControl.name. A name equal to GeoLocationControl.name
     * selects that control. Anything else, including a missing data map or name, becomes Unknown,
     * built from richControl.uiType and the name, with placeholders for either when absent. For
     * example, name "foo" with no uiType gives Unknown("(null)", "foo").
     */
    private fun extractCustomControlNameFromConversation(conversationItem: ConversationItem): CustomControlType {
        // Walk the nested maps along all keys but the last, then read the last key
        val nameKeys = arrayOf("richControl", "name")
        var nameMap: Map<*, *>? = conversationItem.data
        for (key in nameKeys.dropLast(1)) {
            nameMap = nameMap?.get(key) as? Map<*, *>
        }
        val name = nameMap?.get(nameKeys.last()) as? String

        return if (name == CustomControlType.GeoLocationControl.name) {
            CustomControlType.GeoLocationControl
        } else {
            val uiTypeKeys = arrayOf("richControl", "uiType")
            var uiTypeMap: Map<*, *>? = conversationItem.data
            for (key in uiTypeKeys.dropLast(1)) {
                uiTypeMap = uiTypeMap?.get(key) as? Map<*, *>
            }
            CustomControlType.Unknown(
                uiTypeMap?.get(uiTypeKeys.last()) as? String ?: "(null)",
                name ?: "Unable to find control name"
            )
        }
    }
}
