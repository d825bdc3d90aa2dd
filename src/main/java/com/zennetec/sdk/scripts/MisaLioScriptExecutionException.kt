package com.zennetec.sdk.scripts

import app.document.ScriptResultError

/**
 * A UI rule script of a document or form failed; scriptError says how.
 */
class MisaLioScriptExecutionException(val scriptError: ScriptResultError?) :
    Exception(scriptError?.message)
