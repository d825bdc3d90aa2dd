/*
 * Holds the state of a parameter form from loading to submission. load, or startParameterDocument
 * for a signature sheet, ends in show, which stores the redirection context, builds the
 * documentKey and publishes the template, whose ParameterData map is where every input value is
 * written. The form's screens call the open methods, which set pendingInput and switch
 * fragmentLiveData; edits go through setInputValue, or wait in editingValues until
 * commitCurrentPage. submit commits those drafts, checks mandatory inputs and hands the data to
 * the ActionManager. Until show has run with a document, submit fails, and addAttachment and the
 * reference list context do nothing or are empty.
 */
package app.injection.app

import android.app.Application
import android.content.Intent
import android.content.res.Resources
import android.graphics.Rect
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.databinding.ObservableField
import androidx.paging.PagedList
import app.accessibility4.UploadItem
import app.attachment.AttachmentUploadViewModel
import app.barcode.BarcodeSingleScanViewModel
import app.barcode.multiscan.BarcodeMultiScanViewModel
import app.clientscripts.ClientScriptEnvironment
import app.document.model.AttachmentRepository
import app.document.model.ParameterDocumentViewModel
import app.document.model.ParameterScreenViewModel
import app.document.model.ReferenceListItem
import app.document.model.ReferenceListPager
import app.factory.ActionDestinationScreenLoader
import app.input.bridge.FormUiBridgeFactory
import app.input.bridge.InputValueBridgeFactory
import app.input.bridge.ScopeBridgeFactory
import app.input.bridge.ScriptLogBridgeFactory
import app.report.documents.GpsDocumentGate
import app.resources2.OfflineModeController
import app.servicenow.ReleaseCodename
import app.settings.props.InputFormPropertyProvider
import app.storage.FileVault
import com.google.gson.Gson
import com.zennetec.mobilesky.parameter.ParameterFragmentState
import com.zennetec.mobilesky.utils.ActionManager
import com.zennetec.mobilesky.utils.DocumentKey
import com.zennetec.mobilesky.utils.DocumentKeyFactory
import com.zennetec.sdk.analytics.ActionTracker
import com.zennetec.sdk.analytics.AnalyticsEventTracker
import com.zennetec.sdk.offline.OfflineStore
import com.zennetec.sdk.rest.models.actions.LocationTracking
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Page
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterAction
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterActionAttributes
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterTemplateModel
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.general.Redirection
import com.zennetec.sdk.rest.models.general.UrlModel
import com.zennetec.sdk.rest.models.general.signature.SignInputForm
import com.zennetec.sdk.rest.responces.AlertResponse
import com.zennetec.sdk.scripts.MisaLioScriptExecutionException
import app.misalio.RuleTrigger
import input.form.NumberInputValidator
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Provider
import livedata.LiveEvent
import referencelist.PagedReferenceListAdapter
import referencelist.ReferenceListAdapter
import referencelist.ReferenceListAdapter3
import referencelist.SelectedReferenceListAdapter
import scripterrors.ClientScriptError

/**
 * The parameter form's state, shared by ParameterActivity and every screen it shows: the template
 * and its values, the input being edited (pendingInput), the current page, signatures,
 * attachments and the form's one-shot events. The values live in the template's ParameterData, so
 * what the form submits is what its inputs show.
 */
