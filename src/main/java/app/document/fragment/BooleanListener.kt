/*
 * Single boolean callback; as a fun interface, it also accepts a lambda.
 */
package app.document.fragment

fun interface BooleanListener {
	fun onToggled(enable: Boolean)
}
