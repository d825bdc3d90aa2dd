/*
 * Loading, success, failure and idle states of a registration request.
 */
package app.binding

sealed class RegistrationState {
	object Idle : RegistrationState()
	object Loading : RegistrationState()
	object Success : RegistrationState()

	data class Error(val thr: Throwable) : RegistrationState()
}
