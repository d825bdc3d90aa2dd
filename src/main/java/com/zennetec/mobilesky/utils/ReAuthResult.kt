/*
 * Three failure outcomes for re-authentication and action attempts.
 */
package com.zennetec.mobilesky.utils

enum class ReAuthResult {

    RE_AUTH_FAILED,

    RE_AUTH_FAILED_USER_MISMATCH,

    ACTION_FAILED
}
