package com.zennetec.adaptive_auth.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.resources2.R

/**
 * Asks to register this device with the instance before logging in: the QR scan registers it
 * (ScanQrActivity), and where the instance allows it the user may go on without registering.
 * The caller gets RESULT_OK to continue the login, RESULT_CANCELED otherwise.
 */
class DeviceRegistrationActivity : AppCompatActivity() {

    companion object {
        private const val KEY_ENVIRONMENT_URL = "environmentUrl"
        private const val KEY_ALLOW_SKIP = "allowSkip"
        private const val REQUEST_CODE_SCAN = 301

        @JvmStatic
        fun startForResult(activity: Activity, environmentUrl: String, allowSkip: Boolean, requestCode: Int) {
            val intent = Intent(activity, DeviceRegistrationActivity::class.java)
                .putExtra(KEY_ENVIRONMENT_URL, environmentUrl)
                .putExtra(KEY_ALLOW_SKIP, allowSkip)
            activity.startActivityForResult(intent, requestCode)
        }

        /** As above, with the result going back to the fragment (the Settings tab). */
        @JvmStatic
        fun startForResult(fragment: Fragment, environmentUrl: String, allowSkip: Boolean, requestCode: Int) {
            val intent = Intent(fragment.requireContext(), DeviceRegistrationActivity::class.java)
                .putExtra(KEY_ENVIRONMENT_URL, environmentUrl)
                .putExtra(KEY_ALLOW_SKIP, allowSkip)
            fragment.startActivityForResult(intent, requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_registration)
        val environmentUrl = intent.getStringExtra(KEY_ENVIRONMENT_URL) ?: run {
            finish()
            return
        }
        requireViewById<View>(R.id.device_registration_register).setOnClickListener {
            ScanQrActivity.start(this, environmentUrl, REQUEST_CODE_SCAN)
        }
        requireViewById<View>(R.id.device_registration_skip).apply {
            visibility = if (intent.getBooleanExtra(KEY_ALLOW_SKIP, false)) View.VISIBLE else View.GONE
            setOnClickListener {
                setResult(RESULT_OK)
                finish()
            }
        }
        setResult(RESULT_CANCELED)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a completed registration ends this screen; a cancelled scan leaves the choice open.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }
}
