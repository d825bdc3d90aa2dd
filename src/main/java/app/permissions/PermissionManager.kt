package app.permissions

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.fragment.app.Fragment
import pub.devrel.easypermissions.PermissionRequest

/**
 * Facade over [PermissionFacade] for checking and requesting app level permissions.
 */
class PermissionManager(permissionFacade: PermissionFacade) {
    private var facade: PermissionFacade = permissionFacade

    /**
     * Checks if all the granted permissions represent the permissions passed in.
     *
     * @param permissions A list of permissions to check.
     */
    fun hasPermissions(permissions: Array<String>): Boolean {
        // Unlike the request methods, no camera filtering is applied to the checked list.
        return facade.hasPermissions(permissions)
    }

    /**
     * Returns true if the permission is declared in the AndroidManifest.xml
     *
     * @param permission the permission to check
     * @param context the context to determine the packageName
     * @return true if the permission is declared in the AndroidManifest.xml
     */
    fun isPermissionDeclared(permission: String, context: Context): Boolean {
        // This assumes the manifest declares at least one permission. requestedPermissions is null
        // otherwise, and assigning it to this non-null type throws.
        val permissions: Array<String> =
            context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
                .requestedPermissions!!
        // Uses an exact, case-sensitive string match against each declared name.
        for (declaredPermission in permissions) {
            if (declaredPermission == permission) {
                return true
            }
        }
        return false
    }

    /**
     * Checks if a rationale should be shown for the given permission
     *
     * @param permission the permission to check
     * @param fragment the fragment of which to check the permission
     */
    fun shouldShowRationale(fragment: Fragment, permission: String): Boolean {
        return facade.shouldShowRationale(fragment, permission)
    }

    /**
     * Called from [Activity.onRequestPermissionsResult] or [Fragment.onRequestPermissionsResult]
     *
     * @param requestCode An int representing the request code passed in from requesting the permissions
     * @param permissions An array of the permissions requested
     * @param grantResults An array with the results of requesting each permission
     * @param receiver The object receiving the callback
     */
    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
        receiver: Any
    ) {
        facade.onRequestPermissionsResult(requestCode, permissions, grantResults, receiver)
    }

    /**
     * Requests permissions from an Activity
     *
     * @param activity The activity requesting permissions
     * @param permissionsRationale The explanation of the permissions to the user
     * @param permissions An array of permissions to be requested
     * @param requestCode An int passed in from a requestor representing the request code to return
     * upon receiving results
     */
    fun requestPermissionsFromActivity(
        activity: Activity,
        permissionsRationale: String,
        permissions: Array<String>,
        requestCode: Int
    ) {
        // The facade takes the rationale last, so the arguments are reordered here.
        facade.requestPermissionsFromActivity(
            activity,
            permissions,
            requestCode,
            permissionsRationale
        )
    }

    /**
     * Requests permissions from a Fragment
     *
     * @param fragment The fragment requesting permissions
     * @param permissionsRationale The explanation of the permissions to the user
     * @param permissions An array of permissions to be requested
     * @param requestCode An int passed in from a requestor representing the request code to return
     * upon receiving results
     */
    fun requestPermissionsFromFragment(
        fragment: Fragment,
        permissionsRationale: String,
        permissions: Array<String>,
        requestCode: Int
    ) {
        // The rationale moves to the last argument. An explicit value always replaces the facade's
        // default text.
        facade.requestPermissionsFromFragment(fragment, permissions, requestCode, permissionsRationale)
    }

    /**
     * Actually launches the permissions request sequence
     *
     * @param permissions An instance of PermissionRequest with a list of permissions for granting and a substantiated activity or fragment
     */
    fun requestPermissions(permissions: PermissionRequest) {
        // Camera filtering for a device without a camera happens inside the facade before the
        // request is launched.
        facade.requestPermissions(permissions)
    }
}
