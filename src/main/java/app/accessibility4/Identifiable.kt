/*
 * Declares a single string id that every implementing type exposes.
 */
package app.accessibility4

interface Identifiable {
    val id: String
}