class ParameterViewModel internal constructor(
    application: Application,
    private val referenceListPager: ReferenceListPager,
    private val documentRepository: ParameterDocumentViewModel,
    private val inputValueRepository: ParameterScreenViewModel,
    private val attachmentRepository: AttachmentRepository,
    private val isDebugBuild: Provider<Boolean>,
    private val documentKeyFactory: DocumentKeyFactory,
    private val calendarProvider: Provider<Calendar>,
    private val gpsDocumentGate: GpsDocumentGate,
    val networkErrors: ParameterErrorLiveData,
    private val resources: Resources,
    private val performanceTracker: PerformanceTraceController,
    private val releaseCodename: Provider<ReleaseCodename>,
    private val analyticsProvider: Provider<AnalyticsEventTracker>,
    private val offlineStoreProvider: Provider<OfflineStore>,
    val offlineStateTracker: OfflineModeController,
    private val inputFormPropertyProvider: InputFormPropertyProvider,
    private val fileVault: FileVault,
    private val clientScriptEnvironment: ClientScriptEnvironment,
    private val gson: Gson,
    private val inputValueBridgeFactory: InputValueBridgeFactory,
    private val formUiBridgeFactory: FormUiBridgeFactory,
    private val scriptLogBridgeFactory: ScriptLogBridgeFactory,
    private val scopeBridgeFactory: ScopeBridgeFactory,
    private val actionTracker: ActionTracker,
    private val destinationScreenLoader: ActionDestinationScreenLoader,
    private val numberInputValidator: Provider<NumberInputValidator>
) : AttachmentUploadViewModel(application) {

    /**
     * Whether a choice or reference input shows all its options or only the selected ones, per
     * input id.
     */
    enum class SelectionScope {
        SELECTED,
        ALL
    }

    /**
     * Holds the form's three reference list adapters for one input each, so a page that is bound
     * again gets the adapter, and the selection, it had.
     */
    internal class ReferenceListAdapters(
        private val selected: Factory<ReferenceListAdapter3>,
        private val singleSelect: Factory<SelectedReferenceListAdapter>,
        private val multiSelect: Factory<ReferenceListAdapter>
    ) {
        /**
         * Caches one adapter per input id and runs build only the first time an id is asked for.
         * Inputs whose id is null all share one entry, because the map's key allows null.
         */
        class Factory<T>(private val build: () -> T) {
            private val adapters = mutableMapOf<String?, T>()

            /**
             * getOrPut stores the first adapter built for an id, say "a", and hands back that same
             * object on every later call for "a", so the adapter keeps its selection when its page
             * is bound again.
             */
            fun create(input: Input): T = adapters.getOrPut(input.id) { build() }
        }

        fun selectedFactory() = selected

        fun singleSelectFactory() = singleSelect

        fun multiSelectFactory() = multiSelect
    }

    // The template, its document and where it came from.
    private val _templateLiveData = MutableLiveData<ParameterTemplateModel>()
    // templateLiveData and templateModel both expose the one _templateLiveData, so observers of
    // either see the same updates; only show and clearDocumentIfReset write it.
    val templateLiveData: LiveData<ParameterTemplateModel> = _templateLiveData
    val templateModel: LiveData<ParameterTemplateModel> = _templateLiveData
    // Set only by show and null until then; addAttachment returns early while it is null.
    var documentKey: DocumentKey? = null
        private set
    // Set by show; submit reports failure while it is null, and its requestContext goes along with
    // every reference list load.
    var redirection: Redirection? = null
        private set
    var parentDocumentId: String? = null
        private set
    // Once true, a later load or show returns at once and keeps the form as it is; nothing in this
    // class sets it back to false.
    var hasDocument = false
        private set
    // Passed along with each reference list load.
    var buttonId: String? = null
        private set
    // Along with selectedGroupId and parentDocumentId, this is context that loadReferenceList
    // hands to the pager; locationTracking goes along with the submission.
    private var filterValues: List<ParamValue<*>>? = null
    private var selectedGroupId: String? = null
    private var locationTracking: LocationTracking? = null
    // Set by show or loadFromOutbox; runAppAction, performWriteBack and handleActivityResult do
    // nothing, or answer false, while it is null.
    private var actionManager: ActionManager? = null
    private var outboxId: Int? = null
    // The document fetch that is running, if any; load disposes it before starting another, and
    // onCleared disposes it.
    private var documentFetch: Disposable? = null

    // Starts on the form itself; handleBackPressed compares against this state to choose between
    // going back to the form and finishing.
    val fragmentLiveData = MutableLiveData(ParameterFragmentState.PARAMETER_TEMPLATE_FRAGMENT)
    // Only handleBackPressed writes it, and only with false.
    val hasTemplateLiveData = LiveEvent<Boolean>()
    // The pair set by setPendingAction: whether the action is empty, and the action.
    val actionLiveData = MutableLiveData<Pair<Boolean, ParameterAction?>>()
    // Carries a ParameterLoadError when show finds no template, when the document fetch fails, or
    // when an outbox item is opened.
    val loadEvents = LiveEvent<ParameterLoadEvent>()
    // One flag shared by submitting, the input overlay and loading; showLoading and hideLoading
    // post it so they can be called from any thread, while the other setters need the main thread.
    val isLoading = MutableLiveData(false)
    val successLiveData = MutableLiveData(false)
    // Written only when the computed visibility differs from the stored one.
    val keyboardLiveData = MutableLiveData(false)
    val countLiveData = MutableLiveData<Pair<String, Int>>()
    val infoMessage = LiveEvent<String>()
    val errorMessage = LiveEvent<String>()
    val pageMessageLiveData = LiveEvent<String>()
    // Forwards the reference list pager's script errors unchanged.
    val misaLioErrorLiveData: LiveData<MisaLioScriptExecutionException?> = referenceListPager.scriptErrors
    val misaLioError = LiveEvent<Pair<MisaLioScriptExecutionException, RuleTrigger>>()
    // Carries the id of the page to redraw; null when no page is current.
    val pageRefresh = LiveEvent<String?>()
    val customMapSelectionDone = LiveEvent<Unit>()
    val referenceSelectionDone = LiveEvent<Unit>()
    // The custom map input whose map should be loaded; emitted by openCustomMap, loadInputsOfType
    // and postSubmitRequest.
    val customMapInput = LiveEvent<Input>()
    val focusClearRequest = LiveEvent<Unit>()
    // True when any input of the template is a signature input; set by show.
    val shouldLockScreen = MutableLiveData(false)
    val locationPermissionRequest = LiveEvent<Unit>()
    val cameraPermissionRequest = LiveEvent<Unit>()
    val singleScanViewModel = LiveEvent<BarcodeSingleScanViewModel>()
    val multiScanViewModel = LiveEvent<BarcodeMultiScanViewModel>()
    // Emptied by onInputsUpdated.
    val referenceNamesLiveData = MutableLiveData<List<String>>(emptyList())
    val referenceListAvailable = ObservableField(true)
    val activityRequest = ActivityRequest()
    private val attachmentsLiveData = MutableLiveData<Map<String, List<AttachedFile>>>(emptyMap())
    // The subjects are exposed below only as Observable, so only this class can emit on them; a
    // PublishSubject delivers each item only to observers subscribed at that moment.
    private val clientScriptErrorSubject = PublishSubject.create<ClientScriptError>()
    private val snackbarErrorSubject = PublishSubject.create<String>()
    private val snackbarWarningSubject = PublishSubject.create<String>()
    val clientScriptErrors: Observable<ClientScriptError> = clientScriptErrorSubject
    val snackbarErrors: Observable<String> = snackbarErrorSubject
    val snackbarWarnings: Observable<String> = snackbarWarningSubject

    /**
     * A LiveEvent of request codes: 102 camera, 104 file, 105 gallery.
     */
    class ActivityRequest : LiveEvent<Int>() {
        /**
         * postValue lets any thread trigger a request; observers get the code later on the main
         * thread.
         */
        fun trigger(requestCode: Int) = postValue(requestCode)
    }

    // The input being edited and the page shown.
    var pendingInput: Input? = null
    // Kept equal to pendingInput's id by open.
    var currentInputId: String? = null
    // The input that setDateTime writes to; set through setActiveInput before a date picker is
    // used.
    private var activeInput: Input? = null
    private var activeSubInput: Input? = null
    var currentPageId: String? = null
        private set
    private var currentPage: Page? = null
    // Page id to true once a page is entered or left; this class never stores false, and
    // clearDocumentIfReset empties it.
    val pageVisited = mutableMapOf<String?, Boolean>()
    // Names of inputs written through setInputValue; this class only adds to it.
    val pendingChanges = mutableSetOf<String>()
    // Set by setInputValue and addAttachment; cleared by a submit that gets past its checks, by
    // clearDocumentIfReset, or through setDirty.
    private var dirty = false
    private var singleSelectionPage = false
    private var signatureActive = false
    var isScreenLocked = false
    // Set to the input's current value when a choice or reference screen opens, or to a name by
    // setSelectedValue; clearPendingInputState resets it to null.
    var selectedInputValue: Any? = null
        private set

    // Values kept while inputs are edited.
    val selectionScopes = mutableMapOf<String?, SelectionScope>()
    // Emptied by clearReferenceState.
    val labelMap = mutableMapOf<String?, String?>()
    // Signature image path per input, keyed by the Input object itself; setSignatureAndValue
    // removes the entry when no path is given.
    val signatureValues = mutableMapOf<Input?, String>()
    // Drafts of values by input name, not yet in inputValues; commitCurrentPage moves them over,
    // and setInputValue drops the draft of the input it writes so that an older draft cannot
    // overwrite the new value.
    val editingValues = mutableMapOf<String?, Any?>()
    val toggleValues = mutableMapOf<String, Boolean>()
    // Calendar of each date input, by name, as setDateTime built it.
    val calendarValues = mutableMapOf<String, Calendar>()
    val sectionCache = mutableMapOf<String?, Boolean>()
    val stringCache = mutableMapOf<String, String>()
    // The custom map selection waiting to be applied; clearCustomMapState drops it.
    var pendingCustomMapSelection: Pair<Input, List<*>>? = null
    var pendingReferenceSelection: Pair<Input, Any?>? = null
    // Renames the property's JVM setter to assignLookupViewModel, since a generated
    // setLookupViewModel setter would clash on the JVM with the setLookupViewModel function below,
    // which takes the same parameter type.
    @set:JvmName("assignLookupViewModel")
    var lookupViewModel: BarcodeMultiScanViewModel? = null
    private var choiceViewModel: BarcodeSingleScanViewModel? = null
    val layoutMode = 2

    // Attachments of the submission.
    private var attachItemName: String? = null
    // Name of the input waiting for a picked or photographed file; addAttachment returns early
    // while it is null.
    private var pendingAttachmentInput: String? = null
    var cameraPhotoPath: String? = null
    // Uri of each attached file by file key, in the order the files were added; attachmentCount is
    // its size, and buildAttachmentUploadQueue looks files up here by name.
    var attachmentUris: MutableMap<String, Uri> = LinkedHashMap()
    // Filled by buildAttachmentUploadQueue, one entry per file it queues.
    var uploadAttachmentContexts: MutableMap<String, UploadAttachmentContext> = LinkedHashMap()

    /**
     * Where one attached file goes once the form is submitted.
     */
    class UploadAttachmentContext(val urlModel: UrlModel?, val uploadItem: UploadItem)

    /**
     * Set by the form's fragment (initRecyclerView), which holds what the reference list adapters are built with.
     */
    internal lateinit var referenceListAdapter: ReferenceListAdapters

    /**
     * The redirection's data of a form opened without its document (a record action's signature sheet).
     */
    private var dataWithoutTemplate: ParameterData? = null

    // The template's data while a template is shown, otherwise the data a show without template
    // kept; null when neither exists.
    val parameterData: ParameterData?
        get() = templateLiveData.value?.parameterData ?: dataWithoutTemplate

    // Holds values written while no ParameterData exists; they stay here and do not move into the
    // data once a template appears.
    private val valuesWithoutTemplate = LinkedHashMap<String, Any?>()

    // Writes go straight into the ParameterData's own map, so the data submitted holds them;
    // without any data they land in valuesWithoutTemplate.
    val inputValues: MutableMap<String, Any?>
        get() = parameterData?.inputValues ?: valuesWithoutTemplate

    private var updatedInputs: List<Input>? = null

    /**
     * The form's inputs as the last template update handed them over (setInputs), or the
     * template's until then.
     */
    val inputs2: List<Input>?
        get() = updatedInputs ?: templateLiveData.value?.allInputs

    // After this call inputs2 returns this list and no longer falls back to the template's
    // allInputs.
    fun setInputs(inputs: List<Input>) {
        updatedInputs = inputs
    }

    /**
     * An update of the template's inputs ends what client scripts were doing to them: no input
     * shows as being updated any more.
     */
    fun onInputsUpdated() {
        // Uses setValue, so it has to be called on the main thread.
        referenceNamesLiveData.value = emptyList()
    }

    // False when there are no inputs at all.
    val isBarcodeEnabled: Boolean
        get() = inputs2?.any { it.type == InputType.BARCODE } == true

    // Null while no template is loaded.
    val isResetAfterSubmit: Boolean?
        get() = templateLiveData.value?.resetAfterSubmit

    /**
     * Alerts of a form that resets after submit are shown by the form, since its activity stays
     * open; otherwise the activity shows them as it finishes.
     */
    val showAlertsOnSuccess: Boolean?
        get() = isResetAfterSubmit

    // False when nothing is being edited or the input's attributes are missing.
    val isMultiSelect: Boolean
        get() = pendingInput?.attributes?.multiSelect == true

    val attachmentCount: Int
        get() = attachmentUris.size

    /**
     * A form handed in without its document, by parameter data that names one, shows that document
     * fetched from the instance (in the redirection's context).
     */
    fun load(
        redirection: Redirection,
        parameterData: ParameterData?,
        parameterDocument: FullDocumentNetworkModel?,
        documentParams: List<ParamValue<*>>?,
        actionManager: ActionManager,
        buttonId: String?,
        filterValues: List<ParamValue<*>>?,
        documentId: String?,
        selectedGroupId: String?,
        locationTracking: LocationTracking?
    ) {
        // The id to fetch the document by, when the caller handed in no document.
        val id = parameterData?.id
        // Three cases go straight to show: a form already shown (show then returns at once), a
        // document handed in, or no id to fetch by. Data with id "x" and no document takes the
        // fetch path.
        if (hasDocument || parameterDocument != null || id == null) {
            return show(redirection, parameterData, parameterDocument, documentParams, actionManager, buttonId, filterValues, documentId, selectedGroupId, locationTracking)
        }
        // Disposing the earlier fetch stops its result from calling show after a newer request.
        documentFetch?.dispose()
        // Fetches on the io scheduler and delivers on the main thread, because show writes
        // LiveData with setValue; a failed fetch becomes a ParameterLoadError.
        documentFetch = documentRepository.fetchDocumentById(id, redirection)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ document ->
                show(redirection, parameterData, document, documentParams, actionManager, buttonId, filterValues, documentId, selectedGroupId, locationTracking)
            }, { loadEvents.setValue(ParameterLoadError(it)) })
    }

    private fun show(
        redirection: Redirection,
        parameterData: ParameterData?,
        parameterDocument: FullDocumentNetworkModel?,
        documentParams: List<ParamValue<*>>?,
        actionManager: ActionManager,
        buttonId: String?,
        filterValues: List<ParamValue<*>>?,
        documentId: String?,
        selectedGroupId: String?,
        locationTracking: LocationTracking?
    ) {
        // The activity-scoped instance survives a fragment recreation: a loaded form stays as is.
        if (hasDocument) return
        // The context is stored before the template is checked, so a form shown without a template
        // still has the redirection and ActionManager that submit and write backs use.
        this.redirection = redirection
        this.actionManager = actionManager
        this.buttonId = buttonId
        this.filterValues = filterValues
        this.parentDocumentId = documentId
        this.selectedGroupId = selectedGroupId
        this.locationTracking = locationTracking
        // The safe cast gives null when the document's template is of another kind, which is then
        // handled as a missing template.
        val template = parameterDocument?.content?.template as? ParameterTemplateModel
        if (parameterDocument == null || template == null) {
            // Keeping the data lets parameterData and inputValues work for a form that has no
            // template.
            dataWithoutTemplate = parameterData
            loadEvents.setValue(ParameterLoadError(IllegalStateException("No parameter document")))
            return
        }
        // Data handed in replaces the template's own, so the form starts from the caller's values.
        if (parameterData != null) template.parameterData = parameterData
        // The key is built from the document id ("" when it has none), the document params, the
        // data and the request context.
        documentKey = documentKeyFactory.createKey(
            parameterDocument.id ?: "", documentParams, template.parameterData, redirection.requestContext
        )
        // documentKey was assigned on the line above, so !! does not throw here.
        documentRepository.updateDocument(documentKey!!, parameterDocument)
        // Set only after the repository holds the document; from here on, load and show return
        // early.
        hasDocument = true
        // A template without attachments starts from an empty map.
        attachmentsLiveData.value = template.parameterData.attachments ?: emptyMap()
        // The first page, or null when the template has no pages.
        currentPageId = template.pages?.firstOrNull()?.id
        currentPage = template.pages?.firstOrNull()
        shouldLockScreen.value = template.allInputs.any { it.type == InputType.SIGNATURE }
        // Published after every other field is set, since setValue notifies observers at once and
        // they read currentPageId and the other fields.
        _templateLiveData.value = template
        fragmentLiveData.value = ParameterFragmentState.PARAMETER_TEMPLATE_FRAGMENT
    }

    /**
     * As load, without fetching a document the data names, from the signature screen of a write back
     * that asks for a signature.
     */
    fun startParameterDocument(
        redirection: Redirection,
        parameterData: ParameterData?,
        parameterDocument: FullDocumentNetworkModel?,
        documentParams: List<ParamValue<*>>?,
        actionManager: ActionManager,
        buttonId: String?,
        filterValues: List<ParamValue<*>>?,
        documentId: String?,
        selectedGroupId: String?,
        locationTracking: LocationTracking?
    ) = show(
        redirection, parameterData, parameterDocument, documentParams, actionManager, buttonId,
        filterValues, documentId, selectedGroupId, locationTracking
    )

    /**
     * The outbox keeps no form to show again here, so a stored submission can only be sent again
     * (resubmitOutboxItem).
     */
    fun loadFromOutbox(outboxId: Int, actionManager: ActionManager) {
        // The id and manager are stored, but the form still reports a load error.
        this.outboxId = outboxId
        this.actionManager = actionManager
        loadEvents.setValue(ParameterLoadError(IllegalStateException("Outbox item $outboxId has no form")))
    }

    fun getAttachmentsLiveData(): LiveData<Map<String, List<AttachedFile>>> = attachmentsLiveData

    fun getAttachItemName(): String? = attachItemName

    fun setAttachItemName(name: String?) {
        attachItemName = name
    }

    fun setPendingAttachmentInput(name: String) {
        pendingAttachmentInput = name
    }

    /**
     * Adds a picked or photographed file to the input that asked for it.
     */
    fun addAttachment(fileName: String, mimeType: String, size: Long) {
        // Without a waiting input or a documentKey, the file is dropped and nothing changes.
        val inputName = pendingAttachmentInput ?: return
        val key = documentKey ?: return
        attachmentRepository.addAttachment(key, inputName, AttachedFile(fileName, mimeType, size))
        // The whole map is read back from the repository, so the LiveData matches what the
        // repository holds.
        attachmentsLiveData.value = attachmentRepository.getAttachments(key)
        dirty = true
    }

    /**
     * Opens a single attached file of the input named by attachItemName.
     */
    fun attachFile(attachedFile: AttachedFile) {
        // The input whose name equals attachItemName, or null when none matches.
        pendingInput = inputs2?.firstOrNull { it.name == attachItemName }
        // Only a file with a stored Uri is opened; its Uri goes to downloadAttachment as a string.
        attachmentUris[attachedFile.fileKey]?.let { downloadAttachment(it.toString()) }
    }

    fun showAttachmentModal() {
        fragmentLiveData.value = ParameterFragmentState.ATTACHMENT_FRAGMENT
    }

    /**
     * The files to upload once the form is sent: each attached file that the server answered with
     * an upload address.
     */
    fun buildAttachmentUploadQueue(attachmentResponses: Map<String, AlertResponse.AttachmentResponse>): List<UploadItem> {
        val queue = mutableListOf<UploadItem>()
        // For each server answer: a file without a stored Uri is skipped; its content type comes
        // from the attached file with the same key, else "application/octet-stream"; its upload
        // address, when present, is wrapped in a UrlModel. A response for "a.jpg" with a stored
        // Uri and an address queues one item and records where it goes.
        attachmentResponses.forEach { (fileName, response) ->
            val uri = attachmentUris[fileName] ?: return@forEach
            val item = UploadItem(fileName, attachmentsLiveData.value.orEmpty().values.flatten()
                .firstOrNull { it.fileKey == fileName }?.contentType ?: "application/octet-stream", null, uri = uri)
            uploadAttachmentContexts[fileName] = UploadAttachmentContext(response.uploadUrl?.let(::UrlModel), item)
            queue += item
        }
        return queue
    }

    fun getInputValue(input: Input): Any? = inputValues[input.name]

    fun setInputValue(input: Input, value: Any?) {
        // An input without a name is ignored.
        val name = input.name ?: return
        inputValues[name] = value
        pendingChanges += name
        dirty = true
        // Dropping the draft keeps commitCurrentPage from writing an older value over this one.
        editingValues.remove(name)
    }

    /**
     * Stores the value of the input being edited.
     */
    fun putInputValue(value: Any?) {
        // Does nothing while no input is being edited.
        pendingInput?.let { setInputValue(it, value) }
    }

    fun setSelectedValue(name: String?) {
        selectedInputValue = name
    }

    fun isDirty() = dirty

    fun setDirty(dirty: Boolean) {
        this.dirty = dirty
    }

    fun setActiveInput(input: Input?) {
        activeInput = input
    }

    fun setActiveSubInput(input: Input?) {
        activeSubInput = input
    }

    fun setCurrentPageId(pageId: String) {
        currentPageId = pageId
    }

    fun setCurrentPage(page: Page?) {
        currentPage = page
    }

    fun setSingleSelectionPage(singleSelection: Boolean) {
        singleSelectionPage = singleSelection
    }

    fun setSignatureActive(active: Boolean) {
        signatureActive = active
    }

    fun setSubmitting(submitting: Boolean) {
        // setValue, so main thread only.
        isLoading.value = submitting
    }

    fun setErrorMessage(message: String) {
        errorMessage.setValue(message)
    }

    fun setMessageResource(resId: Int) {
        pageMessageLiveData.setValue(resources.getString(resId))
    }

    fun showLoading() {
        // postValue, so callable from any thread.
        isLoading.postValue(true)
    }

    fun hideLoading() {
        isLoading.postValue(false)
    }

    /**
     * A scanned value has been written: the scan screen closes and the form shows it.
     */
    fun showSubmitting() {
        // Back from the scan screen returns to the form, as handleBackPressed does for any input
        // screen.
        hideLoading()
        handleBackPressed()
    }

    fun showInputOverlay() {
        isLoading.value = true
    }

    fun hideInputOverlay() {
        isLoading.value = false
    }

    /**
     * Redraws the current page, whose inputs' values changed outside their own views.
     */
    fun resetRefreshTrigger() {
        // Observers get the current page id, or null, and redraw that page.
        pageRefresh.setValue(currentPageId)
    }

    fun setPendingAction(isEmpty: Boolean, action: ParameterAction?) {
        actionLiveData.value = Pair(isEmpty, action)
    }

    fun trackUserAction(attributes: ParameterActionAttributes?) {
        // The tracker is taken from its provider at each call.
        analyticsProvider.get().trackActionTriggered(attributes?.userActionId)
    }

    fun applyActionAttributes(attributes: ParameterActionAttributes?) {
        trackUserAction(attributes)
        focusClearRequest.setValue(Unit)
    }

    /**
     * The soft keyboard counts as shown when it covers more than a quarter of the window.
     */
    fun updateKeyboardVisibility(visibleFrame: Rect, screenHeight: Int) {
        // Example: screenHeight 2000 and bottom 1400 give 600, more than 500, so shown; bottom
        // 1600 gives 400, so hidden.
        val shown = screenHeight - visibleFrame.bottom > screenHeight / 4
        // Only a change is written, so observers are not notified again for the same state.
        if (keyboardLiveData.value != shown) keyboardLiveData.value = shown
    }

    // Opening the screen of one input.
    private fun open(input: Input, state: ParameterFragmentState) {
        // pendingInput and currentInputId are set before the state changes, so the screen that
        // opens finds its input.
        pendingInput = input
        currentInputId = input.id
        fragmentLiveData.value = state
    }

    fun openTextEditor(input: Input) = open(input, ParameterFragmentState.TEXT_INPUT_FRAGMENT)

    fun openChoice(input: Input, multiSelect: Boolean) {
        // The current value is captured before the screen opens so the screen can start from it.
        selectedInputValue = getInputValue(input)
        open(input, ParameterFragmentState.CHOICE_FRAGMENT)
    }

    fun openRanking(input: Input) = open(input, ParameterFragmentState.RANKING_FRAGMENT)

    fun openScreenInput(input: Input) {
        selectedInputValue = getInputValue(input)
        open(input, ParameterFragmentState.REFERENCE_LIST_FRAGMENT)
    }

    fun openCustomMap(input: Input) {
        // The map input is emitted before the screen switches to the custom map.
        customMapInput.setValue(input)
        open(input, ParameterFragmentState.CUSTOM_MAP_FRAGMENT)
    }

    fun openSignature(input: Input) {
        open(input, ParameterFragmentState.SIGNATURE_FRAGMENT)
    }

    fun openBarcodeScanner(input: Input) {
        open(input, ParameterFragmentState.BARCODE_FRAGMENT)
    }

    private var multiScanInputs: List<Input>? = null
    private var multiScanPrefix: String? = null
    private var multiScanSuffix: String? = null

    /**
     * Opens the multi-scan screen for a group of barcode inputs; prefix and instructions come
     * from the group.
     */
    fun openBarcodeGroup(inputs: List<Input>, prefix: String?, instructions: String?) {
        // The group is kept for the multi-scan screen to read through the getters below; only the
        // first input is opened, and an empty list opens nothing while still replacing the stored
        // group.
        multiScanInputs = inputs
        multiScanPrefix = prefix
        multiScanSuffix = instructions
        inputs.firstOrNull()?.let { open(it, ParameterFragmentState.BARCODE_MULTI_SCAN_FRAGMENT) }
    }

    fun getMultiScanInputs(): List<Input>? = multiScanInputs

    // Null while no group has been opened; true only for two inputs or more.
    fun isMultiScanEnabled(): Boolean? = multiScanInputs?.let { it.size > 1 }

    fun getMultiScanPrefix(): String? = multiScanPrefix

    fun getMultiScanSuffix(): String? = multiScanSuffix

    fun setLookupViewModel(viewModel: BarcodeMultiScanViewModel) {
        // Stored and also published to observers of multiScanViewModel.
        lookupViewModel = viewModel
        multiScanViewModel.setValue(viewModel)
    }

    fun setChoiceViewModel(viewModel: BarcodeSingleScanViewModel) {
        choiceViewModel = viewModel
        singleScanViewModel.setValue(viewModel)
    }

    fun onLocationPermissionResult() {
        gpsDocumentGate.resolvePendingRequest()
    }

    /**
     * Back from an input's screen goes to the form; back from the form ends the activity.
     */
    fun handleBackPressed() {
        // On any input screen, the edited input is dropped and the form shows again.
        if (fragmentLiveData.value != ParameterFragmentState.PARAMETER_TEMPLATE_FRAGMENT) {
            pendingInput = null
            fragmentLiveData.value = ParameterFragmentState.PARAMETER_TEMPLATE_FRAGMENT
        } else {
            // On the form itself, false is emitted instead.
            hasTemplateLiveData.setValue(false)
        }
    }

    fun clearPendingInputState() {
        // Discards the draft of the input being edited, so that commitCurrentPage will not store
        // it.
        pendingInput?.let { editingValues.remove(it.name) }
        selectedInputValue = null
    }

    fun onNavigateBack() {
        focusClearRequest.setValue(Unit)
    }

    // Pages.
    fun commitCurrentPage() {
        // Drafts win over stored values, and drafts without a name are skipped; every draft is
        // committed, not only those of the current page.
        editingValues.forEach { (name, value) -> if (name != null) inputValues[name] = value }
        editingValues.clear()
    }

    fun onPageSelected(page: Page) {
        currentPage = page
    }

    fun onPageEnter(viewModel: ParameterViewModel, page: Page) {
        // Marks the page in the passed view model's map, not necessarily this one's.
        viewModel.pageVisited[page.id] = true
    }

    fun onPageExit(page: Page?) {
        page?.id?.let { pageVisited[it] = true }
    }

    fun savePageValues(page: Page?) {
        // A null page does nothing; any other page commits all drafts.
        page ?: return
        commitCurrentPage()
    }

    fun loadInputsOfType(page: Page, type: InputType) {
        // Each visible input of the type is emitted in turn on customMapInput.
        page.allVisibleInputs.filter { it.type == type }.forEach { customMapInput.setValue(it) }
    }

    fun resetInputsOfType(page: Page, type: InputType) {
        // Marks each visible input of the type as false in sectionCache, by name.
        page.allVisibleInputs.filter { it.type == type }.forEach { sectionCache[it.name] = false }
    }

    fun clearCustomMapState() {
        pendingCustomMapSelection = null
    }

    fun clearReferenceState() {
        pendingReferenceSelection = null
        labelMap.clear()
    }

    fun setCustomMapSelectionItem(inputSelectionItems: Pair<Input, List<*>>) {
        pendingCustomMapSelection = inputSelectionItems
    }

    fun applyCustomMapSelection() {
        customMapSelectionDone.setValue(Unit)
    }

    fun onReferenceInputChanged(input: Input) {
        // Values of inputs whose dependentInputId is this input's id are removed, then the page
        // redraws. If "city" depends on "country", changing "country" empties "city".
        inputs2?.filter { it.attributes?.dependentInputId == input.id }?.forEach { dependent ->
            dependent.name?.let { inputValues.remove(it) }
        }
        resetRefreshTrigger()
    }

    /**
     * A choice input whose choices depend on another input gets them from that input's value.
     */
    fun resolveChoiceInput(input: Input): Input {
        // Any missing step returns the input unchanged. Example: the parent's value "US" with a
        // choiceLists entry "US" gives a copy whose choices are that entry.
        val dependentId = input.attributes?.dependentInputId ?: return input
        val parent = inputs2?.firstOrNull { it.id == dependentId } ?: return input
        val key = getInputValue(parent)?.toString() ?: return input
        val choices = input.choiceLists?.get(key) ?: return input
        return input.copy(choices = choices)
    }

    // Dates.
    fun setDateTime(year: Int, month: Int, dayOfMonth: Int) {
        // Date only: hour and minute are 0.
        setDateTime(year, month, dayOfMonth, 0, 0)
    }

    fun setDateTime(year: Int, month: Int, dayOfMonth: Int, hourOfDay: Int, minute: Int) {
        // Nothing happens without an active input.
        val input = activeInput ?: return
        // A new Calendar from the provider each time; month is zero-based as Calendar.set takes
        // it, and seconds are 0.
        val calendar = calendarProvider.get().apply { set(year, month, dayOfMonth, hourOfDay, minute, 0) }
        input.name?.let { calendarValues[it] = calendar }
        // Stored as text in DATE_FORMAT with Locale.US, so the digits do not depend on the
        // device's locale.
        setInputValue(input, SimpleDateFormat(DATE_FORMAT, Locale.US).format(calendar.time))
        // The picker is a dialog over the page: the page redraws the row with the picked day.
        resetRefreshTrigger()
    }

    /**
     * Parses a stored date value; one that does not parse gives the current time.
     */
    fun parseDateOrDefault(value: Any?): Date {
        return try {
            // A null value parses "", which throws and falls back to the current time; the elvis
            // covers a null from parse.
            SimpleDateFormat(DATE_FORMAT, Locale.US).parse(value?.toString() ?: "") ?: calendarProvider.get().time
        } catch (e: ParseException) {
            calendarProvider.get().time
        }
    }

    // Signatures.
    fun setSignatureValue(input: Input?, path: String) {
        signatureValues[input] = path
    }

    fun setSignatureAndValue(input: Input, signInputForm: SignInputForm, path: String?) {
        setInputValue(input, signInputForm)
        // A null path removes any earlier path for the input.
        if (path != null) signatureValues[input] = path else signatureValues.remove(input)
    }

    // Reference lists.
    fun loadReferenceList(input: Input, query: String?, shouldUseCache: Boolean, currentValue: String?): LiveData<PagedList<ReferenceListItem>>? {
        // An input without an id has no list.
        val inputId = input.id ?: return null
        // The text value of the input that dependentInputId names, or null when there is no such
        // input or value.
        val dependentValue = input.attributes?.dependentInputId
            ?.let { id -> inputs2?.firstOrNull { it.id == id } }
            ?.let { getInputValue(it)?.toString() }
        return referenceListPager.loadReferenceList(
            inputId, shouldUseCache, query, input.attributes, dependentValue, redirection?.requestContext,
            parameterData, buttonId, currentValue, filterValues, parentDocumentId, selectedGroupId
        )
    }

    // forceRefresh is inverted into shouldUseCache, and ids goes in as the current value.
    fun loadReferenceListByIds(input: Input, query: String?, forceRefresh: Boolean, ids: String): LiveData<PagedList<ReferenceListItem>>? =
        loadReferenceList(input, query, !forceRefresh, ids)

    // Submitting.
    fun submit(actionManager: ActionManager, previousDocumentId: String?, onSubmitted: (Boolean) -> Unit) {
        // Local copies allow the null checks below to smart cast.
        val redirection = redirection
        val data = parameterData
        if (redirection == null || data == null) {
            onSubmitted(false)
            return
        }
        // Drafts are committed first, so values still being edited count in the mandatory check.
        commitCurrentPage()
        // As a report form's (ParamsViewModel2.isReadyToSubmit): a shown mandatory input left empty keeps the form open.
        if (inputs2.orEmpty().any { it.mandatory && !it.hidden && isEmptyValue(inputValues[it.name]) }) {
            // Any shown mandatory input left empty shows this message and reports failure.
            setErrorMessage(resources.getString(app.resources2.R.string.err_mandatory_value))
            onSubmitted(false)
            return
        }
        // The inputs go as inputs2 returns them, an empty list when there are none.
        actionManager.submitActionWithData(redirection, data, previousDocumentId, inputs2 ?: emptyList(), null, locationTracking)
        // The form counts as sent, with dirty cleared and success posted, once
        // submitActionWithData returns.
        dirty = false
        successLiveData.value = true
        onSubmitted(true)
    }

    /** Empty as a ParamValue is: no value, an empty text or an empty list. */
    private fun isEmptyValue(value: Any?) = value == null || (value as? CharSequence)?.isEmpty() == true || (value as? Collection<*>)?.isEmpty() == true

    fun executeAction(actionManager: ActionManager, previousDocumentId: String?) {
        // Same as submit, with the result ignored.
        submit(actionManager, previousDocumentId) {}
    }

    /**
     * Asks the form to load the open custom map input's map again with the form's values; posted,
     * so it sees what its caller sets next (a custom map's floor). It sends nothing: the form is
     * sent only by its submit.
     */
    fun postSubmitRequest() {
        // Does nothing while no input is being edited.
        pendingInput?.let { customMapInput.postValue(it) }
    }

    fun resubmitOutboxItem(actionManager: ActionManager, outboxId: Int) {
        // Sends the current form again with parentDocumentId as the previous document.
        executeAction(actionManager, parentDocumentId)
    }

    /**
     * The text of a single-text write back, entered in its dialog.
     */
    fun runAppAction(text: String) {
        // The text becomes the value of the input being edited before the form is sent.
        putInputValue(text)
        actionManager?.let { executeAction(it, parentDocumentId) }
    }

    fun performWriteBack(action: ActionManager.WriteBackAction) {
        // Does nothing while no ActionManager is set.
        actionManager?.submitWriteBack(action, true, true)
    }

    // Answers false when no ActionManager is set, so the caller handles the result itself.
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean =
        actionManager?.handleActivityResult(requestCode, resultCode, data) ?: false

    /**
     * The document the form was opened from shows what the form changed.
     */
    fun refreshDocument() {
        // Clearing the pager drops its cached reference lists.
        referenceListPager.clear()
    }

    /**
     * A form that resets after submit starts again empty on its first page.
     */
    fun clearDocumentIfReset() {
        // Null or false, and the form stays as it is.
        if (isResetAfterSubmit != true) return
        inputValues.clear()
        signatureValues.clear()
        calendarValues.clear()
        toggleValues.clear()
        // New maps are made instead of clearing the old ones, so a holder of an old map keeps its
        // contents.
        attachmentUris = LinkedHashMap()
        uploadAttachmentContexts = LinkedHashMap()
        pageVisited.clear()
        dirty = false
        // Without a template the values are cleared, but no page is reset.
        val template = templateLiveData.value ?: return
        currentPageId = template.pages?.firstOrNull()?.id
        // Publishing the same template again makes observers rebuild the form with its now empty
        // values.
        _templateLiveData.value = template
        fragmentLiveData.value = ParameterFragmentState.PARAMETER_TEMPLATE_FRAGMENT
    }

    override fun onCleared() {
        // Stops a running document fetch, so its result cannot arrive after the view model is
        // cleared.
        documentFetch?.dispose()
        referenceListPager.clear()
        super.onCleared()
    }

    companion object {
        /**
         * setDateTime writes with this pattern and parseDateOrDefault reads with it, so both must
         * stay the same.
         */
        private const val DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"
    }
}
