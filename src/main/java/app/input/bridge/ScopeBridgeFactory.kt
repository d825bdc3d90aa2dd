/*
 * Builds a ScopeBridge for the given scope, which may be null.
 */
package app.input.bridge

class ScopeBridgeFactory {

    fun createScopeBridge(scope: String?): ScopeBridge {
        return ScopeBridge(scope)
    }
}
