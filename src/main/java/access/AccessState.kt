package access

/**
 * The zero-trust access state that the instance reports for a session.
 */
sealed class AccessState {
    /**
     * Access granted under a hash of the access policy.
     */
    data class AccessHash(val accessHash: String) : AccessState()

    /**
     * Session access, with the feature flag sent by the instance.
     */
    data class SessionAccess(val sessionAccessFeatureEnabled: Boolean) : AccessState()

    object Unknown : AccessState()
}
