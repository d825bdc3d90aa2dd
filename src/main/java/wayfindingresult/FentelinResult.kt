package wayfindingresult

import location.FentelinActionType

/** The outcome of the checks a wayfinding action asked for, one entry per check. */
data class FentelinResult(val actionType: FentelinActionType, val entries: Map<String, ResultEntry>)
