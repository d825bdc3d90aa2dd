package app

/**
 * The application as the debug settings see it: reset rebuilds what the network metrics switch changes. No file
 * implements it.
 */
interface App {
    fun reset()
}
