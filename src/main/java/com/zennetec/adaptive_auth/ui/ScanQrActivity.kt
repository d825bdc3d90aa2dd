/*
 * Runs a registration screen that is opened for a result: it asks for camera permission, passes
 * each scanned QR code to ScanQrViewModel and reacts to the ScanResult values the view model
 * publishes. A good code starts registration against the environment URL carried in the launching
 * intent. A malformed code shows an error and restarts the camera after a pause. A network error
 * shows an error and leaves the retry button to start registration again. Completion returns
 * RESULT_OK and finishes. Permission results come back through permissionHelper, and only a grant
 * starts the scanner.
 */
package com.zennetec.adaptive_auth.ui

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.zennetec.barcode.QrScannerFragment
import com.zennetec.nowviews.baseactivity.BaseActivity
import app.callback.MessageListener
import theme.ActionHandler
import theme.ThemeColors
import app.ui.common.BaseSnackbarBuilder
import core.CommonStrings
import app.ui.common.Severity
import pub.devrel.easypermissions.PermissionRequest as PermissionRequest2
import pub.devrel.easypermissions.EasyPermissions as Permissions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import app.ui.common.DrawableIds
import app.resources2.ViewIds as IdIds
import resources.LayoutIds
import qb.ScanQrViewModel
import qb.ScanResult
import resources.StringIds
import app.permissions.PermissionManager
import rb.ActivityScanQrBinding
import sb.ActionDestinationScreenLoader

class ScanQrActivity : BaseActivity(), Permissions.PermissionCallbacks {

    companion object {
        private const val KEY_ENVIRONMENT_URL = "environmentUrl"
        private const val REQUEST_CODE_CAMERA = 207

        /**
         * Launches with startActivityForResult, so the caller gets RESULT_OK when registration
         * completes, or RESULT_CANCELED if camera permission is denied; the URL travels as an
         * intent extra.
         */
        fun start(activity: AppCompatActivity, environmentUrl: String, requestCode: Int) {
            val intent = Intent(activity, ScanQrActivity::class.java).apply {
                putExtra(KEY_ENVIRONMENT_URL, environmentUrl)
            }

            activity.startActivityForResult(intent, requestCode)
        }
    }
    /**
     * These lateinit fields must be set before onCreate reads them, which the inject(this) call at
     * its top precedes; any earlier read throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var themeColors: LiveData<ThemeColors>
    lateinit var themeColorSource: ActionHandler
    lateinit var permissionHelper: PermissionManager

    lateinit var viewModel: ScanQrViewModel
    private lateinit var binding: ActivityScanQrBinding
    private lateinit var scannerFragment: QrScannerFragment

    /**
     * This is read lazily on the first registration attempt, not at creation, so a launch without
     * the extra fails only at that point, with an exception.
     */
    private val environmentUrl: String by lazy {
        intent.getStringExtra(KEY_ENVIRONMENT_URL) ?: throw Exception("Null environment")
    }

    /**
     * The outcome returns through onRequestPermissionsResult under REQUEST_CODE_CAMERA.
     */
    private fun requestCameraPermission() {
        val permRequest = PermissionRequest2.Builder(
            this, REQUEST_CODE_CAMERA, Manifest.permission.CAMERA).build()
        permissionHelper.requestPermissions(permRequest)
    }
    private fun startRegistration() {
        viewModel.registerDevice(environmentUrl)
    }

