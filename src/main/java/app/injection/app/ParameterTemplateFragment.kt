/*
 * Fragment that runs a paged parameter input form. It shares a ParameterViewModel and three map
 * and reservation view models through the activity's ViewModelStore. Each template page is one row
 * of a horizontal RecyclerView that the user cannot swipe, and the Previous, Next and Submit
 * buttons move between rows. onAttach loads the form from a cached argument bundle or from an
 * outbox id. observeViewModel then connects LiveData to the UI, and TemplateUpdateHandler rebuilds
 * the page list on each template update. Picked and photographed files are copied into a file
 * vault and added as attachments, and after a submit the alerts are shown and uploads queued
 * before the activity finishes.
 */
package app.injection.app

import app.accessibility4.AccessibilityUtils
import alert.AlertSummaryFormatter
import analytics.AnalyticsScreen
import android.app.Activity
import android.app.Application
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources2.OfflineModeController
import app.R
import app.attachment.AbstractAttachmentFragment
import com.google.android.material.snackbar.Snackbar
import com.zennetec.mobilesky.SkyNowApp
import com.zennetec.mobilesky.indoorMap.presentation.reservation.IndoorMapReservationViewModel
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationContract
import com.zennetec.mobilesky.parameter.ParameterActivity
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.utils.ActionManager
import com.zennetec.mobilesky.utils.ContentUtils
import com.zennetec.mobilesky.utils.CustomSnackbar
import com.zennetec.mobilesky.utils.AppPreferences
import com.zennetec.mobilesky.utils.ImageOrientationUtils
import com.zennetec.mobilesky.utils.SnackbarFactory2
import com.zennetec.nowchat.utilities.addRtlSupport
import com.zennetec.nowviews.utils.RxDisposeOnDestroy
import com.zennetec.sdk.analytics.AnalyticsEventTracker
import com.zennetec.sdk.rest.models.actions.AlertModel
import com.zennetec.sdk.rest.models.actions.LocationTracking
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.Header
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Page
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.RenderType
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.general.Redirection
import com.zennetec.sdk.rest.models.general.UrlModel
import com.zennetec.sdk.rest.responces.AlertResponse
import oj.CustomMapViewModel
import app.databinding.ParameterTemplateBinding
import datetime.DatePickerFragment
import datetime.TimePickerFragment
import app.dialogs2.AlertDialogFactory
import app.dialogs2.CalendarFactory
import app.ui.showIfActivityAlive
import helpers.DrawableUtils
import app.ui.isUriFromPackage
import app.ui.DimensionUtils
import indoormap.reservation.conductor.IndoorMapReservationWrapperViewModel
import inputinfo.InputInfoBottomSheet
import java.io.File
import java.io.FileNotFoundException
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.settings.props.CompactModeSettings
import app.barcode.multiscan.BarcodeMultiScanViewModel
import app.barcode.multiscan.ScanScreenAction
import app.servicenow.ReleaseCodename
import app.ui.common.Severity
import org.parceler.Parcels
import app.indoormap.parameters.InputAdapterItem
import app.indoormap.parameters.PageListAdapter
import app.indoormap.parameters.PageViewHolder
import pub.devrel.easypermissions.EasyPermissions
import app.permissions.PermissionFacade
import app.progress.ProgressDialogFragment
import scripterrors.ClientScriptError
import app.input.bridge.ClientScriptLogger
import app.sgv.button.SgvViewFactory
import app.barcode.BarcodeSingleScanViewModel
import app.barcode.ScanEvent
import app.storage.FileVault
import app.di.factories.ThemeColorKey
import theme.ThemeColors
import ui.LocationPermissions
import app.util.MessageBannerBinder
import ui.ToolbarUtils
import app.misalio.TargetType
import app.viewmodel.ViewModelFactory2
import nowui.R as NowUiR
import androidx.recyclerview.widget.DefaultItemAnimator
import app.indoormap.parameters.PageWithData
import referencelist.ReferenceListAdapter
import referencelist.ReferenceListAdapter3
import referencelist.SelectedReferenceListAdapter
import io.reactivex.rxjava3.functions.Consumer as Consumer2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Provider
import timber.log.Timber
import java.util.Queue
import logging.Logger

/**
 * The page adapter gets this fragment as its actionsHandler. The ParameterListener overrides
 * mostly forward input events to the shared view model, and the picker, permission and alert
 * callbacks feed their results back into it.
 */
