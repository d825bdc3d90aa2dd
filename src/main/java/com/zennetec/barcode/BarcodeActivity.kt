/*
 * Hosts a single-scan barcode screen that returns scanned or typed text to its caller as an
 * activity result, under a caller-chosen extra key. Callers build the intent with createIntent or
 * startForResult, and the getter properties read those extras back on each access. onCreate
 * injects dependencies, wires the QrScannerFragment listener to handleScannedText, and only then
 * requests the camera permission, whose grant starts scanning. Without confirmation, a scan is
 * returned at once. With confirmation, the user edits and submits through a floating button whose
 * visibility follows the text.
 */
package com.zennetec.barcode

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.zennetec.nowviews.baseactivity.BaseActivity
import app.callback.MessageListener
import fc.ActivityBarcodeBinding
import app.barcode.di.AppInjectorHolder
import theme.ThemeColors
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest as c_2
import app.permissions.PermissionManager
import java.io.Serializable
import javax.inject.Inject

class BarcodeActivity : BaseActivity(), EasyPermissions.PermissionCallbacks {
    private lateinit var binding: ActivityBarcodeBinding

    @Inject
    lateinit var permissionHelper: PermissionManager

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    /**
     * The fragment hosting the scanning UI
     */
    private lateinit var barcodeFragment: QrScannerFragment

    /**
     * Read from the intent on every access; when the extra is absent, both the result and the
     * saved-state entry use the key "barcode".
     */
    private val resultKey: String
        get() = intent.getStringExtra("resultKey") ?: "barcode"

    //Show the confirmation UI, or immediately return the result
    private val showConfirmation: Boolean
        get() = intent.getBooleanExtra("showConfirmation", false)

    //Show or hide the UI element for toggling the camera direction
    private val showToggleCameraButton: Boolean
        get() = intent.getBooleanExtra("showToggleCameraButton", false)

    // Check the theme being passed in to the activity from the intent
    private val theme: Theme
        get() = intent.getSerializableExtra("themeKey") as Theme

    override fun onCreate(savedInstanceState: Bundle?) {
        AppInjectorHolder.getComponent().androidInjectorProvider()
            .get().inject(this)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_barcode)
        binding.lifecycleOwner = this
        // With lifecycleOwner set, the layout observes this LiveData and refreshes its bound
        // colours whenever the LiveData emits.
        binding.themeColors = themeColorsLiveData
        setContentView(binding.root)

        //Remember what the user has already typed in, if applicable
        handleScannedText(savedInstanceState?.getString(resultKey))

