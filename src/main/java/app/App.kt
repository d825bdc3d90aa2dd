package app

/**
 * (s22) The application as the debug settings see it: reset rebuilds what the network metrics switch changes. No file
 * implements it yet.
 */
interface App {
    fun reset()
}
