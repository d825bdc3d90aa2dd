package app.trace

/**
 * Reported as "BravoTec_DeepLink", shown in the debug drawer, with the default Firebase
 * type.
 */
object BravoTecDeepLinkTrace : PerformanceTrace2("BravoTec_DeepLink", true)
