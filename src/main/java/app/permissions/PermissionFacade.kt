package app.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.fragment.app.Fragment
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

/**
 * Does the actual work of checking for or requesting permissions.
 */
class PermissionFacade(context: Context) {
    /**
     * Only the application context is kept, so the facade never retains the Activity or Fragment
     * passed to the constructor.
     */
    private val appContext: Context = context.applicationContext

    /**
     * Helper method to filter out camera permissions when the device has no camera
     *
     * @param permissions An instance of PermissionRequest with a list of permissions for granting
     */
    fun filterCameraPermissions(permissions: PermissionRequest): PermissionRequest {
        // On devices with a camera the same request is returned untouched.
        if (deviceHasCamera()) {
            return permissions
        }

        // Filter out the camera permissions
        val currentPermissions: Array<String> = permissions.perms
        // Drops every CAMERA entry and keeps the remaining permissions in their original order. An
        // all-camera request becomes empty.
        val newPermissions = ArrayList<String>()
        for (perm in currentPermissions) {
            if (perm != Manifest.permission.CAMERA) {
                newPermissions.add(perm)
            }
        }

        // Replace the permissions held by the request
        val array = newPermissions.toTypedArray()
        // Overwrites a private field of PermissionRequest by reflection. If the lookup or write
        // throws, the exception is swallowed and the request keeps its original permissions.
        try {
            val privateField = PermissionRequest::class.java.getDeclaredField("mPerms")
            privateField.isAccessible = true
            privateField[permissions] = array // value is the replacement for the private variable
        } catch (e: Exception) {
        }
        // The same instance is returned, changed in place when the write succeeded.
        return permissions
    }

    /**
     * Helper method which removes the camera permissions from the given list
     * when the device has no camera.
     *
     * @param permissions An array of permissions
     */
    fun removeCameraPermission(permissions: Array<String>): Array<String> {
        // With a camera present the caller's own array is returned. Otherwise the result is a new
        // array, for example [CAMERA, RECORD_AUDIO] becomes [RECORD_AUDIO].
        var permissions = permissions
        if (!deviceHasCamera()) {
            // Filter out the camera permissions
            val currentPermissions = permissions
            val arrayList = ArrayList<String>()
            for (perm in currentPermissions) {
                if (perm != Manifest.permission.CAMERA) {
                    arrayList.add(perm)
                }
            }
            permissions = arrayList.toTypedArray()
        }
        return permissions
    }

    /**
     * Returns true if the device has a camera
     *
     * @return true if the device has a camera or the package manager is unavailable, false otherwise
     */
    fun deviceHasCamera(): Boolean {
        val packageManager = appContext.packageManager
        // A missing package manager counts as having a camera, so nothing gets filtered in that
        // case.
        return packageManager == null || packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
    }

    /**
     * Returns true if all the given permissions are granted.
     *
     * @param permissions An array of permissions to check for.
     * @return true if all permissions are granted.
     */
    fun hasPermissions(permissions: Array<String>): Boolean {
        // EasyPermissions always receives a copy, never the caller's array.
        val internalPermissions = permissions.copyOf()
        return EasyPermissions.hasPermissions(
            appContext,
            *internalPermissions
        )
    }

    /**
     * Returns true if a rationale should be shown for the given permission.
     *
     * @param fragment The fragment for which the rationale is shown.
     * @param permission The permission for which a rationale may need to be shown.
     */
    fun shouldShowRationale(fragment: Fragment, permission: String): Boolean {
        return EasyPermissions.permissionPermanentlyDenied(fragment, permission)
    }

    /***
     * Called from [Activity.onRequestPermissionsResult] or [Fragment.onRequestPermissionsResult]
     *
     * @param requestCode An int representing the request code passed in from requesting the permissions
     * @param permissions An array of the permissions requested
     * @param grantResults An array with the results of requesting each permission
     * @param receiver The object receiving the callback
     */
    fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray, receiver: Any
    ) {
        EasyPermissions.onRequestPermissionsResult(
            requestCode, permissions, grantResults,
            receiver
        )
    }

    /**
     * Requests permissions from an Activity
     *
     * @param activity The activity requesting permissions
     * @param permissions An array of permissions to be requested
     * @param requestCode An int passed in from a requester representing the request code to return
     * upon receiving results
     * @param rationaleMsg The explanation of the request
     */
    fun requestPermissionsFromActivity(
        activity: Activity,
        permissions: Array<String>,
        requestCode: Int,
        rationaleMsg: String
    ) {
        // Camera is removed first on devices without one, so the request covers only the remaining
        // permissions.
        val internalPermissions = removeCameraPermission(permissions)
        EasyPermissions.requestPermissions(
            activity,
            rationaleMsg,
            requestCode,
            *internalPermissions.copyOf()
        )
    }

    /**
     * Requests permissions from a Fragment
     *
     * @param fragment The fragment requesting permissions
     * @param permissions An array of permissions to be requested
     * @param requestCode An int passed in from a requester representing the request code to return
     * upon receiving results
     * @param rationaleMsg The explanation of the request
     */
    fun requestPermissionsFromFragment(
        fragment: Fragment,
        permissions: Array<String>,
        requestCode: Int,
        rationaleMsg: String = appContext.getString(pub.devrel.easypermissions.R.string.rationale_ask)
    ) {
        // Without an explicit rationale, the EasyPermissions default text from the app's resources
        // is used.
        val internalPermissions = removeCameraPermission(permissions)
        EasyPermissions.requestPermissions(
            fragment,
            rationaleMsg,
            requestCode,
            *internalPermissions.copyOf()
        )
    }

    /**
     * Actually launches the permissions request sequence
     *
     * @param permissions An instance of PermissionRequest with a list of permissions for granting and a substantiated activity or fragment
     */
    fun requestPermissions(permissions: PermissionRequest) {
        // This path filters through filterCameraPermissions, which edits the request object itself
        // rather than copying the array.
        EasyPermissions.requestPermissions(
            filterCameraPermissions(
                permissions
            )
        )
    }
}
