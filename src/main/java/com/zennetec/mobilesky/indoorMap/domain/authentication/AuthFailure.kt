/*
 * Failure kinds raised while getting or refreshing authentication for the indoor map.
 */
package com.zennetec.mobilesky.indoorMap.domain.authentication

sealed class AuthFailure: Exception() {
    object FailedToGetAccessToken: AuthFailure()
    object FailedToRefreshAccessToken: AuthFailure()
    object FailedToGetAuthenticationManager: AuthFailure()
}
