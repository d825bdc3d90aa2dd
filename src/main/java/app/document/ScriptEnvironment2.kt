/*
 * Sets out an abstract contract for a script environment: it builds script variables, parses and
 * lists script entities, runs them as Completables, and resets.
 */
package app.document

import io.reactivex.rxjava3.core.Completable

abstract class ScriptEnvironment2 {

    abstract fun buildScriptVars(scriptEnvironment: String): String

    abstract fun parseScripts(scriptEnvironment: String ): ScriptEntity?

    abstract fun getScripts(): List<ScriptEntity?>

    abstract fun runScriptsWithVars(scriptEnvironment: String, scriptVars: String): Completable
    abstract fun runScripts(scripts: ScriptEntity): Completable

    abstract fun reset()
}
