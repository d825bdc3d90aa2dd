/*
 * Callback pair for stepping forward and back; implementers supply both.
 */
package app.document.fragment

interface NavigationListener {
    fun onNext()
    fun onPrevious()
}
