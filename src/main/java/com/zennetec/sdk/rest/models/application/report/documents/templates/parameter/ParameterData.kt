package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import injection.AppComponent
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as Alias
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Holds the input and variable values for a parameter document.
 *
 * @property id the document ID.
 * @property inputValues the input values, keyed by input name.
 * @property variableValues the variable values.
 * @property attachments the attached files, keyed by name.
 * @property isReadyForWriteback {@code true} once the data has been prepared for a writeback action.
 */
@Parcelize
data class ParameterData(
    @Alias("Id")
    var id: String? = null,

    @Alias("InputValues")
    var inputValues: ParameterDataValueMap? = ParameterDataValueMap(),

    @Alias("VariableValues")
    var variableValues: ParameterDataValueMap? = ParameterDataValueMap(),

    @Alias("Attachments")
    var attachments: Map<String, List<AttachedFile>>? = null,

    // Not serialized; set by prepareForWritebackAction.
    @Transient
    var isReadyForWriteback: Boolean = false,
) : Parcelable {

    // This creates a copy of the inputValues, removing the displayValues from reference lists
    // (when the value is an instance of ReferenceListSelection) and choice lists (when the value is an instance of Choice),
    // and formatting dates and numbers
    private fun copyAndStripReferenceAndChoiceListDisplayValues(allInputs: List<Input>?) : ParameterData {
        val withoutDisplayValues = ParameterDataValueMap()
        // A null inputValues map yields a copy with an empty map rather than null.
        inputValues?.forEach { (key, it) ->
            val newValue = when (it) {
                is ReferenceListSelection -> it.value
                is List<*> ->
                    if (it.any { i -> i is ReferenceListSelection }) {
                        // In a mixed list, only the ReferenceListSelection elements survive; any
                        // other elements are dropped.
                        it.filterIsInstance<ReferenceListSelection>().map { referenceListSelection ->
                            referenceListSelection.value
                        }
                    } else if (it.any { i -> i is Choice }) {
                        it.filterIsInstance<Choice>().map { choice ->
                            choice.value
                        }
                    } else {
                        it
                    }
                is Date -> {
                    val thisInput = allInputs?.firstOrNull { input -> input.name == key }
                    val sdf = if (thisInput?.attributes?.includeTimezone == true) {
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)
                    } else {
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                    }
                    sdf.timeZone = TimeZone.getDefault()  // Set SimpleDateFormat to local time
                    sdf.format(it)  // Format input according to pattern
                }
                is String -> {
                    val thisInput = allInputs?.firstOrNull { input -> input.name == key }
                    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                    val sdfQuadMillis = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)
                    sdf.timeZone = TimeZone.getTimeZone("UTC")  // Set SimpleDateFormat to UTC time
                    try {
                        // Only strings starting with this pattern parse. The wall time is read as
                        // UTC and rewritten in local time, so 12:00:00 UTC becomes 14:00:00 at
                        // UTC+2.
                        val utcDate = sdf.parse(it)  // Get the Date from string
                        sdf.timeZone = TimeZone.getDefault()  // Set SimpleDateFormat to local time
                        if (thisInput?.attributes?.includeTimezone == true) {
                            // sdfQuadMillis was never given a zone, so it formats in the default
                            // zone and appends the local offset.
                            sdfQuadMillis.format(utcDate)  // Format input according to pattern
                        } else {
                            sdf.format(utcDate)  // Format input according to pattern
                        }
                    } catch (e: ParseException) {
                        // Anything unparseable, such as plain text, is passed through unchanged.
                        it  // Return original value if it wasn't a format we expected
                    }
                }
                is Number -> {
                    ParameterNumberItemUtils.getPreciseFloatValue(it.toString())
                }
                // A null value becomes an empty string, so the key is still sent.
                null -> ""
                else -> it
            }
            withoutDisplayValues[key] = newValue
        }
        return copy(inputValues = withoutDisplayValues)
    }

    /**
     * Returns a copy of this ParameterData prepared for a writeback action.
     */
    fun prepareForWritebackAction(allInputs: List<Input>?) : ParameterData = copyAndStripReferenceAndChoiceListDisplayValues(allInputs).apply {
        // Only the copy is changed; this instance keeps its attachments and its flag.
        attachments = null
        isReadyForWriteback = true
    }

    // Parcels the data as JSON.
    companion object : Parceler<ParameterData> {
        /**
         * Lazy, so AppComponent is first reached when a ParameterData is parcelled or unparcelled.
         */
        val gson: Gson by lazy {
            AppComponent.getInstance().gsonBuilder().create()
        }

        override fun create(parcel: Parcel): ParameterData =
            gson.fromJson(parcel.readString(), ParameterData::class.java)

        override fun ParameterData.write(dest: Parcel, flags: Int) {
            dest.writeString(gson.toJson(this))
        }
    }
}
