/*
 * Predicate that keeps only the Authorized auth state, used to filter an auth-state stream.
 */
package app.push

import app.auth2.AuthState

object AuthorizedFilter {
    fun isAuthorized(authState: AuthState): Boolean = authState == AuthState.Authorized
}
