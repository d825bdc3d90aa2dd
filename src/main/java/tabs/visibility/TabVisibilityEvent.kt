/*
 * Inputs affecting tab visibility; each pair sets and clears one TabVisibilityState flag.
 */
package tabs.visibility

enum class TabVisibilityEvent {
    WrapperFragmentAttached,
    WrapperFragmentDetached,
    FentelinFragmentAttached,
    FentelinFragmentDetached,
    KeyboardOpen,
    KeyboardClosed,
    CustomMapParentFragmentAttached,
    CustomMapParentFragmentDetached
}
