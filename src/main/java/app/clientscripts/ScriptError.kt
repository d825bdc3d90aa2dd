package app.clientscripts

/**
 * A mobile client script failed; the script bridges publish it to the form.
 */
abstract class ScriptError
