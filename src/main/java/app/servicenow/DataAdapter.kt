/*
 * Converts JSON payloads from the server into the client's model objects. V2-format payloads are
 * first rewritten through JavaScript transforms. Each public converter wraps a private body in a
 * deferred Single. The body checks the API version from the provider and either parses the JSON
 * directly with Gson, or builds a V2Transform call, runs it in the mobile client script
 * environment through runConversionScript and parses the text it returns. Every script run is
 * bracketed by start and stop calls on the performance tracker and logged, and most paths log a
 * failure before passing it downstream.
 */
package app.servicenow

import api.mobile.ApiVersion
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.zennetec.sdk.rest.models.application.report.documents.templates.RefreshedItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.Calendar2Group
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.Calendar2ListItem
import com.zennetec.sdk.rest.models.events.EventResult
import com.zennetec.sdk.rest.responces.AlertResponse
import com.zennetec.sdk.rest.responces.AlpFeeds
import com.zennetec.sdk.rest.responces.GetItemSectionsItemsResponse
import com.zennetec.sdk.rest.responces.OfflineWriteBackActionsSynchronizeResponse
import com.zennetec.sdk.rest.responces.ParameterReferenceListResponse
import app.servicenow.DataAdapter.ConversionType.*
import app.servicenow.RestClient.DataConverter
import app.document.ScriptEnvironmentType
import app.document.ScriptRepository
import io.reactivex.rxjava3.core.Single as v
import logging.Logger
import app.trace.AttributeKey
import javax.inject.Provider

/**
 * Implements the RestClient converter contract. The script repository runs the transforms, and
 * Gson both escapes values placed into scripts and parses results. The version provider is queried
 * on each conversion, and the tracker times each script run.
 */
