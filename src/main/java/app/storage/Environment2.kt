/*
 * Tells the default environment apart from a selected one that carries a name and a URL.
 */
package app.storage

sealed class Environment2 {
    object DefaultEnvironment : Environment2()
    data class SelectedEnvironment(val environmentName: String, val url: String) : Environment2()
}
