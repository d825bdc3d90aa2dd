package permission

/** The answers to a permission request, by permission name. */
data class PermissionCheckResult(val results: Map<String, PermissionResult>)
