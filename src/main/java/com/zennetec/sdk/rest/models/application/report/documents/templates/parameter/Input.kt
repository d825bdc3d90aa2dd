/*
 * Describes one template parameter that Gson reads from JSON and that Android passes between
 * components as a Parcelable. Every constructor parameter has a default, so Kotlin emits a
 * no-argument constructor, and any key missing from the JSON keeps its default (null or false).
 * The orderedChoices getter builds a sorted view from choices without storing it. equals and
 * hashCode are written out by hand rather than taken from the data class.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel writing and CREATOR from the primary-constructor properties only, so
 * orderedChoices is not parcelled and is recomputed after unparcelling.
 */
@Parcelize
data class Input(

    @SerializedName("Id")
    val id: String? = null,

    @SerializedName("Name")
    val name: String? = null,

    @SerializedName("Label")
    val label: String? = null,

    @SerializedName("Description")
    val description: String? = null,

    @SerializedName("Placeholder")
    val placeholder: String? = null,

    @SerializedName("Category")
    val category: String? = null,

    @SerializedName("Type")
    val type: InputType? = null,

    @SerializedName("Mandatory")
    val mandatory: Boolean = false,

    @SerializedName("ReadOnly")
    val readOnly: Boolean = false,

    @SerializedName("Order")
    val order: Int? = null,

    /**
     * A list of choice options, if the input is choice based.
     *
     * <p>To access choices sorted by [Choice.order], use [orderedChoices].
     */
    @SerializedName("Choices", alternate = ["choices"])
    val choices: List<Choice?>? = null,

    /**
     * Choice lists keyed by name.
     */
    @SerializedName(value = "ChoiceLists", alternate = ["choicelists"])
    val choiceLists: Map<String, List<Choice?>?>? = null,

    @SerializedName("Attributes")
    val attributes: Attributes? = null,

    @SerializedName("IsHidden")
    val hidden: Boolean = false,

    @SerializedName("IsLoading")
    val isLoading: Boolean = false,

    @SerializedName("OneExtendType")
    val oneExtendType: String? = null,

    @SerializedName("ParameterActions")
    val parameterActions: List<ParameterAction?>? = null

): Parcelable {

    /**
     * Returns this parameter's non-null choices, sorted according to their
     * 'order' property. If there are no choices, this returns an empty list.
     */
    val orderedChoices: List<Choice>
        get() = choices?.filterNotNull()?.sortedBy { it.order } ?: emptyList()

    /**
     * Compares every constructor property. Lists and maps compare element by element, so the same
     * choices in a different order make two inputs unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Input

        if (id != other.id) return false
        if (name != other.name) return false
        if (label != other.label) return false
        if (description != other.description) return false
        if (placeholder != other.placeholder) return false
        if (category != other.category) return false
        if (type != other.type) return false
        if (mandatory != other.mandatory) return false
        if (readOnly != other.readOnly) return false
        if (order != other.order) return false
        if (choices != other.choices) return false
        if (choiceLists != other.choiceLists) return false
        if (attributes != other.attributes) return false
        if (hidden != other.hidden) return false
        if (isLoading != other.isLoading) return false
        if (oneExtendType != other.oneExtendType) return false
        return parameterActions == other.parameterActions
    }

    // Only id, name and isLoading contribute to the hash.
    override fun hashCode(): Int {
        // Each field used here is also compared in equals, so equal inputs always hash alike. Two
        // inputs with the same id, name and isLoading but different labels share a hash yet are
        // unequal. Any field added here must also be checked in equals.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + isLoading.hashCode()
        return result
    }
}