        // The cast requires fragmentContainer to hold a QrScannerFragment; any other fragment, or
        // none, makes it throw.
        barcodeFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer) as QrScannerFragment
        barcodeFragment.setScanType(QrScannerFragment.ScanType.SINGLE)
        barcodeFragment.setScanListener(object : MessageListener {
            override fun onMessage(qrCode: String?) {
                handleScannedText(qrCode)
            }
        })
        // The text field is shown only in confirmation mode; otherwise the user never sees or
        // edits the scanned value.
        binding.editText.visibility = if (showConfirmation) View.VISIBLE else View.GONE
        updateSubmitVisibility()
        barcodeFragment.setToggleCameraVisible(showToggleCameraButton)

        binding.submitFloatingActionButton.setOnClickListener { submitResult() }
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                //no op
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                //no op
            }

            override fun afterTextChanged(editable: Editable?) {
                // Re-evaluated after every edit, so in confirmation mode clearing the field hides
                // the submit button and typing a character shows it again.
                updateSubmitVisibility()
            }
        })
        setSupportActionBar(binding.toolbar)
        // The support action bar is null when the window has none, and then the back-arrow setup
        // is skipped.
        val inflater = supportActionBar
        if (inflater != null) {
            inflater.title = ""
            val drawable = ContextCompat.getDrawable(binding.root.context, R.drawable.ic_arrow_back)
            // The arrow is tinted only if colours are already loaded; applyThemeColors also
            // filters the navigation icon once the LiveData emits.
            themeColorsLiveData.value?.run {
                drawable?.setTint(screenHeaderTextColor)
            }
            inflater.setHomeAsUpIndicator(drawable)
            inflater.setDisplayHomeAsUpEnabled(true)
        }
        // observe delivers the current value if one is set and then each later change, while the
        // activity is at least started.
        themeColorsLiveData.observe(this) { applyThemeColors() }
        // Requested last, so the fragment and scan listener are set up before onPermissionsGranted
        // can call startScanning.
        requestCameraPermission()
    }

    /**
     * The platform answer to this request reaches onRequestPermissionsResult, which hands it to
     * permissionHelper along with this activity as the callbacks object.
     */
    private fun requestCameraPermission() {
        // 207 is the request code for opening the camera
        val request: c_2 = c_2.Builder(
            this,
            207, Manifest.permission.CAMERA
        )
            .build()
        permissionHelper.requestPermissions(request)
    }

    private fun submitResult() {
        val intent = Intent()
        // The value comes from the edit text even when confirmation is off, because
        // handleScannedText writes the scanned text there first.
        intent.putExtra(resultKey, binding.editText.text?.toString())
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun applyThemeColors() {
        // Toolbar colours come from the injected ThemeColors and are skipped while it has no
        // value; the button and field below use the intent's Theme instead.
        themeColorsLiveData.value?.run {
            binding.toolbar.setBackgroundColor(screenHeaderBackgroundColor)
            binding.toolbar.setTitleTextColor(screenHeaderTextColor)
            binding.toolbar.navigationIcon?.colorFilter = PorterDuffColorFilter(
                screenHeaderTextColor,
                PorterDuff.Mode.SRC_IN
            )
        }
        // theme re-reads and casts the intent extra on each call, so an intent built without
        // themeKey fails here.
        binding.submitFloatingActionButton
            .backgroundTintList = ColorStateList.valueOf(theme.fabColor)
        binding.submitFloatingActionButton
            .imageTintList = ColorStateList.valueOf(theme.fabTextColor)
        binding.editText.backgroundTintList = ColorStateList.valueOf(theme.toolbarColor)
    }

    /**
     * Called when user successfully provides a string.
     * Either show the confirmation or return the result directly
     */
    private fun handleScannedText(text: String?) {
        // The text watcher is attached only later in onCreate, so for restored text this explicit
        // call is what sets the button state.
        binding.editText.setText(text)
        updateSubmitVisibility()

        // Example: a scan of "ABC" with showConfirmation false returns RESULT_OK at once. With
        // confirmation on, or for null or empty text, the screen stays open.
        if (!showConfirmation && !text.isNullOrEmpty()) {
            submitResult()
        }
    }

    private fun updateSubmitVisibility() {
        // Example: confirmation on with field "" gives GONE, and confirmation on with "42" gives
        // VISIBLE; with confirmation off it is always GONE.
        val show = showConfirmation && !binding.editText.text.isNullOrEmpty()
        binding.submitFloatingActionButton.visibility = if (show) View.VISIBLE else View.GONE
    }

    // Permissions granted: start scanning
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // requestCode and perms are ignored, so any grant reported through these callbacks starts
        // the scanner.
        barcodeFragment.startScanning(true)
    }

    // Permissions denied: close the scanner
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // A denial ends with RESULT_CANCELED and no data, the same result the toolbar back arrow
        // returns.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the up arrow enabled in onCreate; other items fall through to the
        // base class.
        if (item.itemId == android.R.id.home) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passing this as the receiver is how onPermissionsGranted and onPermissionsDenied get
        // invoked.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only non-empty text is saved, under the same resultKey that onCreate reads back, so
        // recreating with an empty field restores nothing.
        if (binding.editText.text?.isNullOrEmpty() == false) {
            outState.putString(resultKey, binding.editText.text.toString())
        }
    }

    companion object {
        /**
         * Create the intent for the BarcodeActivity, so that the caller can start it themselves
         */
        @JvmStatic
        fun createIntent(
            activity: Activity,
            resultKey: String,
            theme: Theme,
            showConfirmation: Boolean = false,
            showToggleCameraButton: Boolean = false
        ): Intent {
            // These extra names must match the getters above; a mismatched key leaves the activity
            // on its defaults, or makes the Theme cast fail.
            return Intent(activity, BarcodeActivity::class.java).apply {
                putExtra("resultKey", resultKey)
                putExtra("themeKey", theme)
                putExtra("showConfirmation", showConfirmation)
                putExtra("showToggleCameraButton", showToggleCameraButton)
            }
        }

        /**
         * Start the scanner with the given parameters and provide activity results back to the caller
         *
         * @param fragment The fragment which will start the activity.
         * @param theme    The color theme for the scanner screen
         */
        @JvmStatic
        fun startForResult(
            fragment: Fragment, requestCode: Int, resultKey: String, theme: Theme,
            showConfirmation: Boolean, showToggleCameraButton: Boolean
        ) {
            // A fragment that is not attached to an activity has no context for the intent, so the
            // call quietly does nothing.
            val activity = fragment.activity ?: return
            fragment.startActivityForResult(
                createIntent(
                    activity,
                    resultKey,
                    theme,
                    showConfirmation,
                    showToggleCameraButton
                ), requestCode
            )
        }
    }

    //This is marked as serializable so it can be passed in to the activity
    data class Theme(
        val toolbarColor: Int,
        val toolbarTextColor: Int,
        val fabColor: Int,
        val fabTextColor: Int
    ) : Serializable
}
