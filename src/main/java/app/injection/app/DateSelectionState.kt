/*
 * Sealed base type that the data-free objects NoSelection and Selected extend.
 */
package app.injection.app

sealed class DateSelectionState
