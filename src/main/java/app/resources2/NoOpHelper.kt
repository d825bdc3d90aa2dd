/*
 * Exposes a Java-static method that does nothing, for places needing a callable.
 */
package app.resources2

object NoOpHelper {
    @JvmStatic
    fun noOp() {}
}
