/*
 * Marks identifiable items as uploadable and adds no members.
 */
package app.accessibility4

interface Uploadable : Identifiable
