/*
 * Adds an Observable of config change pairs to the current config.
 */
package app.refresh

import io.reactivex.rxjava3.core.Observable as r
interface ChangeStream : ConfigProvider {
    fun getChanges(): r<RefreshConfigChange>
}
