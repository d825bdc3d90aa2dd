package scripterrors

/**
 * A client script of the parameter form failed; details is what the script log records of it.
 */
class ClientScriptError(val details: Any?)
