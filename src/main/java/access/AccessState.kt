package access

/**
 * The zero-trust access state that the instance reports for a session: the token's access hash or
 * session-access flag, and the access level the banners show (full, limited, relegated).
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

    /** No zero-trust state received yet: the default, never reported. */
    object None : AccessState()

    /** Access given back after a relegation: full or limited. */
    sealed class Restored : AccessState()

    object Full : Restored()

    object Limited : Restored()

    /** Access cut down by the instance, with the reason it gives. */
    data class Relegated(val reason: String?) : AccessState()
}
