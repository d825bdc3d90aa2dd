/*
 * Supplies a new, empty, mutable string list on each invocation.
 */
package app.injection.app

internal object EmptyListFactory : () -> ArrayList<String> {
    override fun invoke(): ArrayList<String> {
        return arrayListOf()
    }
}
