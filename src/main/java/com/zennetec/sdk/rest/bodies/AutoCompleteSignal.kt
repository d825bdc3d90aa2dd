package com.zennetec.sdk.rest.bodies

/**
 * Request body (REST API): auto complete signal.
 */
class AutoCompleteSignal
