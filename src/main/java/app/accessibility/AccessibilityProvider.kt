package app.accessibility

interface AccessibilityProvider {
    /**
     * Whether the device's accessibility mode is on, or the failure that kept it from being read.
     */
    fun provide(): Result<Boolean>
}
