/*
 * Drives a barcode multi-scan screen that collects values for a fixed list of inputs in groups,
 * with the last group as the one being filled. The view sends ScanScreenAction objects to
 * handleViewAction, which routes each one to a private handler. The handlers update the
 * MultiScanViewState in _state and emit one-off ScanScreenEffect objects on results, most often
 * SaveBarcodeList with the new group list. Init must come first: it sets inputList, turns stored
 * repository values into groups and appends an empty group, and most handlers then read inputList
 * or the last group. Values arrive from the camera, from hand entry, or from an external scanner
 * recognised through text changes, and when the last group has no blank field a new empty group is
 * appended.
 */
package app.barcode.multiscan

import android.Manifest
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dialogs2.createListFlow
import app.dialogs2.emitValues
import app.dialogs2.reduceState
import app.document.model.ParameterScreenViewModel
import app.indoormap.parameters.InputValue
import app.permissions.PermissionManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zennetec.mobilesky.utils.DocumentKey
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.Logger

/**
 * Keeps the scan screen's state in a ViewModel; inputValueRepository is read only in
 * groupInputsByDocument, and permissionHelper is used only for the camera check.
 */
class BarcodeMultiScanViewModel(
    private val inputValueRepository: ParameterScreenViewModel,
    private val permissionHelper: PermissionManager
) : ViewModel() {

    /**
     * Single source of screen state, changed through reduceState with copy. StateFlow does not
     * emit a value equal to the current one, so flipping refreshListFlag.first makes each such
     * update distinct even when barcodeList is the same list instance.
     */
    private val _state = MutableStateFlow(MultiScanViewState())
    val state = _state.asStateFlow()

    /**
     * One-off effects for the view, such as saving the list, moving the cursor, or showing and
     * hiding the scanner; each one is emitted from a coroutine in viewModelScope.
     */
    private val _results = createListFlow<ScanScreenEffect>()
    val results = _results.asSharedFlow()

    // Text pending from typing or an external scanner. Key is input name.
    private val pendingScanValues = mutableMapOf<String, String?>()

    /**
     * Set once by initialize and never replaced, because a second Init returns early; any handler
     * that reads it before Init throws UninitializedPropertyAccessException.
     */
    lateinit var inputList : List<Input>

    var focusedIndex = 0

    /**
     * Reacts to bottom sheet states reported by the view; states other than expanded and collapsed
     * change nothing.
     */
    private fun handleLifecycleStep(state: Int) {
        when (state) {
            BottomSheetBehavior.STATE_EXPANDED -> collapseSheet()
            BottomSheetBehavior.STATE_COLLAPSED -> showProgress()
        }
    }

    /**
     * Enters scan mode with no input focused and the sheet recorded as collapsed.
     */
    private fun showProgress() {
        _state.reduceState {
            copy(isInScanState = true, inputNameFocused = null, bottomSheetState = BottomSheetBehavior.STATE_COLLAPSED)
        }
    }

    /**
     * Records the sheet as expanded; scan mode is kept only while an input has focus and is
     * otherwise turned off.
     */
    private fun collapseSheet() {
        _state.reduceState {
            copy(isInScanState = if (_state.value.inputNameFocused != null) isInScanState else false,
                bottomSheetState = BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    /**
     * Expands the sheet and asks the view to put the cursor on the first input; inputList must be
     * set and non-empty, or first() throws.
     */
    private fun handleCameraPermissionDenied() {
        _state.reduceState { copy(bottomSheetState = BottomSheetBehavior.STATE_EXPANDED) }
        viewModelScope.launch {
            _results.emitValues(ScanScreenEffect.MoveCursorByInputLabel(inputList.first().label))
        }
    }

    /**
     * Collapses the sheet, flips the refresh flag with true as its second value, and asks the view
     * to clear its barcodes.
     */
    private fun handleCameraPermissionGranted() {
        Logger.log("handleCameraPermissionGranted")
        _state.reduceState {
            copy(bottomSheetState = BottomSheetBehavior.STATE_COLLAPSED,
                refreshListFlag = _state.value.refreshListFlag.first.not() to true)
        }
        viewModelScope.launch {
            _results.emitValues(ScanScreenEffect.ClearBarcodes)
        }
    }

    private fun handleMakeNewInputGroup() {
        val originalList = _state.value.barcodeList
        // The last group still has an empty field to fill, so no new group is needed.
        if (originalList.isNotEmpty() && _state.value.findFirstBlankIndex() != -1) return
        // For example, with three groups all filled, a fourth empty group is added, saved and
        // stored.
        val list = withNewInputGroup(originalList, inputList)
        viewModelScope.launch {
            _results.emitValues(ScanScreenEffect.SaveBarcodeList(list))
        }
        _state.reduceState {
            copy(refreshListFlag = _state.value.refreshListFlag.first.not() to false, barcodeList = list)
        }
    }

    /**
     * Removes the second-to-last group from the list.
     */
    private fun handleOnLastScanDeleteButtonClicked() {
        // With groups g0, g1, g2, removeAt(size - 2) drops g1 and leaves the last group in place.
        val list = _state.value.barcodeList.toMutableList()
        list.removeAt(list.size - 2)
        viewModelScope.launch {
            _results.emitValues(ScanScreenEffect.SaveBarcodeList(list))
            _results.emitValues(ScanScreenEffect.TweakScannerState(true))
        }
        _state.reduceState { copy(barcodeList = list) }
    }

    private fun handleReviewDoneButtonClicked(inputStr: String, position : Int, inputName: String) {
        // toMutableList copies only the outer list, so the InputValue changed below is the same
        // object the current state holds.
        val list = _state.value.barcodeList.toMutableList()
        list[position].firstOrNull { it.input.name == inputName }?.value = inputStr
        Logger.log("handleReviewDoneButtonClicked list $list")
        viewModelScope.launch {
            _results.emitValues(ScanScreenEffect.SaveBarcodeList(list))
        }

        _state.reduceState { copy(barcodeList = list) }
    }

    private fun handleReviewListItemRemove(position: Int?) {
        val list = _state.value.barcodeList.toMutableList()
        if (position == null) { // Null position clears every group but the last
            // With four groups this removes index 0 three times, leaving only the last group.
            while (list.size > 1) {
                list.removeAt(0)
            }
        } else {
            list.removeAt(position)
        }
        viewModelScope.launch {
            _results.emitValues(ScanScreenEffect.SaveBarcodeList(list))
        }

        _state.reduceState { copy(barcodeList = list) }
    }

    /**
     * Tracks text changes of an input. A change of one character from the pending text
     * counts as typing; any other change is taken as a barcode from an external scanner.
     */
    private fun handleScanValueChanged(inputName: String, value: String) {
        // The current text comes from the last group that has this input, because findLast
        // searches the flattened list from its end.
        val oldValue = state.value.barcodeList.flatten()
            .findLast { it.input.name == inputName }?.value

        // Without camera permission, a changed value comes from typing or an external scanner.
        if (!hasCameraPermission && oldValue != value) {
            // A length change of one from the pending text is typing,
            // anything else comes from an external barcode scanner.
            if (pendingScanValues[inputName] == null) {
                // On the first change seen for an input, the pending text starts from its stored
                // value.
                pendingScanValues[inputName] = oldValue as String
            }
            // For example, with pending text "12", a new value of "123" or "1" counts as typing
            // and becomes the pending text, while "12ABC999" differs in length by six and is saved
            // as an external scan.
            if (pendingScanValues[inputName]?.length == value.length - 1 ||
                pendingScanValues[inputName]?.length == value.length + 1) {
                pendingScanValues[inputName] = value
            } else {
                saveBarcodeScannedFromExternalScanner(inputName, value)
            }
        } else {
            // Otherwise clear the pending value
            pendingScanValues[inputName] = null
        }
    }

    /**
     * Shows the scan button for a focused input and hides it when the focus is lost.
     */
    private fun handleScanItemFocusedChanged(inputName: String, focused: Boolean, position: Int, label: String) {
        Logger.log("handleScanItemFocusedChanged $inputName $focused $position $label")
        if (focused) {
            viewModelScope.launch {
                _results.emitValues(ScanScreenEffect.ShowScanButton(label))
            }
            _state.reduceState {
                // Focusing also records the input name and expands the sheet; losing focus leaves
                // inputNameFocused as it was.
                copy(isFirstLoad = false, inputNameFocused = inputName, bottomSheetState = BottomSheetBehavior.STATE_EXPANDED)
            }
        } else {
            viewModelScope.launch {
                _results.emitValues(ScanScreenEffect.HideScanButton(label))
            }
            _state.reduceState { copy(isFirstLoad = false) }
        }
    }

    /**
     * Clears the named input in the last group only, then saves and refreshes with true as the
     * flag's second value.
     */
    private fun handleScanRemoveButtonClicked(inputName: String) {
        val list = _state.value.barcodeList.toMutableList()
        list.last().firstOrNull { it.input.name == inputName }?.value = ""
        viewModelScope.launch {
            _results.emitValues(ScanScreenEffect.SaveBarcodeList(list))
        }

        _state.reduceState {
            copy(refreshListFlag = _state.value.refreshListFlag.first.not() to true, barcodeList = list)
        }
    }

    private fun handleScanRescanButtonClicked(inputName: String) {
        Logger.log("handleScanRescanButtonClicked $inputName")
        // Without camera permission this only dispatches RequestCameraPermission, which emits
        // HideScanner, and the value stays as it is.
        if (!hasCameraPermission) return handleViewAction(ScanScreenAction.RequestCameraPermission)

        val list = _state.value.barcodeList.toMutableList()
        list.last().firstOrNull { it.input.name == inputName }?.value = ""

        // Inside the coroutine, the scanner reset is emitted before the cleared list is saved.
        viewModelScope.launch {
            _results.emitValues(ScanScreenEffect.ResetScanner)
            _results.emitValues(ScanScreenEffect.SaveBarcodeList(list))
        }
        _state.reduceState {
            copy(isFirstLoad = false,
                inputNameFocused = null,
                bottomSheetState = BottomSheetBehavior.STATE_COLLAPSED,
                refreshListFlag = _state.value.refreshListFlag.first.not() to true,
                barcodeList = list)
        }
    }

    /**
     * Asks the view to show the scanner again; state is not changed.
     */
    private fun handleScanResume() {
        viewModelScope.launch {
            _results.emitValues(ScanScreenEffect.ShowScanner)
        }
    }

    /**
     * Collapse turns scan mode on with a collapsed sheet, and Expand turns it off with an expanded
     * sheet; other events change nothing.
     */
    private fun handleCameraResult(event: SheetEvent) {
        if (event is SheetEvent.Collapse) {
            _state.reduceState { copy(isInScanState = true, bottomSheetState = BottomSheetBehavior.STATE_COLLAPSED) }
        } else if (event is SheetEvent.Expand) {
            _state.reduceState { copy(isInScanState = false, bottomSheetState = BottomSheetBehavior.STATE_EXPANDED) }
        }
    }

    /**
     * Stores the given number unchanged as bottomSheetState, the same field that other handlers
     * set to BottomSheetBehavior state constants.
     */
    private fun updateScanCount(count: Int) {
        _state.reduceState { copy(bottomSheetState = count) }
    }

    /**
     * Runs only for the first Init that carries both an input list and a document key; later calls
     * return before touching state.
     */
    private fun initialize(
        inputList: List<Input>?,
        documentKey: DocumentKey?,
        isFromGroupScan: Boolean,
        maxEntries: String?,
        groupScanToolbarTitle: String?
    ) {
        if (inputList == null) {
            return
        }
        if (documentKey == null) {
            return
        }
        if(this::inputList.isInitialized) {
            return
        }

        this.inputList = inputList

        // Mark the state when every input is read-only.
        if (inputList.all { it.readOnly == true }) {
            _state.reduceState { copy(isAllInputsAreReadOnly = true) }
        }

        // Stored values become groups, and an empty group is appended for new scans, so the list
        // has at least one group after Init.
        val fromExisting : List<List<InputValue>> = groupInputsByDocument(inputList, documentKey)
        val list : List<List<InputValue>> = withNewInputGroup(fromExisting, inputList)
        viewModelScope.launch {
            _results.emitValues(ScanScreenEffect.SaveBarcodeList(list))
        }
        _state.reduceState {
            // The toolbar title falls back from the group title to the first input's label and
            // then to an empty string; inputList[0] needs a non-empty list.
            copy(toolbarTitle = groupScanToolbarTitle ?: inputList[0].label ?: "",
                maxEntries = parseMaxEntries(maxEntries, inputList[0]),
                isFirstLoad = true,
                isFromGroupScan = isFromGroupScan,
                refreshListFlag = _state.value.refreshListFlag.first.not() to false,
                barcodeList = list)
        }
        // The sheet is collapsed at once only when permission is granted; otherwise the permission
        // request hides the scanner.
        if (hasCameraPermission) {
            _state.reduceState { copy(bottomSheetState = BottomSheetBehavior.STATE_COLLAPSED) }
        } else {
            // Without camera permission, ask for it
            handleViewAction(ScanScreenAction.RequestCameraPermission)
        }
    }

    /**
     * Adds a new empty group when every field of the last group has a value.
     * Returns whether a group was added.
     */
    private fun makeNewInputGroupIfNeeded(): Boolean {
        val first = _state.value.findFirstBlankIndex()
        val lastBarcodeValues = _state.value.barcodeList.last()
        if (first != -1) {
            // Not all fields have a value, don't start a new group.
            return false
        }

        // A copy of the last group with empty values.
        val newBarcodeList  = lastBarcodeValues.map {
            // The new group takes its inputs from the last group rather than from inputList, each
            // with an empty value.
            val label = it.input
            InputValue(label, "")
        }

        val list = _state.value.barcodeList.toMutableList()
        list.add(newBarcodeList)
        viewModelScope.launch {
            _results.emitValues(ScanScreenEffect.SaveBarcodeList(list))
        }

        _state.reduceState {
            copy(refreshListFlag = _state.value.refreshListFlag.first.not() to false, barcodeList = list)
        }

        // A true result tells the external-scanner path to drop all pending text and stop
        // scanning.
        return true
    }

    private fun requestCameraPermission() {
        // Only emits HideScanner; permissionHelper is not called here.
        viewModelScope.launch {
            _results.emitValues(ScanScreenEffect.HideScanner)
        }
    }

    /**
     * Not the first field, but the first empty one should get the scan value
     */
    private fun saveBarcodeScannedFromCamera(code: String) {
        Logger.log("saveBarcodeScannedFromCamera $code")
        // Blank codes, and codes past the entry limit, are dropped without changing state.
        if (code.isBlank()) return

        if (_state.value.isMaxEntriesReached()) return

        // Put the code into the current scan item
        val list = getCurrentScanItem()
            .copy(value = code)
            .let { replaceValueInGroups(it) }

        // list is the state's own barcodeList, changed in place by replaceValueInGroups; the flag
        // flip below is what makes the new state distinct.
        viewModelScope.launch {
            _results.emitValues(ScanScreenEffect.SaveBarcodeList(list))
        }

        _state.reduceState {
            copy(refreshListFlag = _state.value.refreshListFlag.first.not() to true, barcodeList = list)
        }

        // Checks the state set just above, so the value written here counts toward filling the
        // last group.
        makeNewInputGroupIfNeeded()
    }

    /**
     * Stores a value read by an external scanner for the named input.
     */
    private fun saveBarcodeScannedFromExternalScanner(inputName: String, value: String) {
        Logger.log("saveBarcodeScannedFromExternalScanner $inputName $value")
        if (value.isBlank()) return

        if (_state.value.isMaxEntriesReached()) return

        // Writes into the InputValue object that the current state holds, in place; no new state
        // is set here, only the save effect.
        _state.value.barcodeList.flatten().lastOrNull { it.input.name == inputName }
            ?.value = value

        viewModelScope.launch {
            _results.emitValues(ScanScreenEffect.SaveBarcodeList(_state.value.barcodeList))
        }

        // When this value completed the group, pending text for every input is dropped and the
        // view is told to stop scanning.
        if (makeNewInputGroupIfNeeded()) {
            pendingScanValues.clear()
            viewModelScope.launch {
                _results.emitValues(ScanScreenEffect.StopScanning)
            }
        }

        pendingScanValues[inputName] = null

        // Move the cursor to the current scan item
        getCurrentScanItem().input.label?.let {
            // The cursor moves to the blank field found after any new group was added; an input
            // without a label gets no cursor move.
            viewModelScope.launch {
                _results.emitValues(ScanScreenEffect.MoveCursorByInputLabel(it))
            }
        }
    }

    /**
     * Stores a value entered by hand for the named input.
     */
    private fun saveUserInputToBarList(inputStr: String, inputName: String) {
        // Hand entry always resets the scanner, clears focus and collapses the sheet, even when
        // the text is blank or the limit is reached and nothing is stored.
        viewModelScope.launch {
            _results.emitValues(ScanScreenEffect.ResetScanner)
        }

        _state.reduceState {
            copy(inputNameFocused = null,
                bottomSheetState = BottomSheetBehavior.STATE_COLLAPSED,
                refreshListFlag = _state.value.refreshListFlag.first.not() to true)
        }

        if (inputStr.isBlank()) return

        if (_state.value.isMaxEntriesReached()) return

        // Sets the last matching item in place, as the external-scanner path does, then saves the
        // same list instance.
        _state.value.barcodeList.flatten().lastOrNull { it.input.name == inputName }?.value = inputStr

        viewModelScope.launch {
            _results.emitValues(ScanScreenEffect.SaveBarcodeList(_state.value.barcodeList))
        }

        makeNewInputGroupIfNeeded()
    }

    /**
     * Walk the given list (by default the current in-memory barcode list) and set the value
     * of the last item whose input name matches the changed value.
     */
    fun replaceValueInGroups(changedValue: InputValue,
                             currentList: List<List<InputValue>> =
                                 state.value.barcodeList): List<List<InputValue>> {
            // An input without a name matches nothing, so the list is returned unchanged.
            changedValue.input.name ?: return currentList
            // Only the last match changes: if the same input appears in three groups, only the
            // third group's item gets the value. The returned list is the same instance that was
            // passed in.
            currentList.flatten().findLast {
                it.input.name == changedValue.input.name
            }
                ?.value = changedValue.value
        return currentList
    }

    /**
     * Reads the stored values of each input from the repository and groups them:
     * the n-th value of every input forms the n-th group.
     */
    fun groupInputsByDocument(inputList: List<Input>, documentKey: DocumentKey?): List<List<InputValue>> {
        val result = mutableListOf<List<InputValue>>()
        // A null key gives an empty list, which initialize turns into a single empty group.
        documentKey ?: return result

        // Flatten the input values from the repository
        val existingInputValues = mutableListOf<InputValue>()
        // Values are appended input by input, so for inputs A and B with three values each the
        // list is A1, A2, A3, B1, B2, B3. A stored value that is not a list adds nothing for that
        // input.
        inputList.forEach { input ->
            (inputValueRepository.getInputValue(documentKey, input) as? List<String>)
                ?.forEach { value ->
                    existingInputValues.add(InputValue(input, value))
                }
        }

        // Split the input values into groups by the size of inputList.
        val groups = existingInputValues.size / inputList.size
        // With six values and two inputs, groups is 3: x = 0 takes indexes 0 and 3 (A1, B1), x = 1
        // takes 1 and 4, and x = 2 takes 2 and 5. This pairing lines up only when every input has
        // the same number of stored values.
        for (x in 0 until groups) {
            val list = mutableListOf<InputValue>()
            for (y in x until existingInputValues.size step groups) {
                list.add(existingInputValues[y])
            }
            result.add(list)
        }

        return result
    }

    /**
     * Single entry point for the view: each action goes to exactly one handler. Several pairings
     * do not follow the handler names; for example, OnReviewOpened runs
     * handleCameraPermissionGranted and OnBackPressed clears all groups but the last, so go by
     * this mapping.
     */
    fun handleViewAction(viewAction: ScanScreenAction) = when (viewAction) {
        is ScanScreenAction.Init -> initialize(viewAction.inputList, viewAction.documentKey, viewAction.isFromGroupScan, viewAction.maxEntries, viewAction.groupScanToolbarTitle)
        is ScanScreenAction.OnScanToolbarClosed -> handleScanResume()
        is ScanScreenAction.RequestCameraPermission -> requestCameraPermission()
        is ScanScreenAction.OnReviewOpened -> handleCameraPermissionGranted()
        is ScanScreenAction.OnScanCancelled -> handleCameraPermissionDenied()

        is ScanScreenAction.BottomSheetStateChanged -> handleLifecycleStep(viewAction.state)

        is ScanScreenAction.SetBottomSheetState -> updateScanCount(viewAction.state)
        is ScanScreenAction.OnBarcodeScanned -> saveBarcodeScannedFromCamera(viewAction.code)
        is ScanScreenAction.OnScanPreviewToggled -> handleOnLastScanDeleteButtonClicked()
        is ScanScreenAction.OnScanDoneButtonClicked -> saveUserInputToBarList(viewAction.inputStr, viewAction.inputName)
        is ScanScreenAction.OnScanRescanButtonClicked -> handleScanRescanButtonClicked(viewAction.inputName)
        is ScanScreenAction.OnScanRemoveButtonClicked -> handleScanRemoveButtonClicked(viewAction.inputName)
        is ScanScreenAction.OnScanItemFocusedChanged -> handleScanItemFocusedChanged(viewAction.inputName, viewAction.focused, viewAction.position, viewAction.label)
        is ScanScreenAction.OnScanBarcodeTextChanged -> handleScanValueChanged(viewAction.inputName, viewAction.textChanged)
        is ScanScreenAction.OnBluetoothExternalScannerTabButtonTapped -> saveBarcodeScannedFromExternalScanner(viewAction.inputName, viewAction.textChanged)

        is ScanScreenAction.OnSelectedTabChanged -> handleCameraResult(viewAction.selectedTab)

        is ScanScreenAction.OnReviewListItemRemove -> handleReviewListItemRemove(viewAction.position)
        is ScanScreenAction.OnReviewDoneButtonClicked -> handleReviewDoneButtonClicked(viewAction.inputStr, viewAction.position, viewAction.inputName)

        is ScanScreenAction.OnBackPressed -> handleReviewListItemRemove(null)
        is ScanScreenAction.OnReviewDismissed -> handleMakeNewInputGroup()
    }

    /**
     * Whether the camera permission is granted.
     */
    val hasCameraPermission: Boolean
        get() {
            // Checked through permissionHelper on every read and never cached, so a permission
            // granted later is seen by the next handler.
            val permissions = arrayOf(Manifest.permission.CAMERA)
            return permissionHelper.hasPermissions(permissions)
        }

    /**
     * Returns a copy of the list with a new group added that holds an empty value for every input.
     */
    fun withNewInputGroup(
        list: List<List<InputValue>>,
        inputList: List<Input>,
    ): List<List<InputValue>> {
        // Copies only the outer list; the existing groups are shared, and the list passed in is
        // left unchanged.
        val groups = list.toMutableList()

        // All inputs, w/ no values
        val newGroup = mutableListOf<InputValue>()
        inputList.forEach { input ->
            input.let {
                newGroup.add(InputValue(it, ""))
            }
        }

        groups.add(newGroup)

        return groups
    }

    /**
     * From the source list, find the first empty field.
     */
    private fun getCurrentScanItem(): InputValue {
        // The index from findFirstBlankIndex is read as a position in the last group.
        val first = _state.value.findFirstBlankIndex()
        val list = _state.value.barcodeList.last()
        return list[first]
    }

    /**
     * An explicit maxEntries string takes priority over the first input's attribute, even when it
     * does not parse: "5" gives 5, "abc" gives Int.MAX_VALUE, and null with an attribute of "3"
     * gives 3.
     */
    private fun parseMaxEntries(maxEntriesStr: String?, input: Input): Int {
        val max = when {
            maxEntriesStr != null -> {
                Logger.log("getMaxEntries ${maxEntriesStr.toIntOrNull()}")
                maxEntriesStr.toIntOrNull()
            }
            else -> {
                Logger.log("getMaxEntries ${input.attributes?.maxEntries?.toIntOrNull()}")
                input.attributes?.maxEntries?.toIntOrNull()
            }
        }

        // With no usable number, Int.MAX_VALUE acts as no limit in practice.
        return max ?: Int.MAX_VALUE
    }
}
