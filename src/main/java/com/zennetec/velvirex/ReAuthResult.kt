/*
 * Outcomes of a re-auth check on a failed web request.
 */
package com.zennetec.velvirex

internal enum class ReAuthResult {
  AuthLoop,
  AuthNeedsInvalidation,
  NoActionNeeded
}
