/*
 * Hosts a multi-scan barcode screen: a QR scanner child fragment feeds a
 * BarcodeMultiScanViewModel, while a bottom sheet shows scan and review lists through the two
 * injected adapters. onAttach must run first, because it resolves both view models that
 * onCreateView binds to the layout and adapters. onViewCreated then wires the bottom sheet and the
 * scan view binder, handing it callbacks for saving pending values, asking for the camera and
 * showing errors, and finally sends the Init action built from the activity-scoped
 * ParameterViewModel. Camera requests use code 207, and the results come back through the
 * EasyPermissions callbacks. A loading indicator is shown on attach and on view creation, and
 * hidden on destroy.
 */
package app.barcode.multiscan

import android.Manifest
import android.content.Context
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
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.databinding.BarcodeScanBinding2
import app.dialogs2.AlertDialogFactory
import app.indoormap.parameters.InputValue
import app.injection.app.ParameterViewModel
import app.permissions.PermissionFacade
import app.resources2.ResourceIds
import app.resources2.ViewIds
import app.ui.ColorUtils2
import app.ui.common.DrawableIds
import app.ui.common.Severity
import app.ui.showIfActivityAlive
import com.google.android.material.snackbar.Snackbar
import com.zennetec.barcode.QrScannerFragment
import com.zennetec.mobilesky.utils.CustomSnackbar
import dagger.android.support.DaggerFragment as i_2
import pub.devrel.easypermissions.EasyPermissions
import javax.inject.Inject
import theme.ThemeColors

class BarcodeMultiScanFragment: i_2(), EasyPermissions.PermissionCallbacks, MenuProvider {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var parameterDialogHelper: AlertDialogFactory

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    @Inject
    lateinit var parameterViewModel: ParameterViewModel

    @Inject
    lateinit var barcodeMultiScanHelper: ScanViewBinder

    @Inject
    lateinit var barcodeBottomSheetManager: BottomSheetController

    @Inject
    lateinit var permissionFacade: PermissionFacade

    @Inject
    lateinit var scanAdapter: InputAdapter

    @Inject
    lateinit var reviewAdapter: InputGroupAdapter

    // Provides the FragmentManager used to add the QrScannerFragment
    @Inject
    lateinit var fragmentManagerProvider: javax.inject.Provider<FragmentManager>

    lateinit var binding: BarcodeScanBinding2
    lateinit var viewModel: BarcodeMultiScanViewModel

    companion object {

        fun createInstance() = BarcodeMultiScanFragment()
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        //not used
    }

    /**
     * Only the toolbar home button is handled; it triggers the activity's back dispatch, and every
     * other item is reported as not consumed.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            android.R.id.home -> {
                activity?.onBackPressedDispatcher?.onBackPressed()
                true
            }
            else -> false
        }
    }

    /**
     * Initializes the ViewModels required for the barcode multi-scan feature.
     * <p>
     * This function obtains instances of the following ViewModels:
     * - {@link BarcodeMultiScanViewModel}: Specific to this fragment.
     * - {@link ParameterViewModel}: Shared with the parent activity.
     * @see BarcodeMultiScanViewModel
     * @see ParameterViewModel
     */
    private fun initViewModel() {
        // Scoped to this fragment, so each fragment instance gets its own scan state.
        viewModel = ViewModelProvider(this, viewModelFactory)[BarcodeMultiScanViewModel::class.java]
        // Replaces the injected instance with the activity-scoped one, so the inputs and values
        // written here are seen by the activity and any other fragment that uses it.
        parameterViewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(ParameterViewModel::class.java)
    }

    /**
     * Adds the QrScannerFragment to this fragment's layout programmatically.
     * Using the Fragment Manager's `runOnCommit` ensures that actions are performed
     * after the fragment has been committed.
     */
    private fun addQrScannerFragment() {
        val fragmentManager = fragmentManagerProvider.get()
        // When a fragment with this tag already exists in the manager, it is only rebound to the
        // new view, so a second scanner is never added.
        if (fragmentManager.findFragmentByTag("QrScannerFragmentTag") != null) {
            // The scanner already exists, so only the new view is bound to it.
            bindQrScanner(fragmentManager, this)
            return
        }
        fragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .add(ViewIds.fragmentContainer, QrScannerFragment::class.java, null, "QrScannerFragmentTag")
            .runOnCommit {
                // Binding waits for the commit, so that findFragmentByTag in bindQrScanner can
                // find the fragment just added.
                bindQrScanner(fragmentManager, this)
            }
            .commitAllowingStateLoss()
    }

    private fun bindQrScanner(fragmentManager: FragmentManager, barcodeMultiScanFragment: BarcodeMultiScanFragment) {
        // The safe cast yields null if the tag is missing or holds another type, and that null is
        // passed on to bindFragment.
        val fragment = fragmentManager.findFragmentByTag("QrScannerFragmentTag") as? QrScannerFragment
        barcodeMultiScanHelper.bindFragment(fragment, barcodeMultiScanFragment.viewModel, barcodeMultiScanFragment.viewLifecycleOwner, barcodeMultiScanFragment.parameterViewModel)
    }

