package app.trace

/**
 * Reported as "BravoTec_InstanceSelect", shown in the debug drawer, with the default
 * Firebase type.
 */
object BravoTecInstanceSelectTrace : PerformanceTrace2("BravoTec_InstanceSelect", true)
