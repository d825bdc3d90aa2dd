package app.document.fragment

import android.view.View
import app.safeargs.SafeBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import theme.ThemeColors

/**
 * Base of the app's bottom sheets: safe arguments and the sheet colours of the instance theme.
 */
open class BaseBottomSheetFragment : SafeBottomSheetDialogFragment() {

    /**
     * Paints the sheet with the theme's background once the dialog shows it; a dark theme takes
     * the secondary background.
     */
    fun applyTheme(dialog: BottomSheetDialog, themeColors: ThemeColors, isDark: Boolean?) {
        dialog.setOnShowListener {
            val sheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            sheet?.setBackgroundColor(
                if (isDark == true) themeColors.backgroundSecondary else themeColors.backgroundPrimary
            )
        }
    }

    /** Opens the sheet at its full height: dragged down, it closes without stopping half way. */
    fun configureDialog(dialog: BottomSheetDialog) {
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.skipCollapsed = true
    }
}
