/*
 * Relies on the interface defaults, Dispatchers.IO and Dispatchers.Main.
 */
package app.ui2

class DefaultDispatcherProvider : DispatcherProvider
