package app.ui.bottomsheet

/**
 * Marks a screen that hosts bottom sheets whose content it describes for accessibility.
 */
interface BottomSheetContentDescriber
