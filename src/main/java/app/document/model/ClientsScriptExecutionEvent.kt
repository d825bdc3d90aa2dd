/*
 * Pairs a client script entity with the variables to run it with, as one event value.
 */
package app.document.model

import app.clientscripts.ClientScriptEntity
import app.clientscripts.ScriptVariables

data class ClientsScriptExecutionEvent(
    val clientsScriptEntity: ClientScriptEntity,
    val scriptVariables: ScriptVariables
)
