/*
 * Singleton DateSelectionState carrying no data and equal only to itself.
 */
package app.injection.app

object NoSelection : DateSelectionState()
