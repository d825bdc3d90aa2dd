/*
 * Room type converters that store column values as Strings and read them back. Collections and
 * structured objects go through Moshi JSON adapters. These come from NetModule's Moshi builder
 * unless another Moshi instance is passed in. Enums go through toString and valueOf, and booleans
 * through their text form. Each pair must stay inverse, because Room writes with one function and
 * reads with the other.
 */
package com.zennetec.nowchat.repo

import androidx.room.TypeConverter
import com.zennetec.nowchat.di.NetModule
import com.zennetec.nowchat.network.AMBConnectionState
import com.zennetec.nowchat.network.ChatState
import com.zennetec.nowchat.network.ContactMenuSettingsItem
import com.zennetec.nowchat.network.DynamicTranslationState
import com.zennetec.nowchat.network.LatencyResponse
import com.zennetec.nowchat.network.MessageType
import com.zennetec.nowchat.network.NetworkConnectionState
import com.zennetec.nowchat.network.SyncState
import com.zennetec.nowchat.network.TopButtons
import com.zennetec.nowchat.network.UiMetadata
import com.zennetec.nowchat.ui.models.FeedbackState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

class Converters(val moshi: Moshi = NetModule.moshiBuilder.build()) {

    /**
     * The raw Map class gives Moshi no value type, so values are decoded as plain JSON types; a
     * stored 3 comes back as the Double 3.0.
     */
    private val mapAdapter: JsonAdapter<Map<String, Any>> =
        moshi.adapter<Map<String, Any>>(Map::class.java)
    /**
     * Built from the raw List class, so elements are decoded by Moshi's general-purpose value
     * adapter.
     */
    private val listAdapter: JsonAdapter<List<String>?> = moshi.adapter<List<String>?>(List::class.java)
    /**
     * MutableList::class.java is java.util.List, the same class as List, so this resolves an
     * ordinary list adapter with ContactMenuSettingsItem elements.
     */
    private val contactMenuSettingsItemListAdapter: JsonAdapter<List<ContactMenuSettingsItem>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java, ContactMenuSettingsItem::class.java
            )
        )

    /*
     * Below converters convert data between SDK to/from db.
     * Converter function(s) that takes from db - database column(s) type(s) and provide the translation to data class(s) type(s).
     */

    @TypeConverter
    fun convertStringMapToString(map: Map<String, Any>?): String {
        return mapAdapter.toJson(map)
    }

    @TypeConverter
    fun convertStringToStringMap(s: String): Map<String, Any>? {
        return mapAdapter.fromJson(s)
    }

    @TypeConverter
    fun convertListToString(list: List<String>?): String {
        return listAdapter.toJson(list)
    }

    @TypeConverter
    @Throws(IOException::class)
    fun convertStringToList(s: String): List<String>? {
        // Malformed JSON raises an IOException. The annotation declares it for Java callers; the
        // other fromJson-based converters can throw it too without declaring it.
        return listAdapter.fromJson(s)
    }

    @TypeConverter
    fun convertContactMenuSettingsItemListToString(list: List<ContactMenuSettingsItem>?): String {
        return contactMenuSettingsItemListAdapter.toJson(list)
    }

    @TypeConverter
    fun convertStringToContactMenuSettingsItemList(s: String): List<ContactMenuSettingsItem>? {
        return contactMenuSettingsItemListAdapter.fromJson(s)
    }

    @TypeConverter
    fun convertBooleanToString(value: Boolean): String {
        return value.toString()
    }

    @TypeConverter
    fun convertStringToBoolean(string: String): Boolean {
        // Only "true" in any letter case gives true; any other text gives false rather than an
        // error.
        return string.toBoolean()
    }

    @TypeConverter
    fun convertMessageTypeToString(s: MessageType): String {
        // Enum values are stored as their toString text and read back with valueOf. valueOf throws
        // IllegalArgumentException for a name no constant has, so renaming a constant breaks
        // reading rows already stored.
        return s.toString()
    }

    @TypeConverter
    fun convertStringToMessageType(s: String): MessageType {
        return MessageType.valueOf(s)
    }

    @TypeConverter
    fun convertVendorTopicStateToString(s: ChatState): String {
        return s.toString()
    }

    @TypeConverter
    fun convertStringToVendorTopicState(s: String): ChatState {
        return ChatState.valueOf(s)
    }

    @TypeConverter
    fun convertSyncStateToString(s: SyncState): String {
        return s.toString()
    }

    @TypeConverter
    fun convertStringToSyncState(s: String): SyncState {
        return SyncState.valueOf(s)
    }

    @TypeConverter
    fun convertSyncStatusToString(s: ResponseDeliveredStatus): String {
        return s.toString()
    }

    @TypeConverter
    fun convertStringToSyncStatus(s: String): ResponseDeliveredStatus {
        return ResponseDeliveredStatus.valueOf(s)
    }

    @TypeConverter
    fun convertNetworkConnectionStateToString(s: NetworkConnectionState?): String? {
        // A null value stays null in both directions, so valueOf is never called on null.
        return s?.toString()
    }

    @TypeConverter
    fun convertStringToNetworkConnectionState(s: String?): NetworkConnectionState? {
        return s?.let { NetworkConnectionState.valueOf(it) }
    }

    @TypeConverter
    fun convertResponseTypeToString(s: ResponseType): String {
        return s.toString()
    }

    @TypeConverter
    fun convertStringToResponseType(s: String): ResponseType {
        return ResponseType.valueOf(s)
    }

    @TypeConverter
    fun convertConversationStatusToString(s: ConversationStatus): String {
        // ConversationStatus does not override toString, so the column holds the constant name,
        // such as AUTO_PILOT, not the JSON name AUTO-PILOT used by Moshi.
        return s.toString()
    }

    @TypeConverter
    fun convertStringToConversationStatus(s: String): ConversationStatus {
        return ConversationStatus.valueOf(s)
    }

    @TypeConverter
    fun convertConnectionStatusStateToString(s: AMBConnectionState): String {
        return s.toString()
    }

    @TypeConverter
    fun convertStringToConnectionStatusState(s: String): AMBConnectionState {
        return AMBConnectionState.valueOf(s)
    }

    @TypeConverter
    fun convertFeedbackStateToString(s: FeedbackState): String {
        // Unlike the converters above, which use adapters held in fields, these ask moshi for the
        // adapter on every call.
        return moshi.adapter(FeedbackState::class.java).toJson(s)
    }

    @TypeConverter
    fun convertStringToFeedbackState(s: String): FeedbackState? {
        return moshi.adapter(FeedbackState::class.java).fromJson(s)
    }

    @TypeConverter
    fun convertTopButtonsToString(topButtons: TopButtons?): String? {
        return moshi.adapter(TopButtons::class.java).toJson(topButtons)
    }

    @TypeConverter
    fun convertStringToTopButtons(s: String): TopButtons? {
        return moshi.adapter(TopButtons::class.java).fromJson(s)
    }

    @TypeConverter
    fun convertUiMetadataToString(uiMetadata: UiMetadata?): String? {
        return moshi.adapter(UiMetadata::class.java).toJson(uiMetadata)
    }

    @TypeConverter
    fun convertStringToUiMetadata(s: String): UiMetadata? {
        return moshi.adapter(UiMetadata::class.java).fromJson(s)
    }

    @TypeConverter
    fun convertLatencyResponseToString(latencyResponse: LatencyResponse?): String? {
        return moshi.adapter(LatencyResponse::class.java).toJson(latencyResponse)
    }

    @TypeConverter
    fun convertStringToLatencyResponse(s: String): LatencyResponse? {
        return moshi.adapter(LatencyResponse::class.java).fromJson(s)
    }

    @TypeConverter
    fun convertDynamicTranslationStateToString(s: DynamicTranslationState?): String? {
        return s?.toString()
    }

    @TypeConverter
    fun convertStringToDynamicTranslationState(s: String?): DynamicTranslationState? {
        // Like the NetworkConnectionState pair, null maps to null; any other text must be a
        // constant name.
        return s?.let { DynamicTranslationState.valueOf(it) }
    }
}