class DataAdapter(
    private val scriptRepository: ScriptRepository,
    private val gson: Gson,
    private val documentVersionProvider: Provider<ApiVersion>,
    private val apiPerformanceTracker: ApiTracker,
) : DataConverter {

    /**
     * Returns the text unchanged for non-V2 versions. For V2 the whole document goes through
     * V2Transform.parseDocument, and the converted JSON text is emitted as a String without being
     * parsed into a model.
     */
    override fun convertDocument(jsonElement: String): v<String> {
        // Deferring moves the version check to subscription time, so a Single created early still
        // picks its branch from the version current when it is subscribed.
        return v.defer {
            if (isVersion2()) {
                convertDeferred(jsonElement, V2_TO_V1_DOCUMENT_CONVERSION)
                    .doOnError { logConversionError(it) }
            } else {
                v.just(jsonElement)
            }
        }
    }

    /**
     * Blocks the calling thread until the conversion finishes, and any failure is thrown from
     * blockingGet instead of being delivered as an error signal. There is no defer here, so the
     * version is read at call time.
     */
    override fun convertSectionItems(jsonElement: JsonElement?): GetItemSectionsItemsResponse {
        // Runs the V2 section script only for V2 documents, like
        // convertSectionItemsAsync.
        return convertSectionItemsBody(jsonElement).blockingGet()
    }

    /**
     * Same conversion as convertSectionItems without blocking; subscribers receive script or parse
     * failures through onError.
     */
    override fun convertSectionItemsAsync(jsonElement: JsonElement?): v<GetItemSectionsItemsResponse> {
        return v.defer { convertSectionItemsBody(jsonElement) }
    }

    /**
     * Emits a calendar group. For V2, convertGroupsBody passes the element and the document id to
     * V2Transform.parseGroup.
     */
    override fun convertCalendar2Groups(jsonElement: JsonElement?, documentId: String): v<SGVGroup<Calendar2ListItem>> {
        return v.defer { convertGroupsBody(jsonElement, documentId) }
    }

    override fun convertAlertResponse(json: JsonElement?): v<AlertResponse> {
        return v.defer { convertAlertResponseBody(json) }
    }

    override fun convertWriteBackActions(jsonElement: JsonElement): v<OfflineWriteBackActionsSynchronizeResponse> {
        return v.defer { convertWriteBackActionsBody(jsonElement) }
    }

    /**
     * Both branches serialise the element with toString, so a null element becomes the text null
     * before it reaches the script or Gson.
     */
    private fun convertAlertResponseBody(element: JsonElement?): v<AlertResponse> {
        return if (isVersion2()) {
            convertDeferred(element.toString(), V2_TO_V1_WRITE_BACK_ACTION_CONVERSION)
                .flatMap { json -> parseAlertResponse(json) }
                .doOnError { logConversionError(it) }
        } else {
            parseAlertResponse(element.toString())
        }
    }

    /**
     * Reached only through convertRefreshedItem, which defers it.
     */
    private fun convertRefreshedItemBody(jsonElement: JsonElement): v<RefreshedItem> {
        return if (isVersion2()) {
            convertDeferred(jsonElement.toString(), V2_TO_V1_REFRESH_ITEM)
                .flatMap { json -> parseRefreshedItem(json) }
                .doOnError { logConversionError(it) }
        } else {
            parseRefreshedItem(jsonElement.toString())
        }
    }

    /**
     * Shared by the blocking and the asynchronous section-item converters.
     */
    private fun convertSectionItemsBody(element: JsonElement?): v<GetItemSectionsItemsResponse> {
        return if (isVersion2()) {
            convertDeferred(element.toString(), V2_SECTION_INITIALIZE_CONVERSION)
                .flatMap { json -> parseSectionItems(json) }
                .doOnError { logConversionError(it) }
        } else {
            parseSectionItems(element.toString())
        }
    }

    /**
     * In the V2 branch Gson parses the transform's output, not the original element.
     */
    private fun convertWriteBackActionsBody(jsonElement: JsonElement): v<OfflineWriteBackActionsSynchronizeResponse> {
        return if (isVersion2()) {
            convertDeferred(jsonElement.toString(), V2_TO_V1_WRITE_BACK_ACTION_CONVERSION)
                .flatMap { responseJson -> parseWriteBackResponse(responseJson) }
                .doOnError { logConversionError(it) }
        } else {
            parseWriteBackResponse(jsonElement.toString())
        }
    }

    override fun convertParameterReferenceList(jsonElement: JsonElement?): v<ParameterReferenceListResponse> {
        return v.defer { convertReferenceListBody(jsonElement) }
    }

    private fun convertReferenceListBody(element: JsonElement?): v<ParameterReferenceListResponse> {
        return if (isVersion2()) {
            convertDeferred(element.toString(), V2_REFERENCE_LIST)
                .flatMap { json -> parseParameterReferenceList(json) }
                .doOnError { logConversionError(it) }
        } else {
            parseParameterReferenceList(element.toString())
        }
    }

    override fun convertAlpFeeds(jsonElement: JsonElement?): v<AlpFeeds> {
        return v.defer { convertAlpFeedsBody(jsonElement) }
    }

    private fun convertAlpFeedsBody(element: JsonElement?): v<AlpFeeds> {
        return if (isVersion2()) {
            convertDeferred(element.toString(), V2_ALP_INITIALIZE_CONVERSION)
                .flatMap { json -> parseAlpFeeds(json) }
                .doOnError { logConversionError(it) }
        } else {
            parseAlpFeeds(element.toString())
        }
    }

    override fun convertButton(buttonId: String, jsonElement: JsonElement): v<ActionButtonModel> {
        return v.defer { convertButtonBody(jsonElement, buttonId) }
    }

    /**
     * Has no version check, so the button transform runs for every API version.
     */
    private fun convertButtonBody(jsonElement: JsonElement, buttonId: String): v<ActionButtonModel> {
        val inputJson = jsonElement.toString()
        // Ids go into the script as JSON string literals so quotes in them cannot break out of the string
        val scriptToRun = "JSON.stringify(V2Transform.parseButton(${gson.toJson(buttonId)}, $inputJson))"
        // Script and parse failures are logged once here and then passed on to the subscriber.
        return runConversionScript(V2_BUTTON_CONVERSION, scriptToRun)
            .flatMap { json -> parseActionButton(json) }
            .doOnError { logConversionError(it) }
    }

    /**
     * Uses the same group script as the calendar converter; only the model type that Gson builds
     * from the result differs.
     */
    override fun convertListTemplateGroups(jsonElement: JsonElement?, documentId: String): v<SGVGroup<ListTemplateItem>> {
        return v.defer { convertListTemplateGroupsBody(jsonElement, documentId) }
    }

    private fun convertListTemplateGroupsBody(element: JsonElement?, documentId: String): v<SGVGroup<ListTemplateItem>> {
        return if (isVersion2()) {
            // The element is embedded as raw JSON text, which is also a valid JavaScript literal.
            // The document id is quoted and escaped by Gson, so an id doc"1 becomes "doc\"1".
            val scriptToRun = "JSON.stringify(V2Transform.parseGroup($element, ${gson.toJson(documentId)}))"
            runConversionScript(V2_GROUPS_CONVERSION, scriptToRun)
                .flatMap { json -> parseListTemplateGroup(json) }
                .doOnError { logConversionError(it) }
        } else {
            parseListTemplateGroup(element.toString())
        }
    }

    override fun convertRefreshedItem(jsonElement: JsonElement): v<RefreshedItem> {
        return v.defer { convertRefreshedItemBody(jsonElement) }
    }

    /**
     * Runs the offline group transform for every version and emits an untyped JsonElement instead
     * of a model.
     */
    fun convertGroupsOffline(
        json: String,
        groupId: String,
        paginationContext: String?,
    ): v<JsonElement> {
        return v.defer { convertGroupsOfflineBody(json, groupId, paginationContext) }
    }

    private fun convertGroupsOfflineBody(
        json: String,
        groupId: String,
        paginationContext: String?,
    ): v<JsonElement> {
        // A missing pagination context is passed as the string "null"
        val script = "JSON.stringify(V2Transform.parseDocumentAndBuildGroup($json, ${gson.toJson(groupId)}, ${gson.toJson(paginationContext.toString())} ))"
        return runConversionScript(V2_GROUPS_CONVERSION_OFFLINE, script)
            .flatMap { json -> parseJsonElement(json) }
            .doOnError { logConversionError(it) }
    }

    /**
     * Runs the event-result transform for every version. It has no doOnError, so failures reach
     * the caller without being logged here. No outer defer is used because convertDeferred already
     * delays the work until subscription.
     */
    override fun convertEventResult(jsonElement: JsonElement?): v<EventResult> {
        return convertDeferred(jsonElement.toString(), ConversionType.V2_TO_V1_EVENT_RESULT)
            .flatMap { json -> parseEventResult(json) }
    }

    private fun convertGroupsBody(element: JsonElement?, documentId: String): v<SGVGroup<Calendar2ListItem>> {
        return if (isVersion2()) {
            val scriptToRun = "JSON.stringify(V2Transform.parseGroup($element, ${gson.toJson(documentId)}))"
            runConversionScript(V2_GROUPS_CONVERSION, scriptToRun)
                .flatMap { json -> parseCalendar2Group(json) }
                .doOnError { logConversionError(it) }
        } else {
            parseCalendar2Group(element.toString())
        }
    }

    /**
     * Building the script is delayed until subscription, so nothing runs when the Single is
     * created, and an exception while building surfaces as an error signal.
     */
    private fun convertDeferred(inputJson: String, conversionType: ConversionType): v<String> {
        return v.defer {
            buildAndRunScript(inputJson, conversionType)
        }
    }

    /**
     * Builds the one-argument script used by types that need only the input JSON, then runs it
     * under the same type for logging and tracking.
     */
    private fun buildAndRunScript(inputJson: String, conversionType: ConversionType): v<String> {
        val script = buildScript(inputJson, conversionType)
        return runConversionScript(conversionType, script)
    }

    private fun runConversionScript(conversionType: ConversionType, scriptToRun: String): v<String> {
        // Every script in this class runs through here. The performance start in doOnSubscribe
        // fires once per subscription, and doFinally stops it on success, error or dispose, so
        // each start is paired with one stop.
        return scriptRepository.execute(
            ScriptEnvironmentType.MOBILE_CLIENT_SCRIPTS,
            scriptToRun
        )
            .doOnSubscribe {
                Logger.instance.debug("DataAdapter: convert $conversionType")
                // The type's asString label is attached as the Type attribute, so timings of
                // different conversions can be told apart.
                apiPerformanceTracker.trackApiStart(PERFORMANCE_API_NAME, mapOf(AttributeKey.Type to conversionType.asString))
            }
            .doFinally { trackAdaptDocument() }
            .flatMap { result ->
                val resultJson = gson.fromJson(result, String::class.java)
                // Gson reads the executor's result as a JSON string value and unwraps it. For
                // example, the quoted text "{\"a\":1}" becomes {"a":1}. A result that is not a
                // JSON string throws inside flatMap and turns into an error of the Single.
                Logger.instance.debug("DataAdapter: json converted successfully")
                v.just(resultJson)
            }
    }

    /**
     * Maps each type to a V2Transform call whose output JSON.stringify turns into text. The when
     * is exhaustive over the enum, so adding a type requires a branch here.
     */
    private fun buildScript(inputJson: String, conversionType: ConversionType): String {
        return when (conversionType) {
            V2_TO_V1_DOCUMENT_CONVERSION -> "JSON.stringify(V2Transform.parseDocument($inputJson))"
            V2_TO_V1_DOCUMENT_OFFLINE_CONVERSION -> "JSON.stringify(V2Transform.parseDocumentOffline($inputJson))"
            // Group scripts need ids besides the input JSON, so their callers assemble them and
            // call runConversionScript directly. These branches yield an empty script.
            V2_GROUPS_CONVERSION -> ""
            V2_GROUPS_CONVERSION_OFFLINE -> ""
            V2_SECTION_INITIALIZE_CONVERSION -> "JSON.stringify(V2Transform.sectionInitialize($inputJson))"
            V2_ALP_INITIALIZE_CONVERSION -> "JSON.stringify(V2Transform.sectionInitialize($inputJson))"
            V2_REFERENCE_LIST -> "JSON.stringify(V2Transform.parseReferenceList($inputJson))"
            V2_BUTTON_CONVERSION -> "JSON.stringify(V2Transform.parseButton($inputJson))"
            V2_TO_V1_WRITE_BACK_ACTION_CONVERSION -> "JSON.stringify(V2Transform.parseWriteBackAction($inputJson))"
            V2_TO_V1_REFRESH_ITEM -> "JSON.stringify(V2Transform.parseRefreshItem($inputJson))"
            V2_TO_V1_EVENT_RESULT -> "JSON.stringify(V2Transform.parseEventResult($inputJson))"
        }
    }

    /**
     * Uses the same API name as the start call so the tracker can match the pair.
     */
    private fun trackAdaptDocument() {
        apiPerformanceTracker.trackApiStop(PERFORMANCE_API_NAME)
    }

    private fun parseJsonElement(jsonStr: String): v<JsonElement> {
        // fromCallable runs Gson only on subscription, and a parse exception becomes onError
        // instead of being thrown to the caller. The other parse helpers below follow the same
        // pattern.
        return v.fromCallable { fromJsonElement(jsonStr) }
    }

    private fun fromJsonElement(jsonStr: String): JsonElement {
        return gson.fromJson(jsonStr, JsonElement::class.java)
    }

    private fun logConversionError(t: Throwable) {
        Logger.instance.error("DataAdapter: convert error, ${t.message}")
    }

    fun parseActionButton(jsonStr: String): v<ActionButtonModel> {
        return v.fromCallable { fromJsonActionButton(jsonStr) }
    }

    private fun fromJsonActionButton(jsonStr: String): ActionButtonModel {
        val type = object : TypeToken<ActionButtonModel>() {}.type
        return gson.fromJson(jsonStr, type)
    }

    private fun parseEventResult(jsonStr: String): v<EventResult> {
        return v.fromCallable { fromJsonEventResult(jsonStr) }
    }

    private fun fromJsonEventResult(jsonStr: String): EventResult {
        return gson.fromJson(jsonStr, EventResult::class.java)
    }

    private fun parseSectionItems(jsonStr: String): v<GetItemSectionsItemsResponse> {
        return v.fromCallable { fromJsonSectionItems(jsonStr) }
    }

    private fun fromJsonSectionItems(jsonStr: String): GetItemSectionsItemsResponse {
        return gson.fromJson(jsonStr, GetItemSectionsItemsResponse::class.java)
    }

    private fun parseCalendar2Group(jsonStr: String): v<SGVGroup<Calendar2ListItem>> {
        return v.fromCallable { fromJsonCalendar2Group(jsonStr) }
    }

    private fun fromJsonCalendar2Group(jsonStr: String): SGVGroup<Calendar2ListItem> {
        // Reads the JSON as Calendar2Group rather than as the declared SGVGroup return type.
        val type = object : TypeToken<Calendar2Group>() {}.type
        return gson.fromJson(jsonStr, type)
    }

    private fun parseListTemplateGroup(jsonStr: String): v<SGVGroup<ListTemplateItem>> {
        return v.fromCallable { fromJsonListTemplateGroup(jsonStr) }
    }

    private fun fromJsonListTemplateGroup(jsonStr: String): SGVGroup<ListTemplateItem> {
        // A TypeToken keeps the full generic type at run time, so Gson knows the items are
        // ListTemplateItem; a plain class literal would lose that argument through erasure.
        val type = object : TypeToken<SGVGroup<ListTemplateItem>>() {}.type
        return gson.fromJson(jsonStr, type)
    }

    private fun parseRefreshedItem(jsonString: String): v<RefreshedItem> {
        return v.fromCallable { fromJsonRefreshedItem(jsonString) }
    }

    private fun fromJsonRefreshedItem(jsonString: String): RefreshedItem {
        val type = object : TypeToken<RefreshedItem>() {}.type
        return gson.fromJson(jsonString, type)
    }

    private fun parseWriteBackResponse(jsonString: String): v<OfflineWriteBackActionsSynchronizeResponse> {
        return v.fromCallable { fromJsonWriteBackResponse(jsonString) }
    }

    private fun fromJsonWriteBackResponse(jsonString: String): OfflineWriteBackActionsSynchronizeResponse {
        val type = object : TypeToken<OfflineWriteBackActionsSynchronizeResponse>() {}.type
        return gson.fromJson(jsonString, type)
    }

    private fun parseParameterReferenceList(jsonStr: String): v<ParameterReferenceListResponse> {
        return v.fromCallable { fromJsonParameterReferenceList(jsonStr) }
    }

    private fun fromJsonParameterReferenceList(jsonStr: String): ParameterReferenceListResponse {
        return gson.fromJson(jsonStr, ParameterReferenceListResponse::class.java)
    }

    private fun parseAlertResponse(jsonStr: String): v<AlertResponse> {
        return v.fromCallable { fromJsonAlertResponse(jsonStr) }
    }

    private fun fromJsonAlertResponse(jsonStr: String): AlertResponse {
        return gson.fromJson(jsonStr, AlertResponse::class.java)
    }

    private fun parseAlpFeeds(jsonStr: String): v<AlpFeeds> {
        return v.fromCallable { fromJsonAlpFeeds(jsonStr) }
    }

    private fun fromJsonAlpFeeds(jsonStr: String): AlpFeeds {
        return gson.fromJson(jsonStr, AlpFeeds::class.java)
    }

    /**
     * Queries the provider on every call, so each conversion uses the version current at that
     * moment.
     */
    private fun isVersion2(): Boolean {
        return documentVersionProvider.get() == ApiVersion.V2
    }

    /**
     * asString is the label sent to the performance tracker, while the debug log shows the enum
     * name through string interpolation.
     */
    enum class ConversionType(val asString: String) {
        V2_TO_V1_DOCUMENT_CONVERSION("V2ToV1DocumentConversion"),
        V2_TO_V1_DOCUMENT_OFFLINE_CONVERSION("V2ToV1DocumentOfflineConversion"),
        V2_GROUPS_CONVERSION("V2GroupsConversion"),
        V2_GROUPS_CONVERSION_OFFLINE("V2GroupsConversionOffline"),
        V2_SECTION_INITIALIZE_CONVERSION("V2SectionInitializeConversion"),
        V2_ALP_INITIALIZE_CONVERSION("V2AlpInitializeConversion"),
        V2_REFERENCE_LIST("V2ReferenceListConversion"),
        V2_BUTTON_CONVERSION("V2ButtonConversion"),
        V2_TO_V1_WRITE_BACK_ACTION_CONVERSION("V2ToV1WriteBackActionConversion"),
        V2_TO_V1_REFRESH_ITEM("V2ToV1RefreshItemConversion"),
        V2_TO_V1_EVENT_RESULT("V2ToV1EventResultConversion")
    }

    companion object {
        /**
         * Shared key for trackApiStart and trackApiStop, so the two calls are matched.
         */
        const val PERFORMANCE_API_NAME = "adaptDocument"
    }

}
