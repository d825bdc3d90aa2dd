package app.trace

/**
 * Reported as "BravoTec_Notification", shown in the debug drawer, with the default Firebase
 * type.
 */
object BravoTecNotificationTrace : PerformanceTrace2("BravoTec_Notification", true)
