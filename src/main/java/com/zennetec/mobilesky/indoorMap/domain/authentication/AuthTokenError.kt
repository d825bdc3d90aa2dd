/*
 * Error used when no device registration token is available.
 */
package com.zennetec.mobilesky.indoorMap.domain.authentication

sealed class AuthTokenError: Throwable() {
    object NoTokenError : AuthTokenError()
}
