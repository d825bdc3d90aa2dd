/*
 * Two-valued authorization state, the item type of AuthLifecycle's authState stream.
 */
package app.auth2

enum class AuthState {
    Authorized,
    UnAuthorized
}
