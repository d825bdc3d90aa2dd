package app.offline2

import app.document.ScriptEntity
import app.document.ScriptEnvironment2
import app.document.ScriptEnvironmentType
import io.reactivex.rxjava3.core.Completable

/**
 * Keeps the shared scripts of the offline payload as the offline script environment's scripts
 * (the Scripts table row of OFFLINE_V1_SCRIPTS), joined in their order as the script downloader
 * joins an environment's scripts.
 */
class OfflineScriptStorageManager(private val scriptDao: ScriptEnvironment2) {

    fun storeScripts(scripts: List<String>): Completable =
        scriptDao.runScripts(ScriptEntity(ScriptEnvironmentType.OFFLINE_V1_SCRIPTS.id, null,
            scripts.joinToString("") { it + "\n\n" }, null))
}
