/*
 * The activity only requests permissions, with no view of its own. It asks once for the
 * permissions in the extra and finishes with OK when the extra is missing or empty, or when every
 * permission is granted, and with CANCELED otherwise.
 */
package com.zennetec.nowchat.ui

import android.content.pm.PackageManager
import android.os.Bundle
import dagger.android.support.DaggerAppCompatActivity

/**
 * Asks the user for the permissions named in the "requestedPermissions" extra, and finishes with
 * RESULT_OK when all of them are granted.
 */
class PermissionsActivity : DaggerAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty array.
        val permissions = intent.getStringArrayExtra(EXTRA_REQUESTED_PERMISSIONS).orEmpty()
        if (permissions.isEmpty()) {
            setResult(RESULT_OK)
            finish()
        } else if (savedInstanceState == null) {
            requestPermissions(permissions, REQUEST_CODE)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Empty results come from an interrupted request and count as denied.
        val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        setResult(if (granted) RESULT_OK else RESULT_CANCELED)
        finish()
    }

    companion object {
        const val EXTRA_REQUESTED_PERMISSIONS = "requestedPermissions"
        private const val REQUEST_CODE = 1
    }
}
