/*
 * Contract for objects that report whether they have been destroyed.
 */
package app.indoor

interface Destroyable {
    val isDestroyed: Boolean
}
