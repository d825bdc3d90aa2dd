/*
 * Errors from map provider lookup, delivered as Throwables inside failed Results.
 */
package app.map.provider

sealed class MapProviderError : Throwable() {
    object MapProviderUnresolved : MapProviderError()
}
