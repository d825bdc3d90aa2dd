package permissions

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import permission.PermissionState

/** Each permission's state as the app holds it now: granted, or denied with the rationale flag. */
fun Fragment.checkPermissions(permissions: List<Permission>): Result<Map<Permission, PermissionState>> = runCatching {
    permissions.associateWith {
        if (ContextCompat.checkSelfPermission(requireContext(), it.value) == PackageManager.PERMISSION_GRANTED) {
            PermissionState.Granted
        } else {
            PermissionState.Denied(shouldShowRequestPermissionRationale(it.value))
        }
    }
}
