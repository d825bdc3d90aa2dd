/*
 * Collects several entries for one multi-entry report parameter, either typed into adapter rows or
 * read from QR codes by a child QrScannerFragment. onCreateView gets two view models: an
 * activity-scoped ParamsViewModel2 and a fragment-scoped ParamsViewModel seeded from it. It then
 * inflates the binding, subscribes to the fragment view model's LiveData, builds the adapter, and
 * asks for camera permission. Rows report user actions through ParamActionListener callbacks and
 * the scanner reports codes through onMessage; each of these handlers does nothing while
 * maxReachedState is true. Finished values leave through paramValueState and onAllFieldsFilled
 * into the activity view model.
 */
package com.zennetec.mobilesky.ui.params

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.MessageListener
import app.databinding.ParamsMultiEntryBinding
import logging.Logger
import app.permissions.PermissionManager
import app.permissions.cameraPermissions
import app.resources2.OfflineModeController
import app.resources.R
import app.settings.props.InputFormPropertyProvider
import app.storage.FileVault
import theme.ThemeColors
import app.ui.ColorUtils2
import app.ui.DimensionUtils2
import app.ui.common.DrawableIds
import com.zennetec.barcode.QrScannerFragment
import com.zennetec.barcode.QrScannerFragmentViewModel.QrScanningState as ScannerStatus
import com.zennetec.barcode.QrScannerFragmentViewModel.ScannerStopReason
import com.zennetec.sdk.rest.models.application.report.params.values.MultiEntryParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

/**
 * Lets the user fill in several entries of a multi-entry report parameter, by typing or by
 * scanning QR codes, and hands completed values to [ParamsViewModel2].
 */
