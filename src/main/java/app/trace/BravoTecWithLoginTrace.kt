package app.trace

/**
 * Reported as "BravoTec_WithLogin", shown in the debug drawer, with the default Firebase
 * type.
 */
object BravoTecWithLoginTrace : PerformanceTrace2("BravoTec_WithLogin", true)