    // To pass input configurations into viewmodel
    private fun dispatchInputsLoaded() {
        // Without multi-scan inputs, no Init action is sent and the view model keeps its initial
        // state.
        val inputList = parameterViewModel.getMultiScanInputs() ?: return
        val docKey = parameterViewModel.documentKey
        // A missing flag counts as multi-scan disabled.
        val isMultiScanEnable = parameterViewModel.isMultiScanEnabled() ?: false
        val multiScanPrefix = parameterViewModel.getMultiScanPrefix()
        val multiScanSuffix = parameterViewModel.getMultiScanSuffix()
        viewModel.handleViewAction(ScanScreenAction.Init(inputList, docKey, isMultiScanEnable, multiScanPrefix, multiScanSuffix))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must come before any view code, since onCreateView and the menu wiring read viewModel
        // and parameterViewModel.
        initViewModel()
        parameterViewModel.showLoading()
        // The menu provider is tied to each view lifecycle, so it is removed when the view is
        // destroyed and added again for a new view; nothing is added if the context is not a
        // ComponentActivity.
        viewLifecycleOwnerLiveData.observe(this) { viewLifecycleOwner ->
            if (viewLifecycleOwner != null && context is ComponentActivity) {
                context.addMenuProvider(this@BarcodeMultiScanFragment, viewLifecycleOwner)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BarcodeScanBinding2.inflate(inflater, container, false)
        binding.setLiveData(themeColorsLiveData)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        scanAdapter.setViewModel(viewModel)
        reviewAdapter.setViewModel(viewModel)

        // Applies whatever theme is already loaded; if it is still null, the untinted back arrow
        // is used until the observer below sees a value.
        applyToolbarTheme(themeColorsLiveData.value)
        addQrScannerFragment()
        parameterViewModel.showLoading()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        barcodeBottomSheetManager.bind(
            binding = binding,
            parameterAdapter = null,
            scanAdapter = scanAdapter,
            reviewAdapter = reviewAdapter
        ) { state ->
            viewModel.handleViewAction(ScanScreenAction.BottomSheetStateChanged(state))
        }
        // The binder receives three callbacks: one saves pending values, one requests the camera
        // permission and one shows an error snackbar.
        barcodeMultiScanHelper.bind(this, viewModel, binding, this::savePendingValue, this::requestCameraPermissionForBarcode, this::showErrorSnackBar)
        themeColorsLiveData.observe(viewLifecycleOwner) { themeColors ->
            applyToolbarTheme(themeColors)
        }
        // Workflow initialization
        dispatchInputsLoaded()
    }

    /**
     * Saves pending scanned values to the ParameterViewModel.
     *
     * The method iterates over each input field defined in the ParameterViewModel, retrieves
     * the corresponding scanned values from the barcodeMultiScanHelper, and updates the
     * ParameterViewModel's input values data structure. The last entry of the list is left out.
     * @param scanItems The current list of scanned items in the viewModel
     * @see ScanViewBinder
     * @see ParameterViewModel
     */
    private fun savePendingValue(scanItems: List<List<InputValue>>) {
        val inputs = parameterViewModel.getMultiScanInputs()
        if (inputs != null) {
            for (input in inputs) {
                // A null input is stored under the empty name.
                val inputName = input?.name ?: ""
                // Leaves out the last entry, the one still being filled.
                val sublist = scanItems.dropLast(1)
                val scannedValues = barcodeMultiScanHelper.getScannedValues(inputName, sublist);
                timber.log.Timber.i("savePendingValue " + scannedValues)
                // Each input name overwrites its previous entry in inputValues, so if two inputs
                // share a name, only the later one's values remain.
                parameterViewModel.inputValues.put(inputName, scannedValues)
            }
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        // 207 is the request code used in requestCameraPermissionForBarcode; grants for other
        // codes are ignored.
        if (requestCode == 207) {
            viewModel.handleViewAction(ScanScreenAction.OnReviewOpened)
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // The settings dialog is only built when the facade reports that a rationale should be
        // shown; any other denial does nothing here.
        if (requestCode == 207
            && permissionFacade.shouldShowRationale(this, Manifest.permission.CAMERA)
        ) {
            context?.let { ctx ->
                ctx.getString(ResourceIds.camera_permission_required_toast).let { message ->
                    parameterDialogHelper.createSettingsDialog(this, ctx, message)
                }
            }
                ?.showIfActivityAlive()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes this fragment so that the facade can report back through the onPermissionsGranted
        // and onPermissionsDenied callbacks above.
        permissionFacade.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onDestroy() {
        // Pairs with the showLoading calls in onAttach and onCreateView.
        parameterViewModel.hideLoading()
        super.onDestroy()
    }

    private fun applyToolbarTheme(themeColors: ThemeColors?) {
        // The nullable cast returns early only when the fragment has no activity.
        val activity = activity as AppCompatActivity? ?: return
        activity.setSupportActionBar(binding.toolbar.toolbar)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        themeColors?.let {
            // The back arrow is tinted with the theme's header text colour so that it matches the
            // toolbar title.
            val backArrow = ColorUtils2.getTintedDrawable(context, DrawableIds.ic_arrow_back, it.screenHeaderTextColor)
            activity.supportActionBar?.setHomeAsUpIndicator(backArrow)
        } ?: activity.supportActionBar?.setHomeAsUpIndicator(DrawableIds.ic_arrow_back)
    }

    private fun requestCameraPermissionForBarcode() {
        // No request is made when the camera permission is already granted, so no callback fires
        // in that case either.
        if (!permissionFacade.hasPermissions(arrayOf(Manifest.permission.CAMERA))) {
            permissionFacade.requestPermissionsFromFragment(
                this,
                arrayOf(Manifest.permission.CAMERA),
                207
            )
        }
    }

    private fun showErrorSnackBar(message: String) {
        // Shown on the activity's page_container view with the current theme colours, so it needs
        // an attached activity to find that view.
        CustomSnackbar
            .makeWithText(
                message,
                Severity.ERROR,
                themeColorsLiveData.value
            )
            .withAction(ResourceIds.ok, ::onSnackbarActionClick)
            .showOnView(activity?.findViewById(ViewIds.page_container))
    }

    /**
     * Passed as the snackbar's OK action; the handler itself has an empty body.
     */
    private fun onSnackbarActionClick(snackbar: Snackbar) {
        // No Implementation needed
    }
}
