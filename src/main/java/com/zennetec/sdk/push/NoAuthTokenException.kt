package com.zennetec.sdk.push

/**
 * Push registration was asked for while no user is logged in, so there is no token to register with.
 */
class NoAuthTokenException : Exception("No logged in user")