    private fun resetCameraAfterDelay() {
        // Because this runs in lifecycleScope, the delayed restart is cancelled if the activity is
        // destroyed during the 1.5 second wait.
        lifecycleScope.launch(context = Dispatchers.Main) {
            delay(1500)
            scannerFragment.restartCamera()
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Without camera permission nothing can be scanned here
        setResult(RESULT_CANCELED)
        // The activity stays open with only the loading view hidden; the canceled result reaches
        // the caller when the activity finishes.
        binding.loadingView.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate, and before the ViewModelProvider, binding and
        // theme calls below read viewModelFactory and themeColors.
        ActionDestinationScreenLoader.Holder.component().injector().get().inject(this)
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this, viewModelFactory)[ScanQrViewModel::class.java]
        binding = DataBindingUtil.setContentView<ViewDataBinding>(this, LayoutIds.activity_scan_qr)
            as ActivityScanQrBinding
        binding.setLifecycleOwner(this)
        binding.setThemeColors(themeColors)
        binding.setLifecycleOwner(this)
        binding.setViewModel(viewModel)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The cancel drawable used as the up icon is retinted on every theme emission to match the
        // header text color.
        themeColors.observe(this) { theme ->
            val icon = ContextCompat.getDrawable(this, DrawableIds.ic_upload_cancel)?.apply {
                setTint(theme.screenHeaderTextColor)
            }
            supportActionBar?.setHomeAsUpIndicator(icon)
        }

        // Barcode scanner
        scannerFragment = supportFragmentManager.findFragmentById(IdIds.scanner) as QrScannerFragment
        // The scanner is set to single scan with the camera toggle hidden; scanning itself starts
        // only in onPermissionsGranted.
        scannerFragment.setScanType(QrScannerFragment.ScanType.SINGLE)
        scannerFragment.setToggleCameraVisible(false)
        scannerFragment.setScanListener(object : MessageListener {
            override fun onMessage(qrCode: String?) {
                viewModel.onQrCodeScanned(qrCode)
            }
        })

        // Every handled result except COMPLETE is passed to clearScanResult before the screen acts
        // on it.
        viewModel.scanResult().observe(this, {
            when (it) {
                ScanResult.QR_FORMAT_ERROR -> {
                    BaseSnackbarBuilder.make(
                        StringIds.qr_format_error,
                        0,
                        Severity.ERROR,
                        themeColors.value)
                    .setAction(CommonStrings.snackbar_action) { }
                    .show(binding.root)
                    viewModel.clearScanResult()
                    // Scanning pauses so the bad code isn't read again at once; the camera
                    // restarts 1.5 seconds later.
                    scannerFragment.pauseScanning()
                    resetCameraAfterDelay()
                }
                ScanResult.QR_FORMAT_GOOD -> {
                    // The retry button serves only as the view through which the setup message is
                    // spoken to accessibility users.
                    binding.retryButton.announceForAccessibility(getString(StringIds.setting_up))
                    viewModel.clearScanResult()
                    startRegistration()
                }
                ScanResult.NETWORK_ERROR -> {
                    BaseSnackbarBuilder.make(
                        StringIds.network_error,
                        0,
                        Severity.ERROR,
                        themeColors.value)
                    .setAction(CommonStrings.snackbar_action) { }
                    .show(binding.root)
                    // The camera is left untouched here; the retry button calls startRegistration
                    // again with the same URL.
                    viewModel.clearScanResult()
                }
                ScanResult.COMPLETE -> {
                    Logger.log("Device registration complete")
                    setResult(RESULT_OK)
                    finish()
                }
            }
        })

        binding.retryButton.setOnClickListener {
            startRegistration()
        }

        // Formats the manual trust key field as the user types.
        val trustKeyWatcher = TrustKeyFormatter.TrustKeyWatcher()
        trustKeyWatcher.attachTo(binding.trustKeyValueEditText)

        // This is requested last, after the scanner fragment and its listener are configured,
        // because a grant calls scannerFragment.startScanning.
        requestCameraPermission()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Sends the toolbar cancel icon through the back dispatcher, so it behaves like
                // the system Back action.
                onBackPressedDispatcher.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes this activity as the callbacks object, so the outcome can reach
        // onPermissionsGranted or onPermissionsDenied.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // The request code isn't checked, so any grant starts scanning.
        scannerFragment.startScanning(true)
    }
}
