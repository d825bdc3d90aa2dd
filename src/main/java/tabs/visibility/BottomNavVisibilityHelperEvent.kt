/*
 * The four attach and detach events bottom-nav callers report, each mapped one-to-one onto
 * TabVisibilityEvent.
 */
package tabs.visibility

enum class BottomNavVisibilityHelperEvent {
    WrapperFragmentAttached,
    WrapperFragmentDetached,
    FentelinFragmentAttached,
    FentelinFragmentDetached
}
