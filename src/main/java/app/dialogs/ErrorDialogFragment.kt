package app.dialogs

import androidx.fragment.app.DialogFragment

/**
 * The error dialog, a dialog fragment that its dagger-android subcomponent injects
 * (app.di2.ErrorDialogFragmentSubcomponent).
 */
class ErrorDialogFragment : DialogFragment()
