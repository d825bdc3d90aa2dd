/*
 * Hosts a barcode scanner that fills one pending parameter input and writes the scanned text back
 * into the activity-shared ParameterViewModel. onAttach creates the view models and onCreateView
 * binds them to the layout. onViewCreated then sends the init event and hands the child scanner
 * fragment to the injected binder. Camera permission is requested with code 207, and the
 * EasyPermissions callbacks either notify the view model or offer a settings dialog. A loading
 * indicator is shown once the view exists and is hidden in onDestroy.
 */
package app.barcode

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
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.databinding.BarcodeScanBinding
import app.dialogs2.AlertDialogFactory
import app.injection.app.ParameterViewModel
import app.permissions.PermissionFacade
import app.resources2.R
import theme.ThemeColors
import app.ui.showIfActivityAlive
import com.zennetec.barcode.QrScannerFragment
import dagger.android.support.DaggerFragment as i_2
import pub.devrel.easypermissions.EasyPermissions
import javax.inject.Inject

class BarcodeScanFragment: i_2(), EasyPermissions.PermissionCallbacks, MenuProvider{

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var barcodeSingleScanHelper: QrScannerBinder

    @Inject
    lateinit var parameterDialogHelper: AlertDialogFactory

    @Inject
    lateinit var permissionFacade: PermissionFacade

    lateinit var binding: BarcodeScanBinding
    lateinit var viewModel: BarcodeSingleScanViewModel

    lateinit var parameterViewModel: ParameterViewModel

    companion object Factory {
        fun newInstance() = BarcodeScanFragment()
    }

    /**
     * Both providers use viewModelFactory, so this must run after injection. The scan view model
     * is scoped to this fragment, while ParameterViewModel is scoped to the activity, so its
     * pending input and values are shared across that activity.
     */
    private fun initViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory)[BarcodeSingleScanViewModel::class.java]

        parameterViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[ParameterViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BarcodeScanBinding.inflate(inflater, container, false)

        // This needs initViewModel to have run already. Using the view lifecycle owner stops
        // LiveData updates to the binding once the view is destroyed, even if the fragment
        // survives.
        binding.apply {
            status = themeColorsLiveData
            setViewModel(this@BarcodeScanFragment.viewModel)
            lifecycleOwner = this@BarcodeScanFragment.viewLifecycleOwner
        }

        setupToolbar()
        return binding.root
    }

    /**
     * No items are inflated; the provider exists only so onMenuItemSelected receives the up
     * button.
     */
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {}

    private fun setupToolbar() {
        (activity as AppCompatActivity?)?.run {
            setSupportActionBar(binding.toolbar.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun sendInitEvent() {
        viewModel.handleViewAction(ScanEvent.InitEvent(parameterViewModel.pendingInput, parameterViewModel.documentKey))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sendInitEvent()

        // This is null when no scanner fragment sits in the container, and the null is passed to
        // the binder unchanged.
        val scanner = childFragmentManager.findFragmentById(binding.fragmentContainer.id)
                as QrScannerFragment?

        barcodeSingleScanHelper.bindBarcodeScanner(

            owner = viewLifecycleOwner,
            viewModel = viewModel,
            binding = binding,
            barcodeScanner = scanner,
            handleValue = {
                storeParameterValue(it)
            },
            requestCameraPermissionForBarcode = ::requestCameraPermissionForBarcode
        )

        parameterViewModel.showLoading()
    }

    private fun storeParameterValue(value: String) {
        // We should put the value to input values hashmap with input name not value
        val input = parameterViewModel.pendingInput
        // If there is no pending input or it has no name, the scanned value is dropped.
        input?.name?.let { keyName ->
            parameterViewModel.inputValues[keyName] = value
        }
    }

    private fun requestCameraPermissionForBarcode() {
        // The request is made only when the permission is missing; if it is already granted,
        // nothing happens here and no PermissionGrantedEvent is sent.
        if (!permissionFacade.hasPermissions(arrayOf("android.permission.CAMERA"))) {
            // 207 is the request code of the camera permission
            permissionFacade.requestPermissionsFromFragment(
                this,
                arrayOf("android.permission.CAMERA"),
                207
            )
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        if (requestCode == 207) {
            viewModel.handleViewAction(ScanEvent.PermissionGrantedEvent)
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // The settings dialog appears only when the rationale check returns true; other denials
        // are ignored.
        if (requestCode == 207 && permissionFacade.shouldShowRationale(
                this,
                "android.permission.CAMERA"
            )
        ) {
            context?.let {
                parameterDialogHelper.createSettingsDialog(
                    (this),
                    it,
                    it.getString(R.string.camera_permission_required_toast)
                ).showIfActivityAlive()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the raw result to the facade together with this fragment, which implements the
        // permission callbacks.
        permissionFacade.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            (this)
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // DaggerFragment injects the fields in its onAttach, so viewModelFactory is set by the
        // time this runs after super.
        initViewModel()
        // No view lifecycle owner exists at attach time, so the menu provider is added each time a
        // view is created. Being tied to that owner, it is removed again when the view is
        // destroyed.
        viewLifecycleOwnerLiveData.observe(this) { viewLifecycleOwner: LifecycleOwner? ->
            viewLifecycleOwner?.let {
                if (context is ComponentActivity) {
                    context.addMenuProvider(this, it)
                }
            }
        }
    }

    override fun onDestroy() {
        parameterViewModel.hideLoading()
        super.onDestroy()
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean{
        // The up button goes through the back dispatcher, so registered back callbacks still run;
        // other items return false and stay unhandled.
        if (menuItem.itemId == android.R.id.home) {
            activity?.onBackPressedDispatcher?.onBackPressed()
            return true
        }
        return false
    }
}
