package com.zennetec.sdk.rest.models.application.report.params.field

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.application.report.params.ParamList
import com.zennetec.sdk.rest.models.application.report.params.ParamListItem

/**
 * One parameter of a parameter screen or write-back action: its value type, how it is entered,
 * what it shows and, for list parameters, the list to pick from.
 */
class ParamFieldModel {
    @SerializedName("Id")
    var id: String? = null

    @SerializedName("Name")
    var name: String? = null

    @SerializedName("Type")
    var type: String? = null

    @SerializedName("Input")
    var input: Input? = null

    @SerializedName("Mandatory")
    var isMandatory: Boolean = false

    @SerializedName("Multiselect")
    var isListMultiselect: Boolean = false

    @SerializedName("MultiEntry")
    var isMultiEntry: Boolean = false

    @SerializedName("MaxEntries")
    var maxEntries: Int = 0

    @SerializedName("ListId")
    var listId: String? = null

    @SerializedName("Message")
    var message: String? = null

    @SerializedName("List")
    var paramList: ParamList? = null

    @SerializedName("Visualization")
    var visualization: Visualization? = null

    @SerializedName("GroupedFields")
    var groupedFields: List<ParamFieldModel>? = null

    val paramType: ParamType?
        get() = ParamType.parse(type)

    /**
     * Replaces the rows of the list this parameter picks from.
     */
    fun setList(items: List<ParamListItem>?) {
        paramList = (paramList ?: ParamList()).also { it.items = items }
    }

    fun hasNoList(): Boolean = paramList?.items.isNullOrEmpty()

    /**
     * A copy of this field whose grouped fields are copies too (the list and input are shared).
     */
    fun clone(): ParamFieldModel = ParamFieldModel().also {
        it.id = id
        it.name = name
        it.type = type
        it.input = input
        it.isMandatory = isMandatory
        it.isListMultiselect = isListMultiselect
        it.isMultiEntry = isMultiEntry
        it.maxEntries = maxEntries
        it.listId = listId
        it.message = message
        it.paramList = paramList
        it.visualization = visualization
        it.groupedFields = groupedFields?.map { field -> field.clone() }
    }

    class Visualization {
        @SerializedName("Title")
        var title: String? = null

        @SerializedName("Placeholder")
        var placeholder: String? = null
    }

    enum class ParamType {
        TEXT,
        BOOLEAN,
        NUMERIC,
        DECIMAL,
        LIST,
        SEARCH_LIST,
        IMAGE,
        RELATIVE_URL;

        companion object {
            /**
             * The type named by a field's Type; null for a name the app does not know.
             */
            @JvmStatic
            fun parse(value: String?): ParamType? = values().firstOrNull { it.name.equals(value, ignoreCase = true) }
        }
    }
}
