package app.popup

import androidx.fragment.app.DialogFragment

/**
 * The popup, a dialog fragment that its dagger-android subcomponent injects
 * (app.injection.PopupDialogSubcomponent).
 */
class PopupDialogFragment : DialogFragment()
