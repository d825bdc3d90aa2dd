package app.refresh

import fu.r

/**
 * Adds a change stream; each change pairs the previous and new config.
 */
interface ChangeStream : ConfigProvider {
    fun getChanges(): r<RefreshConfigChange>
}
