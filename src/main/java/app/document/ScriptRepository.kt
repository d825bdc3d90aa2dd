package app.document

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Provider

/**
 * Keeps one [WebViewEnvironment] per [ScriptEnvironmentType], created on first use, and runs
 * scripts in it.
 */
class ScriptRepository(private val environmentProvider: Provider<WebViewEnvironment>) {
    private val environments = HashMap<ScriptEnvironmentType, WebViewEnvironment>()

    @Synchronized
    private fun environment(type: ScriptEnvironmentType): WebViewEnvironment =
        environments.getOrPut(type) { environmentProvider.get() }

    /** Loads a fresh WebView for the type with its environment scripts and bridges. */
    fun initialize(type: ScriptEnvironmentType, environmentScripts: String?, bridges: List<JsBridge>?): Completable =
        environment(type).initialize(environmentScripts, bridges)

    /** Reloads the type's page and bridges, keeping its environment scripts. */
    fun reset(type: ScriptEnvironmentType): Completable = environment(type).reset()

    /** Adds bridges to the type's current WebView for the next page load. */
    fun addBridges(type: ScriptEnvironmentType, bridges: List<JsBridge>): Completable =
        environment(type).addJsBridges(bridges)

    /** Evaluates the script after the environment scripts; emits its JSON-encoded result. */
    fun execute(type: ScriptEnvironmentType, script: String): Single<String> = environment(type).evaluate(script)

    /** Destroys every environment's WebView. */
    @Synchronized
    fun clear() {
        for (environment in environments.values) {
            environment.destroy().subscribe()
        }
        environments.clear()
    }
}
