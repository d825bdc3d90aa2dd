/*
 * Combines applying properties with reading and observing the resulting config.
 */
package app.refresh

interface RefreshStateSource : PropertiesApplier, ChangeStream
