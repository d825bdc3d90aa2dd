package api.mobile

enum class ApiVersion {
    V1,
    V2;

    companion object {

        /**
         * Determines which API version to use based on feature flags.
         */
        @JvmStatic
        fun fromFlags(
            isVersionWithScript: Boolean,
            isDataMetadataSeparationModeEnabled: Boolean
        ): ApiVersion {

            // V2 only when both flags are true. Any other combination, e.g. script on but
            // separation off, gives V1.
            return when {
                isVersionWithScript && isDataMetadataSeparationModeEnabled -> V2
                else -> V1
            }
        }
    }
}
