package app.clientscripts

/**
 * A value a script set for the input inputName could not be parsed or converted; message is the
 * failure's message.
 */
class InputScriptError(val message: String?, val inputName: String) : ScriptError()