class ParameterTemplateFragment : AbstractAttachmentFragment<ParameterViewModel>(), ParameterListener,
    TimePickerFragment.Listener, DatePickerDialog.OnDateSetListener, ActionManager.AlertListener,
    EasyPermissions.PermissionCallbacks, AnalyticsScreen {

    companion object {
        /**
         * Takes no arguments: the form's data is read in onAttach from the bundle that the
         * activity's intent points to.
         */
        fun createInstance(): ParameterTemplateFragment {
            return ParameterTemplateFragment()
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView. Helpers that may run outside that
     * window read it once into a local and return early when it is null.
     */
    private var binding: ParameterTemplateBinding? = null
    /**
     * Valid only after onAttach has assigned parameterViewModel; reading the lateinit earlier
     * throws UninitializedPropertyAccessException.
     */
    override fun createViewModel(): ParameterViewModel {
        return parameterViewModel
    }

    /**
     * All four are fetched from the activity's ViewModelStore, so they outlive this fragment's
     * view and are the same instances for anything in the activity asking that store for the same
     * class.
     */
    private lateinit var parameterViewModel: ParameterViewModel
    private lateinit var parameterCustomMapViewModel: CustomMapViewModel
    private lateinit var indoorMapReservationWrapperViewModel: IndoorMapReservationWrapperViewModel
    private lateinit var indoorMapReservationViewModel: IndoorMapReservationViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var scriptErrorLogger: ClientScriptLogger

    @Inject
    lateinit var fileVault: FileVault

    @Inject
    lateinit var clientScriptLogger: ClientScriptLogger

    @Inject
    lateinit var mobileCardsPropertyProvider: CompactModeSettings

    @Inject
    lateinit var appseeAnalyticsTracker: Provider<AnalyticsEventTracker>

    @Inject
    lateinit var navigatorProvider: Provider<ReleaseCodename>

    @Inject
    lateinit var dateTimePickerCalendarProvider: CalendarFactory

    @Inject
    lateinit var fileHelper: AppPreferences

    @Inject
    lateinit var parameterDialogHelper: AlertDialogFactory

    @Inject
    lateinit var alertTextProvider: AlertSummaryFormatter

    @Inject
    lateinit var offlineModeTracker: OfflineModeController

    /**
     * Injected and shows one row per page. onCreateView attaches it to the list, and
     * initRecyclerView gives it its view models, lifecycle owner and view pool once.
     */
    @Inject
    lateinit var parameterPageAdapter: PageListAdapter

    @Inject
    lateinit var misaLioErrorHandler: DetailedErrorPresenter

    @Inject
    lateinit var parameterPerformanceTracker: PerformanceTraceController

    @Inject
    lateinit var permissionFacade: PermissionFacade

    @Inject
    lateinit var snackbarDisplayManager: MessageBannerBinder

    /**
     * The Provider gives the current colours on demand, for the reference list adapters and the
     * header view. The LiveData below drives the snackbars, redraws every page and re-tints the
     * toolbar when the colours change.
     */
    @Inject
    lateinit var themeColors: @JvmSuppressWildcards Provider<ThemeColors>

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    /**
     * Guards initRecyclerView so the adapter wiring runs once per fragment instance, although
     * applyTemplateModel calls it on every template update.
     */
    private var isRecyclerInitialized = false
    /**
     * True when onCreate received saved state, that is, when the fragment was recreated rather
     * than newly created.
     */
    var isRestored = false
        private set

    /**
     * A LinkedHashSet, so it keeps insertion order. showDialog removes and then re-adds an item,
     * so the most recent item sits at the end.
     */
    private val focusedInputItems: MutableSet<InputAdapterItem> = mutableSetOf()
    /**
     * Handed to the page adapter in initRecyclerView. As a fragment field it survives view
     * recreation.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()
    /**
     * Launches start on the IO dispatcher. Launches that touch views switch to Main themselves, as
     * in showAlertsWithNavigation and onActivityResult.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * Set by showAlertsWithNavigation. pendingAlerts is set by updatePendingAlerts.
     * onUploadFinished shows the two lists together, and resetSubmission empties both.
     */
    private var alerts: List<AlertModel> = ArrayList()
    private var pendingAlerts: List<AlertModel> = ArrayList()
    /**
     * Becomes true once setupToolbar has installed the toolbar as the support action bar and set
     * its title. Later calls only refresh the up icon and the colours.
     */
    private var isActionBarConfigured = false

    /**
     * The latest multi-scan view model from the view model's LiveData. A camera permission result
     * reaches it only when no single-scan callback is pending, and the field is cleared after that
     * one delivery.
     */
    private var barcodeMultiScanViewModel: BarcodeMultiScanViewModel? = null

    /**
     * This and the three fields below are saved by showAlertsWithNavigation so that
     * onUploadFinished can finish the activity with the same settings after the uploads.
     * resetSubmission restores these initial values.
     */
    private var alertsDismissable = true

    private var alertsAutoClose = false

    private var destinationScreen: DestinationScreen? = null
    private var redirection: Redirection? = null

    /**
     * Assigned by showProcessAttachmentsDialog only while an activity is attached.
     * onActivityResult dismisses it once the result has been handled.
     */
    private lateinit var processAttachmentsDialog: ProgressDialogFragment

    /**
     * Told the form's visible inputs and all its values on each template update; nothing
     * registers one.
     */
    private val inputObservers = mutableListOf<InputObserverRegistration>()

    private interface InputsObserver {
        fun onInputsChanged(inputs: List<Input>, fieldNames: List<String>, values: Map<String, Any?>)
    }

    /**
     * A null fieldNames is passed to the observer as an empty list. The observer also receives
     * only the non-hidden inputs and all of the template's input values.
     */
    private class InputObserverRegistration(val observer: InputsObserver, val fieldNames: List<String>?)

    /**
     * Horizontal layout that refuses user scrolling, so pages change only through scrollToPosition
     * calls from the navigation buttons, showPage and onPageChanged.
     */
    private class NonScrollingLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {
        override fun canScrollHorizontally() = false
    }

    /**
     * Date-only result, so the view model receives no hour or minute. monthOfYear is 0-based, as
     * DatePickerDialog delivers it, and is passed on unchanged.
     */
    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        createViewModel().setDateTime(year, monthOfYear, dayOfMonth)
    }

    // Add any additional dynamic Input Types here!
    override fun showInput(input: Input) {
        // Drops any in-progress edit of this input and clears the active input and sub-input
        // first, so the editor opened below starts from no active selection. Read-only inputs get
        // this reset but open nothing.
        createViewModel().editingValues.remove(input.name)
        createViewModel().setActiveInput(null)
        createViewModel().setActiveSubInput(null)

        if (input.readOnly) return

        // Types not listed here fall to the log-only else branch, so a click on them does nothing
        // visible.
        when (input.type) {
            InputType.STRING -> {
                // Only an explicit inline == false opens the separate text editor; inline strings
                // and strings whose attributes are missing open nothing here.
                if (input.attributes?.inline == false) parameterViewModel.openTextEditor(input)
            }
            // A missing attributes object or a null multiSelect both count as single selection.
            InputType.CHOICE -> createViewModel().openChoice(input, input.attributes?.multiSelect == true)
            InputType.DATE_TIME -> showDateTimePicker(input)

            InputType.BARCODE -> createViewModel().openBarcodeScanner(input)
            // Screen inputs are not opened while offline. Reference inputs open the same screen
            // flow without that check.
            InputType.SCREEN -> if (!offlineModeTracker.isOffline()) createViewModel().openScreenInput(input)
            InputType.REFERENCE -> createViewModel().openScreenInput(input)
            InputType.CUSTOM_MAP -> createViewModel().openCustomMap(input)

            InputType.RANKING -> createViewModel().openRanking(input)
            InputType.SIGNATURE -> openSignature(input)

            else -> Timber.d("Unknown or invalid input type when handling click")
        }
    }

    /**
     * For a writable field this starts an attachment pick. It marks the named input as the pending
     * attachment target and fires activity request 105, which handleActivityResult routes to
     * handleClipResult without multi-select.
     */
    override fun setFieldEnabled(
        name: String,
        readOnly: Boolean
    ) {
        if (!readOnly) {
            // The gallery_multi_selection flag is written into the fragment arguments before the
            // request fires.
            val bundle = safeArguments
            bundle.putBoolean("gallery_multi_selection", true)
            safeArguments = bundle
            createViewModel().setPendingAttachmentInput(name)
            createViewModel().activityRequest.trigger(105)
        }
    }

    override fun setFieldVisible(name: String, readOnly: Boolean) {
        if (!readOnly) {
            val bundle = safeArguments
            if (bundle != null) {
                bundle.putBoolean("gallery_multi_selection", true)
                safeArguments = bundle
            }
            createViewModel().setPendingAttachmentInput(name)
            createViewModel().activityRequest.trigger(104)
        }
    }

    /**
     * Request 102 is routed to onCameraResult, which reads the photo path the view model holds in
     * cameraPhotoPath.
     */
    override fun setFieldChecked(name: String, readOnly: Boolean) {
        if (!readOnly) {
            createViewModel().setPendingAttachmentInput(name)
            createViewModel().activityRequest.trigger(102)
        }
    }

    // Request code 549 is the location permission request, 207 the camera permission request
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Denial and grant make the same location call; the view model receives no result flag
        // from here.
        if (requestCode == 549) {
            createViewModel().onLocationPermissionResult()
        }

        if (requestCode == 207) {
            // A pending single-scan view model takes precedence and is sent ScanStartEvent even on
            // denial. Otherwise the multi-scan view model is sent OnScanCancelled. Whichever
            // target was used is cleared, so one result reaches one target once.
            val callback = cameraPermissionCallback
            if (callback != null) {
                callback.handleViewAction(ScanEvent.ScanStartEvent)
                cameraPermissionCallback = null
            } else {
                barcodeMultiScanViewModel?.let {
                    it.handleViewAction(ScanScreenAction.OnScanCancelled)
                    barcodeMultiScanViewModel = null
                }
            }
            // The dialog pointing to the settings is built only when shouldShowRationale is true
            // for the camera permission and a context is still attached.
            if (permissionFacade.shouldShowRationale(this, "android.permission.CAMERA")) {
                context?.let {
                    val dialog = parameterDialogHelper.createSettingsDialog(
                        this,
                        it,
                        it.getString(R.string.camera_permission_required_toast)
                    )
                    dialog.addRtlSupport()
                    dialog.showIfActivityAlive()
                }
            }
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        if (requestCode == 549) {
            createViewModel().onLocationPermissionResult()
        }
        if (requestCode == 207) {
            // On grant the single-scan view model is sent PermissionGrantedEvent. Without one, the
            // multi-scan view model is sent OnReviewOpened. Each reference is cleared after use.
            val callback = cameraPermissionCallback
            if (callback != null) {
                callback.handleViewAction(ScanEvent.PermissionGrantedEvent)
                cameraPermissionCallback = null
            } else {
                barcodeMultiScanViewModel?.let {
                    it.handleViewAction(ScanScreenAction.OnReviewOpened)
                    barcodeMultiScanViewModel = null
                }
            }
        }
    }

    /**
     * Set from the view model's singleScanViewModel LiveData and consumed by the next camera
     * permission result, request code 207.
     */
    private var cameraPermissionCallback: BarcodeSingleScanViewModel? = null

    /**
     * Opens a barcode group for the given inputs. v and barcodeInstructions are passed through
     * unchanged.
     */
    override fun setInputs(inputs: List<Input>, v: String?, barcodeInstructions: String?) {
        Timber.i("handleBarcodeGroupClicked $inputs")
        createViewModel().openBarcodeGroup(inputs, v, barcodeInstructions)
    }

    fun onSelectedValueChanged(name: String?) {
        parameterViewModel.setSelectedValue(name)
    }

    override fun setInputValue(input: Input, o: Any?) {
        createViewModel().setInputValue(input, o)
    }

    /**
     * An input without a name is ignored: the elvis return exits before anything is written to
     * toggleValues.
     */
    override fun setInputVisible(input: Input, toggle: Boolean) {
        createViewModel().toggleValues[input.name ?: return] = toggle
    }

    /**
     * Date-and-time result. showDateTimePicker marks the input active before it shows a picker.
     */
    override fun onDateTimeSet(
        year: Int,
        month: Int,
        dayOfMonth: Int,
        hourOfDay: Int,
        minute: Int
    ) {
        createViewModel().setDateTime(year, month, dayOfMonth, hourOfDay, minute)
    }

    override fun getAnalyticsScreenName(): String {
        return AnalyticsEventTracker.ScreenType.INPUT_FROM.value
    }

    fun onPageRendered() {}

    /**
     * Moves the item to the end by removing and re-adding it. For example, [A, B] followed by A
     * gives [B, A], while a new C gives [A, B, C].
     */
    override fun showDialog(inputAdapterItem: InputAdapterItem) {
        focusedInputItems.remove(inputAdapterItem)
        focusedInputItems.add(inputAdapterItem)
    }

    /**
     * Opens InputInfoBottomSheet for the input in childFragmentManager.
     */
    override fun removeInput(input: Input) {
        InputInfoBottomSheet.show(childFragmentManager, input)
    }

    /**
     * Shows an error-severity snackbar with a no-op Dismiss action, anchored at the activity's
     * snackbar_anchor view. requireViewById throws if that view is absent, and requireActivity
     * throws when the fragment is detached.
     */
    override fun showMessage(message: String) {
        CustomSnackbar.makeWithText(message, Severity.ERROR, themeColorsLiveData.value)
            .setAction(R.string.dismiss) { }
            .show(requireActivity().requireViewById<View>(R.id.snackbar_anchor))
    }

    /**
     * Info snackbar using the same anchor and the same lookup rules as showMessage.
     */
    fun showInfoMessage(message: String) {
        SnackbarFactory2.infoSnackbar(message, themeColorsLiveData.value)
            .show(requireActivity().requireViewById<View>(R.id.snackbar_anchor))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes this fragment as the callback receiver, which lets the facade dispatch
        // onPermissionsGranted or onPermissionsDenied here with the original request code.
        permissionFacade.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Stored until onUploadFinished, which appends these alerts after the ones saved by
     * showAlertsWithNavigation.
     */
    fun updatePendingAlerts(alerts: List<AlertModel>) {
        this.pendingAlerts = alerts
    }

    /**
     * Ends a submission that had attachment uploads. It shows the success alerts when they are
     * enabled, finishes the activity with the settings saved earlier, then deletes the vault
     * copies and resets the submission state.
     */
    override fun onUploadFinished(name: String?) {
        // Saved alerts come first and pending ones after, so [a1] + [p1, p2] gives [a1, p1, p2].
        val combinedAlerts = alerts + pendingAlerts
        showSuccessAlertsIfNeeded(combinedAlerts, alertsAutoClose)
        (activity as? ParameterActivity)?.finishWithAlerts(
            combinedAlerts, alertsDismissable, destinationScreen, redirection, alertsAutoClose
        )

        // removeVaultFiles iterates attachmentUris, so it must run before resetSubmission replaces
        // that map with an empty one.
        removeVaultFiles()
        resetSubmission()
    }

    /**
     * Looks up by bare file name: a path of dir/sub/x.jpg becomes x.jpg through getFileName.
     * Returns null when the path is null or when no upload context was built under that name.
     */
    override fun createUrlModel(path: String?): UrlModel? {
        val fileName = getFileName(path) ?: return null
        val uploadContext = createViewModel().uploadAttachmentContexts[fileName] ?: return null
        return uploadContext.urlModel
    }

    /**
     * Saves the submission outcome first so onUploadFinished can reuse it. Without attachment
     * responses the activity finishes at once. Otherwise the upload queue is built, and an empty
     * queue finishes the same way while a non-empty one starts the uploads.
     */
    override fun showAlertsWithNavigation(
        alerts: List<AlertModel>,
        alertsDismissable: Boolean,
        destinationScreen: DestinationScreen?,
        redirectionAfterSubmit: Redirection?,
        attachmentResponses: Map<String, AlertResponse.AttachmentResponse>?,
        dismissAfterSubmit: Boolean
    ) {
        this.alerts = alerts
        this.alertsDismissable = alertsDismissable
        this.destinationScreen = destinationScreen
        this.redirection = redirectionAfterSubmit
        this.alertsAutoClose = dismissAfterSubmit
        if (attachmentResponses.isNullOrEmpty()) {
            showSuccessAlertsIfNeeded(alerts, dismissAfterSubmit)
            (activity as? ParameterActivity)?.finishWithAlerts(
                alerts, alertsDismissable, destinationScreen, redirectionAfterSubmit, dismissAfterSubmit
            )
            return
        }
        // buildAttachmentUploadQueue runs on the IO scope, and everything that touches the
        // activity or the views switches back to Main.
        coroutineScope.launch {
            val queue =
                createViewModel().buildAttachmentUploadQueue(attachmentResponses)
            withContext(Dispatchers.Main) {
                if (queue.isEmpty()) {
                    showSuccessAlertsIfNeeded(alerts, dismissAfterSubmit)
                    (activity as? ParameterActivity)?.finishWithAlerts(
                        alerts, alertsDismissable, destinationScreen, redirectionAfterSubmit, dismissAfterSubmit
                    )
                } else {
                    uploadFilesNow(queue)
                }
            }
        }
    }

    /**
     * Failure path: shows the failure alerts and sets RESULT_CANCELED, but the activity is
     * finished here only when the context is already gone (see showFailureAlerts).
     */
    override fun showAlerts(alertModels: List<AlertModel>, actionRequiresResultCancel: Boolean) {
        showFailureAlerts(alertModels, actionRequiresResultCancel)
        activity?.setResult(Activity.RESULT_CANCELED, null)
    }

    /**
     * The three Rx streams are bound to the fragment by RxDisposeOnDestroy. Script errors,
     * snackbar errors and warnings each get their own snackbar style. observeViewModel needs the
     * binding made in onCreateView, so it can only succeed from here onward.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        RxDisposeOnDestroy.bindSingleToFragment(this, createViewModel().clientScriptErrors)
            .subscribeBy(onNext = { error: ClientScriptError -> showSnackBar(error) })
        RxDisposeOnDestroy.bindSingleToFragment(this, createViewModel().snackbarErrors)
            .subscribeBy(onNext = { message: String -> showSnackbarForMessage(message, true) })
        RxDisposeOnDestroy.bindSingleToFragment(this, createViewModel().snackbarWarnings)
            .subscribeBy(onNext = { message: String -> showSnackbarForMessage(message, false) })
        observeViewModel()
    }

    /**
     * Home is turned into a back press so the activity's back dispatcher decides what happens;
     * every other item goes to the superclass.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Handle own custom back navigation
        if (menuItem.itemId == android.R.id.home) {
            activity?.onBackPressedDispatcher?.onBackPressed()
            return true
        }
        return super.onMenuItemSelected(menuItem)
    }

    /**
     * Replaces the arguments with the activity's cached bundle before any getter reads them. It
     * then creates the ActionManager and the view models, and starts loading before the view
     * exists. The adapter observer is registered at the end.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.let { activity ->
            (activity as? ParameterActivity)?.let {
                safeArguments = loadBundleFromActivity(it)
            }

            // The ActionManager needs the activity and is passed to load, so it must exist before
            // loading starts.
            actionManager = ActionManager(this, activity)
            actionManager.setDefaultCacheKey(getOfflineDataSourceCacheKey())

            parameterViewModel = ViewModelProvider(activity.viewModelStore, viewModelFactory).get(ParameterViewModel::class.java)
            parameterCustomMapViewModel = ViewModelProvider(activity.viewModelStore, viewModelFactory).get(CustomMapViewModel::class.java)
            indoorMapReservationWrapperViewModel = ViewModelProvider(activity.viewModelStore, viewModelFactory)
                .get(IndoorMapReservationWrapperViewModel::class.java)
            indoorMapReservationViewModel = ViewModelProvider(activity.viewModelStore, viewModelFactory)
                .get(IndoorMapReservationViewModel::class.java)

            // An outbox id in the activity intent reloads a saved submission. Otherwise the form
            // loads from the arguments, and nothing is loaded when no action_model was supplied.
            val outboxId = getOutboxId()
            if (outboxId == null) {
                val actionModel = getActionModel()
                if (actionModel != null) {
                    parameterViewModel.load(
                        actionModel,
                        getParameterData(),
                        getParameterDocument(),
                        getParameterDocumentParams(),
                        actionManager,
                        getButtonId(),
                        getFilterValues(),
                        getDocumentId(),
                        getSelectedGroupId(),
                        getLocationTracking()
                    )
                }
            } else {
                parameterViewModel.loadFromOutbox(outboxId, actionManager)
            }
        }

        // Every kind of adapter change (range change with or without a payload, full change,
        // insert, move and remove) re-runs onPageChanged. That keeps the list scrolled to the
        // current page and the buttons in step with the new list.
        parameterPageAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                onPageChanged()
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                onPageChanged()
            }

            override fun onChanged() {
                onPageChanged()
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                onPageChanged()
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                onPageChanged()
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                onPageChanged()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any non-null saved state counts as a restore, even an empty Bundle.
        isRestored = savedInstanceState != null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ParameterTemplateBinding.inflate(inflater, container, false)
        binding!!.setStatus(themeColorsLiveData)
        binding!!.lifecycleOwner = viewLifecycleOwner
        // bottomDivider acts as Previous, middleDivider as Next and footer as Submit.
        // bindPageNavigation and updateNavigationButtons set their visibility.
        binding!!.bottomDivider.button.setOnClickListener { onPreviousClicked() }
        binding!!.middleDivider.button.setOnClickListener { onNextClicked() }
        binding!!.footer.button.setOnClickListener { onSubmitClicked() }
        parameterPageAdapter.actionsHandler = this
        with(binding!!.list) {
            layoutManager = NonScrollingLayoutManager(requireContext())
            adapter = parameterPageAdapter
        }
        parameterPerformanceTracker.startTrace()
        // Uses the actionManager created in onAttach and binds to the view lifecycle, so it has to
        // come after onAttach.
        snackbarDisplayManager.bind(viewLifecycleOwner, actionManager, binding!!.container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter lets the injected adapter, which outlives the view, drop its link
        // to the destroyed RecyclerView before the binding is released.
        binding?.list?.adapter = null
        binding?.unbind()
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only the current page's row state is saved, and only when a view exists;
        // saveCurrentPageState also returns when the binding is null.
        if (view != null) {
            saveCurrentPageState()
        }
    }

    /**
     * The dialog is shown on the calling thread before the import starts on Main. The activity is
     * held weakly; if it has been collected, the dialog is not dismissed here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        showProcessAttachmentsDialog()
        val weakActivity = WeakReference(activity)
        // Clearing the saved state matters because a plain dismiss after the activity has saved
        // its state would throw. In that case the dialog is dismissed with state loss allowed.
        coroutineScope.launch(Dispatchers.Main) {
            handleActivityResult(requestCode, resultCode, data)
            weakActivity.get()?.run {
                if (!supportFragmentManager.isStateSaved) {
                    processAttachmentsDialog.dismiss()
                } else {
                    processAttachmentsDialog.dismissAllowingStateLoss()
                }
            }
        }
    }

    /**
     * The intent carries only a cache key, and the bundle itself comes from the application
     * singleton's bundle cache. A missing key or cache entry gives an empty Bundle, so every
     * argument getter falls back to its null or false default.
     */
    private fun loadBundleFromActivity(activity: ParameterActivity): Bundle {
        val cacheKey = activity.intent?.getStringExtra("parameter_screen_bundle_cache_key")
        if (cacheKey == null) {
            Timber.d("No extras provided via a bundle cache key")
            return Bundle()
        }
        return SkyNowApp.getInstance().getCachedBundle(cacheKey) ?: Bundle()
    }

    /**
     * getIntExtra returns the default of -1 when the extra is missing, and takeIf maps that to
     * null. A stored id of -1 therefore also reads as no outbox item.
     */
    private fun getOutboxId(): Int? {
        return activity?.intent?.getIntExtra("outbox_id", -1)?.takeIf { it != -1 }
    }

    /**
     * Parceler-wrapped arguments: a missing key yields a null parcelable, which unwraps to null.
     * The sibling getters below follow the same pattern.
     */
    private fun getParameterData(): ParameterData? {
        return Parcels.unwrap(safeArguments.getParcelable("parameter_data"))
    }

    private fun getParameterDocument(): FullDocumentNetworkModel? {
        return Parcels.unwrap(safeArguments.getParcelable("parameter_document"))
    }

    private fun getPreviousDocumentId(): String? {
        return safeArguments.getString("parameter_previous_document_id")
    }

    private fun getActionModel(): Redirection? {
        return Parcels.unwrap(safeArguments.getParcelable("action_model"))
    }

    private fun getSelectedGroupId(): String? {
        return safeArguments.getString("selected_group_id")
    }

    private fun getButtonId(): String? {
        return safeArguments.getString("parameter_button_id")
    }

    private fun getDocumentId(): String? {
        return safeArguments.getString("document_id")
    }

    private fun getParameterDocumentParams(): List<ParamValue<*>> {
        return ParamValue.unwrapParcelList(safeArguments.getParcelable("parameter_document_params_value"))
    }

    private fun getFilterValues(): List<ParamValue<*>> {
        return ParamValue.unwrapParcelList(safeArguments.getParcelable("filter_values"))
    }

    /**
     * getBoolean returns false when the key is missing, so forms count as non-parameterized by
     * default.
     */
    private fun isParameterizedInputForm(): Boolean {
        return safeArguments.getBoolean("is_parameterized_input_form")
    }

    private fun getLocationTracking(): LocationTracking? {
        return Parcels.unwrap(safeArguments.getParcelable("location_tracking"))
    }

    private fun getOfflineDataSourceCacheKey(): String? {
        return safeArguments.getString("offline_data_source_document_cache_key")
    }

    /**
     * Index-based header rule. With headerOnlyOnFirstPage the header is shown only at index 0 and
     * the container is emptied on other pages; otherwise showHeader rebuilds it on every page
     * change.
     */
    private fun updateHeaderForPage(index: Int) {
        val binding = binding ?: return
        val header = createViewModel().templateModel.value?.header ?: return
        if (createViewModel().templateModel.value?.headerOnlyOnFirstPage == true) {
            if (index == 0) {
                showHeader(header)
            } else {
                binding.parameterScreenSgvHeaderContainer.removeAllViews()
            }
        } else {
            showHeader(header)
        }
    }

    /**
     * Fixes the JPEG's EXIF orientation and imports it into the vault, both on IO. Only after both
     * succeed is the vault file registered and added as an image/jpeg attachment. Failures are
     * only logged, and a cancelled capture or a missing photo path does nothing.
     */
    private fun onCameraResult(resultCode: Int) {
        if (resultCode != Activity.RESULT_OK) return
        val path = createViewModel().cameraPhotoPath ?: return
        val file = File(path)
        Completable.fromAction { ImageOrientationUtils.exifOrientateJPEG(file) }
            .andThen(fileVault.importFile(file))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val name = file.name
                // Here attachmentUris maps the name to a file URI of the vault copy, whereas
                // importAttachment stores the original content URI.
                val uri = Uri.fromFile(fileVault.getFile(file.name))
                createViewModel().attachmentUris[name] = uri
                addAttachment(file.name, "image/jpeg")
            }, { throwable -> Timber.e(throwable) })
    }

    /**
     * A multi-item pick arrives in clipData and a single pick in data.data. Each non-null URI is
     * imported separately, and a cancelled result or a null intent does nothing.
     */
    private fun handleClipResult(resultCode: Int, data: Intent?, isMultiSelect: Boolean = false) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            val clipData = data.clipData
            if (clipData != null) {
                for (i in 0 until clipData.itemCount) {
                    val uri = clipData.getItemAt(i).uri
                    if (uri != null) {
                        importAttachment(uri, isMultiSelect)
                    }
                }
            } else {
                data.data?.let { importAttachment(it, isMultiSelect) }
            }
        }
    }

    private fun importAttachment(uri: Uri, isMultiSelect: Boolean) {
        val context = context ?: return
        val metaData = ContentUtils.queryFileInfo(context, uri)
        val name = metaData?.name ?: uri.lastPathSegment
        val mimeType = metaData?.mimeType ?: (
            if (isMultiSelect) "*/*" else "application/octet-stream"
        )
        if (name != null) {
            // Prefixes the current time in milliseconds so repeated picks of the same name get
            // distinct vault entries. For example, report.pdf picked at 123 ms is stored as
            // 123report.pdf.
            val fileName = "${System.currentTimeMillis()}$name"
            // copyToVault has already shown its own error message, so a failed copy just stops
            // here without registering anything.
            if (!copyToVault(context, uri, fileName)) return
            createViewModel().attachmentUris[fileName] = uri
            addAttachment(fileName, mimeType.toString())
        }
    }

    private fun onFilesPicked(resultCode: Int, data: Intent?) {
        handleClipResult(resultCode, data, true)
    }

    /**
     * Counts only pages that have at least one non-hidden input. With zero or one such page the up
     * icon is a close icon; otherwise it is a back arrow described as navigate back. For example,
     * pages with 3 visible inputs and with all inputs hidden count as 1, so the close icon is
     * used.
     */
    private fun setupToolbar(model: ParameterTemplateModel) {
        val binding = binding ?: return
        val activity = activity as AppCompatActivity? ?: return
        if (!isActionBarConfigured) {
            activity.setSupportActionBar(binding.toolbar.themedToolbar)
            binding.toolbar.title.text = model.title
            AccessibilityUtils.setRoleDescription(binding.toolbar.title, activity.getString(R.string.role_heading))
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            isActionBarConfigured = true
        }
        val pageCount = model.pages?.filterNotNull()?.count { countVisibleInputs(it) != 0 } ?: 0
        val colors = themeColorsLiveData.value
        if (pageCount <= 1) {
            colors?.let {
                val drawable = DrawableUtils.tint(context, NowUiR.drawable.ic_close, it.screenHeaderTextColor)
                activity.supportActionBar?.setHomeAsUpIndicator(drawable)
            } ?: activity.supportActionBar?.setHomeAsUpIndicator(NowUiR.drawable.ic_close)
        } else {
            // Without theme colours the drawable is null, which ActionBar treats as the theme's
            // default up indicator.
            val drawable = colors?.let {
                DrawableUtils.tint(context, R.drawable.ic_arrow_back, it.screenHeaderTextColor)
            }
            activity.supportActionBar?.setHomeAsUpIndicator(drawable)
            activity.supportActionBar?.setHomeActionContentDescription(R.string.navigate_back)
        }
        colors?.let {
            binding.toolbar.title.setTextColor(it.screenHeaderTextColor)
        }
    }

    /**
     * Does nothing without a binding. Every observer uses viewLifecycleOwner, so they stop with
     * the view and are added again when onViewCreated runs for a new view.
     */
    private fun observeViewModel() {
        val binding = binding ?: return
        binding.setViewModel(createViewModel())
        val templateUpdateHandler = TemplateUpdateHandler(binding, this)
        parameterViewModel.templateModel.observe(viewLifecycleOwner) { model -> templateUpdateHandler(model) }
        // Only ParameterLoadError events are shown. An error without a message falls back to the
        // generic document-loading error.
        parameterViewModel.loadEvents.observe(viewLifecycleOwner) { event ->
            if (event is ParameterLoadError) {
                val message = event.error.message
                if (message != null) {
                    showMessage(message)
                } else {
                    showMessage(getString(R.string.err_loading_document))
                }
            }
        }
        // Any emission requests the location permissions with code 549, and the result comes back
        // through onPermissionsGranted or onPermissionsDenied.
        parameterViewModel.locationPermissionRequest.observe(viewLifecycleOwner) {
            permissionFacade.requestPermissionsFromFragment(this, LocationPermissions.required(), 549)
        }
        // The error is shown in the binding's container. The keyboard is then hidden and focus is
        // cleared from the page list.
        parameterViewModel.misaLioError.observe(viewLifecycleOwner) { (exception, errorContext) ->
            misaLioErrorHandler.showError(
                exception,
                TargetType.ParameterScreen,
                errorContext,
                binding.container,
                parentFragmentManager
            )
            activity?.let { DimensionUtils.hideKeyboard(it) }
            binding.list.focusedChild?.clearFocus()
        }
        // Loading state is applied only while the fragment is visible. An emission that arrives
        // while it is hidden is dropped until the next emission.
        parameterViewModel.isLoading.observe(viewLifecycleOwner) {
            if (isVisible) {
                binding.setIsLoading(it)
            }
        }
        // Only the row of the page with that id is rebound; an id the adapter doesn't hold is
        // ignored.
        parameterViewModel.pageRefresh.observe(viewLifecycleOwner) { pageId ->
            parameterPageAdapter.findPagePosition(pageId)?.let { parameterPageAdapter.notifyItemChanged(it) }
        }
        // An empty selection list is stored as an empty string rather than an empty list. The
        // pending selection is cleared after use, so a repeated emission finds nothing and
        // returns.
        parameterViewModel.customMapSelectionDone.observe(viewLifecycleOwner) {
            val selection = createViewModel().pendingCustomMapSelection ?: return@observe
            val selections = parameterCustomMapViewModel.toReferenceSelections(selection.second)
            if (selections.isEmpty()) {
                setInputValue(selection.first, "")
            } else {
                setInputValue(selection.first, selections)
            }
            createViewModel().pendingCustomMapSelection = null
            // The shown page's rows are bound again, so they show the picked values; an input alone on its page is its
            // map, shown inline and already marking the pick, and isn't bound (and loaded) again.
            if (createViewModel().templateLiveData.value?.isInputAloneInPage(selection.first) != true) {
                parameterPageAdapter.findPagePosition(createViewModel().currentPageId)
                    ?.let { (binding.list.findViewHolderForAdapterPosition(it) as? PageViewHolder)?.reset() }
            }
        }
        // The value is set before onReferenceInputChanged runs, so that call sees the new
        // selection. The pending selection is then cleared so a repeat emission does nothing.
        parameterViewModel.referenceSelectionDone.observe(viewLifecycleOwner) {
            val (input, selection) = createViewModel().pendingReferenceSelection ?: return@observe
            setInputValue(input, selection)
            createViewModel().onReferenceInputChanged(input)
            createViewModel().pendingReferenceSelection = null
        }
        // Each emitted input loads its map with the view model's current parent document id,
        // parameter data and inputs; the fourth argument is always null here.
        parameterViewModel.customMapInput.observe(viewLifecycleOwner) { input ->
            parameterCustomMapViewModel.loadCustomMap(input, parameterViewModel.parentDocumentId, parameterViewModel.parameterData, null, parameterViewModel.inputs2)
        }
        parameterViewModel.focusClearRequest.observe(viewLifecycleOwner) {
            binding.list.focusedChild?.clearFocus()
        }
        // true pins the screen to portrait, and false hands orientation back to the sensor.
        parameterViewModel.shouldLockScreen.observe(viewLifecycleOwner) { shouldLockScreen ->
            if (shouldLockScreen) {
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
            }
        }
        parameterViewModel.infoMessage.observe(viewLifecycleOwner) { showInfoMessage(it) }
        parameterViewModel.errorMessage.observe(viewLifecycleOwner) { showMessage(it) }
        parameterViewModel.cameraPermissionRequest.observe(viewLifecycleOwner) { requestCameraPermission() }
        // Both scan view models are kept only until the next camera permission result delivers to
        // one of them.
        parameterViewModel.singleScanViewModel.observe(viewLifecycleOwner) { cameraPermissionCallback = it }
        parameterViewModel.multiScanViewModel.observe(viewLifecycleOwner) { barcodeMultiScanViewModel = it }
        // A colour change redraws every page. While the template has a value, it also re-tints the
        // toolbar.
        themeColorsLiveData.observe(viewLifecycleOwner) {
            parameterPageAdapter.notifyDataSetChanged()
            if (activity as AppCompatActivity? != null) {
                parameterViewModel.templateModel.value?.let { setupToolbar(it) }
            }
        }
    }

    /**
     * Runs on every template update: the recycler wiring happens once, while the toolbar and
     * header refresh each time.
     */
    private fun applyTemplateModel(model: ParameterTemplateModel) {
        initRecyclerView()
        setupToolbar(model)
        binding?.let { showHeaderIfFirstPage(it, model) }
    }

    /**
     * The inputs the user focused belong to the template before this update.
     */
    private fun onTemplateInputsChanged() {
        focusedInputItems.clear()
    }

    /**
     * Shows Previous, Next and Submit for the selected page among the pages the adapter will show
     * (those with a visible input, in page order); the adapter may not have the new list yet.
     */
    private fun bindPageNavigation(binding: ParameterTemplateBinding, model: ParameterTemplateModel) {
        val pages = model.pages?.filterNotNull()?.filter { countVisibleInputs(it) != 0 }?.sortedBy { it.order }.orEmpty()
        // A current page id not found among the visible pages gives -1, which is coerced to 0, so
        // Previous is hidden. For example, with 3 visible pages and the second one current, index
        // is 1 and lastIndex is 2, so Previous and Next show and Submit hides. With no visible
        // pages lastIndex is -1 and all three buttons hide.
        val index = pages.indexOfFirst { it.id == createViewModel().currentPageId }.coerceAtLeast(0)
        val lastIndex = pages.size - 1
        binding.bottomDivider.button.visibility = if (index > 0) View.VISIBLE else View.GONE
        binding.middleDivider.button.visibility = if (index < lastIndex) View.VISIBLE else View.GONE
        binding.footer.button.visibility = if (index == lastIndex) View.VISIBLE else View.GONE
    }

    private fun scrollToPage(position: Int) {
        binding?.list?.scrollToPosition(position)
    }

    /**
     * Compares the current page id with the adapter's first row rather than an index. It is called
     * from applyTemplateModel before TemplateUpdateHandler submits the new list, so it reads the
     * adapter's list as it stands then, and an empty list clears the header.
     */
    private fun showHeaderIfFirstPage(binding: ParameterTemplateBinding, model: ParameterTemplateModel) {
        val header = model.header ?: return
        if (model.headerOnlyOnFirstPage == true) {
            val currentList = parameterPageAdapter.currentList
            if (currentList.isNotEmpty() &&
                createViewModel().currentPageId == parameterPageAdapter.currentList[0].pageId
            ) {
                showHeader(header)
            } else {
                binding.parameterScreenSgvHeaderContainer.removeAllViews()
            }
        } else {
            showHeader(header)
        }
    }

    /**
     * Gives the injected adapter this fragment's view models, view pool and view lifecycle owner.
     * Each ReferenceListAdapters factory lambda constructs a new adapter each time it is invoked.
     */
    private fun initRecyclerView() {
        if (isRecyclerInitialized) return
        isRecyclerInitialized = true
        Timber.d("Initializing recyclerview")
        parameterPageAdapter.actionsHandler = this
        parameterPageAdapter.viewModel = parameterViewModel
        parameterViewModel.referenceListAdapter = ParameterViewModel.ReferenceListAdapters(
            ParameterViewModel.ReferenceListAdapters.Factory { ReferenceListAdapter3(themeColors, appseeAnalyticsTracker, mobileCardsPropertyProvider) },
            ParameterViewModel.ReferenceListAdapters.Factory { SelectedReferenceListAdapter(themeColors, offlineModeTracker) },
            ParameterViewModel.ReferenceListAdapters.Factory { ReferenceListAdapter(themeColors, appseeAnalyticsTracker, mobileCardsPropertyProvider) }
        )
        parameterPageAdapter.documentSource = parameterCustomMapViewModel
        parameterPageAdapter.scanner = indoorMapReservationWrapperViewModel
        parameterPageAdapter.reservationView = indoorMapReservationViewModel
        parameterPageAdapter.lifecycleOwner = viewLifecycleOwner
        parameterPageAdapter.recycledViewPool = recycledViewPool
    }

    /**
     * The size is read from the vault entry. Any failure, such as a missing entry, shows a read
     * error instead of adding the attachment.
     */
    private fun addAttachment(fileName: String, mimeType: String) {
        try {
            val size = fileVault.getEntryLength(fileName)
            createViewModel().addAttachment(fileName, mimeType, size)
        } catch (e: Exception) {
            context?.resources?.getString(R.string.err_reading_file)?.let { showMessage(it) }
        }
    }

    /**
     * Restores every field saved by showAlertsWithNavigation to its initial value, and gives the
     * view model fresh, empty attachment maps.
     */
    private fun resetSubmission() {
        createViewModel().attachmentUris = LinkedHashMap()
        createViewModel().uploadAttachmentContexts = LinkedHashMap()
        alerts = ArrayList()
        pendingAlerts = ArrayList()
        alertsDismissable = true
        destinationScreen = null
        redirection = null
        alertsAutoClose = false
    }

    /**
     * Rebuilt from scratch on each call: old views are removed and a new view is created with the
     * UTC, compact-mode and time-format flags. 24-hour display follows the device setting only
     * when shouldHonorDeviceTimeFormat is true; otherwise it is always 24-hour.
     */
    private fun showHeader(header: Header) {
        val binding = binding ?: return
        binding.parameterScreenSgvHeaderContainer.removeAllViews()
        val headerContext = binding.parameterScreenSgvHeaderContainer.context
        val headerView = SgvViewFactory.createWithFlags(
            headerContext,
            header.itemView?.rootView,
            themeColors,
            mobileCardsPropertyProvider.isUtcEnabled(),
            mobileCardsPropertyProvider.isCompactMode(),
            if (mobileCardsPropertyProvider.shouldHonorDeviceTimeFormat()) DateFormat.is24HourFormat(context) else true,
            appseeAnalyticsTrackerProvider = appseeAnalyticsTracker
        )
        headerView.bind(header, ThemeColorKey.formatHexColorsFrom(themeColors))
        binding.parameterScreenSgvHeaderContainer.addView(headerView)
    }

    /**
     * commitCurrentPage runs before the bounds checks, so a click on the last page still commits
     * it. The last page returns before any row state is saved, while an unknown page saves state
     * but does not move.
     */
    private fun onNextClicked() {
        val binding = binding ?: return
        createViewModel().commitCurrentPage()
        val position = parameterPageAdapter.findPagePosition(createViewModel().currentPageId)
        val lastIndex = parameterPageAdapter.currentList.size - 1
        if (position == lastIndex) return
        saveCurrentPageState()
        if (position == null) return
        binding.list.focusedChild?.clearFocus()
        // For example, on position 1 of 3, nextIndex is 2. preparePageChange leaves page 1, the
        // view model enters page 2, and showPage updates the id, the buttons and the header.
        val nextIndex = position + 1
        val page = parameterPageAdapter.currentList[nextIndex].page
        preparePageChange(page, position)
        parameterViewModel.let { createViewModel().onPageEnter(it, page) }
        showPage(nextIndex)
        binding.toolbar?.themedToolbar?.let { ToolbarUtils.focusTitle(it, context) }
    }

    /**
     * Mirrors onNextClicked in reverse, but inlines preparePageChange's steps and adds
     * onNavigateBack between the map reset and the reservation clear. The first page, at position
     * 0, returns before any state is saved.
     */
    private fun onPreviousClicked() {
        val binding = binding ?: return
        createViewModel().commitCurrentPage()
        val position = parameterPageAdapter.findPagePosition(createViewModel().currentPageId)
        if (position == 0) return
        saveCurrentPageState()
        if (position == null) return
        binding.list.focusedChild?.clearFocus()
        val previousIndex = position - 1
        val page = parameterPageAdapter.currentList[previousIndex].page
        createViewModel().onPageSelected(page)
        createViewModel().loadInputsOfType(page, InputType.CUSTOM_MAP)
        createViewModel().resetInputsOfType(page, InputType.BARCODE)
        createViewModel().clearCustomMapState()
        createViewModel().clearReferenceState()
        parameterCustomMapViewModel.resetMapState()
        parameterViewModel.onNavigateBack()
        indoorMapReservationViewModel.onEvent(ReservationContract.Action.Ui.ClearSelection)
        // The page at position is the one being left: its values are saved and it is exited only
        // after the destination page was selected above.
        createViewModel().savePageValues(parameterPageAdapter.currentList.getOrNull(position)?.page)
        createViewModel().onPageExit(parameterPageAdapter.currentList.getOrNull(position)?.page)
        createViewModel().onPageEnter(parameterViewModel, page)
        showPage(previousIndex)
        binding.toolbar?.themedToolbar?.let { ToolbarUtils.focusTitle(it, context) }
    }

    /**
     * Order: select the destination page, load its custom-map inputs, reset its barcode inputs,
     * and clear the map, reference and reservation selections. Only then are the values of the
     * page being left saved and the page exited. getOrNull passes null for an out-of-range
     * position.
     */
    private fun preparePageChange(page: Page, position: Int) {
        createViewModel().onPageSelected(page)
        createViewModel().loadInputsOfType(page, InputType.CUSTOM_MAP)
        createViewModel().resetInputsOfType(page, InputType.BARCODE)
        createViewModel().clearCustomMapState()
        createViewModel().clearReferenceState()
        parameterCustomMapViewModel.resetMapState()
        indoorMapReservationViewModel.onEvent(ReservationContract.Action.Ui.ClearSelection)
        createViewModel().savePageValues(parameterPageAdapter.currentList.getOrNull(position)?.page)
        createViewModel().onPageExit(parameterPageAdapter.currentList.getOrNull(position)?.page)
    }

    /**
     * Refuses URIs that belong to this app's own package. A failure of that check, or of the copy,
     * shows a read error and returns false. use closes both streams even when the copy throws, and
     * a null stream fails in requireNotNull and lands in the catch.
     */
    private fun copyToVault(context: Context, uri: Uri, fileName: String): Boolean {
        try {
            val applicationContext = createViewModel().getApplication<Application>().applicationContext
            if (isUriFromPackage(applicationContext, uri)) {
                showMessage(context.resources.getString(R.string.err_reading_internal_file))
                return false
            }
        } catch (e: Exception) {
            Timber.e(e)
            showMessage(context.resources.getString(R.string.err_reading_file))
            return false
        }
        try {
            context.contentResolver.openInputStream(uri).use { inputStream ->
                fileVault.openOutputStream(fileName).use { outputStream ->
                    requireNotNull(inputStream).copyTo(requireNotNull(outputStream))
                }
            }
        } catch (e: Exception) {
            showMessage(context.resources.getString(R.string.err_reading_file))
            return false
        }
        return true
    }

    /**
     * Three paths, checked in order. Parameterized forms return their data to the caller, outbox
     * items are resubmitted, and anything else is a normal submit. Row state is saved and focus
     * cleared first, so the current page's edits are captured on every path.
     */
    private fun onSubmitClicked() {
        val binding = binding ?: return
        saveCurrentPageState()
        binding.list.focusedChild?.clearFocus()
        val outboxId = getOutboxId()
        if (isParameterizedInputForm()) {
            finishWithParameterData()
        } else if (outboxId != null) {
            createViewModel().resubmitOutboxItem(actionManager, outboxId)
        } else {
            if (createViewModel().attachmentCount > 0) {
                // With attachments, the orientation is pinned to the current one, portrait or
                // landscape, which stops rotation from recreating the activity while the submit
                // runs.
                val orientation = resources.configuration.orientation
                activity?.let {
                    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                        it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    } else {
                        it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    }
                }
            }
            createViewModel().submit(actionManager, getPreviousDocumentId()) { submitted ->
                if (submitted) {
                    // After a successful submit the multi-scan view model, if any, is sent
                    // OnBackPressed.
                    barcodeMultiScanViewModel?.handleViewAction(ScanScreenAction.OnBackPressed)
                }
            }
        }
    }

    private fun openSignature(input: Input) {
        // The signature is marked inactive before the view model opens the signature input.
        parameterViewModel.setSignatureActive(false)
        createViewModel().openSignature(input)
    }

    /**
     * 102 is the camera capture from setFieldChecked, 104 the multi-file pick from
     * setFieldVisible, and 105 the clip pick from setFieldEnabled; any other code is ignored.
     */
    private fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            102 -> onCameraResult(resultCode)
            104 -> onFilesPicked(resultCode, data)
            105 -> handleClipResult(resultCode, data)
        }
    }

    /**
     * Deletes the vault copy under each attachmentUris key, since camera and imported files are
     * both keyed by vault name. A missing file is logged, and a false result from delete() is only
     * logged too.
     */
    private fun removeVaultFiles() {
        for ((key, _) in createViewModel().attachmentUris) {
            try {
                val removed = fileVault.getFile(key).delete()
                Timber.i("Remove file from vault ($key): $removed")
            } catch (e: FileNotFoundException) {
                Timber.i("Cannot find file %s", key)
            }
        }
    }

    private fun requestCameraPermission() {
        // Nothing is requested when CAMERA is already granted.
        if (permissionFacade.hasPermissions(arrayOf("android.permission.CAMERA"))) return
        permissionFacade.requestPermissionsFromFragment(this, arrayOf("android.permission.CAMERA"), 207)
    }

    /**
     * Runs on every adapter change: it flags single-selection pages, scrolls back to the current
     * page and updates the buttons. For example, one section holding one REFERENCE input gives
     * true, while two sections or two inputs make singleOrNull return null and give false.
     */
    private fun onPageChanged() {
        val binding = binding ?: return
        val position = parameterPageAdapter.findPagePosition(createViewModel().currentPageId) ?: return
        val page = parameterPageAdapter.currentList[position].page
        // A page holding a single reference or screen input
        val singleInputType = page.sections?.singleOrNull()?.inputs?.singleOrNull()?.type
        createViewModel().setSingleSelectionPage(
            singleInputType == InputType.REFERENCE || singleInputType == InputType.SCREEN
        )
        binding.list.scrollToPosition(position)
        updateNavigationButtons(position)
    }

    /**
     * Only the current page's on-screen holder can save. If that row isn't laid out,
     * findViewHolderForAdapterPosition returns null and nothing is saved.
     */
    private fun saveCurrentPageState() {
        val binding = binding ?: return
        val position = parameterPageAdapter.findPagePosition(createViewModel().currentPageId) ?: return
        val holder = binding.list.findViewHolderForAdapterPosition(position)
        (holder as? PageViewHolder)?.saveState()
        Timber.i("showResumedSignature %s", binding.list.findViewHolderForAdapterPosition(position))
    }

    /**
     * Out-of-range indexes are ignored, and a page without an id sets an empty current id. The
     * steps are scroll, id, page, buttons and header, and pendingChanges is cleared only after the
     * new page is current.
     */
    private fun showPage(index: Int) {
        val binding = binding ?: return
        if (index > parameterPageAdapter.currentList.size - 1) return
        binding.list.scrollToPosition(index)
        parameterViewModel.setCurrentPageId(parameterPageAdapter.currentList[index].pageId ?: "")
        parameterViewModel.setCurrentPage(parameterPageAdapter.currentList[index].page)
        updateNavigationButtons(index)
        updateHeaderForPage(index)
        createViewModel().pendingChanges.clear()
    }

    /**
     * For example, a/b/c.png gives c.png and c.png stays as it is, while a trailing slash, as in
     * a/, gives an empty name.
     */
    private fun getFileName(path: String?): String? {
        if (path == null) return null
        if (!path.contains("/")) return path
        return path.substring(path.lastIndexOf('/') + 1)
    }

    /**
     * Without a context the activity is finished instead of showing anything. A non-empty summary
     * becomes an alert snackbar with the failure flag true; an empty one falls back to the generic
     * submit error.
     */
    private fun showFailureAlerts(alertModels: List<AlertModel>, actionRequiresResultCancel: Boolean) {
        if (context == null) {
            activity?.finish()
            return
        }
        val message = if (context?.resources != null) alertTextProvider.formatAlertSummary(alertModels) else null
        showMessage(
            if (!message.isNullOrEmpty()) {
                actionManager.buildAlertSnackbar(alertModels, message, true, actionRequiresResultCancel)
            } else {
                SnackbarFactory2.errorSnackbar(getString(R.string.err_submitting_form), themeColors.get())
            }
        )
    }

    /**
     * The input is marked active first. RenderType.DATE shows DatePickerFragment, and every other
     * render type shows TimePickerFragment. An input without a stored calendar starts from a fresh
     * calendar made by CalendarFactory.
     */
    private fun showDateTimePicker(input: Input) {
        createViewModel().setActiveInput(input)
        val calendar = createViewModel().calendarValues[input.name]
        if (input.attributes?.renderType == RenderType.DATE) {
            (if (calendar != null) {
                DatePickerFragment.newInstance(calendar, input.attributes)
            } else {
                DatePickerFragment.newInstance(dateTimePickerCalendarProvider.createCalendar(), input.attributes)
            }).show(childFragmentManager, DatePickerFragment.TAG)
        } else {
            // Unlike showHeader, the picker always follows the device's 24-hour setting.
            val is24HourFormat = DateFormat.is24HourFormat(context)
            val fragment = if (calendar != null) {
                TimePickerFragment.newInstance(calendar, is24HourFormat, input.attributes)
            } else {
                TimePickerFragment.newInstance(dateTimePickerCalendarProvider.createCalendar(), is24HourFormat, input.attributes)
            }
            fragment.show(childFragmentManager, TimePickerFragment.TAG)
        }
    }

    private fun showProcessAttachmentsDialog() {
        // Assigns processAttachmentsDialog only while an activity is attached.
        activity?.let {
            processAttachmentsDialog =
                ProgressDialogFragment.newInstance(getString(R.string.attaching_files), false).show(it)
        }
    }

    /**
     * The error details are logged in lifecycleScope. The snackbar text includes the details hint
     * only while the logger is active, and is otherwise just the title. It is anchored at
     * snackbar_container, or at the content view when that is missing.
     */
    private fun showSnackBar(error: ClientScriptError) {
        val title = activity?.getString(R.string.client_script_error)
        val fullMessage = "$title\n${activity?.getString(R.string.client_script_error_details)}"
        lifecycleScope.launch {
            clientScriptLogger.log(error.details.toString())
        }
        val snackbar = SnackbarFactory2.errorSnackbar(
            if (clientScriptLogger.isActive) fullMessage else title,
            themeColorsLiveData.value
        )?.let {
            val anchor = activity?.findViewById<View>(NowUiR.id.snackbar_container)
                ?: requireActivity().requireViewById(android.R.id.content)
            it.show(anchor)
        }
        snackbar?.addCallback(object : Snackbar.Callback() {})
    }

    /**
     * showAlertsOnSuccess must be exactly true; null or false skips the success alerts.
     */
    private fun showSuccessAlertsIfNeeded(alertModels: List<AlertModel>, dismissAfterSubmit: Boolean) {
        if (createViewModel().showAlertsOnSuccess == true) {
            showSuccessAlerts(alertModels, dismissAfterSubmit)
        }
    }

    /**
     * Without a context the activity is finished. An empty summary shows nothing, unlike the
     * failure path, which falls back to a generic message.
     */
    private fun showSuccessAlerts(alertModels: List<AlertModel>, dismissAfterSubmit: Boolean) {
        if (context == null) {
            activity?.finish()
            return
        }
        val message = if (context?.resources != null) alertTextProvider.formatAlertSummary(alertModels) else null
        if (!message.isNullOrEmpty()) {
            showMessage(actionManager.buildAlertSnackbar(alertModels, message, false, dismissAfterSubmit))
        }
    }

    /**
     * Null sections, null input lists and null inputs are skipped. For example, sections [[a,
     * hidden b], null] count 1.
     */
    private fun countVisibleInputs(page: Page): Int {
        return page.sections?.filterNotNull()
            ?.mapNotNull { it.inputs }
            ?.flatten()
            ?.filterNotNull()
            ?.count { !it.hidden } ?: 0
    }

    /**
     * The snackbar factories may return null, in which case nothing is shown.
     */
    private fun showSnackbarForMessage(message: String, isError: Boolean) {
        val snackbar = if (isError) {
            SnackbarFactory2.errorSnackbar(message, themeColorsLiveData.value)
        } else {
            SnackbarFactory2.warningSnackbar(message, themeColorsLiveData.value)
        }
        if (snackbar != null) {
            val anchor = activity?.findViewById<View>(NowUiR.id.snackbar_container)
                ?: requireActivity().requireViewById(android.R.id.content)
            snackbar.show(anchor)
        }
    }

    /**
     * Returns the action model and location tracking from the arguments, plus the edited parameter
     * data, as RESULT_OK and then finishes. The host must be a ParameterActivity, because the
     * plain cast throws ClassCastException otherwise.
     */
    private fun finishWithParameterData() {
        val intent = Intent()
        intent.putExtra("action_model", Parcels.wrap(getActionModel()))
        intent.putExtra("location_tracking", Parcels.wrap(getLocationTracking()))
        intent.putExtra("parameter_data", Parcels.wrap(createViewModel().parameterData))
        val parameterActivity = activity as ParameterActivity
        parameterActivity.setResultWithBundle(Activity.RESULT_OK, intent)
        parameterActivity.finish()
    }

    /**
     * Uses the adapter's list size, unlike bindPageNavigation, which counts visible pages in the
     * model. For example, with one page, index 0 equals lastIndex 0, so only Submit shows.
     */
    private fun updateNavigationButtons(index: Int) {
        val binding = binding ?: return
        val lastIndex = parameterPageAdapter.currentList.size - 1
        binding.bottomDivider.button.visibility = if (index > 0) View.VISIBLE else View.GONE
        binding.middleDivider.button.visibility = if (index < lastIndex) View.VISIBLE else View.GONE
        binding.footer.button.visibility = if (index == lastIndex) View.VISIBLE else View.GONE
    }

    fun successNavigation(
        q: Queue<Uri?>,
        alerts: List<AlertModel>,
        isValidationFailed: Boolean,
        isReloadForm: Boolean,
        destinationScreen: DestinationScreen?,
        redirectionEntity: Redirection?
    ) {
        // With queued URIs, attachment processing starts with request code 104 and result -1, the
        // value of Activity.RESULT_OK, instead of finishing. Otherwise success alerts are shown
        // and the activity finishes.
        if(q.isNotEmpty()){
            processAttachmentUpload(104 , -1 , null , q , false)
        } else {
            showSuccessAlertsIfNeeded(alerts, isValidationFailed)
            (activity as? ParameterActivity)?.finishWithAlerts(alerts, isReloadForm, destinationScreen, redirectionEntity, isValidationFailed)
        }
    }

    private object ThrowableLogger : Consumer2<Throwable> {
        /**
         * Rx error consumer that passes each throwable to Logger.e.
         */
        override fun accept(t: Throwable) = Logger.e(t)
    }

    private class ImageMimeSupplier(private val isPhotoTaskMode: Boolean) : () -> String? {
        override fun invoke(): String? = if (isPhotoTaskMode) "image/*" else null
    }

    private class ItemAnimatorToggle(
        private val binding: ParameterTemplateBinding
    ) : (Boolean) -> Unit {
        override fun invoke(shouldAnimate: Boolean) {
            // A null animator turns off the list's item change animations.
            binding.list.itemAnimator = if (shouldAnimate) {
                DefaultItemAnimator()
            } else {
                null
            }
        }
    }

    private class SnackbarCallback : Snackbar.Callback() {
        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {}
        override fun onShown(sb: Snackbar?) {
            super.onShown(sb)
        }
    }

    /**
     * Runs on each templateModel emission, in this order: labels, inputs pushed to the view model,
     * focus reset, one-time wiring, page list, navigation, current page, observers and scroll. A
     * model without pages reports a load error and stops before the list is replaced.
     */
    private class TemplateUpdateHandler(
        private val binding: ParameterTemplateBinding,
        private val fragment: ParameterTemplateFragment
    ) : (ParameterTemplateModel) -> Unit {
        override fun invoke(model: ParameterTemplateModel) {
            Logger.info("Template updated!")
            binding.setParameterTemplate(model)
            binding.bottomDivider.button.text = model.prevLabel
            binding.middleDivider.button.text = model.nextLabel
            binding.footer.button.text = model.submitLabel
            val allInputs = model.allInputs
            fragment.createViewModel().setInputs(allInputs)
            fragment.createViewModel().onInputsUpdated()
            fragment.onTemplateInputsChanged()
            fragment.applyTemplateModel(model)
            if (model.pages == null) {
                Logger.d("Received parameter template model with no pages")
                fragment.showError(fragment.getString(R.string.err_loading_document))
                return
            }
            // Caches as many row views as the model has pages, so pages the user leaves stay bound
            // instead of being recycled.
            binding.list.setItemViewCacheSize(model.pages?.size ?: 2)
            // Each page is paired with the input values of its visible inputs
            val pagesWithData = model.pages?.filterNotNull()?.map { page ->
                val visibleInputNames = page.allVisibleInputs.map { it.name }
                // Each page gets only the values of its own visible inputs. For example, a page
                // with visible inputs a and b and values {a: 1, c: 3} receives {a: 1}.
                val pageValues = model.parameterData.inputValues?.filterKeys { it in visibleInputNames } ?: emptyMap()
                PageWithData(page, pageValues)
            }
            fragment.parameterPageAdapter.submitList(pagesWithData)
            fragment.bindPageNavigation(binding, model)
            val currentPageId = fragment.createViewModel().currentPageId
            // With no current page yet, the adapter's first row becomes current, or an empty id
            // and a null page when the list is empty. Otherwise the page is looked up by id in the
            // new model so it reflects this update.
            if (currentPageId.isNullOrEmpty()) {
                fragment.createViewModel().setCurrentPageId(
                    fragment.parameterPageAdapter.currentList.getOrNull(0)?.pageId ?: ""
                )
                fragment.createViewModel().setCurrentPage(
                    fragment.parameterPageAdapter.currentList.getOrNull(0)?.page
                )
            } else {
                fragment.createViewModel().setCurrentPage(model.pages?.firstOrNull { it?.id == currentPageId })
            }
            for (registration in fragment.inputObservers) {
                val observer = registration.observer
                val fieldNames = registration.fieldNames
                observer.onInputsChanged(
                    allInputs.filter { !it.hidden },
                    fieldNames ?: emptyList(),
                    model.parameterData.inputValues ?: emptyMap()
                )
            }
            val pageId = fragment.createViewModel().currentPageId
            val position = fragment.parameterPageAdapter.findPagePosition(pageId)
            // Scrolls only when the adapter already holds the current page.
            if (position != null) {
                fragment.scrollToPage(position)
            }
        }
    }
}
