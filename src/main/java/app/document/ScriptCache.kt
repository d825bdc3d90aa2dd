/*
 * Keeps the last known version and variables text for each script environment type in memory,
 * seeded at construction from the entries the dao returns. refreshScripts compares an incoming
 * environment with these maps and picks one of three paths: fetch scripts and store a new entity,
 * rewrite only the variables, or do nothing. After a store completes, the maps are updated and the
 * type is pushed to the matching replay subject, so subscribers learn which type changed.
 */
package app.document

import app.accessibility4.AssetReader
import app.accessibility4.HashUtils
import com.google.gson.JsonElement
import com.zennetec.sdk.rest.models.dynamic_menu.ScriptEnvironment
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.ReplaySubject as d
import javax.inject.Provider

class ScriptCache(
    private val dao: ScriptEnvironment2,
    private val downloader: Provider<ScriptDownloader>,
    private val assetManagerHelper: AssetReader,
    private val hashUtils: HashUtils
) {
	/**
	 * Replay subjects hand every subscriber all types emitted since construction, including those
	 * pushed by loadCachedEntries during init.
	 */
	private val loadedSubject = d.create<ScriptEnvironmentType>()
	private val variablesSubject = d.create<ScriptEnvironmentType>()

	private val versions = HashMap<ScriptEnvironmentType, String>()
	/**
	 * Holds variables as JSON text, so comparisons go through JsonElement.toString().
	 */
	private val scriptVariables = HashMap<ScriptEnvironmentType, String>()

	init {
		loadCachedEntries()
	}

	/**
	 * Downloads or loads local scripts for a [ScriptEnvironment] & [ScriptEnvironmentType] pair.
	 */
	private fun downloadScripts(scriptEnvironment: ScriptEnvironment, jsEnvironmentType: ScriptEnvironmentType): Single<String> {
		return Single.defer {
			if (jsEnvironmentType.isLocal) readLocalScripts(jsEnvironmentType)
			else downloader.get().download(scriptEnvironment.scripts ?: listOf())
		}
	}

	/**
	 * Reads and concatenates the scripts in the local script directory.
	 */
	private fun readLocalScripts(jsEnvironmentType: ScriptEnvironmentType): Single<String> {
		return Single.defer defer@{
			val path = jsEnvironmentType.localPath ?: return@defer Single.error(Throwable("Local script directory missing!"))
			val files = assetManagerHelper.listAssets(path) ?: return@defer Single.error(Throwable("No files found in local script directory!"))
			val builder = StringBuilder()
			for (name in files) {
				builder.append(assetManagerHelper.readAssetFile(path, name))
				// Each file is followed by a blank line, so files "a" and "b" give "a\n\nb\n\n".
				builder.append("\n\n")
			}
			return@defer Single.just(builder.toString())
		}
	}

	/**
	 * Computes a version by hashing the names of the local script files.
	 * @return Version string, or null if the directory or its files are missing.
	 */
	private fun computeVersion(jsEnvironmentType: ScriptEnvironmentType): String? {
		val localPath = jsEnvironmentType.localPath ?: return null
		val list = assetManagerHelper.listAssets(localPath) ?: return null
		// Only file names feed the hash, so changing a file's contents without renaming keeps the
		// same version.
		return hashUtils.md5Hex(list.joinToString())
	}

	private fun hasSameVariables(scriptEnvironment: ScriptEnvironmentType, variables: JsonElement?): Boolean {
		// A type with no cached entry yields false, so its variables count as changed; null
		// variables compare as the text "null".
		return scriptVariables[scriptEnvironment]?.equals(variables.toString()) == true
	}

	private fun hasSameVersion(scriptEnvironment: ScriptEnvironmentType, version: String?): Boolean {
		// A missing entry reads as null, so it matches only a null version.
		return versions[scriptEnvironment] == version
	}

	private fun loadCachedEntries() {
		val scriptEntitys = dao.getScripts()

		for (scriptEntity in scriptEntitys.filterNotNull()) {
			cacheEntity(scriptEntity)
		}
	}

	private fun cacheEntity(scriptEntity: ScriptEntity) {
		// Entities whose id maps to no known type are skipped.
		val type = ScriptEnvironmentType.fromId(scriptEntity.scriptEnvironment)
			?: return

		this.versions[type] = scriptEntity.version
		this.scriptVariables[type] = scriptEntity.scriptVariables
		loadedSubject.onNext(type)
	}

	/**
	 * Caches the entity's version & variables and emits a loaded event.
	 */
	private fun createPersistAction(scriptEntity: ScriptEntity): Completable {
		return Completable.fromAction { cacheEntity(scriptEntity) }
	}

	/**
	 * Caches variables & emits a variables changed event.
	 */
	private fun createVariablesAction(jsEnvironmentType: ScriptEnvironmentType, variables: String): Completable {
		return Completable.fromAction {
			scriptVariables[jsEnvironmentType] = variables
			variablesSubject.onNext(jsEnvironmentType)
		}
	}

	fun clearCache() {
		versions.clear()
		scriptVariables.clear()
		// Subjects are not reset, so earlier events still replay to new subscribers.
		dao.reset()
	}

	fun getEntity(jsEnvironmentType: ScriptEnvironmentType): ScriptEntity? {
		return dao.parseScripts(jsEnvironmentType.id)
	}

	fun getLoadedEvents(): d<ScriptEnvironmentType> {
		return loadedSubject
	}

	fun getVariablesChangedEvents(): d<ScriptEnvironmentType> {
		return variablesSubject
	}

	fun getStoredScripts(jsEnvironmentType: ScriptEnvironmentType): String {
		return dao.buildScriptVars(jsEnvironmentType.id)
	}

	fun refreshScripts(scriptEnvironmentType: ScriptEnvironmentType,
	               scriptEnvironment: ScriptEnvironment?): Completable {
		return Completable.defer defer@{
			// A null environment means there is nothing to refresh.
			if (scriptEnvironment == null) return@defer Completable.complete()

			if (scriptEnvironmentType.isLocal) {
				// For local types the incoming version is replaced by the file-name hash before
				// comparing.
				scriptEnvironment.version = computeVersion(scriptEnvironmentType) ?: return@defer Completable.error(
					Throwable("Unable to generate version from filenames")
				)
			}

			val sameVersion   = hasSameVersion(scriptEnvironmentType, scriptEnvironment.version)
			val sameVariables = hasSameVariables(scriptEnvironmentType, scriptEnvironment.scriptVariables)

			// Replace scripts entity if version changed
			// Update variables if change
			// Do nothing if no change
			return@defer if (!sameVersion) {
				// The maps change only after dao.runScripts completes, so a failed download or
				// write leaves the cache as it was and the next refresh tries again.
				downloadScripts(scriptEnvironment, scriptEnvironmentType)
					.map { ScriptEntity(scriptEnvironmentType.id, scriptEnvironment.version, it, scriptEnvironment.scriptVariables.toString()) }
					.flatMapCompletable { dao.runScripts(it).andThen(createPersistAction(it)) }
			} else {
				// Same version but new variables: the stored scripts stay and only the variables
				// text is rewritten.
				if (!sameVariables) {
					dao.runScriptsWithVars(scriptEnvironmentType.id, scriptEnvironment.scriptVariables.toString())
						.andThen(createVariablesAction(scriptEnvironmentType, scriptEnvironment.scriptVariables.toString()))
				} else {
					Completable.complete()
				}
			}
		}
	}
}
