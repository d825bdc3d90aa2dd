/*
 * Three visit states, with NO_ALERT as a separate third case.
 */
package app.document.fragment

enum class VisitState { VISITED, NOT_VISITED, NO_ALERT }
