/*
 * Refresh state: either idle, or an error holding the exception that caused it.
 */
package viewport

sealed class RefreshResult {
    object Idle : RefreshResult()
    data class Error(val exception: Exception) : RefreshResult()
}
