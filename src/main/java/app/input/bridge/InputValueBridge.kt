/*
 * Lets WebView JavaScript read and write form input values by name, converting between JSON and
 * stored forms according to each input's type. Writes from setValue land in a lock-guarded pending
 * map, and getValue checks that map before falling back to the repository. savePendingValues
 * snapshots the map, saves it through the repository for the document key, and then drops only the
 * entries that still equal what was saved. For reference inputs, collectReferenceValues lists the
 * values that lack display text by input id, and applyDisplayValues fills the pending selections
 * from a JSON answer keyed by the same ids.
 */
package app.input.bridge

import android.webkit.JavascriptInterface
import app.clientscripts.InputScriptError
import app.clientscripts.ScriptError
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import timber.log.Timber
import app.document.JsBridge
import app.document.model.ParameterScreenViewModel
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zennetec.mobilesky.utils.DocumentKey
import com.zennetec.sdk.analytics.ActionTracker
import com.zennetec.sdk.analytics.PropertyOperation
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.RenderType
import java.lang.reflect.Type

class InputValueBridge(
    private val parameterDocumentInputValueRepository: ParameterScreenViewModel,
    private val documentKey: DocumentKey?,
    private val allInputs: List<Input>,
    private val gson: Gson,
    private val clientScriptErrorType: PublishSubject<ScriptError>,
    private val analyticsScriptEventsTracker: ActionTracker?,
) : JsBridge {
    override val name = "InputValueBridge"

    /**
     * Holds values set by scripts but not yet saved, keyed by input name. A stored null reads the
     * same as a missing key in getValue and in collectReferenceValues.
     */
    private val pendingValues = HashMap<String, Any?>()
    /**
     * Guards every read and write of pendingValues, since JavaScript calls and the save chain
     * reach the map separately.
     */
    private val lock = Any()

    /**
     * Subclassing TypeToken keeps the generic List element type at runtime, so Gson can build the
     * parameterized Type.
     */
    class StringListTypeToken : TypeToken<List<String>>()
    class ReferenceListTypeToken : TypeToken<List<ReferenceListSelection>>()

    /**
     * Creates the appropriate converter for a given input.
     */
    private fun createValueConverter(input: Input?, inputType: Type): JsonConverter =
        if (input?.type == InputType.REFERENCE) {
            ReferenceListSelectionAdapter(gson, inputType)
        } else {
            GsonConverter(gson, inputType)
        }

    /**
     * Resolves the Java Type for an input based on its type and attributes.
     * Returns null for inputs without a type and for input types whose values are not converted.
     */
    private fun resolveInputType(input: Input?): Type? {
        if (input == null) return null
        // Multi-select choice and reference inputs map to list types. A NUMBER input rendered as
        // INTEGER maps to int, and any other NUMBER maps to double.
        return when (input.type ?: return null) {
            InputType.STRING, InputType.DATE_TIME -> String::class.java
            InputType.NUMBER -> if (input.attributes?.renderType == RenderType.INTEGER) Int::class.javaPrimitiveType else Double::class.javaPrimitiveType
            InputType.BOOLEAN -> Boolean::class.javaPrimitiveType
            InputType.CHOICE -> if (input?.attributes?.multiSelect == true) StringListTypeToken().type else String::class.java
            InputType.REFERENCE -> if (input?.attributes?.multiSelect == true) ReferenceListTypeToken().type
            else ReferenceListSelection::class.java

            // A null Type makes setValue ignore writes for these inputs and makes getValue return
            // their raw value unconverted.
            InputType.ATTACHMENT,
            InputType.SIGNATURE,
            InputType.RANKING,
            InputType.CUSTOM_MAP,
            InputType.BARCODE,
            InputType.SCREEN -> null
        }
    }

    /**
     * Parses the JSON value of an input into the form in which it is stored.
     */
    private fun parseValue(input: Input?, jsonElement: JsonElement, inputType: Type): Any? =
        if (jsonElement.isJsonNull) {
            null
        } else {
            createValueConverter(input, inputType).fromJson(jsonElement)
        }

    @JavascriptInterface
    fun getTypeOfInput(inputName: String): String {
        val input = allInputs.firstOrNull { item ->
            item.name == inputName
        }
        // Returns an empty string when no input has this name or the input has no type; if several
        // inputs share the name, the first one wins.
        return input?.type?.value ?: ""
    }

    @JavascriptInterface
    fun getValue(inputName: String): String {
        // A pending value overrides the repository. With no pending value and no document key, the
        // value defaults to an empty string.
        var value: Any? = synchronized(lock) {
            pendingValues[inputName]
        }
        if (value == null) {
            value = (if (documentKey != null) {
                parameterDocumentInputValueRepository.getInputValueByName(documentKey, inputName)
            } else {
                null
            }) ?: ""
        }
        val input = allInputs.firstOrNull { item ->
            item.name == inputName
        }
        // The converter output replaces the value only when it is non-null; otherwise the stored
        // form is sent as it is.
        resolveInputType(input)?.let {
            createValueConverter(input, it).toJson(value)?.let { parsedValue ->
                value = parsedValue
            }
        }
        input?.type?.let { analyticsScriptEventsTracker?.recordOperation(PropertyOperation.GET, it) }
        // Wrapping the value in a map makes Gson emit an object, for example {"value":""} for an
        // unknown name when there is no document key.
        return gson.toJson(mutableMapOf<Any?, Any?>().apply {
            put("value", value)
        })
    }

    /**
     * Returns the stored reference values, by input id, of the reference inputs whose display values are missing.
     */
    fun collectReferenceValues(): Map<String, List<String>> = synchronized(lock) {
        // For example, a multi-select input with id 7 holds one selection with value a and no
        // display value, and one with an empty value. It yields 7 to [a]. A matching single-select
        // input yields its value, or an empty string. Every matched input needs a non-null id, or
        // the !! throws.
        inputs()
            .filter {
                it.type == InputType.REFERENCE && pendingValues[it.name] != null &&
                    ((pendingValues[it.name] as? ReferenceListSelection)?.let { selection -> selection.displayValue.isNullOrEmpty() } == true ||
                        (pendingValues[it.name] as? List<ReferenceListSelection>)?.any { selection ->
                            selection.displayValue.isNullOrEmpty()
                        } == true)
            }
            .associate { input ->
                input.id!! to (if (input.attributes?.multiSelect == true) {
                    (pendingValues[input.name] as? List<ReferenceListSelection>)?.mapNotNull { selection ->
                        selection.value.takeIf { it?.isNotEmpty() ?: false }
                    } ?: listOf()
                } else {
                    listOf((pendingValues[input.name] as? ReferenceListSelection)?.value ?: "")
                })
            }
    }

    private fun inputs() = allInputs.asSequence()

    /**
     * The snapshot is taken at subscription time, and a missing document key fails the Completable
     * before anything is saved.
     */
    fun savePendingValues(): Completable =
        Single.fromCallable { snapshotPendingValues() }
            .flatMapCompletable { values ->
                (documentKey?.let {
                    // Pending entries are cleared only after the save completes, so a failed save
                    // leaves them pending.
                    parameterDocumentInputValueRepository.saveValues2(it, values, discoverPath = false, useInputValues = false)
                } ?: Completable.error(IllegalStateException("Document key is not set")))
                    .andThen(Completable.fromAction { clearSavedValues(values) })
            }

    private fun clearSavedValues(saved: Map<Input?, Any?>) {
        synchronized(lock) {
            // An entry that setValue changed during the save no longer equals the snapshot, so it
            // stays pending.
            saved.forEach { (input, value) ->
                input?.name?.let { name ->
                    if (pendingValues.containsKey(name) && pendingValues[name] == value) pendingValues.remove(name)
                }
            }
        }
    }

    private fun snapshotPendingValues(): Map<Input?, Any?> {
        if (documentKey == null) {
            throw IllegalStateException("Document key is not set")
        }
        return synchronized(lock) {
            // Copies the map under the lock so the save works on a fixed set while scripts keep
            // writing; each key becomes the first Input with that name.
            pendingValues.mapKeys { (inputName, _) ->
                allInputs.firstOrNull { it.name == inputName }
            }
        }
    }

    /**
     * Stores the display values returned for the pending reference inputs.
     */
    fun applyDisplayValues(displayValuesByInputJsonResult: JsonElement) {
        synchronized(lock) {
            // Expects an object whose DisplayValuesByInput member maps input ids to objects from
            // stored value to display text.
            val displayValuesByInputJson = displayValuesByInputJsonResult.asJsonObject ?: return
            val displayValuesByInput = displayValuesByInputJson["DisplayValuesByInput"]?.asJsonObject ?: return
            inputs()
                .filter { it.type == InputType.REFERENCE && pendingValues.containsKey(it.name) }
                .forEach { input ->
                    val displayValues = displayValuesByInput[input.id]
                    // A multi-select entry is reset to an empty list before it is filled, so it
                    // ends empty when its id has no display values.
                    if (input.attributes?.multiSelect == true) {
                        input.name?.let { pendingValues[it] = mutableListOf<ReferenceListSelection>() }
                    }
                    displayValues
                        ?.asJsonObject
                        ?.keySet()
                        ?.forEach { key ->
                            val inputName = input.name
                            val value = displayValues?.asJsonObject?.get(key)
                            // Entries whose display text is JSON null are dropped. For example,
                            // {"a":"Alpha","b":null} gives one selection, a with Alpha, and for a
                            // single-select input the last non-null entry wins.
                            if (inputName != null && value != null && !value.isJsonNull) {
                                val selection = ReferenceListSelection(key, value.asString)
                                if (input.attributes?.multiSelect == true) {
                                    (pendingValues[inputName] as? MutableList<ReferenceListSelection>)?.add(selection)
                                } else {
                                    pendingValues[inputName] = selection
                                }
                            }
                        }
                }
        }
    }

    @JavascriptInterface
    fun setValue(inputName: String, valueJson: String) {
        try {
            val input = allInputs.firstOrNull { item ->
                item.name == inputName
            }
            resolveInputType(input)?.let { inputType ->
                input?.let {
                    // A payload without a value member stores null, which getValue then treats as
                    // unset and reads from the repository.
                    val jsonObject = gson.fromJson(valueJson, JsonObject::class.java)
                    val jsonValue = jsonObject["value"]
                    var value: Any? = null
                    if (jsonValue != null) {
                        value = parseValue(input, jsonValue, inputType)
                    }
                    synchronized(lock) {
                        pendingValues[inputName] = value
                    }
                }
            }
            // The SET operation is recorded for any typed input, even when its type resolves to no
            // converter and nothing was stored.
            input?.type?.let { analyticsScriptEventsTracker?.recordOperation(PropertyOperation.SET, it) }
        } catch (e: RuntimeException) {
            // Parse and conversion failures reach scripts as an InputScriptError naming the input.
            // A failure before the write leaves any earlier pending value in place.
            clientScriptErrorType.onNext(InputScriptError(e.message, inputName))
            Timber.d("clientScriptErrorType " + e.message)
        }
    }

    /**
     * The override carries the annotation so JavaScript can reach the inherited error method; log
     * below does the same.
     */
    @JavascriptInterface
    override fun error(message: String) {
        super.error(message)
    }

    @JavascriptInterface
    override fun log(message: String) {
        super.log(message)
    }
}
