/*
 * Success hook that only writes a debug log line and ignores the result.
 */
package app.environment

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object EnvironmentStoredConsumer : Consumer<SaveEnvironmentResult> {
    override fun accept(savedEnvironment: SaveEnvironmentResult) {
        Timber.d("Environment stored")
    }
}
