package app.config

import app.safeargs.SafeArgsAdapter

/**
 * What the host app configures for the shared fragments: the adapter that stores their arguments.
 */
interface SdkConfig {
    fun getSafeArgsAdapter(): SafeArgsAdapter?
}

/**
 * Holds the host's [SdkConfig]; until one is set, fragments use their default argument adapter.
 */
object SdkConfigProvider {
    @Volatile
    private var config: SdkConfig? = null

    @JvmStatic
    fun getConfig(): SdkConfig? = config

    @JvmStatic
    fun setConfig(config: SdkConfig?) {
        this.config = config
    }
}
