package app.accessibility

interface AccessibilityProvider {
    /**
     * Returns Any, so callers must cast the result to the type they expect.
     */
    fun provide(): Any
}
