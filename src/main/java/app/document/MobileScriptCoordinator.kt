package app.document

import app.keyval.KeyValBridge
import app.metadata.MetadataBridge
import app.offline2.DatabaseJsBridge
import com.zennetec.sdk.rest.models.dynamic_menu.ScriptEnvironment
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import timber.log.Timber

/**
 * Keeps the script environments in step with the script cache: whenever the cache loads the
 * scripts of a type or changes their variables, the type's WebView is loaded again with the
 * stored scripts and the bridges the scripts call (database, metadata, offline documents,
 * key-value store). The scripts' functions are called through [mobileScriptApi].
 */
class MobileScriptCoordinator internal constructor(
    private val scriptRepository: ScriptRepository,
    private val scriptCache: ScriptCache,
    databaseBridge: DatabaseJsBridge,
    metadataBridge: MetadataBridge,
    documentBridge: DocumentBridge,
    keyValBridge: KeyValBridge,
    val mobileScriptApi: MobileScriptApi,
) {
    private val bridges: List<JsBridge> = listOf(databaseBridge, metadataBridge, documentBridge, keyValBridge)

    private val environmentUpdates = Observable.merge(scriptCache.getLoadedEvents(), scriptCache.getVariablesChangedEvents())
        .concatMapCompletable { type ->
            scriptRepository.initialize(type, scriptCache.getStoredScripts(type), bridges)
                .doOnError { Timber.e(it, "Loading the %s environment failed", type.id) }
                .onErrorComplete()
        }
        .subscribe()

    /** Stores the scripts of the type as the instance sends them, downloading a new version. */
    fun refresh(type: ScriptEnvironmentType, scriptEnvironment: ScriptEnvironment?): Completable =
        scriptCache.refreshScripts(type, scriptEnvironment)

    /** Forgets the stored scripts and closes every environment. */
    fun clear() {
        scriptCache.clearCache()
        scriptRepository.clear()
    }
}
