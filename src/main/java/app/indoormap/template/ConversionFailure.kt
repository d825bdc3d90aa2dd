/*
 * Objects that report which required template part was absent during conversion.
 */
package app.indoormap.template

sealed class ConversionFailure : Throwable() {
    object MissingProviderId : ConversionFailure()

    object MissingRootView : ConversionFailure()

    object MissingItem : ConversionFailure()
}
