/*
 * Base contract with one flag, inherited by several other settings interfaces.
 */
package app.settings.props

interface TimeFormatSettings {
    fun shouldHonorDeviceTimeFormat(): Boolean
}