class ParamsMultiEntryFragment : DaggerFragment(),
    EasyPermissions.PermissionCallbacks,
    ParamActionListener,
    MessageListener,
    MenuProvider {

    /**
     * Builds both the activity-scoped and the fragment-scoped view model in initViewModel.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Issues the camera permission requests and is checked before the camera container is shown or
     * hidden.
     */
    @Inject
    lateinit var permissionHelper: PermissionManager

    /**
     * Shared by the adapter, the binding, the scan icon tint and the toolbar arrow tint.
     */
    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    @Inject
    lateinit var fileVault: FileVault

    @Inject
    lateinit var offlineModeTracker: OfflineModeController

    @Inject
    lateinit var inputFormScreenPropertyProvider: InputFormPropertyProvider

    @Inject
    lateinit var paramsAccessibility: ParamAccessibilityHelper

    @Inject
    lateinit var isDarkLiveDataProvider: LiveData<Boolean>

    /**
     * Activity-scoped, so it is shared with the host activity; it receives finished entries and
     * handles navigation to back and review.
     */
    private lateinit var paramsActivityViewModel: ParamsViewModel2

    /**
     * Fragment-scoped holder of the entries being filled, the focused index, the pending (camera)
     * flag and the limit state.
     */
    private lateinit var paramsMultiEntryFragmentViewModel: ParamsViewModel

    lateinit var binding: ParamsMultiEntryBinding

    /**
     * Set only in onAttachFragment when the child scanner attaches, so every use goes through a
     * safe call and is skipped while it is null.
     */
    private var qrScannerFragment: QrScannerFragment? = null

    private lateinit var adapter: ParamsAdapter

    private var host: ParamsActivity2? = null

    private fun onBackClicked(view: View) {
        paramsActivityViewModel.navigateBack()
    }

    private fun onDoneClicked(view: View) {
        paramsActivityViewModel.showMultiEntryReview()
    }

    private fun onScanIconClicked(view: View) {
        requestScan()
    }

    /**
     * Request code 206 is used for the first-creation prompt; onPermissionsGranted and
     * onPermissionsDenied only log the code and handle 206 and 207 alike.
     */
    private fun requestCameraPermissionForScan() {
        requestPermission(206)
    }

    private fun setUpRecyclerView() {
        // Registering this fragment as action listener routes row focus, click, camera, undo and
        // toggle events to the override methods below.
        adapter = ParamsAdapter(
            offlineModeTracker,
            themeColorsLiveData,
            paramsActivityViewModel.paramsConfig,
            fileVault,
            inputFormScreenPropertyProvider,
            isDarkLiveDataProvider,
            paramsAccessibility
        )
            .apply {
                setThemeLiveData(themeColorsLiveData)
                setActionListener(this@ParamsMultiEntryFragment)
            }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
    }

    /**
     * The scanner is set to the UNLIMITED scan type, and each decoded code reaches onMessage
     * because this fragment is its listener.
     */
    private fun configureQrScanner() {
        qrScannerFragment?.setScanType(QrScannerFragment.ScanType.UNLIMITED)
        qrScannerFragment?.setScanListener(this)
    }

    /**
     * Chooses GROUPED when the cloned field of the current param has a non-empty groupedFields,
     * otherwise MULTI. For example, three grouped fields give GROUPED with the submit button
     * shown, while null or empty give MULTI with it hidden. It leaves everything unchanged when
     * there is no current param, so adapter must already exist.
     */
    private fun applyLayoutMode() {
        val resolvedType = paramsActivityViewModel
            .getCurrentParamCopy()
            ?.paramField
            ?.clone()
            ?.let {
                if (!it.groupedFields.isNullOrEmpty()) {
                    ParamLayoutType.GROUPED
                } else {
                    ParamLayoutType.MULTI
                }
            } ?: return

        adapter.setDisplayMode(resolvedType)
        binding.layoutType = resolvedType

        if (resolvedType != ParamLayoutType.MULTI) {
            binding.submitBar.submitButton.visibility = View.VISIBLE
        } else {
            binding.submitBar.submitButton.visibility = View.GONE
        }
    }

    /**
     * Called in onCreate and again each time the camera container is shown.
     */
    private fun lockPortraitOrientation() {
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they only fire once the view is started, after
     * setUpRecyclerView has set adapter, and they are removed when the view is destroyed.
     */
    private fun observeViewModels() {
        paramsActivityViewModel.currentParamLiveData.observe(viewLifecycleOwner, ::onFocusedMultiEntryParamUpdated)
        paramsMultiEntryFragmentViewModel.pendingState.observe(viewLifecycleOwner, ::toggleCameraContainerVisibility)
        paramsMultiEntryFragmentViewModel.paramsSnapshot.observe(viewLifecycleOwner, ::onFilledParamsUpdated)
        paramsMultiEntryFragmentViewModel.maxReachedState.observe(viewLifecycleOwner, ::onMaxEntriesReached)
        paramsMultiEntryFragmentViewModel.paramValueState.observe(viewLifecycleOwner, ::onAllFieldsFilled)
        paramsMultiEntryFragmentViewModel.indexState.observe(viewLifecycleOwner, ::onFocusedIndexChanged)
        paramsMultiEntryFragmentViewModel.canGoBackState.observe(viewLifecycleOwner, ::onInputEnabledUpdated)
        paramsMultiEntryFragmentViewModel.completeState.observe(viewLifecycleOwner, ::onCanScanNextItemUpdated)
        paramsMultiEntryFragmentViewModel.entryCountState.observe(viewLifecycleOwner, ::onNumFormsCompletedUpdated)
    }

    /**
     * The keyboard is hidden even for a null value; only a non-null value is appended to the
     * activity view model's multi-entry value.
     */
    private fun onAllFieldsFilled(value: ParamValue<*>?) {
        Logger.log("onAllFieldsFilled")
        DimensionUtils2.hideKeyboard(requireActivity())
        value ?: return
        paramsActivityViewModel.addMultiEntryValue(value)
    }

    /**
     * completeState gates the submit button.
     */
    private fun onCanScanNextItemUpdated(enabled: Boolean) {
        binding.submitBar.submitButton.isEnabled = enabled
    }

    private fun onFilledParamsUpdated(params: List<Param>) {
        adapter.submitParams(params)
    }

    private fun onFocusedIndexChanged(index: Int) {
        Logger.log("onFocusedIndexChanged")
        adapter.setFocusedPosition(index)
    }

    /**
     * A null param, or a value that is not a MultiEntryParamValue, becomes null through the safe
     * cast before the summary is updated.
     */
    private fun onFocusedMultiEntryParamUpdated(param: Param?) {
        val paramValue = param?.paramValue as? MultiEntryParamValue
        paramsMultiEntryFragmentViewModel.updateEntrySummary(paramValue)
    }

    private fun onInputEnabledUpdated(enabled: Boolean) {
        Logger.log("onInputEnabledUpdated $enabled")
        if (enabled) {
            adapter.enableInteraction()
        } else {
            adapter.disableInteraction()
        }
    }

    /**
     * On reaching the limit, setting the pending flag drives toggleCameraContainerVisibility, and
     * the scanner is stopped and marked ScanLimitReached while rows are locked. Below the limit, a
     * scanner the user paused is only marked CameraStopped and is not restarted; otherwise it is
     * reset and rows are unlocked.
     */
    private fun onMaxEntriesReached(reached: Boolean) {
        if (reached) {
            Logger.log("onMaxEntriesReached - max entries reached")
            paramsMultiEntryFragmentViewModel.setPendingFlag(true)
            qrScannerFragment?.stopScanning()
            qrScannerFragment?.setScanState(ScannerStopReason.ScanLimitReached)
            adapter.disableInteraction()
        } else {
            if (qrScannerFragment?.getScannerState() == ScannerStatus.Paused) {
                Logger.log("onMaxEntriesReached MANUAL_PAUSED state")
                qrScannerFragment?.setScanState(ScannerStopReason.CameraStopped)
            } else {
                Logger.log("onMaxEntriesReached: $reached")
                qrScannerFragment?.resetScanner()
                adapter.enableInteraction()
                qrScannerFragment?.setScanState(ScannerStopReason.None)
            }
        }
    }

    @SuppressLint("StringFormatInvalid")
    private fun onNumFormsCompletedUpdated(numFormsCompleted: Int?) {
        // A null count is treated as 0. For example, 3 enables the review button with
        // ThisReport_ReviewButton formatted with 3, while 0 disables it with the default label.
        val count = numFormsCompleted ?: 0
        if (count > 0) {
            binding.reviewBar.reviewButton.isEnabled = true
            binding.reviewBar.reviewButton.text = resources.getString(R.string.ThisReport_ReviewButton, count)
        } else {
            binding.reviewBar.reviewButton.isEnabled = false
            binding.reviewBar.reviewButton.text = resources.getString(R.string.ThisReport_DefaultReviewButton)
        }
    }

    /**
     * Re-binds only rows whose param isEmpty, so they pick up a compact-mode change; filled rows
     * are not redrawn.
     */
    private fun refreshEmptyItems() {
        adapter.paramsCopy.forEachIndexed { index, param ->
            if (param.isEmpty()) {
                Logger.log("Notify Item Changed Index $index")
                adapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * The result returns through onRequestPermissionsResult to EasyPermissions, which calls
     * onPermissionsGranted or onPermissionsDenied on this fragment.
     */
    private fun requestPermission(requestCode: Int) {
        val permissionRequest = PermissionRequest.Builder(
            this,
            requestCode,
            Manifest.permission.CAMERA.toString()
        )
            .build()

        permissionHelper.requestPermissions(permissionRequest)
    }

    /**
     * Without camera permission it returns at once, so the container keeps its current visibility.
     * The final limit check runs after any resetScanner, so showing the camera at the limit still
     * leaves the scanner stopped with ScanLimitReached.
     */
    private fun toggleCameraContainerVisibility(visible: Boolean) {
        if (!permissionHelper.hasPermissions(cameraPermissions())) {
            return
        }

        if (visible) {
            lockPortraitOrientation()
            binding.cameraContainer.visibility = View.VISIBLE
            qrScannerFragment?.clearScanState()
            qrScannerFragment?.resetScanner()
        } else {
            binding.cameraContainer.visibility = View.GONE
            qrScannerFragment?.clearScanState()
            qrScannerFragment?.stopScanning()
        }

        if (paramsMultiEntryFragmentViewModel.maxReachedState.value == true) {
            qrScannerFragment?.stopScanning()
            qrScannerFragment?.setScanState(ScannerStopReason.ScanLimitReached)
        }
    }

    /**
     * The scan icon first drops the last entry from the activity view model, then clears a limit
     * stop on the scanner if there was one.
     */
    private fun requestScan() {
        paramsActivityViewModel.removeLastEntry()
        if (qrScannerFragment?.getScanLimitState() == ScannerStopReason.ScanLimitReached) {
            qrScannerFragment?.clearScanState()
        }
    }

    private fun initViewModel() {
        // requireActivity as owner gives the same ParamsViewModel2 instance that the host activity
        // holds.
        paramsActivityViewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(ParamsViewModel2::class.java)

        // Must run before inflateLayout and setUpRecyclerView, which both read these view models.
        paramsMultiEntryFragmentViewModel = ViewModelProvider(this, viewModelFactory)
            .get(ParamsViewModel::class.java)
            .apply {
                setEditingParam(paramsActivityViewModel.getCurrentParamCopy())
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        host = context as? ParamsActivity2
        super.onAttach(context)
        // viewLifecycleOwnerLiveData emits null when the view is destroyed, which the guard skips.
        // Each new view gets the menu provider tied to its own lifecycle, so it is removed with
        // that view.
        viewLifecycleOwnerLiveData.observe(this) { owner: LifecycleOwner? ->
            if (owner != null && context is ComponentActivity) {
                context.addMenuProvider(this, owner)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lockPortraitOrientation()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Order matters: view models before the binding that references them, and the adapter
        // before applyLayoutMode, which calls into it.
        initViewModel()
        inflateLayout(inflater, container)
        observeViewModels()
        setUpRecyclerView()
        setupToolbar()
        applyLayoutMode()
        configureQrScanner()

        // Only a fresh creation prompts for the camera; recreation from saved state does not ask
        // again.
        if (savedInstanceState == null) {
            requestCameraPermissionForScan()
        }

        return binding.root
    }

    /**
     * No items are added; only the home button is handled, in onMenuItemSelected.
     */
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {}

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Home is turned into a back press through the dispatcher and reported as consumed; every
        // other item returns false.
        if (menuItem.itemId == android.R.id.home) {
            if (activity != null) requireActivity().onBackPressedDispatcher.onBackPressed()
            return true
        }
        return false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        Logger.log("onRequestPermissionsResult with requestCode $requestCode")
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to EasyPermissions, which maps it to onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    private fun setupToolbar() {
        (requireActivity() as AppCompatActivity).let {
            it.setSupportActionBar(binding.toolbarLayout.toolbar)
            val reportName = paramsActivityViewModel.paramSource
            binding.toolbarLayout.titleText.text = reportName
            val actionBar = it.supportActionBar
            actionBar?.run {
                // The home button's accessibility description is formatted with the report name;
                // if context is null, the description is null.
                setHomeActionContentDescription(
                    context?.resources?.getString(
                        R.string.ParamsScreen_CloseReportDataCollectionAccDesc,
                        reportName
                    )
                )
                setDisplayHomeAsUpEnabled(true)
            }
            // The back arrow is re-tinted on every theme emission for as long as the view lives.
            themeColorsLiveData.observe(viewLifecycleOwner) { themeColors: ThemeColors ->
                it.getSupportActionBar()
                    ?.setHomeAsUpIndicator(
                        ColorUtils2.getTintedDrawable(
                            context,
                            DrawableIds.ARROW_BACK,
                            themeColors.screenHeaderTextColor
                        )
                    )
            }
        }
    }

    private fun inflateLayout(inflater: LayoutInflater, group: ViewGroup?) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.params_multi_entry_layout,
            group,
            false
        )
        // Needed so LiveData expressions in the layout update on their own.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.titleView.text = paramsActivityViewModel.paramSource
        binding.viewModel = paramsMultiEntryFragmentViewModel
        binding.themeLiveData = themeColorsLiveData
        binding.submitBar.submitButton.text = resources.getString(R.string.Shr_SubmitButtonText)
        // The scan icon is tinted once from the current theme value; if no value exists yet it
        // stays untinted, and later theme changes do not re-tint it.
        themeColorsLiveData.value?.let { it.iconTintColor.let { color -> binding.scanIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN) } }
        binding.scanIcon.setOnClickListener(::onScanIconClicked)
        binding.submitBar.submitButton.setOnClickListener(::onSubmitClicked)
        binding.backButton.setOnClickListener(::onBackClicked)
        binding.reviewBar.reviewButton.setOnClickListener(::onDoneClicked)
    }

    /**
     * Hides the keyboard, then asks the fragment view model to publish the entry; only values that
     * arrive on paramValueState reach the activity view model, through onAllFieldsFilled.
     */
    private fun onSubmitClicked(view: View) {
        DimensionUtils2.hideKeyboard(requireActivity())
        paramsMultiEntryFragmentViewModel.publishValue()
    }

    /**
     * Setting the pending flag true makes toggleCameraContainerVisibility show the camera, and
     * rows switch to compact mode; only empty rows are redrawn.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        Logger.log("onPermissionsGranted with requestCode $requestCode")
        paramsMultiEntryFragmentViewModel.setPendingFlag(true)
        qrScannerFragment?.setScanState(ScannerStopReason.None)
        adapter.setCompactMode(true)
        refreshEmptyItems()
    }

    /**
     * The pending flag goes false, but toggleCameraContainerVisibility returns early without
     * permission, so the container is not changed.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        Logger.log("onPermissionsDenied with requestCode $requestCode")
        paramsMultiEntryFragmentViewModel.setPendingFlag(false)
    }

    /**
     * Reports false for every permission, so no rationale is shown before a request.
     */
    override fun shouldShowRequestPermissionRationale(permission: String) = false

    /**
     * Focusing a row selects its param unless the entry limit is reached.
     */
    override fun onEditTextFocused(
        param: Param,
        position: Int
    ) {
        Logger.log("onQrEditTextFocused at position $position")
        if (paramsMultiEntryFragmentViewModel.maxReachedState.value == true) return
        paramsMultiEntryFragmentViewModel.selectParam(param)
    }

    /**
     * Switches to typing: shows the keyboard, moves the index to this row, hides the camera
     * through the pending flag and restores full-size rows.
     */
    override fun onEditTextClicked(
        param: Param,
        position: Int,
        target: View?
    ) {
        Logger.log("onQrEditTextClicked at position $position")
        if (paramsMultiEntryFragmentViewModel.maxReachedState.value == true) return
        DimensionUtils2.showKeyboard(context, target)
        paramsMultiEntryFragmentViewModel.goToIndex(position)
        paramsMultiEntryFragmentViewModel.setPendingFlag(false)
        adapter.setCompactMode(false)
        refreshEmptyItems()
    }

    /**
     * Asks for camera permission with code 207; a grant opens the camera through
     * onPermissionsGranted, and the row's param is selected either way.
     */
    override fun onButtonClicked(param: Param, position: Int) {
        Logger.log("onQrCameraIconClicked at position $position")
        if (paramsMultiEntryFragmentViewModel.maxReachedState.value == true) return
        DimensionUtils2.hideKeyboard(requireActivity())
        requestPermission(207)
        paramsMultiEntryFragmentViewModel.selectParam(param)
    }

    /**
     * Clears the value at this row and recomputes completeness, which updates the submit button
     * through completeState.
     */
    override fun onButtonUndoClicked(param: Param, position: Int) {
        Logger.log("onQrUndoButtonClicked at position $position")
        if (paramsMultiEntryFragmentViewModel.maxReachedState.value == true) return
        DimensionUtils2.hideKeyboard(requireActivity())
        paramsMultiEntryFragmentViewModel.clearValueAt(position)
        paramsMultiEntryFragmentViewModel.updateCompleteFlag()
    }

    /**
     * Scanned codes are dropped at the limit, and a null code is ignored.
     */
    override fun onMessage(qrCode: String?) {
        if (paramsMultiEntryFragmentViewModel.maxReachedState.value == true) return
        paramsMultiEntryFragmentViewModel.applyQrCode(qrCode ?: return)
    }

    /**
     * Captures the scanner child so the nullable qrScannerFragment field becomes usable.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        if (childFragment is QrScannerFragment) {
            qrScannerFragment = childFragment
        }
    }

    /**
     * Only changes on the focused row are taken. For example, a toggle at position 2 while
     * indexState is 1 is ignored. A checked toggle runs validation, while an unchecked one only
     * recomputes completeness.
     */
    override fun onToggleFlipped(param: Param, position: Int, isChecked: Boolean) {
        if (paramsMultiEntryFragmentViewModel.maxReachedState.value == true) return
        val paramValue = param.paramValue
        paramValue?.let {
            Logger.log("onQrParamValueChanged at position $position")
            val indexValue = paramsMultiEntryFragmentViewModel.indexState.value
            if (indexValue != null && position == indexValue) {
                paramsMultiEntryFragmentViewModel.updateValue(it)
                if (isChecked) {
                    paramsMultiEntryFragmentViewModel.validate()
                } else {
                    paramsMultiEntryFragmentViewModel.updateCompleteFlag()
                }
            }
        }
    }

    /**
     * newInstance builds the fragment without arguments; TAG is the class's simple name.
     */
    companion object {
        @JvmStatic
        fun newInstance(): Fragment = ParamsMultiEntryFragment()
        val TAG: String = ParamsMultiEntryFragment::class.java.simpleName
    }
}
