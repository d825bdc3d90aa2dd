/*
 * Keeps the state of one barcode input field and sends every UI event through a single dispatcher.
 * handleViewAction maps each ScanEvent to a private handler. Handlers replace the BarcodeItem in a
 * StateFlow by copying it, and they emit one-off ViewEffects as lists on a shared flow from
 * viewModelScope. An InitEvent must come first, because it stores the Input and builds the
 * BarcodeItem that later handlers copy, and its callbacks feed new events back into the
 * dispatcher.
 */
package app.barcode

import android.Manifest
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dialogs2.createListFlow
import app.dialogs2.emitValues
import app.dialogs2.setState
import app.document.model.ParameterScreenViewModel
import app.permissions.PermissionManager
import barcode.input.BarcodeItem
import com.zennetec.mobilesky.utils.DocumentKey
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class BarcodeSingleScanViewModel(
    private val inputValueRepository: ParameterScreenViewModel,
    private val permissionHelper: PermissionManager
) : ViewModel() {
    /**
     * Set only by initialize, and only when a non-null Input arrives, so it stays null until then.
     */
    private var currentInput: Input? = null
    val input: Input?
        get() {
            return currentInput
        }

    /**
     * Handlers that run before initialization copy the barcodeItem of this default state.
     */
    private val mutableState = MutableStateFlow(SingleScanViewState())
    val state: StateFlow<SingleScanViewState> = mutableState.asStateFlow()

    private val eventChannel = createListFlow<ViewEffect>()
    val events: SharedFlow<List<ViewEffect>> = eventChannel.asSharedFlow()

    /**
     * A null input makes this a no-op. The read-only flag disables the scanner before the value
     * lookup, so it stays set even when the method returns early.
     */
    private fun initialize(input: Input?, params: DocumentKey?, value: Any?, isFirst: Boolean) {
        input?.let {
            currentInput = it
            if (it.readOnly) {
                mutableState.setState { copy(scannerDisabled = true) }
            }
            // An explicit value takes precedence over the repository lookup. If both the value and
            // params are null, inputValue is null.
            val inputValue = value?.toString() ?: params?.let {
                inputValueRepository.getInputValue(params, input).toString()
            }
            // Returning here leaves the existing barcodeItem in place and emits no effect.
            if (inputValue == null) {
                return
            }

            val cameraPermissionGranted = permissionHelper.hasPermissions(arrayOf(Manifest.permission.CAMERA))

            val barcodeItem = BarcodeItem(
                isMandatory = input.mandatory,
                isReadOnly = input.readOnly,
                label = input.label ?: "",
                inputString = inputValue,
                description = input.description ?: "",
                descriptionRenderType = input.attributes?.descriptionRenderType ?: "",
                placeholder = input.placeholder ?: "",
                isDividerShow = isFirst,
                // The scan button stays visible when a value is present or the camera cannot be used
                isScanButtonShow = inputValue.isNotBlank() || !cameraPermissionGranted,
                onTextChanged = { _: String, text: String ->
                    handleViewAction(ScanEvent.TextChangedEvent(text))
                },
                onRemoveButtonClicked = { _, _ ->
                    handleViewAction(ScanEvent.ScanStopEvent)
                },
                onBluetoothExternalScannerTabButtonTapped = { _, _ ->
                    // The external scanner's Tab ends its input, so scanning resumes.
                    handleViewAction(ScanEvent.ScanResumeEvent)
                }
            )

            mutableState.setState { copy(barcodeItem = barcodeItem) }

            // If camera access is granted, a blank value goes through ScanStopEvent, which clears
            // the field, and a value such as "123" goes through BarcodeScannedEvent, which keeps
            // the scan button shown. Without access, ScanRetryEvent emits ShowErrorEffect and a
            // separate coroutine emits NavigateBackEffect.
            if (cameraPermissionGranted) {
                val barcode = state.value.barcodeItem.inputString
                if (barcode.isBlank()) {
                    handleViewAction(ScanEvent.ScanStopEvent)
                } else {
                    handleViewAction(ScanEvent.BarcodeScannedEvent(barcode))
                }
            } else {
                handleViewAction(ScanEvent.ScanRetryEvent)
                viewModelScope.launch {
                    eventChannel.emitValues(ViewEffect.NavigateBackEffect)
                }
            }
        }

    }

    /**
     * Skipping equal text avoids a redundant state emission when the field echoes the text it
     * already holds.
     */
    private fun onTextChanged(input: String) {
        if (input != state.value.barcodeItem.inputString) {
            val barcodeItem = state.value.barcodeItem.copy(
                inputString = input,
            )
            mutableState.setState {
                copy(
                    barcodeItem = barcodeItem,
                )
            }
        }
    }

    /**
     * The effect is emitted from a coroutine, while the state update below runs synchronously, so
     * collectors may see the new state before the effect.
     */
    private fun onCameraPermissionGranted() {
        viewModelScope.launch {
            eventChannel.emitValues(ViewEffect.ShowPermissionRationaleEffect)
        }
        val barcode = state.value.barcodeItem.inputString
        if (barcode.isBlank()) {
            handleViewAction(ScanEvent.ScanStopEvent)
        } else {
            handleViewAction(ScanEvent.BarcodeScannedEvent(barcode))
        }
    }

    /**
     * The stop runs first and clears the field if permission exists, and then the back navigation
     * is emitted.
     */
    private fun onCameraPermissionDenied() {
        handleViewAction(ScanEvent.ScanStopEvent)
        viewModelScope.launch {
            eventChannel.emitValues(ViewEffect.NavigateBackEffect)
        }
    }

    /**
     * Switches to full screen and shows the scan button, leaving the entered text unchanged.
     */
    private fun markLoading() {
        val barcodeItem = state.value.barcodeItem.copy(
            isScanButtonShow = true,
        )
        mutableState.setState { copy(barcodeItem = barcodeItem, fullScreen = true) }
    }

    /**
     * Replaces the text with the scanned value and leaves fullScreen as it was.
     */
    private fun applyScannedValue(barcode: String) {
        val barcodeItem = state.value.barcodeItem.copy(
            inputString = barcode,
            isScanButtonShow = true,
        )
        mutableState.setState { copy(barcodeItem = barcodeItem) }
    }

    private fun requestCameraPermission() {
        viewModelScope.launch {
            eventChannel.emitValues(ViewEffect.ShowErrorEffect)
        }
    }

    /**
     * Without camera permission the field is not cleared and a ShowErrorEffect is emitted through
     * ScanRetryEvent instead. With permission, the text is emptied, the scan button is hidden and
     * full screen is turned off.
     */
    private fun clearAndCheckPermission() {
        val cameraPermissionGranted = permissionHelper.hasPermissions(arrayOf(Manifest.permission.CAMERA))
        if (!cameraPermissionGranted) {
            handleViewAction(ScanEvent.ScanRetryEvent)
            return
        }
        val barcodeItem = state.value.barcodeItem.copy(
            inputString = "",
            isScanButtonShow = false
        )
        mutableState.setState { copy(barcodeItem = barcodeItem, fullScreen = false) }
    }

    /**
     * This is the only public entry point. The BarcodeItem callbacks also call it, so handlers can
     * re-enter it while a previous action is still running.
     */
    fun handleViewAction(viewAction: ScanEvent) {
        when (viewAction) {
            is ScanEvent.InitEvent -> {
                initialize(
                    viewAction.input,
                    viewAction.documentKey,
                    viewAction.value,
                    viewAction.showDivider)
            }

            is ScanEvent.TextChangedEvent -> {
                onTextChanged(viewAction.textChanged)
            }

            is ScanEvent.ScanStopEvent -> {
                clearAndCheckPermission()
            }

            is ScanEvent.BarcodeScannedEvent -> {
                applyScannedValue(viewAction.barcode)
            }

            is ScanEvent.ScanResumeEvent -> {
                markLoading()
            }

            is ScanEvent.ScanRetryEvent -> {
                requestCameraPermission()
            }

            is ScanEvent.PermissionGrantedEvent -> {
                onCameraPermissionGranted()
            }

            is ScanEvent.ScanStartEvent -> {
                // ScanStartEvent goes to the handler that stops scanning and navigates back.
                onCameraPermissionDenied()
            }
        }
    }
}
