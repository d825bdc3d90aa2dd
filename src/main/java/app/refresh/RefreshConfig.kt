/*
 * Holds refresh settings in two variants with the same fields. Data-class equality also compares
 * the variant, so equal fields in Default and Properties still count as unequal.
 */
package app.refresh

sealed class RefreshConfig(
    open val featureEnabled: Boolean,
    open val refreshScope: RefreshScope,
    open val prefetchCount: Int
) {

    data class Default(
        override val featureEnabled: Boolean,
        override val refreshScope: RefreshScope,
        override val prefetchCount: Int
    ) : RefreshConfig(featureEnabled, refreshScope, prefetchCount)

    data class Properties(
        override val featureEnabled: Boolean,
        override val refreshScope: RefreshScope,
        override val prefetchCount: Int
    ) : RefreshConfig(featureEnabled, refreshScope, prefetchCount)
}
